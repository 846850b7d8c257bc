// Stand-in for Google Analytics for Firebase's conditional user property (zzae).
package com.google.android.gms.measurement.internal;

public final class zzae {
}
