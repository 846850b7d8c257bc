/*
 * Starts delayed transitions on a FrameLayout scene root. beginDelayedTransition marks the root as
 * pending and clones either the given transition or a default set. It then pauses transitions
 * already running on that root and calls playTransition(root, true) on the clone. Finally it
 * registers one listener that plays the clone on attach-state changes and before drawing. Running
 * transitions are kept per thread in a weakly referenced map keyed by scene root.
 */
package transition;

import android.util.ArrayMap;
import android.widget.FrameLayout;

import com.dranoto.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {

    /**
     * Shared template with two FadeTransition steps around an AutoTransition;
     * beginDelayedTransition clones it instead of playing it directly.
     */
    public static final TransitionSet defaultTransition;

    static {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.transitions = new ArrayList<>();
        transitionSet.started = false;
        transitionSet.changeFlags = 0;
        // Children are played one after another
        transitionSet.playTogether = false;
        transitionSet.addTransition(new FadeTransition(2));
        transitionSet.addTransition(new AutoTransition());
        transitionSet.addTransition(new FadeTransition(1));
        defaultTransition = transitionSet;
    }

    /**
     * Per-thread map from scene root to its running transitions; the WeakReference lets the map be
     * collected, after which getRunningTransitions builds an empty one.
     */
    public static final ThreadLocal<WeakReference<ArrayMap>> runningTransitions = new ThreadLocal<>();

    /**
     * Roots that already have a delayed transition set up; a root in this list is skipped by
     * beginDelayedTransition.
     */
    public static final ArrayList<FrameLayout> pendingScenes = new ArrayList<>();

    public static void beginDelayedTransition(final FrameLayout sceneRoot, Transition transition) {
        // Roots that are already pending or not yet laid out are ignored, so repeated calls for
        // the same root add no second listener.
        if (!pendingScenes.contains(sceneRoot) && sceneRoot.isLaidOut()) {

            pendingScenes.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Setup and playback both act on this clone rather than on the argument or
            // defaultTransition.
            final Transition transitionClone = transition.clone();
            sceneChangeSetup(sceneRoot, transitionClone);
            playTransition(sceneRoot, transitionClone);
        }
    }

    private static void sceneChangeSetup(FrameLayout sceneRoot, Transition transition) {

        // Pause transitions already running on this scene root
        ArrayList<Transition> runningTransitions =
                (ArrayList<Transition>) getRunningTransitions().get(sceneRoot);

        // Roots with nothing running have no entry in the map, so null is expected here.
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition runningTransition : runningTransitions) {
                runningTransition.pause(sceneRoot);
            }
        }

        transition.playTransition(sceneRoot, true);

        // A current scene tag is never expected on the scene root
        if (sceneRoot.getTag(R.id.transition_current_scene) != null) {
            throw new ClassCastException();
        }
        sceneRoot.setTag(R.id.transition_current_scene, null);

    }

    /**
     * Sets up the listener that plays the transition on attach state changes and before drawing.
     */
    private static void playTransition(final FrameLayout sceneRoot,
                                       final Transition transition) {

        // One object acts as both attach-state and pre-draw listener, holding the transition and
        // root it must play.
        final SceneAttachListener sceneAttachListener = new SceneAttachListener();
        sceneAttachListener.transition = transition;
        sceneAttachListener.sceneRoot = sceneRoot;
        sceneRoot.addOnAttachStateChangeListener(sceneAttachListener);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(sceneAttachListener);

    }


    /**
     * Always returns a non-null map, creating and caching a new one for the calling thread when
     * none exists or the previous one was collected.
     */
    public static ArrayMap getRunningTransitions() {
        WeakReference<ArrayMap> runningTransitions =
                TransitionManager.runningTransitions.get();
        ArrayMap transitions =
                runningTransitions == null ? null : runningTransitions.get();
        if (transitions == null) {
            transitions = new ArrayMap(0);
            TransitionManager.runningTransitions.set
                    (new WeakReference<>(transitions));
        }
        return transitions;
    }

}
