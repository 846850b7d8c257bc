/*
 * Read-only queries over a state container: an index, an integer state and boolean checks for
 * readiness, activity and playback phase.
 */
package app.config;

/** Interface for a state container. */
public interface ConfigState {
    public int getIndex();

    public boolean isReady();
    public boolean isActive();
    public boolean isPlaying();
    public boolean isPaused();
    public boolean isBuffering();
    public boolean isEnded();

    public int getState();
}
