// Stand-in for a Google Mobile Ads callback type (renamed zzfhy); the app calls none of its members.
package com.google.android.gms.internal.ads;

public interface zzfhy {
}
