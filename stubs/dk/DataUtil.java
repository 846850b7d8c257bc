// Stand-in for jsoup's DataUtil charset helpers (in the renamed package dk).
package dk;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DataUtil {
    private static final Pattern CHARSET = Pattern.compile("(?i)\\bcharset=\\s*[\"']?([^\\s,;\"']*)");

    private DataUtil() {}

    /** The supported charset that a Content-Type value names, or null. */
    public static String getCharsetFromContentType(String contentType) {
        // A null contentType throws NullPointerException here, unlike jsoup, which returns null
        // for it.
        Matcher m = CHARSET.matcher(contentType);
        return m.find() ? validateCharset(m.group(1)) : null;
    }

    /** name without quotes (or in upper case) when supported, else null. */
    public static String validateCharset(String name) {
        if (name == null || name.isEmpty()) return null;
        name = name.trim().replaceAll("[\"']", "");
        try {
            if (Charset.isSupported(name)) return name;
            name = name.toUpperCase(Locale.ENGLISH);
            return Charset.isSupported(name) ? name : null;
        } catch (IllegalCharsetNameException e) {
            return null;
        }
    }
}
