/*
 * Overrides both helpers with View calls available from API 29. Callers pick an instance by
 * platform level and call the same two methods.
 */
package transition;

import android.view.View;

/**
 * API 29 and up: the views' own calls, which set bounds at once and visibility without a layout.
 */
public final class ViewUtilsApi29 extends ViewUtilsImpl {
    @Override
    public void setLayoutBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
