// Stand-in for ExoMedia's MediaPlayer video delegate (renamed layout.NativeViewDelegate), on the same player.
package layout;

import delegate.ExoViewDelegate;

public final class NativeViewDelegate extends ExoViewDelegate {
    /** A surface with a size resumes a requested playback. */
    public void onSurfaceSizeChanged(int width, int height) {
        if (width > 0 && height > 0 && playRequested) start();
    }

    public void onSurfaceDestroyed() {
        stopPlayback();
    }
}
