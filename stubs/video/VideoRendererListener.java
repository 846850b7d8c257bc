// Stand-in for the player library's video renderer listener.
package video;

public interface VideoRendererListener {
    void onPlayingPeriodEvent();
}
