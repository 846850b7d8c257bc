// Stand-in for Google Play services' status: statusCode is the status code.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int statusCode;
    public final String message;

    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        // Drops resolution and connection result, unlike Play services.
        this.statusCode = code;
        this.message = message;
    }
}
