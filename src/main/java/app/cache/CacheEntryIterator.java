/*
 * Drains a storage's files as byte arrays. hasNext asks the store for a file and keeps it. next
 * reads that file whole, deletes it and forgets it, so the following hasNext looks again. I/O
 * errors surface as UncheckedIOException because Iterator methods can't throw checked exceptions.
 */
package app.cache;

import app.strategy.ReadStrategy;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Hands out the contents of the storage's readable files, oldest first; each file is removed once
 * read.
 */
public final class CacheEntryIterator implements Iterator<byte[]> {
    public final CacheStorage storage;
    public final ReadStrategy strategy;
    /**
     * Null means no file has been looked up since the last read.
     */
    private File next;

    public CacheEntryIterator(CacheStorage storage, ReadStrategy strategy) {
        this.storage = storage;
        this.strategy = strategy;
    }

    @Override
    public boolean hasNext() {
        try {
            // Repeated hasNext calls reuse the file already found instead of querying the store
            // again.
            if (next == null) {
                next = storage.store.findOldestFile();
            }
            return next != null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public byte[] next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        try {
            byte[] bytes = Files.readAllBytes(next.toPath());
            // The file is deleted only after a complete read, so if reading throws, the file stays
            // on disk.
            Files.delete(next.toPath());
            return bytes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            // Cleared even when reading fails, so the next hasNext looks the file up afresh.
            next = null;
        }
    }
}
