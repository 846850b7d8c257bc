// Stand-in for an input stream of Google Mobile Ads (renamed l4_2).
package com.google.android.gms.internal.ads;

import java.io.FilterInputStream;
import java.io.InputStream;

public class l4_2 extends FilterInputStream {
    public l4_2(InputStream in) {
        super(in);
    }
}
