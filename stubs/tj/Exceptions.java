// Stand-in for Kotlin's exception helpers (in the renamed package tj): suppressed exceptions.
package tj;

import kotlin.ExceptionsKt;

public final class Exceptions {
    private Exceptions() {}

    /** Adds suppressed to cause's suppressed exceptions. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        ExceptionsKt.addSuppressed(cause, suppressed);
    }
}
