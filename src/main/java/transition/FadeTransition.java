/*
 * Reuses AutoTransition's capture, hold and start flow, with visibility as the captured value and
 * transition alpha as the animated property.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Kind 1 fades in the children that became visible; kind 2 fades out those that stopped being
 * visible, keeping them shown until the fade ends.
 */
public final class FadeTransition extends AutoTransition {
    public final int kind;

    public FadeTransition(int kind) {
        this.kind = kind;
    }

    @Override
    Object capture(View view) {
        return view.getVisibility();
    }

    @Override
    Animator animate(final View view, Object from, final Object to) {
        boolean was = Integer.valueOf(View.VISIBLE).equals(from);
        boolean shown = Integer.valueOf(View.VISIBLE).equals(to);
        // Kind 1 needs a change from not visible to visible, and kind 2 the reverse. For example,
        // VISIBLE to GONE returns null for kind 1 and a fade for kind 2.
        if (kind == 1 ? was || !shown : !was || shown) {
            return null;
        }
        // Animates alpha from 0 to 1 for kind 1 and from 1 to 0 for kind 2.
        Animator animator = ObjectAnimator.ofFloat(view, ViewUtils.translationAlphaProperty, kind == 1 ? 0f : 1f, kind == 1 ? 1f : 0f);
        if (kind == 2) {
            // The view already has its end visibility, so it is shown again to stay on screen
            // while it fades.
            ViewUtils.setTransitionVisibility(view, View.VISIBLE);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator ended) {
                    // Restores the captured end visibility and full alpha, so a later show does
                    // not start from transparent.
                    ViewUtils.setTransitionVisibility(view, (Integer) to);
                    view.setTransitionAlpha(1f);
                }
            });
        }
        return animator;
    }
}
