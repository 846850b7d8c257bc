// Stand-in for ExoMedia's leanback (TV) video controls (renamed p4.i_2).
package p4;

import android.content.Context;
import android.view.View;

public class i_2 extends VideoControls {
    /** Focus listener for the controls' buttons. */
    public View.OnFocusChangeListener j0;

    public i_2(Context context) {
        super(context);
    }
}
