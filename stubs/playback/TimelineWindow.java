// Stand-in for the player library's timeline window.
package playback;

public final class TimelineWindow {
    public long defaultPosition;
}
