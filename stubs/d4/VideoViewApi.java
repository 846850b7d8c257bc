// Stand-in for ExoMedia's VideoViewApi (renamed d4), carried out by the view's delegate.
package d4;

import android.net.Uri;

import c4.ListenerMux;

import delegate.ExoViewDelegate;

import java.util.Map;

/**
 * Defaults drive the delegate here; ExoMedia's interface leaves these to the views that implement
 * it.
 */
public interface VideoViewApi {
    ExoViewDelegate delegate();

    default void setListenerMux(ListenerMux mux) { delegate().mediaPlayer.exoPlayer.mux = mux; }

    default void setVideoUri(Uri uri, Map<String, String> headers) { delegate().setVideoUri(uri, headers); }

    default void start() { delegate().start(); }

    default void stopPlayback() { delegate().stopPlayback(); }

    default boolean isPlaying() { return delegate().mediaPlayer.exoPlayer.isPlaying(); }
}
