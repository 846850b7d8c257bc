// Stand-in for the player library's timeline period (renamed r1_2): b = its position in the window, us.
package com.google.android.gms.internal.ads;

public final class r1_2 {
    public long b;
}
