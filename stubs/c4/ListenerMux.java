// Stand-in for ExoMedia's ListenerMux (renamed c4): hands the player's events to the notifier and the app's listeners.
package c4;

import android.os.Handler;

import java.lang.ref.WeakReference;

import media.OnBufferUpdateListener;
import media.OnCompletionListener;
import media.OnErrorListener;
import media.PreparedListener;

public final class ListenerMux {
    /** The handler the player's reports are run on. */
    public Handler a;
    public MuxNotifier b;
    public PreparedListener c;
    public OnCompletionListener d;
    public OnBufferUpdateListener e;
    public OnErrorListener g;
    /** The surface to clear, and the notified-prepared, notified-completed and clear-requested flags. */
    public WeakReference<Object> j;
    public boolean k, l, m;

    public void onPrepared() {
        b.onPrepared();
        if (c != null) c.onPrepared();
    }

    public void onBufferingUpdate(int percent) {
        if (e != null) e.onBufferingUpdate(percent);
    }

    public void onCompletion() {
        b.onPlaybackEnded();
        if (d != null) d.onCompletion();
    }

    public void onError(Exception error) {
        b.onPlaybackEnded();
        if (g != null) g.onError(error);
    }
}
