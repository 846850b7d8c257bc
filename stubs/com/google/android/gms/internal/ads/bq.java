// Stand-in for the ads player's track ordering (renamed bq); the first commit only reads it.
package com.google.android.gms.internal.ads;

public class bq {
}
