// Stand-in for OneSignal's notification click event (renamed ad.g_2): the clicked notification.
package ad;

import org.json.JSONObject;

public final class g_2 {
    private final Notification notification;

    public g_2(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final JSONObject additionalData;

        public Notification(JSONObject additionalData) {
            this.additionalData = additionalData;
        }

        public JSONObject getAdditionalData() {
            return additionalData;
        }
    }
}
