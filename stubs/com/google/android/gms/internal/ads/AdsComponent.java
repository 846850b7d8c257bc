// Stand-in for a Google Mobile Ads component (renamed ha_2), the parent of an AdUnitComponent; the app only hands it on.
package com.google.android.gms.internal.ads;

public class AdsComponent {
}
