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

import k8.p_2;

import m4.ScaleType;

import media.OnBufferUpdateListener;
import media.OnCompletionListener;
import media.OnErrorListener;
import media.PreparedListener;

public class VideoView extends RelativeLayout {
    public VideoControls a;
    public ImageView b;
    public d4.a_2 playerImpl;
    public AudioManager e;
    public l_2 f;
    public long g, h;
    public boolean i;
    public p_2 j;
    public MultiTypeHolder k;
    public ListenerMux l;
    public boolean m, n;
    public ScaleType scaleType;
    public boolean measureBasedOnAspectRatio;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(PreparedListener listener) { l.c = listener; }

    public void setOnCompletionListener(OnCompletionListener listener) { l.d = listener; }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) { l.e = listener; }

    public void setOnErrorListener(OnErrorListener listener) { l.g = listener; }

    /** Opens uri with the given request headers; the mux reports what comes back. */
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        playerImpl.setVideoUri(uri, headers);
    }

    public void start() {
        if (n) f.a();
        playerImpl.start();
        setKeepScreenOn(true);
    }

    /** Stops playback; nothing is drawn, so there is no surface to clear. */
    public void a(boolean clearSurface) {
        f.b();
        playerImpl.stopPlayback();
        setKeepScreenOn(false);
    }

    /** Releases the player: it holds nothing beyond the open call, which stopping cancels. */
    public void b() {
        a(false);
    }

    public void setControls(VideoControls controls) {
        if (a != null) removeView(a);
        a = controls;
        addView(controls);
    }

    public void setScaleType(ScaleType type) { scaleType = type; }

    public void setMeasureBasedOnAspectRatioEnabled(boolean enabled) { measureBasedOnAspectRatio = enabled; }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (m) b();
    }
}
