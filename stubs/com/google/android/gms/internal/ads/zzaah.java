// Stand-in for the ads player's track-info factory (renamed zzaah): create gives a group's track infos.
package com.google.android.gms.internal.ads;

public interface zzaah {
    ImmutableList create(int rendererIndex, zzbg group, int[] formatSupport);
}
