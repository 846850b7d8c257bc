/*
 * Tests TransitionManager's delayed transitions on a FrameLayout laid out at 100 by 100.
 * beginDelayedTransition marks the root as pending, and the next pre-draw dispatch starts a copy
 * of the default TransitionSet, whose children play one after another. recorder logs name+ on
 * start and name- on end, and idleFor moves the looper clock 2 s so every animation ends.
 */
package transition;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    private final List<String> log = new ArrayList<>();
    private final FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());

    private TransitionListenerAdapter recorder(String name) {
        return new TransitionListenerAdapter() {
            public void onTransitionStart(Transition transition) {
                log.add(name + "+");
            }

            public void onTransitionEnd(Transition transition) {
                log.add(name + "-");
            }
        };
    }

    @Test
    public void delayedTransitionPlaysDefaultSetCloneInOrderBeforeDraw() {
        View fading = new View(root.getContext());
        root.addView(fading);
        root.layout(0, 0, 100, 100);
        Map map = TransitionManager.getRunningTransitions(); // held: kept weakly
        // Only root ends up pending: the repeated call for it adds nothing, and neither does a new
        // FrameLayout that was never laid out.
        TransitionManager.beginDelayedTransition(root, null);
        TransitionManager.beginDelayedTransition(root, null);
        TransitionManager.beginDelayedTransition(new FrameLayout(root.getContext()), null);
        assertEquals(1, TransitionManager.pendingScenes.size());
        // Changed after begin, so the pre-draw capture records it as the end value.
        fading.setVisibility(View.INVISIBLE);
        root.getViewTreeObserver().dispatchOnPreDraw();
        List running = (List) map.get(root);
        TransitionSet set = (TransitionSet) running.get(0);
        assertNotSame(TransitionManager.defaultTransition, set);
        assertTrue(TransitionManager.pendingScenes.isEmpty());
        set.addListener(recorder("set"));
        // The recorders go at index 0 and are added after the first child has already started. So
        // the log holds 0- without 0+, and there is no set+.
        for (int i = 0; i < 3; i++) set.transitions.get(i).listeners.add(0, recorder("" + i));
        assertTrue(ViewUtils.impl instanceof ViewUtilsApi29);
        // The fade-out keeps the view visible while it runs, and INVISIBLE is restored at the end.
        assertEquals(View.VISIBLE, fading.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("0-", "1+", "1-", "2+", "2-", "set-"), log);
        assertEquals(View.INVISIBLE, fading.getVisibility());
    }

    @Test
    public void waitingChildrenOfTheDefaultSetHoldTheirStartValues() {
        View shown = new View(root.getContext()), moved = new View(root.getContext());
        shown.setVisibility(View.INVISIBLE);
        root.addView(shown);
        root.addView(moved);
        root.layout(0, 0, 100, 100);
        moved.layout(0, 0, 10, 10);
        TransitionManager.beginDelayedTransition(root, null);
        shown.setVisibility(View.VISIBLE);
        moved.layout(50, 50, 60, 60);
        root.getViewTreeObserver().dispatchOnPreDraw();
        // Right after pre-draw, both children are still waiting their turn yet already show their
        // start values: alpha 0 and left 0.
        assertEquals(0f, shown.getTransitionAlpha(), 0f);
        assertEquals(0, moved.getLeft());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1f, shown.getTransitionAlpha(), 0f);
        assertEquals(50, moved.getLeft());
    }
}
