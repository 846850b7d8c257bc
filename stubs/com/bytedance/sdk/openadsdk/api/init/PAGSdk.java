// Stand-in for Pangle's SDK entry point. Ads are plain on purpose: every load reports "no fill" on the main thread unless a test sets fill, which delivers loaded ads instead.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;

public final class PAGSdk {
    public static boolean fill;

    private PAGSdk() {}

    public static void init(Context context, String appId, PAGInitCallback callback) {
        // Always reports success at once on the calling thread, and fail is never called, unlike
        // Pangle's SDK, which calls back only after its initialisation.
        callback.success();
    }

    public static void deliver(Runnable loaded, BiConsumer<Integer, String> error) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) loaded.run();
            else error.accept(20001, "No fill");
        });
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
