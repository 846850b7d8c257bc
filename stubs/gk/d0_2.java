// Stand-in for jsoup's ParseSettings (renamed gk.d0_2): whether tag and attribute case is kept.
package gk;

import org.jsoup.parser.ParseSettings;

public final class d0_2 extends ParseSettings {
    public d0_2(boolean tag, boolean attribute) {
        super(tag, attribute);
    }
}
