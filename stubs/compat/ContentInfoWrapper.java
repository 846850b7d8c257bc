// Stand-in for AndroidX's ContentInfoCompat implementation over a platform ContentInfo.
package compat;

import android.view.ContentInfo;

public final class ContentInfoWrapper {
    public final ContentInfo info;

    public ContentInfoWrapper(ContentInfo info) {
        this.info = info;
    }
}
