// Stand-in for Google Mobile Ads' listener set (renamed zzdid): runs an event on each listener.
package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.function.Consumer;

public class zzdid {
    private final Set<Object> listeners;

    public zzdid(Set<Object> listeners) {
        this.listeners = listeners;
    }

    public synchronized void dispatch(Consumer<Object> event) {
        for (Object listener : listeners) event.accept(listener);
    }
}
