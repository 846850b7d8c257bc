/*
 * Concrete TextEntry that bypasses BaseTextItem and hands video and text straight to TextEntry.
 */
package app.text;

import media.Video;

public final class TextItem extends TextEntry {

    public TextItem(Video video, String text) {
        super(video, text);
    }

}
