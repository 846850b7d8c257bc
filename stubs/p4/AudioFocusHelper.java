// Stand-in for ExoMedia's audio focus helper, the video view's AudioFocusHelper (renamed p4).
package p4;

import android.media.AudioManager;

public final class AudioFocusHelper {
    private final VideoView view;

    public AudioFocusHelper(VideoView view) {
        this.view = view;
    }

    /** Requests audio focus for playback; true when granted. */
    public boolean requestFocus() {
        // Passes no focus listener, so losing focus never pauses playback, unlike ExoMedia's
        // helper.
        return view.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /** Gives the focus back. */
    public void abandonFocus() {
        view.audioManager.abandonAudioFocus(null);
    }
}
