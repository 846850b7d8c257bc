/*
 * Appends to one cache file through a buffer, remembering which file it writes.
 */
package app.files;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A buffered append stream on one cache file; flush writes the buffer out.
 */
public class WritableFile extends BufferedOutputStream {
    public final File file;

    public WritableFile(File file) throws IOException {
        // True opens the file in append mode, keeping its bytes. Writes wait in the default buffer
        // until flush, close or a full buffer.
        super(new FileOutputStream(file, true));
        this.file = file;
    }
}
