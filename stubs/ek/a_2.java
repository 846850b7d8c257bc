// Stand-in for jsoup's ConstrainableInputStream (renamed ek.a_2): buffered, ends after max bytes (0: no limit).
package ek;

import java.io.BufferedInputStream;
import java.io.InputStream;
import org.jsoup.internal.ConstrainableInputStream;

public final class a_2 extends BufferedInputStream {
    public a_2(InputStream in, int max) {
        super(ConstrainableInputStream.wrap(in, 8192, max));
    }
}
