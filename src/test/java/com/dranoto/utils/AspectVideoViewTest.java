/*
 * Tests AspectVideoView's HLS loading against a local HttpServer that serves a one-segment
 * playlist at /a.m3u8, answers 404 for other paths and records the Referer header. view wires
 * every listener to append to events, so a test can check both which callbacks came and in what
 * order.
 */
package com.dranoto.utils;

import static com.dranoto.TestBackend.idleUntil;
import static org.junit.Assert.*;

import android.net.Uri;

import com.dranoto.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AspectVideoViewTest {
    private final List<Object> events = new ArrayList<>();
    private String referer;

    private AspectVideoView view(boolean attrs) {
        AspectVideoView v = new AspectVideoView(RuntimeEnvironment.getApplication(), attrs
                ? Robolectric.buildAttributeSet().addAttribute(R.attr.useTextureViewBacking, "false").build() : null);
        v.setOnPreparedListener(() -> events.add("prepared"));
        v.setOnErrorListener(e -> events.add(e));
        v.setOnCompletionListener(() -> events.add("done"));
        v.setOnBufferUpdateListener(p -> events.add(p));
        return v;
    }

    private HttpServer server() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            referer = x.getRequestHeaders().getFirst("Referer");
            byte[] body = "#EXTM3U\n#EXTINF:10,\na.ts\n#EXT-X-ENDLIST\n".getBytes();
            boolean found = x.getRequestURI().getPath().equals("/a.m3u8");
            // A length of -1 tells HttpServer that no body follows, as with the 404.
            x.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) x.getResponseBody().write(body);
            x.close();
        });
        s.start();
        return s;
    }

    @Test
    public void opensWithRefererThenPlaysToTheListsEnd() throws Exception {
        HttpServer s = server();
        AspectVideoView v = view(true);
        v.setVideoURI(Uri.parse("http://127.0.0.1:" + s.getAddress().getPort() + "/a.m3u8"), Map.of("Referer", "https://r.example/"));
        idleUntil(() -> events.contains("prepared"));
        s.stop(0);
        assertEquals("https://r.example/", referer);
        // A buffer update of 100 arrives before prepared, and nothing plays until start() is
        // called.
        assertEquals(List.of(100, "prepared"), events);
        assertFalse(v.playerImpl.isPlaying());
        v.start();
        assertTrue(v.playerImpl.isPlaying());
        idleUntil(() -> events.contains("done"));
        assertFalse(v.playerImpl.isPlaying());
    }

    @Test
    public void reportsFailedConnectionAndNon2xx() throws Exception {
        HttpServer s = server();
        int closed;
        // Binds a free port and closes it at once, leaving a port where nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // First comes a 404 from the running server, then a refused connection. Both must report
        // an IOException as their first event.
        for (int port : new int[] {s.getAddress().getPort(), closed}) {
            events.clear();
            view(false).setVideoURI(Uri.parse("http://127.0.0.1:" + port + "/missing"), Map.of());
            idleUntil(() -> !events.isEmpty());
            assertTrue(events.get(0) instanceof java.io.IOException);
        }
        s.stop(0);
    }
}
