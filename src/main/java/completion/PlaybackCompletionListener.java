/*
 * Clears MainActivity's pending channel and shows the select-channel prompt when a phone stream
 * ends.
 */
package completion;

import android.view.View;

import com.dranoto.MainActivity;

import media.OnCompletionListener;

/**
 * The end of a stream on the phone: nothing is waiting to replay, and the prompt comes back.
 */
public final class PlaybackCompletionListener implements OnCompletionListener {
    public final MainActivity activity;

    public PlaybackCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        // Cleared first, so nothing replays the finished channel.
        activity.setPendingChannel(null);
        activity.selectChannelText.setVisibility(View.VISIBLE);
    }
}
