// Stand-in for ExoMedia's mux notifier: what the video view does on the player's events.
package c4;

public interface MuxNotifier {
    void onPrepared();

    /** Playback ended or failed. */
    void onPlaybackEnded();
}
