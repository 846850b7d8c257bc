// Stand-in for the transport runtime's event-dropped reason (renamed): a is its stored code.
package b5;

public enum c_2 {
    INVALID_PAYLOD(5);

    public final int a;

    c_2(int a) {
        this.a = a;
    }
}
