/*
 * Receives LoadChannelList results for a ChannelListFragment. On success it hides both spinners
 * and stores the list in App.channelList. It then binds the list to the fragment's view and plays
 * the pending channel if a name matches. Last, it hides the main fragment's empty notice and has
 * that fragment merge the new links into the saved channels.
 */
package app.channels;

import android.util.Log;

import app.adapter.ChannelAdapter;

import com.dranoto.App;
import com.dranoto.MainActivity;
import com.dranoto.entity.Channel;
import com.dranoto.network.LoadChannelList;

import java.util.ArrayList;

public final class ChannelListLoadListener extends LoadChannelList.OnLoadChannelList
{
    public final ChannelListFragment fragment;

    public ChannelListLoadListener(final ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail() {
        // On failure only the spinners are hidden (8 is View.GONE); App.channelList keeps its
        // previous value.
        final ChannelListFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(8);
        final MainChannelsFragment instance = MainChannelsFragment.instance;
        if (instance != null) {
            instance.progressBar.setVisibility(8);
        }
        Log.e("Channel List", "FAIL");
    }

    @Override
    public final void onLoaded(final ArrayList channels) {
        Log.e("Channel List", channels.size() + "");
        final ChannelListFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(8);
        final MainChannelsFragment instance = MainChannelsFragment.instance;
        if (instance != null) {
            instance.progressBar.setVisibility(8);
        }
        // Must be set before reloadChannels below, which reads App.channelList to copy links onto
        // the saved channels.
        App.channelList = channels;
        final ChannelAdapter adapter = new ChannelAdapter(fragment.getContext(), channels);
        fragment.channelListView.setAdapter(adapter);
        // Start playing the channel that was requested before the list was loaded
        if (App.pendingChannelName != null) {
            // Only the first case-insensitive match plays: pendingChannelName is cleared after it,
            // and equalsIgnoreCase(null) returns false for the remaining channels.
            for (final Object item : channels) {
                final Channel value = (Channel) item;
                if (value.getName().equalsIgnoreCase(App.pendingChannelName)) {
                    MainActivity.instance.playChannel(value, true);
                    App.pendingChannelName = null;
                }
            }
        }
        final MainChannelsFragment instance2 = MainChannelsFragment.instance;
        if (instance2 != null) {
            // Hidden here, but reloadChannels then shows or hides the notice again through
            // showChannels, based on the size of the saved list.
            instance2.emptyNoticeView.setVisibility(8);
            instance2.reloadChannels();
        }
    }
}
