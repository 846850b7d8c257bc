// Stand-in for ExoMedia's mobile video controls, VideoControlsMobile (renamed p4).
package p4;

import android.content.Context;

public class VideoControlsMobile extends VideoControls {
    /** Whether the user is interacting with the controls. */
    public boolean userInteracting;

    public VideoControlsMobile(Context context) {
        super(context);
    }
}
