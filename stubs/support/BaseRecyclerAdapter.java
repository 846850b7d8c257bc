// Stand-in for RecyclerView's Adapter (renamed support.BaseRecyclerAdapter): rows as view holders, and the observers told when the data changes.
package support;

import android.database.Observable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> {
    /**
     * Registered on directly here; RecyclerView keeps it private behind
     * registerAdapterDataObserver.
     */
    public final AdapterDataObservable observable = new AdapterDataObservable();

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }
    }

    public abstract static class AdapterDataObserver {
        public abstract void onChanged();
    }
}
