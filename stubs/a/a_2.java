// Stand-in for a helper class of several libraries (renamed a.a_2): message format and jsoup's Validate.
package a;

import java.util.Locale;
import org.jsoup.helper.Validate;

public final class a_2 {
    private a_2() {}

    /** template with each %s replaced by the next argument. */
    public static String F(String template, Object... args) {
        return String.format(Locale.ROOT, template, args);
    }

    public static void J(String text) {
        Validate.notEmpty(text);
    }

    public static void K(Object value, String message) {
        Validate.notNull(value, message);
    }

    public static void L(Object value) {
        Validate.notNull(value);
    }
}
