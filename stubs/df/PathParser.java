// Stand-in for AndroidX's PathParser (in the renamed package df): hands on to the framework's parser.
package df;

import android.graphics.Path;

public final class PathParser {
    private PathParser() {}

    /** The path that SVG path data describes. */
    public static Path createPathFromPathData(String pathData) {
        return android.util.PathParser.createPathFromPathData(pathData);
    }
}
