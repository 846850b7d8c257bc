// Stand-in for ExoMedia's VideoView (renamed p4): hands the calls to the inflated video view.
package p4;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.notification.MultiTypeHolder;

import c4.ListenerMux;

import java.util.Map;

import k8.StopWatch;

import m4.ScaleType;

import media.OnBufferUpdateListener;
import media.OnCompletionListener;
import media.OnErrorListener;
import media.PreparedListener;

public class VideoView extends RelativeLayout {
    public VideoControls videoControls;
    public ImageView previewImageView;
    public d4.VideoViewApi playerImpl;
    public AudioManager audioManager;
    public AudioFocusHelper audioFocusHelper;
    public long positionOffset, overriddenDuration;
    public boolean matchOverridePositionSpeed;
    public StopWatch overriddenPositionStopWatch;
    public MultiTypeHolder muxNotifier;
    public ListenerMux listenerMux;
    public boolean releaseOnDetachFromWindow, handleAudioFocus;
    public ScaleType scaleType;
    public boolean measureBasedOnAspectRatio;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(PreparedListener listener) { listenerMux.preparedListener = listener; }

    public void setOnCompletionListener(OnCompletionListener listener) { listenerMux.completionListener = listener; }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) { listenerMux.bufferUpdateListener = listener; }

    public void setOnErrorListener(OnErrorListener listener) { listenerMux.errorListener = listener; }

    /** Opens uri with the given request headers; the mux reports what comes back. */
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        playerImpl.setVideoUri(uri, headers);
    }

    public void start() {
        // Playback starts even when focus is refused, whereas ExoMedia's VideoView returns without
        // playing if requestFocus fails.
        if (handleAudioFocus) audioFocusHelper.requestFocus();
        playerImpl.start();
        setKeepScreenOn(true);
    }

    /** Stops playback; nothing is drawn, so there is no surface to clear. */
    public void stopPlayback(boolean clearSurface) {
        audioFocusHelper.abandonFocus();
        playerImpl.stopPlayback();
        setKeepScreenOn(false);
    }

    /** Releases the player: it holds nothing beyond the open call, which stopping cancels. */
    public void release() {
        stopPlayback(false);
    }

    public void setControls(VideoControls controls) {
        if (videoControls != null) removeView(videoControls);
        videoControls = controls;
        addView(controls);
    }

    /**
     * The scale type is only stored, whereas ExoMedia's VideoView passes it on to the video view.
     */
    public void setScaleType(ScaleType type) { scaleType = type; }

    /**
     * The setting is only stored, whereas ExoMedia passes it on to the video view.
     */
    public void setMeasureBasedOnAspectRatioEnabled(boolean enabled) { measureBasedOnAspectRatio = enabled; }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetachFromWindow) release();
    }
}
