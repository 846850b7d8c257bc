// Stand-in for a Google Mobile Ads rendering failure (renamed zzeov).
package com.google.android.gms.internal.ads;

public class zzeov extends Exception {
}
