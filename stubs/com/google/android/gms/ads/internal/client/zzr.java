// Stand-in for Google Mobile Ads' ad size parcel (renamed zzr); the app only hands it on.
package com.google.android.gms.ads.internal.client;

public class zzr {
}
