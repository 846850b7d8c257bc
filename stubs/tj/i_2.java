// Stand-in for a helper class of Kotlin (renamed tj.i_2): suppressed exceptions.
package tj;

import kotlin.ExceptionsKt;

public final class i_2 {
    private i_2() {}

    /** Adds suppressed to cause's suppressed exceptions. */
    public static void b(Throwable cause, Throwable suppressed) {
        ExceptionsKt.addSuppressed(cause, suppressed);
    }
}
