// Stand-in for a shared helper class of the support libraries (renamed a_2).
package android.support.v4.media.session;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.internal.ClassReference;

public final class a_2 {
    private a_2() {}

    /** The theme's value of attribute, or null when the theme doesn't set it. */
    public static TypedValue resolve(Context context, int attribute) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attribute, value, true) ? value : null;
    }

    /** The Java class of a Kotlin class reference. */
    public static Class<?> s(ClassReference reference) {
        return reference.getJClass();
    }
}
