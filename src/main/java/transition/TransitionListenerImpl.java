/*
 * Each instance's mode is fixed by its constructor, and every end event unregisters the listener
 * from the transition that fired it. Kind 0 is one-shot chaining. Kind 1 calls begin on its set at
 * the first child start and end once the running-child count falls to zero, so a set sees a single
 * begin/end pair per run.
 */
package transition;

/**
 * Kind 0 starts the wrapped transition when the observed one ends; kind 1 tracks the running
 * children of the wrapped transition set.
 */
public final class TransitionListenerImpl extends TransitionListenerAdapter {
    /**
     * The no-argument constructor leaves this null, so a kind 1 listener needs its TransitionSet
     * assigned before any start or end event reaches it.
     */
    public Transition transition;
    public final int kind;

    public TransitionListenerImpl(Transition transition) {
        super();
        this.kind = 0;
        this.transition = transition;
    }

    public TransitionListenerImpl() {
        super();
        this.kind = 1;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.kind) {
            case 0: {
                break;
            }

            default: {
                TransitionSet set = (TransitionSet) this.transition;
                // The started flag keeps begin from running again when further children start in
                // the same run.
                if (!set.started) {
                    set.begin();
                    set.started = true;
                }
            }
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.kind) {
            case 0: {
                this.transition.start();

                // Removing the listener means a later run of the observed transition does not
                // start the chained one again.
                transition.removeListener(this);
                break;
            }

            default: {
                TransitionSet set = (TransitionSet) this.transition;
                --set.runningChildren;
                // Example: with three running children, the third end takes runningChildren from 1
                // to 0; started is cleared so the next run can call begin again, then end fires
                // once.
                if (set.runningChildren == 0) {
                    set.started = false;
                    set.end();
                }
                transition.removeListener(this);
            }
        }
    }
}
