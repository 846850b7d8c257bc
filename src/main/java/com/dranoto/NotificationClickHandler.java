package com.dranoto;

import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import org.json.JSONObject;

public final class NotificationClickHandler implements INotificationClickListener {
    /**
     * This method is triggered when a user clicks on a notification.
     * @param result - The class object containing information about the notification.
     */
    @Override
    public void onClick(INotificationClickEvent result) {
        JSONObject data = result.getNotification().getAdditionalData();
        if (data != null) {
            // Null when the key is absent. A notification with no additional data leaves the
            // previous value in place.
            App.pendingChannelName = data.optString("channel", null);
        }
    }
}
