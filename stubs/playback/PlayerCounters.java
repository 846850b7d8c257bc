// Stand-in for the player library's renderer counters.
package playback;

public final class PlayerCounters {
}
