/*
 * A Runnable for MainActivity in which mode picks a single UI change: mode 0 releases the fixed
 * screen orientation back to unspecified, and any other mode hides the controls container.
 */
package com.dranoto;

import android.content.pm.ActivityInfo;
import android.view.View;

public final class ViewUpdateRunnable implements Runnable {
    public final int mode;

    public final MainActivity activity;

    public ViewUpdateRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode){

            case 0->{
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            default ->{

                activity.controlsContainer.setVisibility(View.GONE);

            }



        }
    }
}
