// Stand-in for jsoup's Document (renamed fk.h_2): i holds its output settings.
package fk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import org.jsoup.nodes.Document;

public final class h_2 extends k {
    public final Settings i = new Settings();

    public h_2(String baseUri) {
        this(new Document(baseUri));
    }

    public h_2(Document document) {
        super(document);
    }

    /** Stand-in for jsoup's Document.OutputSettings (the first commit doesn't write its renamed name): b the charset. */
    public static final class Settings {
        public Charset b = StandardCharsets.UTF_8;
    }
}
