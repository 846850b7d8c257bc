// Stand-in for Play Core's ReviewException (renamed q9): status its status, status.statusCode the error code.
package q9;

import com.google.android.gms.common.api.Status;

public class ReviewException extends Exception {
    public final Status status;

    public ReviewException(Status status) {
        super(status.message);
        this.status = status;
    }
}
