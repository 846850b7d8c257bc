/*
 * Fallback helpers that set bounds and visibility through public View setters; ViewUtilsApi29
 * overrides both.
 */
package transition;

import android.view.View;

/**
 * Before API 29: the views' public setters.
 */
public class ViewUtilsImpl {
    public void setLayoutBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setTransitionVisibility(View view, int visibility) {
        // Here visibility goes through setVisibility, which requests a layout as usual.
        view.setVisibility(visibility);
    }
}
