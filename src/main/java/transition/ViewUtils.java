/*
 * Forwards layout-bounds and transition-visibility changes to a platform-specific ViewUtilsImpl.
 * The implementation is chosen once at class load: ViewUtilsApi29 on API 29 or later, the base
 * class otherwise.
 */
package transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    /**
     * Public and non-final, so it can be replaced after class initialization.
     */
    public static ViewUtilsImpl impl;
    public static final FloatProperty translationAlphaProperty;

    static {

        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsImpl();
        }

        translationAlphaProperty = new FloatProperty(Float.class, "translationAlpha", 5);

        // The clip bounds property is created but not kept
        new FloatProperty(Rect.class, "clipBounds", 6);

    }

    public static void setLayoutBounds(View view, int l, int t, int r, int b) {
        impl.setLayoutBounds(view, l, t, r, b);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }
}
