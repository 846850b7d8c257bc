// Stand-in for the player library's playback parameters.
package playback;

public final class PlaybackParams {
}
