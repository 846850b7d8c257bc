/*
 * Fragment that loads and shows the soccer channel list. onCreateView inflates the soccer layout.
 * onViewCreated finds the list, the empty notice and the spinner, and shows its own spinner and
 * the main channels fragment's spinner. It then starts LoadSoccerList on the thread-pool executor,
 * and SoccerListLoadListener reports the result back.
 */
package app.channels;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.BaseFragment;

import com.dranoto.R;
import com.dranoto.network.LoadSoccerList;

public class SoccerListFragment extends BaseFragment
{
    public ListView channelListView;
    public TextView emptyNoticeView;
    public ProgressBar progressBar;

    @Override
    public final void onResume() {
        this.called = true;
    }

    @Override
    public final void onViewCreated(final View view) {
        this.emptyNoticeView = (TextView)view.findViewById(R.id.emptyNotice);
        this.channelListView = (ListView)view.findViewById(R.id.channelList);
        (this.progressBar = (ProgressBar)view.findViewById(R.id.channelListProgress)).setVisibility(0);
        // The main fragment may not exist yet, so its spinner is shown only when the static
        // instance is set.
        final MainChannelsFragment instance = MainChannelsFragment.instance;
        if (instance != null) {
            instance.progressBar.setVisibility(0);
        }
        final LoadSoccerList loadSoccerList = new LoadSoccerList();
        loadSoccerList.setListener(new SoccerListLoadListener(this));
        // An empty String array passes no parameters to the task.
        loadSoccerList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_soccer, viewGroup, false);
    }
}
