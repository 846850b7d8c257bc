/*
 * Runs the app's setup fetch and ad paths under Robolectric against a local backend that serves
 * the setup, the frame-ad script and one playlist. The backend and both fill flags must be in
 * place before any MainActivity is built, because the app's start fetches the setup and loads the
 * ads. start() then waits until the setup, the Pangle rewarded ad and the frame ad have all
 * arrived, so every test begins with the ads loaded. Tests read and change shared App.instance
 * fields and the app_preferences file, so the order of steps inside each test matters.
 */
package com.dranoto;

import static com.dranoto.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.dranoto.entity.Channel;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;

/** Remote setup, the ad gate, the viral share lock, app-open ads and the frame ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static HttpServer server;
    /**
     * Parsed from JSON so the channel has exactly one link, which gives playChannel a stream to
     * start once an ad or the lock lets it through.
     */
    final Channel channel = new Gson().fromJson("{\"name\":\"C\",\"links\":[{\"url\":\"https://media-host.example/c.m3u8\"}]}", Channel.class);
    ActivityController<MainActivity> controller;
    MainActivity activity;
    SharedPreferences prefs;

    /** Before the app is made: its start fetches the setup and loads ads, which fill here. */
    @BeforeClass
    public static void backend() throws Exception {
        // TestBackend.start takes a data directory and then file name and content pairs: setup.php
        // names ADMOB as the network, runscript.json points the frame ad at frame.html, and c.m3u8
        // is a minimal playlist.
        server = TestBackend.start(Files.createTempDirectory("ads").toFile(), "setup.php", "{\"adNetwork\":\"ADMOB\"}",
                "runscript.json", "{\"url\":\"https://media-host.example/frame.html\"}", "c.m3u8", "#EXTM3U\n");
        // Both fill flags are static and are set before any activity exists, so every ad request
        // made during start is filled; stop() sets them back so other test classes run without
        // fill.
        MobileAds.fill = PAGSdk.fill = true;
    }

    @AfterClass
    public static void stop() {
        MobileAds.fill = PAGSdk.fill = false;
        TestBackend.stop(server);
    }

    @Before
    public void start() throws Exception {
        // The same preferences file the app keeps its play counter and viral lock in, so the
        // viral-lock test can seed and read them directly.
        prefs = App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // The share flag lives on the companion and outlives each activity, so it is cleared
        // before the new activity resumes and counts a share that never happened.
        MainActivity.Companion.setShareRequested(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // A frame-ad container with exactly one child shows that the WebView has been added, which
        // happens only after runscript.json has been fetched.
        idleUntil(() -> App.instance.onlineSetup != null && App.instance.pangleRewardedAd != null
                && ((ViewGroup) activity.findViewById(R.id.frameAd)).getChildCount() == 1);
    }

    @Test
    public void startFetchesTheSetupShowsTheOpenAdsBannerAndFrameAd() {
        assertEquals("ADMOB", App.instance.onlineSetup.adNetwork);
        assertTrue(App.instance.appOpenAdManager.isAdLoaded());
        // The app-open ad is shown on the activity built after it loaded, not on the one that was
        // current when it loaded.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(next, App.instance.appOpenAdManager.ad.shownOn);
        assertTrue(App.instance.appOpenAdManager.isShowing);
        assertTrue(ShadowLog.getLogsForTag("PANGLE").stream().anyMatch(l -> l.msg.contains("init success")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        WebView frame = (WebView) ((ViewGroup) activity.findViewById(R.id.frameAd)).getChildAt(0);
        // The frame WebView gets EmptyWebChromeClient and loads the URL given in runscript.json.
        assertTrue(shadowOf(frame).getWebChromeClient() instanceof EmptyWebChromeClient);
        assertTrue(shadowOf(frame).getLastLoadedUrl().endsWith("/frame.html"));
    }

    /**
     * The Pangle stub writes "rewarded shown" under the PANGLE tag, and that log line is the only
     * trace of which network served the reward.
     */
    private boolean pangleShown() {
        return ShadowLog.getLogsForTag("PANGLE").stream().anyMatch(l -> l.msg.equals("rewarded shown"));
    }

    @Test
    public void theSetupsNetworkIsTriedFirstAndItsRewardPlaysTheChannel() throws Exception {
        // With the setup naming ADMOB, the AdMob reward is offered first: the channel is held in
        // unlockedChannel and the count stays 0 until the reward callback runs on the looper,
        // which plays it and clears the hold.
        activity.playChannel(channel, true);
        assertSame(channel, MainActivity.unlockedChannel);
        assertEquals(0, App.getPlayCount());
        idleUntil(() -> App.getPlayCount() == 1);
        assertNull(MainActivity.unlockedChannel);
        assertTrue(!pangleShown());
        // Changing the setup's network at runtime makes the next play try Pangle first, and
        // reaching a count of 2 together with the log proves its reward also plays the channel.
        App.instance.onlineSetup.adNetwork = "PANGLE";
        activity.playChannel(channel, true);
        idleUntil(() -> App.getPlayCount() == 2);
        assertTrue(pangleShown());
    }

    @Test
    public void withoutARewardedAdAnInterstitialShowsAndTheChannelPlays() {
        App app = App.instance;
        // With both rewarded ads gone, playChannel falls back to the interstitial and counts the
        // play at once, giving 1, instead of waiting for a reward callback.
        app.admobRewardedAd = null;
        app.pangleRewardedAd = null;
        InterstitialAd interstitial = app.interstitialAd;
        activity.playChannel(channel, true);
        assertSame(activity, interstitial.shownOn);
        assertEquals(1, App.getPlayCount());
        // showInterstitial tries the AdMob interstitial, then the Pangle one, and returns false
        // only when both fields are null.
        app.interstitialAd = null;
        PAGInterstitialAd pangle = app.pangleInterstitialAd;
        assertTrue(app.showInterstitial(activity));
        assertSame(activity, pangle.shownOn);
        app.pangleInterstitialAd = null;
        assertTrue(!app.showInterstitial(activity));
    }

    @Test
    public void loadCallbacksSetAndClearTheAppsAds() {
        App app = App.instance;
        // The callbacks are given only the App, so each writes its result into the App fields that
        // playChannel and showInterstitial read afterwards.
        new AdMobRewardedCallback(app).onAdFailedToLoad(new LoadAdError(3, "none"));
        new AdMobInterstitialCallback(app).onAdFailedToLoad(new LoadAdError(3, "none"));
        new PangleRewardedLoadListener(app).onError(1, "none");
        new PangleInterstitialLoadListener(app).onError(1, "none");
        assertNull(app.admobRewardedAd);
        assertNull(app.interstitialAd);
        assertTrue(app.pangleRewardedAd != null && app.pangleInterstitialAd != null);
    }

    /**
     * Sets the share flag and runs pause then resume, because the activity's resume path is what
     * counts a share.
     */
    private void shareAndReturn() {
        MainActivity.Companion.setShareRequested(true);
        controller.pause().resume();
    }

    @Test
    public void theViralLockHoldsTheChannelUntilFiveShares() {
        // Seeding play_count at VIRAL_LOCK_PLAYS makes this play trip the lock: the flag is saved,
        // the popup shows and the status asks for 5 shares.
        prefs.edit().putInt("play_count", App.VIRAL_LOCK_PLAYS).commit();
        activity.playChannel(channel, true);
        assertTrue(prefs.getBoolean("viral_locked", false));
        assertEquals(View.VISIBLE, activity.viralPopup.getVisibility());
        assertEquals("Faltam 5 compartilhamentos...", activity.viralStatusText.getText().toString());
        // Four shares leave one to go: the progress bar reads 4 and the text switches to the
        // singular form.
        for (int i = 0; i < 4; i++) shareAndReturn();
        assertEquals("Falta 1 compartilhamento...", activity.viralStatusText.getText().toString());
        assertEquals(4, activity.viralProgressBar.getProgress());
        // A fresh activity reads the lock from preferences and shows the popup again, and no
        // interstitial is shown while the lock holds.
        MainActivity locked = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, locked.viralPopup.getVisibility());
        assertNull(App.instance.interstitialAd.shownOn);
        // The fifth share lifts the lock: the popup hides, the share count returns to 0, the flag
        // is cleared and the held channel plays, which brings the count to VIRAL_LOCK_PLAYS + 1.
        shareAndReturn();
        assertEquals(View.GONE, activity.viralPopup.getVisibility());
        assertEquals(0, App.getViralShareCount());
        assertTrue(!prefs.getBoolean("viral_locked", true));
        assertEquals(App.VIRAL_LOCK_PLAYS + 1, App.getPlayCount());
        assertNull(MainActivity.unlockedChannel);
    }
}
