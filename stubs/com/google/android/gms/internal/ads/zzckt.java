// Stand-in for Google Mobile Ads' gmsg dispatcher (renamed zzckt): u hands parsed params to the handlers of a path.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public interface zzckt {
    void u(Map<?, ?> params, List<?> handlers, String path);
}
