// Stand-in for the transport runtime's EventStoreConfig: loadBatchSize is the batch size.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class EventStoreConfig {
    public final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
