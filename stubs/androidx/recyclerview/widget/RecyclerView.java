// Stand-in for AndroidX RecyclerView: a vertical scrolling list that makes a row for each adapter item, rebuilt when the adapter's data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import support.BaseRecyclerAdapter;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.observable.registerObserver(new BaseRecyclerAdapter.AdapterDataObserver() {
            @Override
            public void onChanged() {
                bindRows();
            }
        });
        bindRows();
    }

    @SuppressWarnings("unchecked")
    private void bindRows() {
        rows.removeAllViews();
        holders.clear();
        // Creates and binds a holder for every item at once, always with view type 0, unlike
        // AndroidX, which makes only the rows in view, recycles them and asks getItemViewType.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public void scrollToPosition(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) scrollTo(0, holder.itemView.getTop());
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
