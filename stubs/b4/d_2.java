// Stand-in for ExoMedia's R.styleable (renamed b4.d_2): the video view's attributes, read by index.
package b4;

import com.dranoto.R;

public final class d_2 {
    /** measureBasedOnAspectRatio, useDefaultControls, useTextureViewBacking, videoScale, videoViewApiImpl, videoViewApiImplLegacy. */
    public static final int[] a = R.styleable.EMVideoView;

    private d_2() {}
}
