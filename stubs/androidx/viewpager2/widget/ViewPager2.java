// Stand-in for AndroidX ViewPager2: shows the adapter's page at currentItem, tells the page callbacks (externalPageChangeCallbacks) of a new page, and turns a horizontal swipe into the next or previous page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import support.BaseRecyclerAdapter;

public class ViewPager2 extends FrameLayout {
    public final CompositeOnPageChangeCallback externalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private BaseRecyclerAdapter adapter;
    private int currentItem;
    private float downX, downY;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Every page is built once here and later adapter changes are not observed, unlike
        // AndroidX, which rebinds pages when the data changes.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.onBindViewHolder(holder, i);
        }
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // An item out of range is ignored here, where AndroidX clamps it to the first or last
        // page; the page also switches at once rather than with a smooth scroll.
        if (adapter == null || item == currentItem || item < 0 || item >= adapter.getItemCount()) return;
        currentItem = item;
        showPage();
        for (OnPageChangeCallback callback : externalPageChangeCallbacks.callbacks) callback.onPageSelected(item);
    }

    private void showPage() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == currentItem ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        float dx = Math.abs(event.getX() - downX);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > Math.abs(event.getY() - downY)
                && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 4f) {
            setCurrentItem(currentItem + (event.getX() < downX ? 1 : -1));
        }
        return true;
    }

    public static final class CompositeOnPageChangeCallback {
        public final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    }

    public abstract static class OnPageChangeCallback {
        public abstract void onPageSelected(int position);
    }
}
