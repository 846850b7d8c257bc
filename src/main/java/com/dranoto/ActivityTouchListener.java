/*
 * On each finger-down, shows MainActivity's controls and restarts a three-second timer that runs a
 * kind-1 ViewUpdateRunnable; only the timer from the last touch survives.
 */
package com.dranoto;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 0: a touch on MainActivity's video shows the controls, which ViewUpdateRunnable hides
 * three seconds after the last touch.
 */
public final class ActivityTouchListener implements View.OnTouchListener {
    public final MainActivity activity;
    public final int kind;
    private final ViewUpdateRunnable hide;

    public ActivityTouchListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        hide = new ViewUpdateRunnable(activity, 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.controlsContainer.setVisibility(View.VISIBLE);
            // Removing the pending hide first means touches at 0 s and 2 s hide the controls at 5
            // s, not at 3 s.
            view.removeCallbacks(hide);
            view.postDelayed(hide, 3000L);
        }
        // Every touch event is consumed, so the touched view gets no clicks or touch handling of
        // its own.
        return true;
    }
}
