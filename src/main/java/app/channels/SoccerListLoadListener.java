/*
 * Handles LoadSoccerList results for a SoccerListFragment. On success it hides both spinners,
 * replaces App.channelList with the soccer list and binds it to the fragment's view. It then plays
 * a pending channel that matches by name and shows or hides the fragment's empty notice by list
 * size. Last, it asks the main fragment to merge links into the saved channels.
 */
package app.channels;

import android.util.Log;

import app.adapter.ChannelAdapter;

import com.dranoto.App;
import com.dranoto.MainActivity;
import com.dranoto.entity.Channel;
import com.dranoto.network.LoadSoccerList;

import java.util.ArrayList;

public final class SoccerListLoadListener extends LoadSoccerList.OnLoadChannelList
{
    public final SoccerListFragment fragment;

    public SoccerListLoadListener(final SoccerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail() {
        // Only the spinners are hidden on failure; the empty notice keeps its state.
        final SoccerListFragment fragment = this.fragment;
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
        final SoccerListFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(8);
        final MainChannelsFragment instance = MainChannelsFragment.instance;
        if (instance != null) {
            instance.progressBar.setVisibility(8);
        }
        // Overwrites the same App.channelList that the channel list listener writes, so the load
        // that finishes last supplies the links that reloadChannels copies.
        App.channelList = channels;
        final ChannelAdapter adapter = new ChannelAdapter(fragment.getContext(), channels);
        fragment.channelListView.setAdapter(adapter);
        // Start playing the channel that was requested before the list was loaded
        if (App.pendingChannelName != null) {
            // Only the first case-insensitive match plays, because pendingChannelName is nulled
            // after it and equalsIgnoreCase(null) is false for the rest.
            for (final Object item : channels) {
                final Channel value = (Channel) item;
                if (value.getName().equalsIgnoreCase(App.pendingChannelName)) {
                    MainActivity.instance.playChannel(value, true);
                    App.pendingChannelName = null;
                }
            }
        }
        // Unlike the channel list listener, this listener sets its own fragment's empty notice; 0
        // is View.VISIBLE.
        if (channels.size() == 0) {
            fragment.emptyNoticeView.setVisibility(0);
        }
        else {
            fragment.emptyNoticeView.setVisibility(8);
        }
        final MainChannelsFragment instance2 = MainChannelsFragment.instance;
        if (instance2 != null) {
            // The main fragment's empty notice is not set here; reloadChannels sets it from the
            // size of the saved list.
            instance2.reloadChannels();
        }
    }
}
