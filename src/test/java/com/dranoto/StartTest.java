/*
 * Starts the phone and TV activities against a backend with three unsorted channels without links
 * and an empty soccer list, checking the first screen each one builds. Both tests share the
 * class-level backend; the TV test changes the qualifiers to a landscape television before
 * building TvMainActivity, so that activity sees a TV configuration from its first layout.
 */
package com.dranoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager2.widget.ViewPager2;

import com.dranoto.services.CastDetect;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

/** Each program's start on data of its own. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static HttpServer server;

    @BeforeClass
    public static void backend() throws Exception {
        // The names arrive as b, A, c, so a sorted list has A first and all three rows.
        server = TestBackend.start(Files.createTempDirectory("start").toFile(),
                "channels.json", "[{\"name\":\"b\"},{\"name\":\"A\"},{\"name\":\"c\"}]", "soccer.json", "[]");
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop(server);
    }

    @Test
    public void phoneStartsWithFourTabsTheChannelListAndThePrompt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // The channel list sits inside the first child of the pager's page at index 1.
        ListView channels = ((ViewGroup) ((ViewGroup) pager.getChildAt(1)).getChildAt(0)).findViewById(R.id.channelList);
        TestBackend.idleUntil(() -> channels.getAdapter() != null);
        assertEquals(3, channels.getAdapter().getCount());
        assertEquals("A", ((com.dranoto.entity.Channel) channels.getAdapter().getItem(0)).getName());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Canais", tabs.getTabAt(1).text);
        // Tab 3 has no text and a layout weight of 0.6, and there is no fifth tab.
        assertNull(tabs.getTabAt(3).text);
        assertEquals(0.6f, ((android.widget.LinearLayout.LayoutParams) tabs.getTabAt(3).view.getLayoutParams()).weight, 0f);
        assertNull(tabs.getTabAt(4));
        // With nothing playing, the prompt is shown and the player is hidden.
        assertEquals(View.VISIBLE, activity.selectChannelText.getVisibility());
        assertEquals(View.GONE, activity.playerContainer.getVisibility());
        // The phone start launches the CastDetect service.
        assertEquals(CastDetect.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void tvStartsLandscapeWithTheChannelPanelFilled() throws Exception {
        // Qualifiers must be set before the activity is built, or it is created with the phone
        // configuration.
        RuntimeEnvironment.setQualifiers("+land-television");
        TvMainActivity activity = Robolectric.buildActivity(TvMainActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.channelAdapter.getItemCount() == 3);
        assertEquals(View.GONE, activity.channelProgress.getVisibility());
        // The panel shows three rows and the hint box, its spinner is gone and the activity asks
        // for fixed landscape.
        assertEquals(3, ((ViewGroup) activity.channelList.getChildAt(0)).getChildCount());
        assertEquals(View.VISIBLE, activity.hintBox.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }
}
