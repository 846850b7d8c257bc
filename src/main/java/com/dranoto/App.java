/*
 * Sets up process-wide state. onCreate stores the instance, registers for activity lifecycle
 * events, starts the Pangle SDK, loads an app-open ad and requests the remote setup without
 * waiting. Static helpers keep play counts, the viral lock and saved channels in one private
 * preference file, and they all depend on instance being set. Ad loaders ask AdMob and Pangle at
 * once, and showInterstitial uses up whichever interstitial is loaded, then reloads.
 */
package com.dranoto;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.dranoto.entity.Channel;
import com.dranoto.entity.OnlineSetup;
import com.dranoto.network.DataCenter;
import com.dranoto.network.RetrofitClientInstance;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import support.SetupCallback;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate; the static helpers below dereference it, so calling them earlier throws
     * NullPointerException.
     */
    public static App instance;
    /** The last loaded channel list; the main tab copies links from it. */
    public static ArrayList channelList = new ArrayList();
    /** A channel name to play once a channel list loads (set from a push notification). */
    public static String pendingChannelName;
    /** Plays after which the viral share lock comes back. */
    public static final int VIRAL_LOCK_PLAYS = 10;

    public AppOpenAdManager appOpenAdManager;
    public RewardedAd admobRewardedAd;
    public PAGRewardedAd pangleRewardedAd;
    /**
     * Null means not loaded; showInterstitial clears it after showing, so one ad is not shown
     * twice.
     */
    public InterstitialAd interstitialAd;
    public PAGInterstitialAd pangleInterstitialAd;
    public OnlineSetup onlineSetup;
    /**
     * Updated on every activity start; no other lifecycle callback here clears it.
     */
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before registering and loading, so any callback that reaches App.instance finds
        // it.
        instance = this;
        registerActivityLifecycleCallbacks(this);
        PAGSdk.init(this, "YOUR_PANGLE_APP_ID", new PangleInitCallback());
        appOpenAdManager = new AppOpenAdManager(this);
        appOpenAdManager.loadAd(this);
        // enqueue sends the request in the background and reports to SetupCallback, so onCreate
        // doesn't wait for the setup.
        RetrofitClientInstance.getRetrofitInstance().create(DataCenter.class).getSetup().enqueue(new SetupCallback(this, 0));
    }

    /**
     * The installed version name, or "" when the package manager doesn't know this package.
     */
    public static String getAppVersion() {
        try {
            // The catch covers the package manager not finding this package.
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens a coded backend URL on the address that the system property backend.url gives, with
     * the same path and query; unset, the URL stays as coded.
     */
    public static String url(String address) {
        String backend = System.getProperty("backend.url");
        // The lookahead requires the host to end at a slash, colon, question mark or the end, so a
        // longer host that merely starts with one of the three names is left alone. With the
        // property set, a matching host followed by /list?id=3 becomes the property value followed
        // by /list?id=3.
        return backend == null ? address : address.replaceFirst("^https://(channels|media-host|app-updates)\\.example(?=[/:?]|$)", backend);
    }

    private static SharedPreferences preferences() {
        // Every helper opens the same private file, so counts and saved channels survive restarts.
        return instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static int getPlayCount() {
        return preferences().getInt("play_count", 0);
    }

    public static int getViralShareCount() {
        return preferences().getInt("viral_share", 0);
    }

    /**
     * The lock holds while viral_locked is stored, and comes back every VIRAL_LOCK_PLAYS plays.
     */
    public static boolean isViralLockRequired() {
        int plays = getPlayCount();
        // && binds tighter than ||. With the flag false, 20 plays lock, 15 plays don't, and 0
        // plays never lock because of the plays > 0 test.
        return preferences().getBoolean("viral_locked", false) || plays > 0 && plays % VIRAL_LOCK_PLAYS == 0;
    }

    public static void saveChannels(ArrayList channels) {
        // The whole stored list is replaced each time, and apply writes it in the background.
        preferences().edit().putString("saved_channels", new Gson().toJson(channels)).apply();
    }

    /** The saved channels, empty when none were saved. */
    public static ArrayList loadSavedChannels() {
        // The TypeToken keeps the element type that erasure would lose, so items come back as
        // Channel; with nothing stored, "[]" yields an empty list.
        ArrayList<Channel> channels = new Gson().fromJson(preferences().getString("saved_channels", "[]"),
                new TypeToken<ArrayList<Channel>>() {}.getType());
        return channels;
    }

    public void loadRewardedAds() {
        // Both networks load at the same time, and either may fill its field.
        RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new AdMobRewardedCallback(this));
        PAGRewardedAd.loadAd("YOUR_PANGLE_REWARDED_AD_ID", new PAGRewardedRequest(), new PangleRewardedLoadListener(this));
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new AdMobInterstitialCallback(this));
        PAGInterstitialAd.loadAd("YOUR_PANGLE_INTERSTITIAL_AD_ID", new PAGInterstitialRequest(), new PangleInterstitialLoadListener(this));
    }

    /**
     * Shows a loaded interstitial, AdMob's before Pangle's, and loads the next; false when none
     * was loaded.
     */
    public boolean showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Cleared right after showing, so the same ad object is never shown again.
            interstitialAd = null;
        } else if (pangleInterstitialAd != null) {
            pangleInterstitialAd.show(activity);
            pangleInterstitialAd = null;
        } else {
            return false;
        }
        // Reloads from both networks even when only one ad was used.
        loadInterstitialAd();
        return true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracks the most recently started activity.
        currentActivity = activity;
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
