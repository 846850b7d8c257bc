package transition;

/**
 * Hears when a transition begins and ends.
 */
public abstract class TransitionListenerAdapter {
    public abstract void onTransitionStart(AdWebChromeClient transition);

    public abstract void onTransitionEnd(AdWebChromeClient transition);
}
