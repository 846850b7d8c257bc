/*
 * Wraps one writable file for an editing session on a cache storage. Commit flushes the writer and
 * does not flush again once a flush succeeds. Close runs only once: it clears the owner's
 * editorOpen flag and drops the writer. Atomic flags make both operations idempotent across
 * threads, and a commit after close does nothing.
 */
package app.cache;

import app.files.WritableFile;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheEditor implements Closeable {
    public final CacheStorage owner;
    public final ArrayList entryList;
    /**
     * Set by the first commit that wins the compare-and-set and reset only when flush throws, so
     * only a failed commit lets a later one try again.
     */
    public final AtomicBoolean committing;
    public final AtomicBoolean closed;
    /**
     * Holds the writer until close sets it to null.
     */
    public final AtomicReference writerRef;

    public CacheEditor(final CacheStorage owner, final ArrayList entryList, final WritableFile writer) {
        this.committing = new AtomicBoolean(false);
        this.closed = new AtomicBoolean(false);
        this.writerRef = new AtomicReference();
        this.owner = owner;
        this.entryList = entryList;
        this.writerRef.set(writer);
    }

    // Flushes the writer once; a failed flush may be retried
    public final void commit() throws IOException {
        // The closed check comes first because close clears the writer reference, and
        // requireNonNull would throw on it.
        if (!this.closed.get() && this.committing.compareAndSet(false, true)) {
            try {
                ((WritableFile) Objects.requireNonNull(this.writerRef.get())).flush();
            } catch (final IOException ex) {
                this.committing.set(false);
                throw ex;
            }
        }
    }

    @Override
    public final void close() {
        if (this.closed.compareAndSet(false, true)) {
            ((AtomicBoolean) this.owner.editorOpen).set(false);
            this.writerRef.set(null);
        }
    }
}
