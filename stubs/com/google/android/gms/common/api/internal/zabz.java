// Stand-in for Google Play services' connection callbacks (renamed zabz): suspended, connected, failed.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

public interface zabz {
    void onConnectionSuspended(int cause);

    void onConnected(Bundle connectionHint);

    void onConnectionFailed(ConnectionResult result);
}
