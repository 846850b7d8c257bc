// Stand-in for AndroidX collection's LongSparseArray.
package collection;

import android.util.LongSparseArray;

public class LongKeyMap extends LongSparseArray<Object> {
}
