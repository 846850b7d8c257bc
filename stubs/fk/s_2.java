// Stand-in for jsoup's XmlDeclaration (renamed fk.s_2).
package fk;

import org.jsoup.nodes.XmlDeclaration;

public final class s_2 extends o_2 {
    s_2(XmlDeclaration n) {
        super(n);
    }

    @Override
    public String w() {
        return ((XmlDeclaration) n).name();
    }
}
