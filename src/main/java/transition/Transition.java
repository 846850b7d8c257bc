/*
 * Base for transitions: it keeps listeners, the animators a subclass builds and a nesting count.
 * begin and end must come in pairs. Only the outermost begin and the end that brings the count
 * back to zero reach the listeners. SceneAttachListener reads the count to remove ended
 * transitions from the running list.
 */
package transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A transition: captures values of a scene root's children before and after a change and animates
 * between them; its listeners hear when it begins and ends.
 */
public abstract class Transition implements Cloneable {
    public ArrayList<TransitionListenerAdapter> listeners = new ArrayList<>();
    public ArrayList<Animator> animators = new ArrayList<>();
    /**
     * Begins not yet matched by an end; 0 means not running.
     */
    public int instances;

    /** Captures the start values (start true) or the end values. */
    public abstract void playTransition(ViewGroup sceneRoot, boolean start);

    /** Runs the animations between the captured values. */
    public abstract void start();

    /** Shows the views at their start values until start runs them. */
    void hold() {
    }

    public Transition addListener(TransitionListenerAdapter listener) {
        listeners.add(listener);
        return this;
    }

    public void removeListener(TransitionListenerAdapter listener) {
        listeners.remove(listener);
    }

    /** The first of nested begins tells the listeners it started. */
    public void begin() {
        if (instances++ == 0) {
            // Iterates over a copy, so a listener can add or remove listeners during the call
            // without a ConcurrentModificationException.
            for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
                listener.onTransitionStart(this);
            }
        }
    }

    /** The last of nested ends tells the listeners it ended. */
    public void end() {
        // With two nested begins, the first end brings the count to 1 and only the second end
        // notifies.
        if (--instances == 0) {
            for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
                listener.onTransitionEnd(this);
            }
        }
    }

    public void pause(View sceneRoot) {
        // Acts only on this object's own animators; TransitionSet overrides pause and resume to
        // reach its children.
        for (Animator animator : animators) {
            animator.pause();
        }
    }

    public void resume(View sceneRoot) {
        for (Animator animator : animators) {
            animator.resume();
        }
    }

    /** A copy with no listeners or animators of its own yet. */
    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            // Fresh lists, so the clone does not share listeners or animators; the instances count
            // is copied as it stands.
            clone.listeners = new ArrayList<>();
            clone.animators = new ArrayList<>();
            return clone;
        } catch (CloneNotSupportedException e) {
            // Cannot be thrown, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
