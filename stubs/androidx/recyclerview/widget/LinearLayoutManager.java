// Stand-in for AndroidX LinearLayoutManager: RecyclerView's rows laid out in one vertical column.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays out nothing here, and the RecyclerView in these stubs never reads it.
 */
public class LinearLayoutManager {
    public final Context context;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }
}
