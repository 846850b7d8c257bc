// Stand-in for the ads player's track-info factory (renamed zzaah): h gives a group's track infos.
package com.google.android.gms.internal.ads;

public interface zzaah {
    br h(int rendererIndex, zzbg group, int[] formatSupport);
}
