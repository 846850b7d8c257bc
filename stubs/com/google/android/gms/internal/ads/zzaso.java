// Stand-in for Volley's ResponseDelivery (renamed zzaso): postResponse posts a response for a request.
package com.google.android.gms.internal.ads;

public interface zzaso {
    void postResponse(zzasx request, zzatd response, Runnable after);
}
