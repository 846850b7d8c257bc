// Stand-in for Retrofit's Platform: Android, delivering on the main thread.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Platform {
    public static final Platform PLATFORM = new Platform();

    /**
     * Always true here; Retrofit sets it on Android only from API 24.
     */
    public final boolean hasJava8Types = true;

    public Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
