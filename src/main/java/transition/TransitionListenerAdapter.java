/*
 * A pair of callbacks that Transition.begin and end call on each registered listener.
 */
package transition;

/**
 * Hears when a transition begins and ends.
 */
public abstract class TransitionListenerAdapter {
    public abstract void onTransitionStart(Transition transition);

    public abstract void onTransitionEnd(Transition transition);
}
