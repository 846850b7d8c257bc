// Stand-in for OneSignal's permission continuation: receives the answer to the permission request.
package push;

import android.util.Log;

public final class PermissionContinuation {
    public void resumeWith(Object result) {
        Log.i("PUSH", "notification permission: " + result);
    }
}
