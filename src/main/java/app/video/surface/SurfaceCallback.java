/*
 * Routes SurfaceHolder lifecycle events to one of two video view types selected by mode: 0 expects
 * owner to be an ExoSurfaceVideoView, any other value a NativeSurfaceVideoView. When the surface
 * is created it is handed to that view's player, and a play requested earlier is started. When it
 * is destroyed, it is detached and released. Size changes reach only the native delegate. The
 * owner is cast on every call, so mode must agree with the owner's real type.
 */
package app.video.surface;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.devbrackets.android.exomedia.core.video.exo.ExoSurfaceVideoView;
import com.devbrackets.android.exomedia.core.video.mp.NativeSurfaceVideoView;

import delegate.ExoViewDelegate;

import layout.NativeViewDelegate;

import mediaplayer.ExoPlayerWrapper;

import videoview.SurfaceViewHost;

public final class SurfaceCallback implements SurfaceHolder.Callback {

    public final SurfaceViewHost owner;
    public final int mode;

    public SurfaceCallback(SurfaceViewHost parent, int mode) {
        this.mode = mode;
        this.owner = parent;
    }

    private void onSurfaceEvent(SurfaceHolder holder, int format, int width, int height){}

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        switch (mode) {
            case 0 -> {
                return;
            }
            default -> {
                NativeSurfaceVideoView surface = (NativeSurfaceVideoView) owner;
                surface.delegate.onSurfaceSizeChanged(width, height);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        switch (mode) {
            case 0 -> {
                ExoSurfaceVideoView surface = (ExoSurfaceVideoView) owner;
                ExoViewDelegate manager = surface.delegate;
                Surface s = holder.getSurface();
                ExoPlayerWrapper player = (ExoPlayerWrapper) manager.mediaPlayer;
                // The surface is stored on the wrapper before being attached, so surfaceDestroyed
                // can later find it and release it.
                player.surface = s;
                player.setSurface(s);
                // A play requested before any surface existed is honoured now by setting
                // play-when-ready on the underlying player.
                if (manager.playRequested) {
                    player.exoPlayer.setPlayWhenReady(true);
                }
            }
            default -> {
                NativeSurfaceVideoView surface = (NativeSurfaceVideoView) owner;
                NativeViewDelegate renderer = surface.delegate;
                renderer.mediaPlayer.setSurface(holder.getSurface());
                // The native path starts playback through its delegate rather than calling the
                // player directly.
                if (renderer.playRequested)
                    renderer.start();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        switch (mode) {
            case 0 -> {
                ExoSurfaceVideoView surface = (ExoSurfaceVideoView) owner;
                ExoViewDelegate manager = surface.delegate;
                ExoPlayerWrapper player = (ExoPlayerWrapper) manager.mediaPlayer;
                // Releases the stored surface, then clears the field and detaches it from the
                // player, so no released surface stays attached.
                Surface old = player.surface;
                if (old != null)
                    old.release();

                player.surface = null;
                player.setSurface(null);

                holder.getSurface().release();
            }
            default -> {
                NativeSurfaceVideoView surface = (NativeSurfaceVideoView) owner;
                // The native path releases the surface before telling its delegate the surface is
                // gone.
                holder.getSurface().release();
                surface.delegate.onSurfaceDestroyed();
            }
        }
    }
}
