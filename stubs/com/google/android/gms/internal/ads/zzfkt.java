// Stand-in for a Google Mobile Ads rendering failure (renamed zzfkt).
package com.google.android.gms.internal.ads;

public class zzfkt extends Exception {
}
