// Stand-in for TabLayoutMediator's page callback: a new page selects its tab.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageCallback extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public TabPageCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        // Selection only here; TabLayoutMediator's callback also moves the indicator as pages
        // scroll.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) tabLayout.selectTab(tab);
    }
}
