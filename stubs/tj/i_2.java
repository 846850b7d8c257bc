// Stand-in for a helper class of Kotlin and jsoup (renamed tj.i_2): suppressed exceptions, CSS selection.
package tj;

import java.util.ArrayList;
import kotlin.ExceptionsKt;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;
import org.jsoup.select.Selector;

public final class i_2 {
    private i_2() {}

    /** Adds suppressed to cause's suppressed exceptions. */
    public static void b(Throwable cause, Throwable suppressed) {
        ExceptionsKt.addSuppressed(cause, suppressed);
    }

    /** The elements in root (itself included) that evaluator matches, in document order. */
    public static ArrayList<fk.k> g(Evaluator evaluator, fk.k root) {
        ArrayList<fk.k> found = new ArrayList<>();
        for (Element element : Selector.select(evaluator, (Element) root.n)) found.add(new fk.k(element));
        return found;
    }
}
