/*
 * Callbacks for play, pause, stop, completion and progress (position against duration).
 */
package player;

public interface PlaybackListener {

    void onPlay();

    void onPause();

    void onStop();

    void onComplete();

    void onProgress(long position, long duration);

}
