/*
 * Polls the display count through a handler, and puts MainActivity in fullscreen only when a
 * second display appears. Each run posts a fresh task that carries what it saw, so state passes
 * from run to run and no task shares it. The service supplies the system display service and the
 * delay between polls.
 */
package com.dranoto.services;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;

import com.dranoto.MainActivity;

/**
 * Kind 20: CastDetect's poll. A second display appearing puts MainActivity in fullscreen; the poll
 * runs again every pollDelayMs with what it saw.
 */
public final class CastPollTask implements Runnable {
    public final int kind;
    public final CastDetect service;
    public final Handler handler;
    public final boolean casting;

    public CastPollTask(int kind, CastDetect service, Handler handler, boolean casting) {
        this.kind = kind;
        this.service = service;
        this.handler = handler;
        this.casting = casting;
    }

    @Override
    public void run() {
        DisplayManager displays = (DisplayManager) service.getSystemService(Context.DISPLAY_SERVICE);
        // More than one display means another one besides the built-in screen.
        boolean now = displays.getDisplays().length > 1;
        MainActivity activity = MainActivity.instance;
        // Acts only on the change: counts 1, 2, 2 over three polls enter fullscreen once, at the
        // second poll. If the activity is gone at that moment, later polls see casting true and
        // don't try again.
        if (now && !casting && activity != null && !activity.isDestroyed()) activity.enterFullscreen();
        // Every run reposts itself after pollDelayMs.
        handler.postDelayed(new CastPollTask(kind, service, handler, now), service.pollDelayMs);
    }
}
