// Stand-in for Google Mobile Ads' entry point. Ads are plain on purpose: every load reports "no fill" on the main thread unless a test sets fill, which delivers loaded ads instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

public final class MobileAds {
    public static boolean fill;

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Tells the listener at once; the real SDK calls it after initialization finishes.
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void deliver(Runnable loaded, Consumer<LoadAdError> failed) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) loaded.run();
            else failed.accept(new LoadAdError(3, "No fill."));
        });
    }
}
