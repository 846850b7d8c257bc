// Stand-in for jsoup's Node (renamed fk.p_2): mirrors an org.jsoup node with its subtree.
package fk;

import java.util.ArrayList;
import java.util.List;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.XmlDeclaration;

public class p_2 {
    public final Node n;
    /** The parent, null at the mirror's root. */
    public p_2 a_4;
    /** The children. */
    public final ArrayList<p_2> e = new ArrayList<>();

    p_2(Node n) {
        this.n = n;
        for (Node child : n.childNodes()) {
            p_2 node = child instanceof Element ? new k((Element) child)
                    : child instanceof XmlDeclaration ? new s_2((XmlDeclaration) child) : new p_2(child);
            node.a_4 = this;
            e.add(node);
        }
    }

    /** The attribute's value, "" when missing. */
    public String c(String key) {
        return n.attr(key);
    }

    public int g() {
        return e.size();
    }

    public List<p_2> k() {
        return e;
    }

    public boolean l(String key) {
        return n.hasAttr(key);
    }

    /** The next sibling, or null. */
    public p_2 p() {
        int next = n.siblingIndex() + 1;
        return a_4 == null || next >= a_4.e.size() ? null : a_4.e.get(next);
    }
}
