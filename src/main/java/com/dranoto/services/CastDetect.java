/*
 * Android service that cannot be bound; on creation it posts a CastPollTask to a Handler on the
 * thread running onCreate, which for a service is the main thread.
 */
package com.dranoto.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class CastDetect extends Service {

    public static final int idleState = 0;
    public final long pollDelayMs = 100;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        Handler handler = new Handler();
        handler.post(new CastPollTask(20, this, handler, false));
    }
}
