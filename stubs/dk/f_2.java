// Stand-in for jsoup's HttpConnection.Response (renamed dk.f_2): g executes a request with org.jsoup.
package dk;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;

public final class f_2 {
    public URL b;
    /** The body when read into memory, else the stream f. */
    public ByteBuffer e;
    public InputStream f;
    /** The charset that the Content-Type names, or null. */
    public String g;
    /** Whether executed, whether f is read, the redirects followed. */
    public boolean i;
    public boolean j;
    public int k;
    public c_2 l;

    /** Executes request; previous, the response redirected from, goes unused: org.jsoup follows redirects. */
    public static f_2 g(c_2 request, f_2 previous) throws IOException {
        Connection.Response executed = HttpConnection.connect(request.b)
                .method(Connection.Method.values()[request.a_4 - 1]).timeout(request.e)
                .maxBodySize(request.f).followRedirects(request.g).postDataCharset(request.l)
                .headers(request.c).execute();
        f_2 response = new f_2();
        response.b = executed.url();
        response.g = executed.charset();
        response.f = executed.bodyStream();
        response.i = true;
        response.l = request;
        return response;
    }
}
