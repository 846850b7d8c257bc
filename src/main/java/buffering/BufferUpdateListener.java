/*
 * Shows MainActivity's loading container while buffering is below 100 percent and the player isn't
 * playing; it never hides the container.
 */
package buffering;

import android.util.Log;
import android.view.View;

import com.dranoto.MainActivity;

import media.OnBufferUpdateListener;

/**
 * Kind 4: MainActivity's buffer listener; the loading block shows until the stream is buffered.
 */
public final class BufferUpdateListener implements OnBufferUpdateListener {
    public final MainActivity activity;
    public final int kind;

    public BufferUpdateListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        Log.d("BUFFER", percent + "%");
        // At 40 percent while paused the container shows; at 40 percent while playing, or at 100,
        // its visibility is left unchanged.
        if (percent < 100 && !activity.videoView.playerImpl.isPlaying()) {
            activity.playerContainer.setVisibility(View.VISIBLE);
        }
    }
}
