// Stand-in for the ads player's video track info (renamed g_2): its renderer, group, track, parameters, support, language and whether it is within the pixel limit.
package com.google.android.gms.internal.ads;

public final class VideoTrackInfo {
    public final int rendererIndex;
    public final zzbg trackGroup;
    public final int trackIndex;
    public final zzaae parameters;
    public final int formatSupport;
    public final String language;
    public final boolean withinMaxPixels;

    public VideoTrackInfo(int rendererIndex, zzbg trackGroup, int trackIndex, zzaae parameters, int formatSupport, String language, boolean withinMaxPixels) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.language = language;
        this.withinMaxPixels = withinMaxPixels;
    }
}
