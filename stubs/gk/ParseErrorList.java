// Stand-in for jsoup's ParseErrorList (in the renamed package gk): the errors a parse found, maxSize at most.
package gk;

import java.util.ArrayList;
import org.jsoup.parser.ParseError;

public final class ParseErrorList extends ArrayList<ParseError> {
    final int maxSize;

    public ParseErrorList(int initialCapacity, int maxSize) {
        super(initialCapacity);
        this.maxSize = maxSize;
    }
}
