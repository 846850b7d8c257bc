// Stand-in for jsoup's TreeBuilder (renamed gk.f3_2): builds a document with org.jsoup.
package gk;

import java.io.Reader;
import org.jsoup.nodes.Document;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Parser;

public abstract class f3_2 {
    /** A jsoup parser of this tree builder's kind. */
    abstract Parser parser();

    /** Parses input, adding the errors found; a read failure comes as org.jsoup's UncheckedIOException. */
    public Document d(Reader input, String baseUri, c0_2 errors, ParseSettings settings) {
        Parser parser = parser().setTrackErrors(errors.max).settings(settings);
        Document document = parser.parseInput(input, baseUri);
        errors.addAll(parser.getErrors());
        return document;
    }
}
