/*
 * Tests the background loaders, the Retrofit client, AssetsProvider and two string resources, with
 * JSON served from a temporary folder through TestBackend. LoadChannelList, LoadSoccerList and
 * LoadUrl report through listeners that append either the decoded result or "fail" to results.
 * idleUntil runs the main looper until the first entry arrives, and each test checks only
 * results.get(0).
 */
package com.dranoto.network;

import static com.dranoto.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import app.action.LocationPermissionResources;
import com.dranoto.TestBackend;
import com.dranoto.entity.Channel;
import com.dranoto.entity.FrameAd;
import com.dranoto.entity.OnlineSetup;
import com.dranoto.utils.AssetsProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {
    /**
     * Each test gets a new empty folder, which serves as the server's data directory.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stop() {
        // server stays null in tests that start no server, and stop allows that. It also resets
        // backend.url, undoing the change made in channelListFailsWhenTheServerIsDown.
        TestBackend.stop(server);
    }

    /**
     * JUnit builds a new instance per test, so each test sees only its own callbacks.
     */
    private final List<Object> results = new ArrayList<>();

    private LoadChannelList.OnLoadChannelList channelListener() {
        return new LoadChannelList.OnLoadChannelList() {
            @Override
            public void onLoaded(ArrayList<Channel> result) {
                results.add(result);
            }

            @Override
            public void onFail() {
                results.add("fail");
            }
        };
    }

    /**
     * The cast is unchecked: list must be the ArrayList<Channel> a listener stored, and a "fail"
     * string throws ClassCastException.
     */
    private static List<String> names(Object list) {
        List<String> names = new ArrayList<>();
        for (Channel channel : (ArrayList<Channel>) list) names.add(channel.getName());
        return names;
    }

    @Test
    public void channelListIsDecodedSortedAndNamelessDropped() throws Exception {
        // Four entries: b, one with no name, Z, and a with one link.
        server = TestBackend.start(folder.getRoot(), "channels.json",
                "[{\"name\":\"b\"},{\"links\":[]},{\"name\":\"Z\"},{\"name\":\"a\",\"links\":[{\"url\":\"u\",\"referrer\":\"r\"}]}]");
        LoadChannelList task = new LoadChannelList();
        task.setListener(channelListener());
        task.execute();
        idleUntil(() -> !results.isEmpty());
        // Z sorts before a, so the order follows character codes and ignores no case. The nameless
        // entry has been dropped.
        assertEquals(List.of("Z", "a", "b"), names(results.get(0)));
        // Index 1 of [Z, a, b] is a, the only entry with a link.
        Channel a = ((ArrayList<Channel>) results.get(0)).get(1);
        assertEquals("u", a.getLink().getUrl());
        assertEquals("r", a.getLink().getReferrer());
    }

    @Test
    public void channelListFailsWhenTheServerIsDown() throws Exception {
        // Nothing listens on port 1, so the request fails and onFail runs.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        LoadChannelList task = new LoadChannelList();
        task.setListener(channelListener());
        task.execute();
        idleUntil(() -> !results.isEmpty());
        assertEquals("fail", results.get(0));
    }

    @Test
    public void soccerListAsksForSoccer() throws Exception {
        // Both files exist, yet only soccer names come back, so this task reads soccer.json and
        // not channels.json.
        server = TestBackend.start(folder.getRoot(), "channels.json", "[{\"name\":\"Plain\"}]",
                "soccer.json", "[{\"name\":\"Soccer B\"},{\"name\":\"Soccer A\"}]");
        LoadSoccerList task = new LoadSoccerList();
        task.setListener(new LoadSoccerList.OnLoadChannelList() {
            @Override
            public void onLoaded(ArrayList<Channel> result) {
                results.add(result);
            }

            @Override
            public void onFail() {
                results.add("fail");
            }
        });
        task.execute();
        idleUntil(() -> !results.isEmpty());
        assertEquals(List.of("Soccer A", "Soccer B"), names(results.get(0)));
    }

    /**
     * Shared by the two FrameAd tests. Whichever callback runs stores its result as the first
     * entry.
     */
    private void loadFrameAd() throws Exception {
        LoadUrl task = new LoadUrl();
        task.setListener(new LoadUrl.OnLoadUrl() {
            @Override
            public void onLoaded(FrameAd result) {
                results.add(result);
            }

            @Override
            public void onFail() {
                results.add("fail");
            }
        });
        task.execute();
        idleUntil(() -> !results.isEmpty());
    }

    @Test
    public void frameAdIsParsed() throws Exception {
        server = TestBackend.start(folder.getRoot(), "runscript.json", "{\"url\":\"https://ad.example/page\"}");
        loadFrameAd();
        assertEquals("https://ad.example/page", ((FrameAd) results.get(0)).url);
    }

    @Test
    public void frameAdFailsOnABodyThatDoesNotParse() throws Exception {
        // Malformed JSON must reach onFail instead of escaping as an exception.
        server = TestBackend.start(folder.getRoot(), "runscript.json", "{not json");
        loadFrameAd();
        assertEquals("fail", results.get(0));
    }

    @Test
    public void setupIsFetchedThroughRetrofit() throws Exception {
        server = TestBackend.start(folder.getRoot(), "setup.php", "{\"adNetwork\":\"PANGLE\"}");
        DataCenter api = RetrofitClientInstance.getRetrofitInstance().create(DataCenter.class);
        // execute() runs the call on this thread and returns the parsed body.
        assertEquals("PANGLE", api.getSetup().execute().body().adNetwork);
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the looper must
        // be run for them to arrive.
        api.getSetup().enqueue(new retrofit2.Callback<OnlineSetup>() {
            @Override
            public void onResponse(retrofit2.Call<OnlineSetup> call, retrofit2.Response<OnlineSetup> response) {
                results.add(response.body());
            }

            @Override
            public void onFailure(retrofit2.Call<OnlineSetup> call, Throwable t) {
                results.add(t);
            }
        });
        idleUntil(() -> !results.isEmpty());
        assertEquals("PANGLE", ((OnlineSetup) results.get(0)).adNetwork);
        // Two calls return the same object, so the Retrofit instance is cached.
        assertTrue(RetrofitClientInstance.getRetrofitInstance() == RetrofitClientInstance.getRetrofitInstance());
    }

    @Test
    public void assetsProviderOpensTheAssetNamedByTheLastSegment() throws Exception {
        AssetsProvider provider = Robolectric.setupContentProvider(AssetsProvider.class);
        // Only the last segment, clip.mp4, picks the asset, and the folders before it are ignored.
        // The test asset is 5 bytes long.
        try (AssetFileDescriptor fd = provider.openAssetFile(Uri.parse("content://com.dranoto.assets/any/dir/clip.mp4"), "r")) {
            assertEquals(5, fd.getLength());
        }
        // A missing asset returns null instead of throwing.
        assertNull(provider.openAssetFile(Uri.parse("content://com.dranoto.assets/missing.mp4"), "r"));
    }

    @Test
    public void locationPermissionIdsNameTheTwoStrings() {
        assertEquals("This feature needs the location permission.",
                RuntimeEnvironment.getApplication().getString(LocationPermissionResources.location_permission_missing_message));
        assertEquals("Location permission missing",
                RuntimeEnvironment.getApplication().getString(LocationPermissionResources.location_permission_missing_title));
    }
}
