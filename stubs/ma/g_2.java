// Stand-in for Play Core's review manager (renamed): value is its review service, c the main-thread handler results come on.
package ma;

import android.os.Handler;
import android.os.Looper;

public final class g_2 {
    public final Object value;
    public final Handler c = new Handler(Looper.getMainLooper());

    public g_2(Object value) {
        this.value = value;
    }
}
