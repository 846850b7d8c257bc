// Stand-in for ExoMedia's video controls (renamed p4): a plain overlay on the video view.
package p4;

import android.content.Context;
import android.widget.RelativeLayout;

public class VideoControls extends RelativeLayout {
    public VideoControls(Context context) {
        super(context);
    }
}
