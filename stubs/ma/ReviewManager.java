// Stand-in for Play Core's review manager (renamed ma): value is its review service, handler the main-thread handler results come on.
package ma;

import android.os.Handler;
import android.os.Looper;

public final class ReviewManager {
    public final Object value;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManager(Object value) {
        this.value = value;
    }
}
