// Stand-in for jsoup's HtmlTreeBuilder (renamed gk.b_2).
package gk;

import org.jsoup.parser.Parser;

public final class b_2 extends f3_2 {
    /** Scope targets; org.jsoup's builder keeps its own. */
    public String[] u;

    @Override
    Parser parser() {
        return Parser.htmlParser();
    }
}
