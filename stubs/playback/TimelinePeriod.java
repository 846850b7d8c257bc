// Stand-in for the player library's Timeline.Period: its position in the window, in microseconds.
package playback;

public final class TimelinePeriod {
    public long positionInWindowUs;
}
