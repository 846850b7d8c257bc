/*
 * Reopens a channel link on the UI thread of the activity it was built with. The retried flag
 * makes retry a one-shot, so a failing stream is reopened at most once per task.
 */
package support;

import com.dranoto.MainActivity;
import com.dranoto.TvMainActivity;
import com.dranoto.entity.Channel;
import com.dranoto.entity.Link;
import com.dranoto.LinkOpenTask;

import updates.ChannelListUpdater;

/**
 * The playback a player registry holds: the channel's link, opened again once when the stream
 * fails. Kind 18 plays on the phone's MainActivity, 19 on TvMainActivity.
 */
public final class ChannelPlayTask implements Runnable {
    public final Object activity;
    public final Link link;
    public final Channel channel;
    public final int kind;
    /**
     * The only mutable field. Because retry sets it before calling run, the kind 18 path passes
     * true to LinkOpenTask on the second open.
     */
    public boolean retried;

    public ChannelPlayTask(Object activity, Link link, Channel channel, int kind, boolean retried) {
        this.activity = activity;
        this.link = link;
        this.channel = channel;
        this.kind = kind;
        this.retried = retried;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18 -> ((MainActivity) activity).runOnUiThread(new LinkOpenTask(15, activity, link, retried));
            // Every kind other than 18 is treated as the TV; if the activity is not a
            // TvMainActivity, the cast throws ClassCastException.
            default -> ((TvMainActivity) activity).runOnUiThread(new ChannelListUpdater(activity, 3, link));
        }
    }

    /** Opens the link again unless it was already retried; false when it was. */
    public boolean retry() {
        if (retried) return false;
        // Set before run, so a later error on the reopened stream finds retried true and the
        // listener gives up instead of retrying forever.
        retried = true;
        run();
        return true;
    }
}
