// Stand-in for ExoMedia's mobile video controls (renamed p4.k).
package p4;

import android.content.Context;

public class k extends VideoControls {
    /** Whether the user is interacting with the controls. */
    public boolean f0;

    public k(Context context) {
        super(context);
    }
}
