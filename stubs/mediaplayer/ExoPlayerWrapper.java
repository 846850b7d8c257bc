// Stand-in for ExoMedia's ExoMediaPlayer (renamed mediaplayer.ExoPlayerWrapper): the player and its surface.
package mediaplayer;

import android.view.Surface;

public final class ExoPlayerWrapper {
    public final ExoPlayer exoPlayer = new ExoPlayer();
    public Surface surface;

    /** The surface to show the video on; nothing is drawn here. */
    public void setSurface(Surface s) {
        surface = s;
    }
}
