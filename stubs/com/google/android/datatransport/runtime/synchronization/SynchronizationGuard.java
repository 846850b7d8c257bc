// Stand-in for the transport runtime's SynchronizationGuard: its CriticalSection, work run under the store's guard.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
