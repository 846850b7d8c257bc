// Stand-in for Google Mobile Ads' future function (renamed zzgfw): a_5 maps the input.
package com.google.android.gms.internal.ads;

public interface zzgfw {
    Object a_5(Object input) throws Exception;
}
