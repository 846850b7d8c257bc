/*
 * Runnable that does one of two jobs, chosen by kind, casting owner and argument to the types that
 * kind expects. ChannelPlayTask posts kind 3 to the TV activity's UI thread.
 */
package updates;

import android.net.Uri;
import android.view.View;

import com.dranoto.TvMainActivity;
import com.dranoto.entity.Link;

import common.HandlerListener;
import common.PlayerEvent;

/**
 * One runnable class with kinds: 3 opens a channel's link on TvMainActivity's video view, with the
 * headers its host expects; 19 sends a player event to a listener on its handler's thread.
 */
public final class ChannelListUpdater implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public ChannelListUpdater(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3 -> {
                TvMainActivity activity = (TvMainActivity) owner;
                Link link = (Link) argument;
                // The loading view is shown before the URI is set, so it is visible while the
                // stream starts.
                activity.loadingView.setVisibility(View.VISIBLE);
                // Passes the link's headers together with the URI, so the video view sends them
                // with its request.
                activity.videoView.setVideoURI(Uri.parse(link.getUrl()), link.headers());
            }
            // Every kind other than 3 takes this branch; owner must be a HandlerListener and
            // argument a PlayerEvent.
            default -> ((PlayerEvent) argument).sendTo(((HandlerListener) owner).listener);
        }
    }
}
