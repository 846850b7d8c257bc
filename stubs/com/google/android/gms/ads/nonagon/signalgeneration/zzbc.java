// Stand-in for Google Mobile Ads' generated ad signals (renamed zzbc).
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzbc {
}
