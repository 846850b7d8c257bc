// Stand-in for ExoMedia's leanback controls' button focus listener (renamed p4).
package p4;

import android.view.View;

public final class ButtonFocusChangeListener implements View.OnFocusChangeListener {
    private final VideoControlsLeanback controls;

    public ButtonFocusChangeListener(VideoControlsLeanback controls) {
        this.controls = controls;
    }

    /** A focused button shows the controls. */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) controls.setVisibility(View.VISIBLE);
    }
}
