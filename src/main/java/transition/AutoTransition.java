/*
 * Captures one value per direct child of the scene root, once before and once after a change, and
 * builds a ValueAnimator for each child whose value differs. start begins the transition, lets
 * hold build the animators if none exist yet, and calls end when the last animator finishes, so
 * Transition's begin and end stay paired. Subclasses override capture and animate to replace
 * bounds with another value.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Moves each child of the scene root from its start bounds to its end bounds; subclasses capture
 * and animate other values.
 */
public class AutoTransition extends Transition {
    /**
     * Keyed by view identity. Only views in endValues are animated, so a child that left the root
     * between the two captures is ignored.
     */
    public HashMap<View, Object> startValues = new HashMap<>();
    public HashMap<View, Object> endValues = new HashMap<>();
    private int running;

    Object capture(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** The animator for one view, or null when its value did not change. */
    Animator animate(final View view, Object from, Object to) {
        // A view missing from the start capture has a null from value and gets no animator, so a
        // newly added child appears without moving.
        if (from == null || from.equals(to)) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofObject(new RectEvaluator(), from, to);
        animator.addUpdateListener(update -> {
            Rect bounds = (Rect) update.getAnimatedValue();
            // Writes the bounds directly instead of requesting a layout, so each frame moves the
            // view without a measure pass.
            ViewUtils.setLayoutBounds(view, bounds.left, bounds.top, bounds.right, bounds.bottom);
        });
        return animator;
    }

    @Override
    public void playTransition(ViewGroup sceneRoot, boolean start) {
        HashMap<View, Object> values = start ? startValues : endValues;
        // Cleared first so that a second capture does not keep views that have since left the
        // root.
        values.clear();
        for (int i = 0; i < sceneRoot.getChildCount(); i++) {
            View child = sceneRoot.getChildAt(i);
            values.put(child, capture(child));
        }
    }

    /** Makes an animator per changed view, once, and sets each view to its start value. */
    @Override
    void hold() {
        // Once animators exist, later calls do nothing. This lets TransitionSet call hold and then
        // start without building duplicates.
        if (!animators.isEmpty()) {
            return;
        }
        for (View view : endValues.keySet()) {
            Animator animator = animate(view, startValues.get(view), endValues.get(view));
            if (animator != null) {
                ((ValueAnimator) animator).setCurrentPlayTime(0);
                animators.add(animator);
            }
        }
    }

    /** Begins, runs the animators that hold made and ends when the last one ends. */
    @Override
    public void start() {
        begin();
        hold();
        running = animators.size();
        // When nothing changed, end pairs the begin above at once, and the loop below has no
        // animators to run.
        if (running == 0) {
            end();
        }
        for (Animator animator : animators) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator ended) {
                    // Counts down once per finished animator; with three animators, end runs only
                    // after the third one ends.
                    if (--running == 0) {
                        end();
                    }
                }
            });
            animator.start();
        }
    }

    @Override
    public AutoTransition clone() {
        AutoTransition clone = (AutoTransition) super.clone();
        // Fresh maps, so the clone does not share captured values with the original.
        clone.startValues = new HashMap<>();
        clone.endValues = new HashMap<>();
        return clone;
    }
}
