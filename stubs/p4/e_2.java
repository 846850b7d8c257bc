// Stand-in for ExoMedia's leanback controls' button focus listener (renamed p4.e_2).
package p4;

import android.view.View;

public final class e_2 implements View.OnFocusChangeListener {
    private final i_2 controls;

    public e_2(i_2 controls) {
        this.controls = controls;
    }

    /** A focused button shows the controls. */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) controls.setVisibility(View.VISIBLE);
    }
}
