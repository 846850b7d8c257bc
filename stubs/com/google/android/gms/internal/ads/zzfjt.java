// Stand-in for a Google Mobile Ads rendering input (renamed zzfjt); the app only hands it on.
package com.google.android.gms.internal.ads;

public class zzfjt {
}
