/*
 * Base for text tied to a video; both fields are fixed at construction.
 */
package app.text;

import media.Video;

/**
 * A piece of text that belongs to a video.
 */
public abstract class TextEntry {
    public final Video video;
    public final String text;

    public TextEntry(Video video, String text) {
        this.video = video;
        this.text = text;
    }
}
