/*
 * Drives MainActivity through phone use against a local backend that lists two channels and an
 * empty soccer list and serves a finite vod.m3u8. Channel b has a referrer and a stream that the
 * /ok.m3u8 handler answers; channel A points at a stream the backend does not serve. The handler
 * records each request's Referer header so the playback test can check that the link's referrer is
 * sent. Each test builds a fresh activity and waits for both lists to get adapters, the static
 * share and cast flags are reset before and the preferences cleared after, and timed behaviour is
 * checked by advancing the main looper's clock.
 */
package com.dranoto;

import static com.dranoto.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import app.channels.ChannelListFragment;
import app.channels.ChannelListLoadListener;
import app.channels.MainChannelsFragment;
import app.channels.SoccerListFragment;
import app.channels.SoccerListLoadListener;
import com.dranoto.entity.Channel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The phone app's jobs from its start: lists, playing, fullscreen, cast and share. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {
    static HttpServer server;
    static File data;
    /**
     * Static because the HTTP handler fills it on the server's thread outside any test instance;
     * start() clears it so each test sees only its own requests.
     */
    static final List<String> referers = new ArrayList<>();
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @BeforeClass
    public static void backend() throws Exception {
        data = Files.createTempDirectory("phone").toFile();
        // The channels are listed as b and then A, so a sorted list has to put A first.
        server = TestBackend.start(data, "channels.json", "[{\"name\":\"b\",\"links\":[{\"url\":\"https://media-host.example/ok.m3u8\",\"referrer\":\"https://ref.example/\"}]},"
                + "{\"name\":\"A\",\"links\":[{\"url\":\"https://media-host.example/gone.m3u8\"}]}]", "soccer.json", "[]");
        // The ENDLIST tag makes this playlist finite, so playback of it reaches an end.
        Files.write(new File(data, "vod.m3u8").toPath(), "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes());
        // The declared length of 8 matches the 8 bytes of "#EXTM3U\n" that are written before the
        // exchange is closed.
        server.createContext("/ok.m3u8", x -> {
            referers.add(x.getRequestHeaders().getFirst("Referer"));
            x.sendResponseHeaders(200, 8);
            x.getResponseBody().write("#EXTM3U\n".getBytes());
            x.close();
        });
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop(server);
    }

    @Before
    public void start() throws Exception {
        referers.clear();
        MainActivity.Companion.setShareRequested(false);
        MainActivity.Companion.setReturnFromCastSettings(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Pages 1 and 2 are the channel list and the soccer list, and both get adapters only after
        // their backend fetch finishes.
        idleUntil(() -> list(1).getAdapter() != null && list(2).getAdapter() != null);
    }

    @After
    public void clear() {
        // Play counts and the viral lock are stored in this file, so clearing it keeps one test's
        // plays from locking the next.
        App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Moves the main looper's clock forward by the given time, running any delayed posts that fall
     * due.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Looks up the channelList inside the pager child at the given index; the tests use index 1
     * for channels and 2 for soccer.
     */
    private ListView list(int page) {
        ViewGroup pager = activity.findViewById(R.id.pager);
        return ((ViewGroup) pager.getChildAt(page)).findViewById(R.id.channelList);
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Clicking tab 2 moves the pager to page 2, which is shown while page 0 is hidden.
        tabs.getTabAt(2).view.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, pager.getChildAt(2).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
        // A drag from x 300 to x 10 is a leftward swipe, moving the pager from page 2 to 3, and
        // the tab row follows by selecting tab 3.
        pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(3).view.isSelected());
    }

    @Test
    public void listsShowSortedChannelsAndTheEmptyNotices() {
        // A sorts ahead of b, and the list's spinner is gone once rows are shown.
        assertEquals("A", ((Channel) list(1).getAdapter().getItem(0)).getName());
        assertEquals(View.GONE, ((ViewGroup) list(1).getParent()).findViewById(R.id.channelListProgress).getVisibility());
        // The soccer list is empty, so its notice shows, and with nothing saved the main channels
        // fragment shows its own notice too.
        assertEquals(View.VISIBLE, ((ViewGroup) list(2).getParent()).findViewById(R.id.emptyNotice).getVisibility());
        assertEquals(View.VISIBLE, MainChannelsFragment.instance.emptyNoticeView.getVisibility());
        // No setup.php is served here, so onlineSetup stays null, the Pangle open ad logs no fill
        // and the frame ad stays hidden.
        assertNull(App.instance.onlineSetup);
        assertTrue(ShadowLog.getLogsForTag("PANGLE OPEN").get(0).msg.contains("No fill"));
        assertEquals(View.GONE, activity.findViewById(R.id.frameAd).getVisibility());
    }

    @Test
    public void savedChannelsTakeTheFreshLinksAndAreSavedAgain() throws Exception {
        // The saved B has no links; after the load it takes the link of the backend's b, so the
        // match ignores case, and it is saved again with its 1 link.
        App.saveChannels(new ArrayList<>(List.of(new Gson().fromJson("{\"name\":\"B\"}", Channel.class))));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idleUntil(() -> MainChannelsFragment.instance.adapter.getCount() == 1
                && ((Channel) App.loadSavedChannels().get(0)).getLinkCount() == 1);
        assertEquals("https://media-host.example/ok.m3u8", ((Channel) App.loadSavedChannels().get(0)).getLink().getUrl());
        assertEquals(View.GONE, MainChannelsFragment.instance.emptyNoticeView.getVisibility());
    }

    @Test
    public void withTheBackendDownTheSavedRowsShowWithoutASpinner() throws Exception {
        App.saveChannels(new ArrayList<>(List.of(new Gson().fromJson("{\"name\":\"B\"}", Channel.class),
                new Gson().fromJson("{\"name\":\"C\"}", Channel.class), new Gson().fromJson("{\"name\":\"D\"}", Channel.class))));
        // Points the app at an address where both list loads fail; the finally puts back the real
        // server's port so later tests still reach the backend.
        System.setProperty("backend.url", "http://127.0.0.1:9");
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Two FAIL logs, one from the channel list and one from the soccer list, mean both
            // loads have given up.
            idleUntil(() -> ShadowLog.getLogsForTag("Channel List").stream().filter(l -> l.msg.equals("FAIL")).count() == 2);
        } finally {
            System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        // All three saved rows are shown and the spinner is hidden even though the fetch failed.
        assertEquals(3, MainChannelsFragment.instance.adapter.getCount());
        assertEquals(View.GONE, MainChannelsFragment.instance.progressBar.getVisibility());
        // Separate fragments given a plain ProgressBar let each listener's onFail run directly;
        // each must hide the main fragment's spinner, which belongs to another fragment.
        ChannelListFragment channels = new ChannelListFragment();
        SoccerListFragment soccer = new SoccerListFragment();
        channels.progressBar = soccer.progressBar = new ProgressBar(activity);
        for (Runnable fail : List.<Runnable>of(new ChannelListLoadListener(channels)::onFail, new SoccerListLoadListener(soccer)::onFail)) {
            MainChannelsFragment.instance.progressBar.setVisibility(View.VISIBLE);
            fail.run();
            assertEquals(View.GONE, MainChannelsFragment.instance.progressBar.getVisibility());
        }
    }

    @Test
    public void tappingARowPlaysItWithItsReferrer() throws Exception {
        // Row 1 is b; the click counts the play, hides the prompt and shows the player container
        // with a running spinner until playback starts.
        list(1).getAdapter().getView(1, null, list(1)).performClick();
        assertEquals(1, App.getPlayCount());
        assertEquals(View.GONE, activity.selectChannelText.getVisibility());
        assertEquals(View.VISIBLE, activity.playerContainer.getVisibility());
        assertTrue(activity.channelProgress.progressDrawable.isRunning());
        idleUntil(() -> activity.videoView.playerImpl.isPlaying());
        // Exactly one request reached /ok.m3u8, and it carried the link's referrer as its Referer
        // header.
        assertEquals(List.of("https://ref.example/"), referers);
        assertEquals(View.GONE, activity.playerContainer.getVisibility());
        assertFalse(activity.channelProgress.progressDrawable.isRunning());
    }

    @Test
    public void aFailingStreamIsRetriedOnceThenThePromptComesBack() throws Exception {
        // Item 0 is A, whose stream is never served; the pending task's retried flag shows one
        // retry was made before the prompt came back.
        activity.playChannel((Channel) list(1).getAdapter().getItem(0), true);
        idleUntil(() -> activity.selectChannelText.getVisibility() == View.VISIBLE);
        assertTrue(playback.PlaybackRegistry.pendingTask.retried);
        assertEquals(View.GONE, activity.playerContainer.getVisibility());
    }

    @Test
    public void theEndOfAStreamBringsThePromptBack() throws Exception {
        // The finite vod.m3u8 ends, which clears the pending channel, stops the player and brings
        // back the prompt.
        activity.playChannel(new Gson().fromJson("{\"name\":\"V\",\"links\":[{\"url\":\"https://media-host.example/vod.m3u8\"}]}", Channel.class), false);
        idleUntil(() -> activity.selectChannelText.getVisibility() == View.VISIBLE);
        assertNull(activity.getPendingChannel());
        assertFalse(activity.videoView.playerImpl.isPlaying());
    }

    @Test
    public void touchShowsTheControlsForThreeSeconds() {
        // A touch shows the controls, and after 3 seconds of looper time they hide again.
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, activity.controlsContainer.getVisibility());
        idle(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.controlsContainer.getVisibility());
    }

    @Test
    public void fullscreenRotatesAndComesBack() {
        // The fullscreen button asks for user landscape and lays the window out with no limits.
        activity.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0);
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A landscape configuration hides the action bar and takes the video's top margin down to
        // 0.
        activity.onConfigurationChanged(land);
        assertFalse(activity.getActionBar().isShowing());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) activity.videoView.getLayoutParams()).topMargin);
        // After 10 seconds the orientation request is released back to UNSPECIFIED.
        idle(Duration.ofSeconds(10));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        // Back in portrait, after 1 second the action bar shows again and the video gets its top
        // margin back.
        land.orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(land);
        idle(Duration.ofSeconds(1));
        assertTrue(activity.getActionBar().isShowing());
        assertTrue(((ViewGroup.MarginLayoutParams) activity.videoView.getLayoutParams()).topMargin > 0);
        // Back in landscape asks for portrait instead of leaving, while back in portrait finishes
        // the activity.
        RuntimeEnvironment.setQualifiers("+land");
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void castSettingsThenTheDisplayCheckOnReturn() {
        // The cast menu item opens the system cast settings in a new, cleared task.
        shadowOf(activity).clickMenuItem(R.id.media_route_menu_item);
        Intent cast = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_CAST_SETTINGS, cast.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, cast.getFlags());
        // With a second display added before the return, resume switches to user landscape and
        // clears the return flag; once it is removed, a return with the flag set goes to portrait.
        int tv = ShadowDisplayManager.addDisplay("w480dp-h320dp");
        controller.pause().resume();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());
        assertFalse(MainActivity.Companion.getReturnFromCastSettings());
        ShadowDisplayManager.removeDisplay(tv);
        MainActivity.Companion.setReturnFromCastSettings(true);
        controller.pause().resume();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void castDetectPutsTheAppInFullscreenWhenASecondDisplayAppears() {
        // With only the main display, the service leaves the orientation alone; a second display
        // appearing switches the activity to user landscape within 100 ms of looper time.
        Robolectric.setupService(com.dranoto.services.CastDetect.class);
        idle(Duration.ofMillis(100));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        ShadowDisplayManager.addDisplay("w480dp-h320dp");
        idle(Duration.ofMillis(100));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void sharesFromTheActivityAreCountedOnResume() {
        // The lock is set so that shares are counted at all.
        App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("viral_locked", true).commit();
        shadowOf(activity).clickMenuItem(R.id.app_share);
        Intent chooser = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Two pause and resume cycles count a single share, so the share request is used up by the
        // first resume.
        controller.pause().resume().pause().resume();
        assertEquals(1, App.getViralShareCount());
        ViewGroup sharePage = activity.findViewById(R.id.pager);
        ((ViewGroup) sharePage.getChildAt(3)).findViewById(R.id.vrButton).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(App.instance).getNextStartedActivity().getAction());
    }
}
