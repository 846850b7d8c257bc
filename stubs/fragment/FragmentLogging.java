// Stand-in for AndroidX Fragment's FragmentManager logging switch.
package fragment;

import android.util.Log;

public final class FragmentLogging {
    public static boolean isLoggingEnabled(int level) {
        // Only Log.isLoggable decides here, unlike AndroidX, where FragmentManager's debug switch
        // also turns logging on.
        return Log.isLoggable("FragmentManager", level);
    }
}
