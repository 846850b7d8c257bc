// Stand-in for the transport runtime's event (renamed): its payload and metadata.
package y4;

import com.google.android.gms.internal.ads.ra_2;

import java.util.Map;

public final class h_2 {
    public final byte[] a;
    public final Map<String, String> b;

    public h_2(byte[] a, Map<String, String> b) {
        this.a = a;
        this.b = b;
    }

    /** A builder holding this event. */
    public ra_2 c() {
        return new ra_2(this);
    }
}
