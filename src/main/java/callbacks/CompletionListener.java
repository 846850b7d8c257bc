/*
 * Runs on TvMainActivity when playback ends: it hides the now-playing view, then calls
 * showChannelPanel with false.
 */
package callbacks;

import android.view.View;

import com.dranoto.TvMainActivity;

import media.OnCompletionListener;

/**
 * Kind 5: the end of a stream on the TV: the banner goes and the channel panel opens to pick
 * another channel.
 */
public final class CompletionListener implements OnCompletionListener {
    public final TvMainActivity activity;
    public final int kind;

    public CompletionListener(TvMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCompletion() {
        activity.nowPlayingView.setVisibility(View.GONE);
        activity.showChannelPanel(false);
    }
}
