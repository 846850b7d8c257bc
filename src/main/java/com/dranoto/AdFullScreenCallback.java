/*
 * Bundles the app-open ad manager, a show callback and the activity for a full-screen content
 * callback; it overrides none of the base callback methods, so every event keeps the default
 * behavior.
 */
package com.dranoto;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdShowCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final AdShowCallback adCallbackInfo;
    public final Activity activity;

    public AdFullScreenCallback(AppOpenAdManager manager, AdShowCallback listener, Activity activity) {
        this.manager = manager;
        adCallbackInfo = listener;
        this.activity = activity;
    }
}
