// Stand-in for the transport runtime's event store config (renamed): b is the batch size.
package f5;

public final class a_2 {
    public final int b;

    public a_2(int b) {
        this.b = b;
    }
}
