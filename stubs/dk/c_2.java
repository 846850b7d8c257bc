// Stand-in for jsoup's HttpConnection.Request (renamed dk.c_2): what dk.f_2.g sends.
package dk;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class c_2 {
    /** The method, an unboxed Connection.Method (1 = GET). */
    public int a_4;
    public URL b;
    public final LinkedHashMap<String, String> c = new LinkedHashMap<>();
    /** Timeout in ms, maximum body size in bytes, whether redirects are followed. */
    public int e;
    public int f;
    public boolean g;
    /** Form data (none for a GET). */
    public ArrayList<Object> h;
    /** The parser of the response. */
    public a2.d_2 i;
    /** Whether the caller chose the parser; whether TLS certificates are checked (org.jsoup always does). */
    public boolean j;
    public boolean k;
    /** The charset of posted data. */
    public String l;

    public void a(String name, String value) {
        c.put(name, value);
    }

    public void e(String name) {
        c.remove(name);
    }
}
