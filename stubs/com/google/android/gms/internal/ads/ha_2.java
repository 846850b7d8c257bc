// Stand-in for a Google Mobile Ads component (renamed ha_2); the first commit only hands it on.
package com.google.android.gms.internal.ads;

public class ha_2 {
}
