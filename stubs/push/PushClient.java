// Stand-in for OneSignal's client. Push is plain on purpose: init and the permission request are accepted, and a test's click() delivers a notification click to the registered click listeners.
package push;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;

import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

public final class PushClient {
    public final Notifications notifications = new Notifications();

    public void initWithContext(Context context, String appId) {
        Log.i("PUSH", "init " + appId);
    }

    public static final class Notifications {
        private final ArrayList<INotificationClickListener> clickListeners = new ArrayList<>();

        public Object requestPermission(boolean fallbackToSettings, PermissionContinuation continuation) {
            // Answers true at once without asking the user, whereas OneSignal shows the system
            // prompt.
            continuation.resumeWith(Boolean.TRUE);
            return Boolean.TRUE;
        }

        public void addClickListener(INotificationClickListener listener) {
            clickListeners.add(listener);
        }

        public void click(JSONObject additionalData) {
            for (INotificationClickListener listener : clickListeners) {
                listener.onClick(new INotificationClickEvent(new INotificationClickEvent.Notification(additionalData)));
            }
        }
    }
}
