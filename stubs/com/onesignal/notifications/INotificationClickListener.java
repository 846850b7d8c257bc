// Stand-in for OneSignal's notification click listener, INotificationClickListener.
package com.onesignal.notifications;

public interface INotificationClickListener {
    void onClick(INotificationClickEvent result);
}
