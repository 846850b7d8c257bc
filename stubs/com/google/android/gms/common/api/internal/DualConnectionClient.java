// Stand-in for Google Play services' client joining two connections (named by use; obfuscated in the library).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DualConnectionClient {
    /** Told of a suspension and of a connection's result. */
    public interface Callbacks {
        void onConnectionSuspended(int cause);

        void onConnectionResult(ConnectionResult result);
    }

    public final Lock lock = new ReentrantLock();
    /** otherConnection: the other connection; owner: the client's user. */
    public final Callbacks otherConnection;
    public final Callbacks owner;
    /** Whether one connection is suspended already. */
    public boolean oneSuspended;
    public ConnectionResult connectionResult;

    public DualConnectionClient(Callbacks otherConnection, Callbacks owner) {
        this.otherConnection = otherConnection;
        this.owner = owner;
    }

    /** Both connections are suspended: the result is cleared and the owner told. */
    public static void onBothSuspended(DualConnectionClient client, int cause) {
        client.connectionResult = null;
        client.owner.onConnectionSuspended(cause);
    }

    /** Hands the connection's result to the owner. */
    public static void deliverResult(DualConnectionClient client) {
        client.owner.onConnectionResult(client.connectionResult);
    }
}
