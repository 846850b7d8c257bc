// Stand-in for Guava's ImmutableCollection (renamed gq).
package com.google.android.gms.internal.ads;

public interface gq {
}
