// Stand-in for the transport runtime's ClientHealthMetricsStore: dropped-event counts.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface ClientHealthMetricsStore {
    void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource);
}
