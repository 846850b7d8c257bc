// Stand-in for jsoup's LeafNode (renamed fk.o_2).
package fk;

import org.jsoup.nodes.Node;

public abstract class o_2 extends p_2 {
    o_2(Node n) {
        super(n);
    }

    /** The node's name. */
    public abstract String w();
}
