/*
 * On a TV playback error, logs it and lets the current ChannelPlayTask retry. When there is no
 * such task, or it declines, the loading view hides and the channel panel opens.
 */
package errors;

import android.util.Log;
import android.view.View;

import com.dranoto.TvMainActivity;

import media.OnErrorListener;
import registry.PlayerRegistry;
import support.ChannelPlayTask;

/**
 * The TV's video error listener: the link is opened once more, then the channel panel opens to
 * pick another channel.
 */
public final class ErrorListener implements OnErrorListener {
    public final TvMainActivity activity;

    public ErrorListener(TvMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(Exception e) {
        Log.e("TvMainActivity", "playback error", e);
        // Whatever PlayerRegistry holds; only a ChannelPlayTask can retry.
        Object listener = PlayerRegistry.listener;
        // When retry() returns true, the views are left untouched.
        if (!(listener instanceof ChannelPlayTask) || !((ChannelPlayTask) listener).retry()) {
            activity.loadingView.setVisibility(View.GONE);
            activity.showChannelPanel(false);
        }
        // Returns true in every case.
        return true;
    }
}
