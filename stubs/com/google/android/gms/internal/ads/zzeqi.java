// Stand-in for Google Mobile Ads' ad loader (renamed zzeqi): b renders a response for a config.
package com.google.android.gms.internal.ads;

public class zzeqi {
    public final Renderer b;

    public zzeqi(Renderer b) {
        this.b = b;
    }

    public interface Renderer {
        Object b(zzfke response, zzfjt config, zzelj adapter) throws zzeov, zzfkt;
    }
}
