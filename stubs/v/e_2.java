// Stand-in for AndroidX's ArrayMap (renamed).
package v;

import java.util.HashMap;

public class e_2<K, V> extends HashMap<K, V> {
}
