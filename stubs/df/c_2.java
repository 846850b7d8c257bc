// Stand-in for AndroidX's PathParser (renamed df.c_2): hands on to the framework's parser.
package df;

import android.graphics.Path;
import android.util.PathParser;

public final class c_2 {
    private c_2() {}

    /** The path that SVG path data describes. */
    public static Path j(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }
}
