/*
 * Robolectric tests of TvMainActivity against a server started once per class with two playlists
 * and a four-entry channel list: a live playlist, one that ends, a link whose playlist is never
 * written, and a channel with no links. Each test builds the activity in a landscape television
 * configuration and waits until the adapter holds all four channels. Tests then press keys or call
 * playChannel and move the main looper's clock forward to check the panel, banners and player.
 */
package com.dranoto;

import static com.dranoto.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.dranoto.entity.Channel;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.time.Duration;

import registry.PlayerRegistry;
import support.ChannelPlayTask;

/** The TV app: start, the channel panel and playing a channel. */
@RunWith(RobolectricTestRunner.class)
public class TvTest {
    static HttpServer server;
    ActivityController<TvMainActivity> controller;
    TvMainActivity tv;

    @BeforeClass
    public static void backend() throws Exception {
        // Gone links to gone.m3u8, which is never written, and None has no links at all. The
        // failure and no-link tests below rely on these two.
        server = TestBackend.start(Files.createTempDirectory("tv").toFile(), "live.m3u8", "#EXTM3U\n", "vod.m3u8", "#EXTM3U\n#EXT-X-ENDLIST\n",
                "channels.json", "[{\"name\":\"Live\",\"links\":[{\"url\":\"https://media-host.example/live.m3u8\"}]},"
                        + "{\"name\":\"Vod\",\"links\":[{\"url\":\"https://media-host.example/vod.m3u8\"}]},"
                        + "{\"name\":\"Gone\",\"links\":[{\"url\":\"https://media-host.example/gone.m3u8\"}]},{\"name\":\"None\"}]");
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop(server);
    }

    @Before
    public void start() throws Exception {
        // Adds landscape and television to Robolectric's qualifiers so the activity is built with
        // television resources.
        RuntimeEnvironment.setQualifiers("+land-television");
        controller = Robolectric.buildActivity(TvMainActivity.class).setup();
        tv = controller.get();
        // The channel list loads in the background. Waiting for all four entries keeps
        // channel(index) and the adapter positions valid in every test.
        idleUntil(() -> tv.channelAdapter.getItemCount() == 4);
    }

    private void idle(long millis) {
        // Moves the looper's clock forward by millis and runs whatever falls due, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Sorted by name: 0 Gone, 1 Live, 2 None, 3 Vod. */
    private Channel channel(int index) {
        return tv.channelAdapter.channels.get(index);
    }

    private boolean key(int code) {
        return tv.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void startsFullScreenKeepsTheScreenOnAndTheHintGoes() {
        int flags = tv.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0 && (flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(View.VISIBLE, tv.hintBox.getVisibility());
        // The hint must be gone after 5 s of looper time.
        idle(5000);
        assertEquals(View.GONE, tv.hintBox.getVisibility());
    }

    @Test
    public void aFailedLoadHidesTheProgress() throws Exception {
        // Nothing listens on port 9, so the load fails. The finally block restores the class
        // server's address so later tests still reach it.
        System.setProperty("backend.url", "http://127.0.0.1:9");
        try {
            TvMainActivity failed = Robolectric.buildActivity(TvMainActivity.class).setup().get();
            idleUntil(() -> failed.channelProgress.getVisibility() == View.GONE);
            assertEquals(0, failed.channelAdapter.getItemCount());
        } finally {
            System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
        }
    }

    @Test
    public void leftOrMenuOpensThePanelRightOrBackClosesIt() {
        // With the panel closed, up is not handled and left opens the panel. A second left, with
        // the panel open, is not handled either.
        assertFalse(key(KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(key(KeyEvent.KEYCODE_DPAD_LEFT));
        idle(300);
        // After 300 ms the slide has ended. A translation of 0 means the panel is fully shown, and
        // minus its width means it is hidden.
        assertEquals(0f, tv.channelPanel.getTranslationX(), 0f);
        assertTrue(tv.channelList.findViewHolderForAdapterPosition(0).itemView.isFocused());
        assertFalse(key(KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(key(KeyEvent.KEYCODE_DPAD_RIGHT));
        idle(300);
        assertEquals(-tv.channelPanel.getWidth(), tv.channelPanel.getTranslationX(), 0f);
        assertTrue(key(KeyEvent.KEYCODE_MENU));
        idle(300);
        // The listener returns false for down, leaving that key to the list.
        assertFalse(new TvKeyListener(tv).onKey(tv.channelList, KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(tv.panelVisible);
        // Back with the panel already closed finishes the activity.
        tv.onBackPressed();
        assertTrue(tv.isFinishing());
    }

    @Test
    public void aChosenChannelPlaysWithItsBannerForFourSeconds() throws Exception {
        key(KeyEvent.KEYCODE_MENU);
        // Row 1 is Live. The click registers a ChannelPlayTask and shows the loading view until
        // playback starts.
        tv.channelList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(PlayerRegistry.listener instanceof ChannelPlayTask);
        assertEquals(View.VISIBLE, tv.loadingView.getVisibility());
        idleUntil(() -> tv.videoView.playerImpl.isPlaying());
        assertEquals(View.GONE, tv.loadingView.getVisibility());
        assertEquals("Live", tv.nowPlayingName.getText().toString());
        assertEquals("▶ Live", ((android.widget.TextView) tv.channelList.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        assertFalse(tv.panelVisible);
        idle(3000);
        // Playing the same channel again after 3 s shows the banner afresh: it is visible 1.5 s
        // after play starts and gone by 4 s.
        tv.playChannel(channel(1));
        idleUntil(() -> tv.videoView.playerImpl.isPlaying());
        idle(1500);
        assertEquals(View.VISIBLE, tv.nowPlayingView.getVisibility());
        idle(2500);
        assertEquals(View.GONE, tv.nowPlayingView.getVisibility());
    }

    @Test
    public void aChannelWithoutALinkPlaysNothing() {
        Object before = PlayerRegistry.listener;
        tv.playChannel(channel(2));
        // A channel with no link leaves the registered listener untouched and never shows the
        // loading view.
        assertSame(before, PlayerRegistry.listener);
        assertEquals(View.GONE, tv.loadingView.getVisibility());
    }

    @Test
    public void aFailingLinkIsRetriedOnceThenThePanelOpens() throws Exception {
        // Gone's playlist was never written, so the task retries once, then gives up and opens the
        // panel.
        tv.playChannel(channel(0));
        idleUntil(() -> tv.panelVisible);
        assertTrue(((ChannelPlayTask) PlayerRegistry.listener).retried);
        assertEquals(View.GONE, tv.loadingView.getVisibility());
    }

    @Test
    public void theEndOfAStreamOpensThePanelAndStopReleasesThePlayer() throws Exception {
        // Vod's playlist ends with #EXT-X-ENDLIST, so playback finishes. The panel then opens with
        // Vod's row 3 focused and the banner hidden.
        tv.playChannel(channel(3));
        idleUntil(() -> tv.panelVisible);
        idle(300);
        assertEquals(View.GONE, tv.nowPlayingView.getVisibility());
        assertTrue(tv.channelList.findViewHolderForAdapterPosition(3).itemView.isFocused());
        tv.playChannel(channel(1));
        idleUntil(() -> tv.videoView.playerImpl.isPlaying());
        // Pausing and then stopping the activity must stop the player.
        controller.pause().stop();
        assertFalse(tv.videoView.playerImpl.isPlaying());
    }
}
