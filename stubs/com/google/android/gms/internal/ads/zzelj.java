// Stand-in for a Google Mobile Ads rendering input (renamed zzelj); the app only hands it on.
package com.google.android.gms.internal.ads;

public class zzelj {
}
