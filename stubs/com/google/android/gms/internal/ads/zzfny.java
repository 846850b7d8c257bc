// Stand-in for a Google Mobile Ads callback type (renamed zzfny); the first commit calls none of its members.
package com.google.android.gms.internal.ads;

public interface zzfny {
}
