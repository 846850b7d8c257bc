/*
 * Keeps at most one app-open ad plus the flags around it, and starts a load only when no load is
 * running and no ad is held. AppOpenLoadCallback stores the ad and clears isLoading when the
 * request ends.
 */
package com.dranoto;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager {
    public final App app;
    public boolean isLoading;
    public boolean isShowing;
    public AppOpenAd ad;

    public AppOpenAdManager(App app) {
        this.app = app;
        ad = null;
        isLoading = false;
        isShowing = false;
    }

    public final boolean isAdLoaded() {
        Log.d("AppOpenAdManager", "2 Ad was loaded. " + ad);
        return this.ad != null;
    }

    public final void loadAd(Context context) {
        if (!isLoading) {
            if (!isAdLoaded()) {
                // Set before the request goes out, so a second loadAd call made while this load is
                // pending returns without sending a duplicate request.
                isLoading = true;
                AdRequest.Builder request = new AdRequest.Builder();
                AppOpenAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request.build(), new AppOpenLoadCallback(this));
            }
        }
    }
}
