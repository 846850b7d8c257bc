// Stand-in for Google Mobile Ads' ad loader (renamed zzeqi): its renderer renders a response for a config.
package com.google.android.gms.internal.ads;

public class zzeqi {
    public final Renderer renderer;

    public zzeqi(Renderer renderer) {
        this.renderer = renderer;
    }

    public interface Renderer {
        Object render(zzfke response, zzfjt config, zzelj adapter) throws zzeov, zzfkt;
    }
}
