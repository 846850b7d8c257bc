/*
 * Abstract TextEntry subclass that adds nothing; it passes its video and text to TextEntry.
 */
package app.text;

import media.Video;

public abstract class BaseTextItem extends TextEntry {
    public BaseTextItem(Video video, String text) {
        super(video, text);
    }
}
