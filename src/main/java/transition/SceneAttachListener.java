/*
 * Registered as both the attach listener and the pre-draw listener of the same root. Whichever
 * fires first calls stop, which unregisters both and resumes the root's running transitions. On
 * the pre-draw path, if the root is still pending in TransitionManager, the transition is then
 * recorded as running, its end values are captured and it starts.
 */
package transition;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Plays a pending transition on its scene root just before the next draw, or drops it when the
 * root leaves the window first; either way the paused transitions on the root resume.
 */
public final class SceneAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Transition transition;
    public FrameLayout sceneRoot;

    private ArrayList<Transition> stop() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // The running list is kept per scene root in TransitionManager; null means no transition
        // has been recorded for this root yet.
        ArrayList<Transition> running = (ArrayList<Transition>) TransitionManager.getRunningTransitions().get(sceneRoot);
        if (running != null) {
            for (Transition paused : running) {
                paused.resume(sceneRoot);
            }
        }
        return running;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Nothing until the next draw.
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        stop();
        TransitionManager.pendingScenes.remove(sceneRoot);
    }

    @Override
    public boolean onPreDraw() {
        ArrayList<Transition> running = stop();
        // Plays only while the root is still pending. After a detach has removed it, the
        // transition is dropped.
        if (TransitionManager.pendingScenes.remove(sceneRoot)) {
            if (running == null) {
                running = new ArrayList<>();
                TransitionManager.getRunningTransitions().put(sceneRoot, running);
            }
            // Ended transitions leave the list.
            running.removeIf(ended -> ended.instances == 0);
            // Added after the prune, so the new transition stays in the list even though its count
            // is still 0 until start begins it.
            running.add(transition);
            // Captures end values from the laid-out tree just before it is drawn; start then
            // animates from whatever start values were captured earlier.
            transition.playTransition(sceneRoot, false);
            transition.start();
        }
        // Returning true lets this draw go ahead.
        return true;
    }
}
