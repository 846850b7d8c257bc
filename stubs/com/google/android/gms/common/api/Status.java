// Stand-in for Google Play services' status: a is the status code.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int a;
    public final String message;

    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.a = code;
        this.message = message;
    }
}
