// Stand-in for jsoup's Parser (renamed a2.d_2): its tree builder b, the errors c and the settings d.
package a2;

import org.jsoup.parser.ParseSettings;

public final class d_2 {
    public final gk.f3_2 b;
    public gk.c0_2 c = new gk.c0_2(0, 0);
    public ParseSettings d = new ParseSettings(false, false);

    public d_2(gk.f3_2 b) {
        this.b = b;
    }
}
