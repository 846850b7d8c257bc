// Stand-in for jsoup's HtmlTreeBuilder (in the renamed package gk).
package gk;

import org.jsoup.parser.Parser;

public final class HtmlTreeBuilder extends TreeBuilder {
    /** Scope targets; org.jsoup's builder keeps its own. */
    public String[] specificScopeTarget;

    @Override
    Parser parser() {
        return Parser.htmlParser();
    }
}
