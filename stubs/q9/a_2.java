// Stand-in for Play Core's review exception (renamed): a its status, a.a the error code.
package q9;

import com.google.android.gms.common.api.Status;

public class a_2 extends Exception {
    public final Status a;

    public a_2(Status status) {
        super(status.message);
        a = status;
    }
}
