package com.dranoto;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 0: a touch on MainActivity's video shows the controls, which ViewUpdateRunnable hides
 * three seconds later.
 */
public final class ActivityTouchListener implements View.OnTouchListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityTouchListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.controlsContainer.setVisibility(View.VISIBLE);
            view.postDelayed(new ViewUpdateRunnable(activity, 1), 3000L);
        }
        return true;
    }
}
