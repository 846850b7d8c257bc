// Stand-in for jsoup's ParseErrorList (renamed gk.c0_2): the errors a parse found, max at most.
package gk;

import java.util.ArrayList;
import org.jsoup.parser.ParseError;

public final class c0_2 extends ArrayList<ParseError> {
    final int max;

    public c0_2(int initialCapacity, int max) {
        super(initialCapacity);
        this.max = max;
    }
}
