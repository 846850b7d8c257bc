// Stand-in for jsoup's HttpConnection.Request (in the renamed package dk): what dk.Response.execute sends.
package dk;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class Request {
    /** The method, an unboxed Connection.Method (1 = GET). */
    public int method;
    public URL url;
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public int timeoutMilliseconds;
    public int maxBodySizeBytes;
    public boolean followRedirects;
    /** Form data (none for a GET). */
    public ArrayList<Object> data;
    /** The parser of the response. */
    public a2.Parser parser;
    /** Whether the caller chose the parser; whether TLS certificates are checked (org.jsoup always does). */
    public boolean parserDefined;
    public boolean validateTlsCertificates;
    /** The charset of posted data. */
    public String postDataCharset;

    public void header(String name, String value) {
        headers.put(name, value);
    }

    public void removeHeader(String name) {
        headers.remove(name);
    }
}
