// Stand-in for jsoup's HttpConnection.Response (in the renamed package dk): execute runs a request with org.jsoup.
package dk;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;

public final class Response {
    public URL url;
    /** The body when read into memory, else the stream bodyStream. */
    public ByteBuffer byteData;
    public InputStream bodyStream;
    /** The charset that the Content-Type names, or null. */
    public String charset;
    public boolean executed;
    public boolean inputStreamRead;
    public int numRedirects;
    public Request request;

    /** Executes request; previousResponse, the response redirected from, goes unused: org.jsoup follows redirects. */
    public static Response execute(Request request, Response previousResponse) throws IOException {
        // The request's data, parser and TLS setting are not passed on here, and numRedirects
        // stays 0, unlike jsoup's own Response.
        Connection.Response executed = HttpConnection.connect(request.url)
                .method(Connection.Method.values()[request.method - 1]).timeout(request.timeoutMilliseconds)
                .maxBodySize(request.maxBodySizeBytes).followRedirects(request.followRedirects)
                .postDataCharset(request.postDataCharset).headers(request.headers).execute();
        Response response = new Response();
        response.url = executed.url();
        response.charset = executed.charset();
        response.bodyStream = executed.bodyStream();
        response.executed = true;
        response.request = request;
        return response;
    }
}
