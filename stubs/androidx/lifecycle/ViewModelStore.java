// Stand-in for AndroidX Lifecycle's ViewModelStore: map holds the models by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class ViewModelStore {
    /**
     * Exposed directly and nothing more; AndroidX keeps the map private and adds put, get and a
     * clear() that clears each model.
     */
    public final LinkedHashMap<String, ViewModel> map = new LinkedHashMap<>();
}
