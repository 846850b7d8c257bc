// Stand-in for the transport runtime's uploader (renamed rl): c its event store, i its metrics store.
package com.google.android.gms.internal.ads;

public final class rl {
    public final f5.d_2 c;
    public final f5.c_2 i;

    public rl(f5.d_2 c, f5.c_2 i) {
        this.c = c;
        this.i = i;
    }
}
