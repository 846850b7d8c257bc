// Stand-in for the player library's time constants and conversions.
package playback;

import java.util.UUID;

public final class TimeUtil {
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);

    public static long toMillis(long timeUs) {
        // Every value is divided, unlike C.usToMs, which passes C.TIME_UNSET through unchanged.
        return timeUs / 1000;
    }
}
