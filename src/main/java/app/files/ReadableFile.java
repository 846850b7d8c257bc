/*
 * Opens the file for reading at construction and keeps it, so the caller knows which file it
 * reads.
 */
package app.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A read stream on one cache file.
 */
public class ReadableFile extends FileInputStream {
    public final File file;

    public ReadableFile(File file) throws IOException {
        // Throws when the file can't be opened, so no instance exists for an unreadable file.
        super(file);
        this.file = file;
    }
}
