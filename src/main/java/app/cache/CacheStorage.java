/*
 * Ties a disk store to a flag for the single open editor; closing the storage closes the store.
 */
package app.cache;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A cache folder with at most one open editor at a time.
 */
public class CacheStorage implements Closeable {
    public final DiskCacheStore store;
    /**
     * Starts false, meaning no editor is open yet.
     */
    public final AtomicBoolean editorOpen = new AtomicBoolean(false);

    public CacheStorage(DiskCacheStore store) {
        this.store = store;
    }

    @Override
    public void close() throws IOException {
        store.close();
    }
}
