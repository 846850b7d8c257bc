/*
 * Supplies the main pager's four fixed pages. Each row is a bare FrameLayout, and on bind a fresh
 * page from createFragment is attached to it. The holder keeps the page it attached.
 */
package pages;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.channels.ChannelListFragment;
import app.channels.MainChannelsFragment;
import app.channels.ShareFragment;
import app.channels.SoccerListFragment;
import app.ui.BaseFragment;

import com.dranoto.MainActivity;

import support.BaseRecyclerAdapter;

/**
 * The main pager's four pages: saved channels, the channel list, soccer and sharing.
 */
public final class MainPagerAdapter extends BaseRecyclerAdapter<MainPagerAdapter.PageHolder> {
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Must match the number of distinct pages createFragment returns.
        return 4;
    }

    public BaseFragment createFragment(int position) {
        switch (position) {
            case 0: return new MainChannelsFragment();
            case 1: return new ChannelListFragment();
            case 2: return new SoccerListFragment();
            // Any position past 2 lands here.
            default: return new ShareFragment();
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since every page gets the same empty container.
        return new PageHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // A new page is built on every bind rather than reused.
        holder.fragment = createFragment(position);
        holder.fragment.attach((ViewGroup) holder.itemView);
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        /**
         * The page last attached to this holder.
         */
        public BaseFragment fragment;

        PageHolder(FrameLayout itemView) {
            super(itemView);
        }
    }
}
