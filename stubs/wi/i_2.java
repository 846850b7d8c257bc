// Stand-in for Kotlin's StringsKt (renamed wi.i_2): hands on to kotlin.text.
package wi;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {}

    /** text without leading and trailing whitespace. */
    public static CharSequence s0(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
