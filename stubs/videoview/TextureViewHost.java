// Stand-in for ExoMedia's resizing TextureView (renamed videoview.TextureViewHost).
package videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Sizes like a plain TextureView; ExoMedia's view resizes to fit the video.
 */
public class TextureViewHost extends TextureView {
    public TextureViewHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
