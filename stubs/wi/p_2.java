// Stand-in for Kotlin's StringsKt (renamed wi.p_2): hands on to kotlin.text.
package wi;

import kotlin.text.StringsKt;

public final class p_2 {
    private p_2() {}

    public static boolean X(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
