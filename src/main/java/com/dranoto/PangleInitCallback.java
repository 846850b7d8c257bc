/*
 * Logs the outcome of Pangle SDK initialization, including the numeric code on failure; neither
 * outcome starts further work.
 */
package com.dranoto;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    @Override
    public void fail(int i, String s) {
        Log.i("PANGLE","pangle init fail: "+i);
    }

    @Override
    public void success() {
        Log.i("PANGLE","pangle init success: ");
    }
}
