// Stand-in for ExoMedia's video view API (renamed d4.a_2), carried out by the view's delegate.
package d4;

import android.net.Uri;

import c4.ListenerMux;

import delegate.ExoViewDelegate;

import java.util.Map;

public interface a_2 {
    ExoViewDelegate delegate();

    default void setListenerMux(ListenerMux mux) { delegate().mediaPlayer.exoPlayer.mux = mux; }

    default void setVideoUri(Uri uri, Map<String, String> headers) { delegate().setVideoUri(uri, headers); }

    default void start() { delegate().start(); }

    default void stopPlayback() { delegate().stopPlayback(); }

    default boolean isPlaying() { return delegate().mediaPlayer.exoPlayer.isPlaying(); }
}
