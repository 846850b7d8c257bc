/*
 * Fragment that loads and shows the full channel list. onCreateView inflates the channel layout.
 * onViewCreated finds the list and the spinner, shows both its own spinner and the main channels
 * fragment's spinner, then starts LoadChannelList on the thread-pool executor.
 * ChannelListLoadListener gets the result and fills the list.
 */
package app.channels;

import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.ui.BaseFragment;

import com.dranoto.R;
import com.dranoto.network.LoadChannelList;

public class ChannelListFragment extends BaseFragment
{
    public ListView channelListView;
    public ProgressBar progressBar;

    @Override
    public final void onResume() {
        // Only sets the inherited called field; the list is not reloaded on resume.
        this.called = true;
    }

    @Override
    public final void onViewCreated(final View view) {
        Log.e("LIST", "START");
        this.channelListView = (ListView)view.findViewById(R.id.channelList);
        (this.progressBar = (ProgressBar)view.findViewById(R.id.channelListProgress)).setVisibility(View.VISIBLE);
        // The static instance stays null until a MainChannelsFragment's onCreateView has run, so
        // it is checked before use.
        final MainChannelsFragment instance = MainChannelsFragment.instance;
        if (instance != null) {
            instance.progressBar.setVisibility(0);
        }
        final LoadChannelList loadChannelList = new LoadChannelList();
        loadChannelList.setListener(new ChannelListLoadListener(this));
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run alongside other
        // AsyncTasks, such as the soccer list load, instead of queueing behind them on the serial
        // default executor.
        loadChannelList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_channels, viewGroup, false);
    }
}
