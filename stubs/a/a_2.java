// Stand-in for a helper class of several libraries (renamed a.a_2): message format.
package a;

import java.util.Locale;

public final class a_2 {
    private a_2() {}

    /** template with each %s replaced by the next argument. */
    public static String F(String template, Object... args) {
        return String.format(Locale.ROOT, template, args);
    }
}
