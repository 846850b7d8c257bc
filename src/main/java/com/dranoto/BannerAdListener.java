/*
 * Reveals MainActivity's banner slot when AdMob reports a loaded ad; a failed load is logged, and
 * the slot keeps its current visibility.
 */
package com.dranoto;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * MainActivity's banner listener: the banner slot shows once an ad has loaded.
 */
public final class BannerAdListener extends AdListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.adView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("ADMOB BANNER", error.toString());
    }
}
