// Stand-in for the app's backend hosts (channel API, setup, frame ad, update JSON, streams): a small local HTTP server that answers each path from a data folder.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

/**
 * Serves the file of the request's path from the data folder. /tvchannels/api.php answers
 * channels.json, or soccer.json with soccer=1, Base64-encoded as the channel API sends it. A
 * missing file is a 404.
 */
public final class BackendServer {
    private BackendServer() {}

    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                serve(exchange, data);
            }
        });
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange, File data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        boolean channels = path.equals("/tvchannels/api.php");
        if (channels) {
            boolean soccer = query != null && Arrays.asList(query.split("&")).contains("soccer=1");
            path = soccer ? "soccer.json" : "channels.json";
        }
        File file = new File(data, path);
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (channels) body = Base64.getEncoder().encode(body);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves -Dbackend.data (the sample folder when unset) on -Dbackend.port (8123 when unset). */
    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("backend.port", 8123);
        File data = new File(System.getProperty("backend.data", "stubs/backend/sample"));
        HttpServer server = start(port, data);
        System.out.println("backend.url=http://127.0.0.1:" + server.getAddress().getPort() + " serving " + data);
    }
}
