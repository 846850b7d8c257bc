// Stand-in for jsoup's NodeVisitor (renamed hk.n_2): d on entering a node, e on leaving it.
package hk;

public interface n_2 {
    void d(fk.p_2 node, int depth);

    void e(fk.p_2 node, int depth);
}
