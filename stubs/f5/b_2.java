// Stand-in for the transport runtime's persisted event (renamed): its row id, context and event.
package f5;

public final class b_2 {
    public final long a;
    public final y4.i_2 b;
    public final y4.h_2 c;

    public b_2(long a, y4.i_2 b, y4.h_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
