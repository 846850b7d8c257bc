/*
 * Composite transition: capture, hold, pause and resume are passed on to every child. start
 * attaches a TransitionListenerImpl that points back at this set to each child. In sequential mode
 * it also registers on each child a listener built with the next child. It then starts either all
 * children or only the first.
 */
package transition;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Plays its transitions together or one after another; it begins when a child first begins and
 * ends when its last running child ends.
 */
public final class TransitionSet extends Transition {
    public ArrayList<Transition> transitions = new ArrayList<>();
    public boolean started;
    public int changeFlags;
    public boolean playTogether = true;
    /**
     * Set to the number of children when start runs.
     */
    public int runningChildren;

    public TransitionSet addTransition(Transition transition) {
        transitions.add(transition);
        return this;
    }

    @Override
    public void playTransition(ViewGroup sceneRoot, boolean start) {
        for (Transition transition : transitions) {
            transition.playTransition(sceneRoot, start);
        }
    }

    @Override
    public void start() {
        if (transitions.isEmpty()) {
            // An empty set still begins and ends, so its listeners hear both.
            begin();
            end();
            return;
        }
        // Children that wait for their turn show their start values from the first frame.
        hold();
        runningChildren = transitions.size();
        for (int i = 0; i < transitions.size(); i++) {
            TransitionListenerImpl listener = new TransitionListenerImpl();
            listener.transition = this;
            transitions.get(i).addListener(listener);
            // In sequential mode, child i-1 gets a listener built with child i; sequential play
            // depends on this chain.
            if (!playTogether && i > 0) {
                transitions.get(i - 1).addListener(new TransitionListenerImpl(transitions.get(i)));
            }
        }
        // Sequential play starts only the first child; the rest depend on the chained listeners.
        for (Transition transition : playTogether ? transitions : transitions.subList(0, 1)) {
            transition.start();
        }
    }

    @Override
    void hold() {
        for (Transition transition : transitions) {
            transition.hold();
        }
    }

    @Override
    public void pause(View sceneRoot) {
        for (Transition transition : transitions) {
            transition.pause(sceneRoot);
        }
    }

    @Override
    public void resume(View sceneRoot) {
        for (Transition transition : transitions) {
            transition.resume(sceneRoot);
        }
    }

    @Override
    public TransitionSet clone() {
        TransitionSet clone = (TransitionSet) super.clone();
        // Deep copy: each child is cloned, so the copy shares neither children nor their
        // animators.
        clone.transitions = new ArrayList<>();
        for (Transition transition : transitions) {
            clone.addTransition(transition.clone());
        }
        return clone;
    }
}
