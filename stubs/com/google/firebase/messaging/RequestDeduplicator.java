// Stand-in for Firebase Messaging's RequestDeduplicator: getTokenRequests holds the running requests by id.
package com.google.firebase.messaging;

public final class RequestDeduplicator {
    public final v.e_2 getTokenRequests = new v.e_2();
}
