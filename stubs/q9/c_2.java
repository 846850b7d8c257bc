// Stand-in for Play Core's review info (renamed): a the confirmation intent, b true when none is needed.
package q9;

import android.app.PendingIntent;

public final class c_2 {
    public final PendingIntent a;
    public final boolean b;

    public c_2(PendingIntent a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
