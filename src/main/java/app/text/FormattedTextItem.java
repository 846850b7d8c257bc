/*
 * Concrete BaseTextItem that passes its video and text up unchanged.
 */
package app.text;

import media.Video;

public final class FormattedTextItem extends BaseTextItem {
    public FormattedTextItem(Video video, String text) {
        super(video, text);
    }
}
