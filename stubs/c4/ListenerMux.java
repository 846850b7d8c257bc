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
    public Handler delayedHandler;
    public MuxNotifier muxNotifier;
    public PreparedListener preparedListener;
    public OnCompletionListener completionListener;
    public OnBufferUpdateListener bufferUpdateListener;
    public OnErrorListener errorListener;
    /** The surface to clear, and the notified-prepared, notified-completed and clear-requested flags. */
    public WeakReference<Object> clearableSurfaceRef;
    public boolean notifiedPrepared, notifiedCompleted, clearRequested;

    /**
     * notifiedPrepared and notifiedCompleted are never set in this stub, unlike ExoMedia, which
     * sets them as it reports prepared and completed.
     */
    public void onPrepared() {
        muxNotifier.onPrepared();
        if (preparedListener != null) preparedListener.onPrepared();
    }

    public void onBufferingUpdate(int percent) {
        if (bufferUpdateListener != null) bufferUpdateListener.onBufferingUpdate(percent);
    }

    public void onCompletion() {
        muxNotifier.onPlaybackEnded();
        if (completionListener != null) completionListener.onCompletion();
    }

    public void onError(Exception error) {
        muxNotifier.onPlaybackEnded();
        if (errorListener != null) errorListener.onError(error);
    }
}
