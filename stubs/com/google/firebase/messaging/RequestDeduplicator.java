// Stand-in for Firebase Messaging's RequestDeduplicator: getTokenRequests holds the running requests by id.
package com.google.firebase.messaging;

public final class RequestDeduplicator {
    public final android.util.ArrayMap<Object, Object> getTokenRequests = new android.util.ArrayMap<>();
}
