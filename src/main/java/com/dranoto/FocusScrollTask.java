/*
 * Picks a row of the TV channel list, scrolls to it, and focuses it when its view exists.
 */
package com.dranoto;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Once the TV's panel is open: focuses the first row, or the current channel's row unless
 * focusFirst is set.
 */
public final class FocusScrollTask implements Runnable {
    public final TvMainActivity activity;
    public final boolean focusFirst;

    public FocusScrollTask(TvMainActivity activity, boolean focusFirst) {
        this.activity = activity;
        this.focusFirst = focusFirst;
    }

    @Override
    public void run() {
        // Math.max turns a missing channel's -1 into 0: with the current channel at row 3 the
        // result is 3, and with it absent the result is 0.
        int position = focusFirst || activity.currentChannel == null ? 0
                : Math.max(0, activity.channelAdapter.indexOf(activity.currentChannel.getName()));
        activity.channelList.scrollToPosition(position);
        // Null when the row hasn't been laid out yet; then nothing gets focus.
        RecyclerView.ViewHolder holder = activity.channelList.findViewHolderForAdapterPosition(position);
        if (holder != null) holder.itemView.requestFocus();
    }
}
