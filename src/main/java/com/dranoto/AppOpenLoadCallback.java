/*
 * Finishes a load started by AppOpenAdManager.loadAd: on success it stores the ad in the manager,
 * and on either outcome it resets isLoading so a later loadAd call can try again.
 */
package com.dranoto;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenAdManager", loadAdError.getMessage());
        manager.isLoading = false;

    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Log.d("AppOpenAdManager", "Ad was loaded. " + ad);
        AppOpenAdManager manager = this.manager;
        if (ad != null) {
            manager.ad = ad;
            Log.e("CURRENT ACTIVITY", "" + manager.app.currentActivity);

        }
        // Reset outside the null check, so even a null ad frees the manager for another load.
        manager.isLoading = false;

    }
}
