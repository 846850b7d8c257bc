/*
 * Gives each tab of a pager its title string, taken by position from a fixed table.
 */
package tabconfig;

import com.dranoto.R;
import com.google.android.material.tabs.TabLayout;

import mediator.TabMediator;

/**
 * Names the tabs. Kind 1, the main pager: main, channels and soccer; the share tab has no title.
 */
public final class TabTitleStrategy implements TabMediator.TabConfigurationStrategy {
    public final int kind;

    public TabTitleStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The kind is not read here; every instance uses the same three titles.
        int[] titles = {R.string.tab_main, R.string.tab_channels, R.string.tab_soccer};
        // Positions 3 and above keep whatever text they had, and the bounds check avoids an
        // out-of-range index.
        if (position < titles.length) tab.text = tab.parent.getContext().getString(titles[position]);
    }
}
