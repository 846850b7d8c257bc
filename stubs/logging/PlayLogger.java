// Stand-in for Play Core's logger: messages tagged with the component's tag.
package logging;

import android.util.Log;

public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message) {
        return tag + " : " + message;
    }

    public void info(String format, Object... args) {
        Log.i("PlayCore", format(tag, String.format(format, args)));
    }
}
