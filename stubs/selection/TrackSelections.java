// Stand-in for the player library's track selection array.
package selection;

/**
 * Empty here; ExoPlayer's TrackSelectionArray holds a selection per renderer.
 */
public final class TrackSelections {
}
