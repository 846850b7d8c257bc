// Stand-in for the ads player's track-selection parameters (renamed zzaae): viewport width and height (no limit by default), whether the viewport's orientation may change.
package com.google.android.gms.internal.ads;

public class zzaae {
    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
}
