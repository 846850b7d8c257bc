// Stand-in for jsoup's Element (renamed fk.k).
package fk;

import org.jsoup.nodes.Element;

public class k extends p_2 {
    public k(Element n) {
        super(n);
    }

    /** The text of the element and its children, whitespace normalized. */
    public String E() {
        return ((Element) n).text();
    }
}
