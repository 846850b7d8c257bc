/*
 * Callbacks for position or buffer updates with state, seeks, and resets.
 */
package player;

public interface PlayerEventListener {

    void onUpdate(long position, int state);

    void onBuffer(long position, int state);

    void onSeek(long position, long duration);

    void onReset();

}
