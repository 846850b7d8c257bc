// Stand-in for jsoup's Parser (in the renamed package a2): its tree builder, the errors and the settings.
package a2;

import org.jsoup.parser.ParseSettings;

public final class Parser {
    public final gk.TreeBuilder treeBuilder;
    public gk.ParseErrorList errors = new gk.ParseErrorList(0, 0);
    /**
     * Fixed at both flags false here, whereas jsoup takes the tree builder's default settings.
     */
    public ParseSettings settings = new ParseSettings(false, false);

    public Parser(gk.TreeBuilder treeBuilder) {
        this.treeBuilder = treeBuilder;
    }
}
