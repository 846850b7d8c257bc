// Stand-in for OneSignal's notification click event, INotificationClickEvent: the clicked notification.
package com.onesignal.notifications;

import org.json.JSONObject;

public final class INotificationClickEvent {
    private final Notification notification;

    public INotificationClickEvent(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Keeps only the additional data, while OneSignal's notification also gives a title, a body
     * and more.
     */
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
