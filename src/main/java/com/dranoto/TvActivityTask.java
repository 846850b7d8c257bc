/*
 * Runs one of three small TvMainActivity view steps, chosen by kind.
 */
package com.dranoto;

import android.view.View;

/**
 * Kind 0 shows the start hint and hides it five seconds later; kind 1 hides the
 * now-playing banner; kind 2 gives the focus back to the video once the panel has closed.
 */
public final class TvActivityTask implements Runnable {
    public final TvMainActivity activity;
    public final int kind;

    public TvActivityTask(TvMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                View hint = activity.hintBox;
                hint.setVisibility(View.VISIBLE);
                // The captured hint is what the delayed hide touches; a second run within five
                // seconds posts a second hide.
                activity.handler.postDelayed(() -> hint.setVisibility(View.GONE), 5000);
            }
            case 1 -> activity.nowPlayingView.setVisibility(View.GONE);
            // Any kind other than 0 or 1 lands here.
            default -> activity.videoView.requestFocus();
        }
    }
}
