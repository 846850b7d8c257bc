// Stand-in for ExoMedia's resizing SurfaceView (renamed videoview.SurfaceViewHost).
package videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Sizes like a plain SurfaceView; ExoMedia's view resizes to fit the video.
 */
public class SurfaceViewHost extends SurfaceView {
    public SurfaceViewHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
