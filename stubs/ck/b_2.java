// Stand-in for jsoup's UncheckedIOException (renamed ck.b_2): an I/O error met while parsing.
package ck;

import java.io.IOException;

public final class b_2 extends RuntimeException {
    public b_2(IOException cause) {
        super(cause);
    }
}
