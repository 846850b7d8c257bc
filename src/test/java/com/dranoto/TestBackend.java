/*
 * Writes the given files into a data folder, serves them with BackendServer on a free port and
 * stores that address in the backend.url system property. stop resets the property to a port with
 * no server. idleUntil runs Robolectric's main looper, pausing 5 ms between passes so background
 * threads can deliver results, until a condition holds.
 */
package com.dranoto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in on a free port with the given files and points backend.url at it.
 */
public final class TestBackend {
    private TestBackend() {}

    /** Files as name, content pairs. */
    public static HttpServer start(File data, String... files) throws IOException {
        // files alternates names and contents, so ("a.json", "[]") writes data/a.json holding [].
        // An odd count makes files[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < files.length; i += 2) {
            File file = new File(data, files[i]);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        // Port 0 lets the system pick a free port, which getAddress() reads back below.
        HttpServer server = BackendServer.start(0, data);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Stops the server and points backend.url back at the pom's port, where nothing listens. */
    public static void stop(HttpServer server) {
        if (server != null) server.stop(0);
        System.setProperty("backend.url", "http://127.0.0.1:9");
    }

    /** Runs the main looper until done holds, for 10 s at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // This checks once more, so a condition that came true on the last pass still succeeds.
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
