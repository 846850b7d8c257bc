// Stand-in for Google Mobile Ads' future callback (renamed zzhbf): i on success, m on failure.
package com.google.android.gms.internal.ads;

public interface zzhbf {
    void i(Object result);

    void m(Throwable t);
}
