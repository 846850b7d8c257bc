// Stand-in for ExoMedia's leanback (TV) video controls, VideoControlsLeanback (renamed p4).
package p4;

import android.content.Context;
import android.view.View;

public class VideoControlsLeanback extends VideoControls {
    /** Focus listener for the controls' buttons. */
    public View.OnFocusChangeListener buttonFocusChangeListener;

    public VideoControlsLeanback(Context context) {
        super(context);
    }
}
