// Stand-in for Google Play services' client joining two connections (renamed a_2).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class a_2 {
    /** Told of a suspension and of a connection's result. */
    public interface Callbacks {
        void onConnectionSuspended(int cause);

        void onConnectionResult(ConnectionResult result);
    }

    public final Lock l = new ReentrantLock();
    /** c: the other connection; owner: the client's user. */
    public final Callbacks c;
    public final Callbacks owner;
    /** Whether one connection is suspended already. */
    public boolean k;
    public ConnectionResult j;

    public a_2(Callbacks c, Callbacks owner) {
        this.c = c;
        this.owner = owner;
    }

    /** Both connections are suspended: the result is cleared and the owner told. */
    public static void h(a_2 a, int cause) {
        a.j = null;
        a.owner.onConnectionSuspended(cause);
    }

    /** Hands the connection's result to the owner. */
    public static void i(a_2 a) {
        a.owner.onConnectionResult(a.j);
    }
}
