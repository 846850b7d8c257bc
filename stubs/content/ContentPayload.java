// Stand-in for AndroidX's ContentInfoCompat: content and how it came in.
package content;

import compat.ContentInfoWrapper;

public final class ContentPayload {
    public final ContentInfoWrapper compat;

    public ContentPayload(ContentInfoWrapper compat) {
        this.compat = compat;
    }
}
