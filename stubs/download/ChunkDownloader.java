// Stand-in for Pangle's video cache chunk download: a file written from a start offset.
package download;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ChunkDownloader {
    /** Cancel check (Ahs) and progress count (vW) of a download. */
    public static class Progress {
        public volatile boolean canceled;
        public int steps;

        public void Ahs() throws IOException {
            if (canceled) throw new IOException("Canceled");
        }

        public void vW() {
            steps++;
        }
    }

    public final File cacheFile;
    public final RandomAccessFile randomAccessFile;
    public final long startOffset;
    public final Object lock = new Object();
    public final Progress progress = new Progress();
    public boolean successful;
    public boolean completed;
    /** The end offset expected, -1 when unknown. */
    public long contentLength = -1;

    public ChunkDownloader(File cacheFile, long startOffset) throws IOException {
        this.cacheFile = cacheFile;
        this.startOffset = startOffset;
        randomAccessFile = new RandomAccessFile(cacheFile, "rw");
    }

    /** Ends a download whose file is whole: the file is closed. */
    public static void complete(ChunkDownloader d) throws IOException {
        d.randomAccessFile.close();
        d.completed = true;
    }
}
