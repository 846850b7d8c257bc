// Stand-in for a Google Mobile Ads callback type (renamed zzbje); the app calls none of its members.
package com.google.android.gms.internal.ads;

public interface zzbje {
}
