// Stand-in for Material's TabLayout: a strip of tab views, one selected, whose selection is told to the selectedListeners; tabGravity and mode take Material's values.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public static final int GRAVITY_FILL = 0, GRAVITY_CENTER = 1;
    public static final int MODE_FIXED = 1, MODE_AUTO = 2;

    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public int tabGravity = GRAVITY_FILL;
    public int mode = MODE_FIXED;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final LinearLayout strip;
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view);
        tab.view.update();
        updateTabViews(false);
        if (setSelected) selectTab(tab);
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    /** The tab at index, or null. */
    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void selectTab(Tab tab) {
        if (tab == selected) return;
        selected = tab;
        setScrollPosition(tab.position, 0f, true, true, true);
        // Reselecting the current tab does nothing here, and listeners hear only onTabSelected,
        // unlike Material's TabLayout, which also calls onTabUnselected for the old tab and
        // onTabReselected for the same one.
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabSelected(tab);
    }

    /** Moves the selection mark to the tab nearest position + offset. */
    public void setScrollPosition(int position, float offset, boolean updateSelectedTabView, boolean updateIndicator, boolean updateScroll) {
        // The three boolean flags are ignored, and nothing is drawn or scrolled: only the tab
        // views' selected state changes, unlike Material, which also moves the indicator and
        // scrolls the strip.
        int index = Math.round(position + offset);
        for (Tab tab : tabs) tab.view.setSelected(tab.position == index);
    }

    /** Lays the tab views out again: in fixed mode with fill gravity they share the width equally. */
    public void updateTabViews(boolean requestLayout) {
        for (Tab tab : tabs) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
            boolean fill = mode == MODE_FIXED && tabGravity == GRAVITY_FILL;
            params.width = fill ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.weight = fill ? 1f : 0f;
            if (requestLayout) tab.view.requestLayout();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        public TabLayout parent;
        public TabView view;
        public CharSequence text;
        public Drawable icon;
        public int position = -1;
    }

    public static class TabView extends LinearLayout {
        private final Tab tab;
        private final ImageView iconView;
        private final TextView textView;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            iconView = new ImageView(context);
            textView = new TextView(context);
            textView.setTextColor(0xFFFFFFFF);
            textView.setGravity(Gravity.CENTER);
            addView(iconView);
            addView(textView);
            setOnClickListener(v -> tab.parent.selectTab(tab));
        }

        /** Shows the tab's current text and icon. */
        public void update() {
            iconView.setImageDrawable(tab.icon);
            iconView.setVisibility(tab.icon == null ? View.GONE : View.VISIBLE);
            textView.setText(tab.text);
            textView.setVisibility(tab.text == null ? View.GONE : View.VISIBLE);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // The selection shows here as a background colour, not as Material's indicator line.
            setBackgroundColor(selected ? 0xFF0D47A1 : 0);
        }
    }
}
