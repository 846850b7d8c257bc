/*
 * Manages timestamp-named files in one directory. It picks the oldest file whose age falls in the
 * retention policy's read window, and it deletes the smallest-named file when one more mebibyte
 * would pass a 10 MiB limit. Every file name must parse as epoch milliseconds, because
 * Long.parseLong is applied to each name. The public writer and reader fields are not assigned in
 * this class; they are closed here when their file is chosen or deleted. Close shuts both under
 * the instance lock.
 */
package app.cache;

import app.config.StorageConfig;
import app.files.ReadableFile;
import app.files.WritableFile;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.time.Clock;
import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DiskCacheStore implements Closeable {
    public final StorageConfig retentionPolicy;
    public final File directory;
    public WritableFile writer;
    public ReadableFile reader;

    public DiskCacheStore(final File directory, final StorageConfig retentionPolicy) {
        this.directory = directory;
        this.retentionPolicy = retentionPolicy;
    }

    // Returns the oldest file whose age (from the timestamp in its name) lies within the readable range
    public final File findOldestFile() throws IOException {
        final TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        final Instant instant = Clock.systemUTC().instant();
        final long epochSecond = instant.getEpochSecond();
        final TimeUnit seconds = TimeUnit.SECONDS;
        // Current time in epoch milliseconds: seconds become nanoseconds, the nano part is added,
        // and the sum becomes milliseconds. For example, 1000 s plus 500,000,000 ns gives
        // 1,000,500 ms.
        final long millis = nanoseconds.toMillis(seconds.toNanos(epochSecond) + instant.getNano());
        // listFiles returns null if the directory is missing or unreadable, and the method then
        // returns null.
        final File[] listFiles = this.directory.listFiles();
        File file = null;
        if (listFiles != null) {
            long oldestTime = 0L;
            for (final File file2 : listFiles) {
                final StorageConfig retentionPolicy = this.retentionPolicy;
                // Any name that isn't a decimal long throws NumberFormatException out of the
                // method.
                final long fileTime = Long.parseLong(file2.getName());
                // With minReadAgeMillis 1000 and maxReadAgeMillis 5000, a file named 10000
                // qualifies while the current time is 11000 through 15000 inclusive. Among
                // qualifying files the smallest timestamp wins, and on a tie the first file listed
                // is kept.
                if (millis >= fileTime + retentionPolicy.minReadAgeMillis && millis <= fileTime + retentionPolicy.maxReadAgeMillis && (file == null || fileTime < oldestTime)) {
                    file = file2;
                    oldestTime = fileTime;
                }
            }
        }
        if (file != null) {
            final ReadableFile reader = this.reader;
            // If the reader has the chosen file open, the reader is closed before the file is
            // returned.
            if (reader != null && file.equals(reader.file)) {
                this.reader.close();
            }
        }
        return file;
    }

    // Deletes the file with the smallest name when another 1 MiB would exceed the 10 MiB limit
    public final void evictOldestFile(final File[] array) throws IOException {
        // An empty array leaves the directory unchanged.
        if (array.length > 0) {
            int i = 0;
            int totalSize = 0;
            for (int length = array.length, j = 0; j < length; ++j) {
                // Each length is cast to int before it is added to the int total.
                totalSize += (int)array[j].length();
            }
            // For example, a total of 9.5 MiB triggers a delete, while exactly 9 MiB does not,
            // since 9 MiB plus 1 MiB equals the limit and does not exceed it.
            if (totalSize + 1048576 > 10485760) {
                File file = null;
                for (int length2 = array.length; i < length2; ++i) {
                    final File file2 = array[i];
                    // Compares names as strings, so the earliest timestamp wins only when all
                    // names have the same number of digits.
                    if (file == null || file2.getName().compareTo(file.getName()) < 0) {
                        file = file2;
                    }
                }
                // Never null here, because the array has at least one element.
                Objects.requireNonNull(file);
                final WritableFile writer = this.writer;
                // The writer is closed first when it targets the file about to be deleted.
                if (writer != null && file.equals(writer.file)) {
                    writer.close();
                }
                if (!file.delete()) {
                    throw new IOException("Could not delete the file: " + file);
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        // Closes the writer and then the reader, skipping either one that is null.
        synchronized(this) {
            final WritableFile writer = this.writer;
            if (writer != null) {
                writer.close();
            }
            final ReadableFile reader = this.reader;
            if (reader != null) {
                reader.close();
            }
        }
    }
}
