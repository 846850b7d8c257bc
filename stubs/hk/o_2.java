// Stand-in for jsoup's QueryParser (renamed hk.o_2): hands on to org.jsoup.
package hk;

import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

public final class o_2 {
    private o_2() {}

    /** The evaluator of a CSS query. */
    public static Evaluator h(String query) {
        return QueryParser.parse(query);
    }
}
