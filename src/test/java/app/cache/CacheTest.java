/*
 * Robolectric tests for the disk cache classes. They work on files in a temporary folder whose
 * names are numbers, timestamps relative to now in some tests, and whose sizes are set with
 * RandomAccessFile.setLength without writing any content.
 */
package app.cache;

import static org.junit.Assert.*;

import app.config.StorageConfig;
import app.files.ReadableFile;
import app.files.WritableFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Taken once per test instance, so every name derived from it shares the same reference time.
     */
    private final long now = System.currentTimeMillis();

    /**
     * Creates a file named by the given number with the given length, leaving its bytes as the OS
     * fills them.
     */
    private File file(long name, long size) throws IOException {
        File file = new File(dir.getRoot(), "" + name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /**
     * Treats a writer as closed when a write followed by a flush throws IOException.
     */
    private static void assertClosed(WritableFile out) {
        assertThrows(IOException.class, () -> { out.write(1); out.flush(); });
    }

    @Test
    public void findsOldestReadableFileAndClosesItsReader() throws IOException {
        file(now - 9000, 1);
        File mid = file(now - 5000, 1);
        file(now - 3000, 1);
        file(now - 100, 1);
        // With this StorageConfig, the test expects the file aged 5000 ms to be chosen over those
        // aged 9000, 3000 and 100 ms.
        var store = new DiskCacheStore(dir.getRoot(), new StorageConfig(1000, 6000));
        ReadableFile reader = store.reader = new ReadableFile(mid);
        assertEquals(mid, store.findOldestFile());
        // findOldestFile must also close the reader the store was holding.
        assertThrows(IOException.class, reader::read);
        store.reader = new ReadableFile(mid);
        store.writer = new WritableFile(mid);
        // close must close both the reader and the writer the store holds.
        store.close();
        assertThrows(IOException.class, store.reader::read);
        assertClosed(store.writer);
    }

    @Test
    public void evictsSmallestNameOnlyPastTenMiB() throws IOException {
        var store = new DiskCacheStore(dir.getRoot(), null);
        // A file named 200 of 8 MiB (8 << 20) and one named 100 of one byte; the store's config is
        // null here.
        File[] files = {file(200, 8 << 20), file(100, 1)};
        WritableFile writer = store.writer = new WritableFile(files[1]);
        // At these sizes nothing is evicted.
        store.evictOldestFile(files);
        assertTrue(files[1].exists());
        // Grows the file named 200 to 19 << 19 bytes, which is 9.5 MiB; after that the file with
        // the smaller name, 100, is deleted.
        file(200, 19 << 19);
        store.evictOldestFile(files);
        assertFalse(files[1].exists());
        // The deleted file was the writer's file, so its writer must be closed too.
        assertClosed(writer);
        // The array still names the deleted file, and a repeat call with it throws IOException.
        assertThrows(IOException.class, () -> store.evictOldestFile(files));
    }

    @Test
    public void editorCommitsOnceRetriesAFailedFlushAndReleasesOnce() throws IOException {
        var storage = new CacheStorage(null);
        // Counts flushes; the overridden flush fails only on the first call.
        int[] flushes = {0};
        WritableFile writer = new WritableFile(dir.newFile()) {
            public void flush() throws IOException {
                if (flushes[0]++ == 0) throw new IOException();
            }
        };
        var editor = new CacheEditor(storage, null, writer);
        // The first commit fails in flush, the second retries and succeeds, and the third does not
        // flush again, as the final count of 2 shows.
        assertThrows(IOException.class, editor::commit);
        editor.commit();
        editor.commit();
        // editorOpen is set by hand before each close, and only the first close of an editor
        // clears it.
        storage.editorOpen.set(true);
        editor.close();
        assertFalse(storage.editorOpen.get());
        storage.editorOpen.set(true);
        editor.close();
        assertTrue(storage.editorOpen.get());
        // A fresh editor closed before any commit: the commit after close does not flush, so the
        // count stays at 2.
        editor = new CacheEditor(storage, null, writer);
        editor.close();
        editor.commit();
        assertEquals(2, flushes[0]);
    }

    @Test
    public void entriesIterateReadableFilesAndCloseTheSourceOnce() throws IOException {
        file(now - 2000, 2);
        file(now - 1000, 1);
        int[] closes = {0};
        // The overridden close counts how many times CacheEntries closes its storage.
        CacheStorage storage = new CacheStorage(new DiskCacheStore(dir.getRoot(), new StorageConfig(0, 60000))) {
            public void close() {
                closes[0]++;
            }
        };
        var entries = new CacheEntries(storage, null);
        var iterator = entries.iterator();
        // iterator returns the same instance each time, so the entries can be walked only once.
        assertSame(iterator, entries.iterator());
        // Entries come back as byte arrays, the 2-byte file aged 2000 ms before the 1-byte one
        // aged 1000 ms.
        assertEquals(2, ((byte[]) iterator.next()).length);
        assertEquals(1, ((byte[]) iterator.next()).length);
        assertFalse(iterator.hasNext());
        entries.close();
        // A second close must not close the storage again.
        entries.close();
        assertEquals(1, closes[0]);
    }
}
