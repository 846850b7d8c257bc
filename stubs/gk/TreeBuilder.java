// Stand-in for jsoup's TreeBuilder (in the renamed package gk): builds a document with org.jsoup.
package gk;

import java.io.Reader;
import org.jsoup.nodes.Document;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Parser;

public abstract class TreeBuilder {
    /** A jsoup parser of this tree builder's kind. */
    abstract Parser parser();

    /** Parses input, adding the errors found; a read failure comes as org.jsoup's UncheckedIOException. */
    public Document parse(Reader input, String baseUri, ParseErrorList errors, ParseSettings settings) {
        Parser parser = parser().setTrackErrors(errors.maxSize).settings(settings);
        Document document = parser.parseInput(input, baseUri);
        errors.addAll(parser.getErrors());
        return document;
    }
}
