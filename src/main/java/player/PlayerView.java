/*
 * Rendering surface for a player: attaches a player, toggles visibility and controller use, shows
 * artwork, and exposes the underlying video View.
 */
package player;

import android.graphics.drawable.Drawable;
import android.view.View;

import render.RenderView;

import java.lang.ref.WeakReference;

public interface PlayerView extends RenderView {

    void attachPlayer(Object object, WeakReference weakReference, boolean shutter);

    void hide();

    void setArtwork(Drawable bitmap);

    View getVideoView();

    void show();

    void setUseController(boolean enabled);

}
