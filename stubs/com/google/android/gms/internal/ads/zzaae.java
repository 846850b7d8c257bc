// Stand-in for the ads player's track-selection parameters (renamed zzaae): viewport width e and height f (no limit by default), h whether the viewport's orientation may change.
package com.google.android.gms.internal.ads;

public class zzaae {
    public int e = Integer.MAX_VALUE;
    public int f = Integer.MAX_VALUE;
    public boolean h = true;
}
