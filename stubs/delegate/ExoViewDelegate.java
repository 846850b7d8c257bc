// Stand-in for ExoMedia's ExoPlayer video delegate (renamed delegate.ExoViewDelegate).
package delegate;

import android.net.Uri;

import java.util.Map;

import mediaplayer.ExoPlayerWrapper;

public class ExoViewDelegate {
    public final ExoPlayerWrapper mediaPlayer = new ExoPlayerWrapper();
    /** Whether start was asked for; a new surface resumes playback then. */
    public boolean playRequested;

    public void setVideoUri(Uri uri, Map<String, String> headers) {
        playRequested = false;
        mediaPlayer.exoPlayer.prepare(uri, headers);
    }

    public void start() {
        mediaPlayer.exoPlayer.setPlayWhenReady(true);
        playRequested = true;
    }

    public void stopPlayback() {
        mediaPlayer.exoPlayer.stop();
        playRequested = false;
    }
}
