// Stand-in for Material's TabLayoutMediator: makes one tab per pager page and keeps the tab selection and the current page together.
package mediator;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import support.BaseRecyclerAdapter;

/**
 * No page or tab listeners are registered and no attach step exists, whereas Material's
 * TabLayoutMediator sets these up in attach().
 */
public final class TabMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabConfigurationStrategy strategy;
    public boolean attached;
    public BaseRecyclerAdapter adapter;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** Makes the tabs again from the adapter and selects the pager's page. */
    public void populateTabs() {
        tabLayout.removeAllTabs();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        TabLayout.Tab current = tabLayout.getTabAt(viewPager.getCurrentItem());
        if (current != null) tabLayout.selectTab(current);
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
