/*
 * Concrete BaseTextItem that passes its video and text up unchanged.
 */
package app.text;

import media.Video;

public final class ExtendedTextItem extends BaseTextItem {
    public ExtendedTextItem(Video video, String text) {
        super(video, text);
    }
}
