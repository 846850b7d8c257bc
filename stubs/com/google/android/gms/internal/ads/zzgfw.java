// Stand-in for Google Mobile Ads' future function (renamed zzgfw): apply maps the input.
package com.google.android.gms.internal.ads;

public interface zzgfw {
    Object apply(Object input) throws Exception;
}
