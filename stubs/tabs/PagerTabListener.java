// Stand-in for TabLayout's pager listener: a selected tab shows its page.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class PagerTabListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 viewPager;

    public PagerTabListener(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Always smooth-scrolls; TabLayoutMediator's listener does so only when built to.
        viewPager.setCurrentItem(tab.position);
    }
}
