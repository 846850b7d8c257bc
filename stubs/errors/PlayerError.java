// Stand-in for the player library's playback error.
package errors;

public class PlayerError extends Exception {
}
