// Stand-in for the transport runtime's EventStore: what the uploader keeps events in.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
}
