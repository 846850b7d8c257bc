// Stand-in for the player library's track group array.
package source;

/**
 * Empty here; ExoPlayer's TrackGroupArray holds the track groups.
 */
public final class TrackGroups {
}
