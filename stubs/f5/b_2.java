// Stand-in for the transport runtime's persisted event (renamed): its row id, context and event.
package f5;

public final class b_2 {
    public final long a;
    public final com.google.android.datatransport.runtime.TransportContext b;
    public final com.google.android.datatransport.runtime.EventInternal c;

    public b_2(long a, com.google.android.datatransport.runtime.TransportContext b, com.google.android.datatransport.runtime.EventInternal c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
