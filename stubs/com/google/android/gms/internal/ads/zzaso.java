// Stand-in for Volley's ResponseDelivery (renamed zzaso): a posts a response for a request.
package com.google.android.gms.internal.ads;

public interface zzaso {
    void a(zzasx request, zzatd response, Runnable after);
}
