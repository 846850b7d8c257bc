// Stand-in for ExoMedia's audio focus helper (renamed p4.l_2).
package p4;

import android.media.AudioManager;

public final class l_2 {
    private final VideoView view;

    public l_2(VideoView view) {
        this.view = view;
    }

    /** Requests audio focus for playback; true when granted. */
    public boolean a() {
        return view.e.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /** Gives the focus back. */
    public void b() {
        view.e.abandonAudioFocus(null);
    }
}
