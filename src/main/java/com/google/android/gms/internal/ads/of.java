package com.google.android.gms.internal.ads;

import android.util.Log;
import android.view.View;

import com.dranoto.MainActivity;
import com.dranoto.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * MainActivity's banner listener: the banner slot shows once an ad has loaded.
 */
public final class of extends AdListener {
    public final MainActivity activity;

    public of(MainActivity activity) {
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
