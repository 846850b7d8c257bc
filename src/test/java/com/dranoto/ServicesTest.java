/*
 * Checks the update prompt, the review request and push-notification playback, each test starting
 * its own backend with only the files it needs. start() empties the static channel list before the
 * activity is built, so channels left by another test can't satisfy a wait, and stop() shuts the
 * server down after every test. Dialog checks wait on ShadowAlertDialog because the update check
 * finishes asynchronously.
 */
package com.dranoto;

import static com.dranoto.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import push.PushClient;
import push.PushSdk;

/** The update check, the review request and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    HttpServer server;
    File data;

    @After
    public void stop() {
        TestBackend.stop(server);
    }

    private MainActivity start(String... files) throws Exception {
        // The list is static, so it is emptied here before the new activity's load fills it.
        App.channelList = new java.util.ArrayList();
        data = Files.createTempDirectory("services").toFile();
        server = TestBackend.start(data, files);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds the update.json body for a given version; the tests show 1.1 is taken as newer and
     * 1.0 as current.
     */
    private static String update(String version) {
        return "{\"latestVersion\":\"" + version + "\",\"url\":\"https://app-updates.example/app.apk\",\"releaseNotes\":[\"One\",\"Two\"]}";
    }

    /**
     * Waits until some dialog has been shown, then returns the latest one.
     */
    private static AlertDialog dialog() throws Exception {
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNewerVersionOffersTheUpdateUntilToldNotTo() throws Exception {
        MainActivity activity = start("update.json", update("1.1"));
        AlertDialog dialog = dialog();
        assertEquals("Atualização disponível", shadowOf(dialog).getTitle().toString());
        assertEquals("One\nTwo", shadowOf(dialog).getMessage().toString());
        // The positive button opens the update URL with ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("/app.apk"));
        // The neutral button stops further prompts: a later activity's check still runs and is
        // counted as the second successful one, but no dialog appears.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        SharedPreferences prefs = activity.getSharedPreferences("AppUpdater", Context.MODE_PRIVATE);
        idleUntil(() -> prefs.getInt("prefSuccessfulChecks", 0) == 2);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theSameVersionSaysUpToDateAndABadFileShowsNothing() throws Exception {
        start("update.json", update("1.0"));
        assertEquals("Você está usando a versão mais recente", shadowOf(dialog()).getTitle().toString());
        ShadowAlertDialog.reset();
        // Overwriting the served file with broken JSON makes the next check log a malformed-file
        // message and show nothing.
        Files.write(new File(data, "update.json").toPath(), "{bad".getBytes());
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> ShadowLog.getLogsForTag("AppUpdater").stream().anyMatch(l -> l.msg.contains("mal-formatted")));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theReviewRequestFailsWithoutAPlayStoreAndTheAppCarriesOn() throws Exception {
        // Robolectric has no Play Store, so the review request logs a PlayCore error and the
        // activity keeps running.
        MainActivity activity = start();
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(l -> l.msg.contains("Play Store app is either not installed")));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aClickedNotificationPlaysItsChannelOnceTheListLoads() throws Exception {
        start("channels.json", "[{\"name\":\"News\",\"links\":[{\"url\":\"https://media-host.example/n.m3u8\"}]}]", "n.m3u8", "#EXTM3U\n");
        idleUntil(() -> App.channelList.size() == 1);
        PushClient push = (PushClient) PushSdk.instance.value;
        // A click payload without a channel key leaves pendingChannelName null, while one with a
        // key stores the name as given.
        push.notifications.click(new JSONObject("{\"other\":1}"));
        assertNull(App.pendingChannelName);
        push.notifications.click(new JSONObject("{\"channel\":\"news\"}"));
        assertEquals("news", App.pendingChannelName);
        // The next activity plays the pending channel once the list is loaded, finding "News" from
        // "news" regardless of case, clearing the pending name and counting one play.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> App.pendingChannelName == null && next.videoView.playerImpl.isPlaying());
        assertEquals(1, App.getPlayCount());
        assertEquals("News", next.getPendingChannel().getName());
    }
}
