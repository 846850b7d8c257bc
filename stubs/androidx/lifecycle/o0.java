// Stand-in for AndroidX Lifecycle's ViewModelStore (renamed o0): a holds the models by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class o0 {
    public final LinkedHashMap<String, m0_2> a = new LinkedHashMap<>();
}
