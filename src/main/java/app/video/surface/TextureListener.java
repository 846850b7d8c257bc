/*
 * Connects a TextureView's surface lifecycle to one of two video view types selected by mode: 0
 * expects owner to be an ExoTextureVideoView, any other value a NativeTextureVideoView. When the
 * texture becomes available, a new Surface is wrapped around it and given to the player, and any
 * requested play starts. When it is destroyed, the surface and texture are released. Size changes
 * reach only the native delegate, and per-frame updates are ignored in both modes. Each callback
 * casts owner, so mode must match the owner's real type.
 */
package app.video.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.devbrackets.android.exomedia.core.video.exo.ExoTextureVideoView;
import com.devbrackets.android.exomedia.core.video.mp.NativeTextureVideoView;

import delegate.ExoViewDelegate;

import layout.NativeViewDelegate;

import mediaplayer.ExoPlayerWrapper;

import videoview.TextureViewHost;

public final class TextureListener implements TextureView.SurfaceTextureListener {

    public final TextureViewHost owner;
    public final int mode;

    public TextureListener(TextureViewHost parent, int mode) {
        this.mode = mode;
        this.owner = parent;
    }

    private void onTextureEvent(SurfaceTexture texture, int width, int height){}
    private void onTextureSetup(SurfaceTexture texture){}
    private void onTextureReleased(SurfaceTexture texture){}

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        switch (mode) {
            case 0 -> {
                ExoTextureVideoView owner = (ExoTextureVideoView) this.owner;
                ExoViewDelegate manager = owner.delegate;
                // A fresh Surface wraps the texture each time it becomes available. It is kept in
                // player.surface so onSurfaceTextureDestroyed can release it.
                Surface s = new Surface(surface);
                ExoPlayerWrapper player = (ExoPlayerWrapper) manager.mediaPlayer;
                player.surface = s;
                player.setSurface(s);
                if (manager.playRequested) {
                    player.exoPlayer.setPlayWhenReady(true);
                }
            }
            default -> {
                NativeTextureVideoView owner = (NativeTextureVideoView) this.owner;
                NativeViewDelegate renderer = owner.delegate;
                // The native path does not keep this wrapping Surface; on destruction only the
                // texture itself is released.
                renderer.mediaPlayer.setSurface(new Surface(surface));
                if (renderer.playRequested)
                    renderer.start();
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        switch (mode) {
            case 0 -> {
                return;
            }
            default -> {
                NativeTextureVideoView owner = (NativeTextureVideoView) this.owner;
                owner.delegate.onSurfaceSizeChanged(width, height);
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        switch (mode) {
            case 0 -> {
                ExoTextureVideoView owner = (ExoTextureVideoView) this.owner;

                ExoViewDelegate manager = owner.delegate;
                ExoPlayerWrapper player = (ExoPlayerWrapper) manager.mediaPlayer;
                Surface old = player.surface;
                // The stored wrapper is released and cleared, and the player is detached, before
                // the texture it wraps is released.
                if (old != null)
                    old.release();

                player.surface = null;
                player.setSurface(null);

                surface.release();
            }
            default -> {
                NativeTextureVideoView owner = (NativeTextureVideoView) this.owner;
                surface.release();
                owner.delegate.onSurfaceDestroyed();
            }
        }
        // Returns true in both modes, telling TextureView that no rendering into this texture
        // happens after this callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Frame updates need no handling in either mode.
        switch (mode) {
            case 0 -> {
                return;
            }
            default -> {
                return;
            }
        }
    }
}
