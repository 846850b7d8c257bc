// Stand-in for AndroidX Lifecycle's CreationExtras: values by key.
package extras;

import java.util.LinkedHashMap;

public class Extras {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
}
