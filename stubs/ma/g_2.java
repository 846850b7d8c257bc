// Stand-in for Play Core's review manager (renamed): c is the main-thread handler results come on.
package ma;

import android.os.Handler;
import android.os.Looper;

public final class g_2 {
    public final Handler c = new Handler(Looper.getMainLooper());
}
