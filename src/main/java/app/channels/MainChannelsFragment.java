/*
 * Fragment holding the user's saved channels. It stores itself in a static field when its view is
 * created, so the list loaders can reach its spinner, empty notice and reload method.
 * reloadChannels reads the saved list from App and copies links onto it from App.channelList by
 * case-insensitive name. It then writes the list back and rebinds the adapter, and showChannels
 * shows the empty notice only for an empty list.
 */
package app.channels;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapter.ChannelAdapter;
import app.ui.BaseFragment;

import com.dranoto.App;
import com.dranoto.R;
import com.dranoto.entity.Channel;

import java.util.ArrayList;

public class MainChannelsFragment extends BaseFragment
{
    /**
     * Holds the most recently created fragment; it is set in onCreateView and not cleared anywhere
     * in this class.
     */
    public static MainChannelsFragment instance;
    public ChannelAdapter adapter;
    public ArrayList channels;
    public ListView channelListView;
    public TextView emptyNoticeView;
    public ProgressBar progressBar;

    @Override
    public final void onResume() {
        this.called = true;
    }

    @Override
    public final void onViewCreated(final View view) {
        this.channelListView = (ListView)view.findViewById(R.id.channelList);
        this.emptyNoticeView = (TextView)view.findViewById(R.id.emptyNotice);
        this.progressBar = (ProgressBar)view.findViewById(R.id.channelListProgress);
        this.reloadChannels();
    }

    // Copies the links of the loaded channels onto the saved channels of the same name, then saves and shows them
    public final void reloadChannels() {
        this.channels = App.loadSavedChannels();
        // For each saved channel, every loaded channel with the same name overwrites its links, so
        // when several match, the last one in App.channelList wins.
        for (int i = 0; i < this.channels.size(); ++i) {
            Log.e("CHANNELS", App.channelList.size() + "");
            for (final Object item : App.channelList) {
                final Channel channel = (Channel) item;
                // Saved entries that aren't Channel objects and null loaded entries are skipped.
                if (this.channels.get(i) instanceof Channel && channel != null && ((Channel)this.channels.get(i)).getName().equalsIgnoreCase(channel.getName())) {
                    ((Channel)this.channels.get(i)).setLinks(channel.links);
                }
            }
        }
        // The list is saved even when no links changed.
        App.saveChannels(this.channels);
        this.showChannels(this.channels);
    }

    public final void showChannels(ArrayList<Channel> c) {
        // A null list is shown as empty, which makes the empty notice appear.
        if (c == null) {
            c = new ArrayList<Channel>();
        }
        final ChannelAdapter adapter = new ChannelAdapter(this.getContext(), c);
        this.adapter = adapter;
        this.channelListView.setAdapter(adapter);
        this.progressBar.setVisibility(8);
        if (c.size() == 0) {
            // Looks the notice up through the inherited rootView rather than emptyNoticeView; 0 is
            // View.VISIBLE.
            this.rootView.findViewById(R.id.emptyNotice).setVisibility(0);
        }
        else {
            this.rootView.findViewById(R.id.emptyNotice).setVisibility(8);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Registered here so that ChannelListFragment, SoccerListFragment and their load listeners
        // can reach this fragment through the static field.
        MainChannelsFragment.instance = this;
        return layoutInflater.inflate(R.layout.fragment_channels, viewGroup, false);
    }
}
