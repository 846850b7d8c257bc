/*
 * Iterable, closeable view over a cache storage's entries. The iterator is built lazily from the
 * storage and the DEFAULT read strategy, and every later call returns that same instance, so all
 * callers share one cursor. Close closes the underlying storage at most once.
 */
package app.cache;

import app.codec.EntryDecoder;
import app.strategy.ReadStrategy;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class CacheEntries implements Iterable, Closeable {
    public final CacheStorage source;
    public CacheEntryIterator cachedIterator;
    public final Object lock;
    public final EntryDecoder decoder;
    public final ReadStrategy strategy;
    public final Logger logger;
    /**
     * Guards close so that source.close runs at most once, even when several callers close
     * concurrently.
     */
    public final AtomicBoolean closed;

    public CacheEntries(final CacheStorage source, final EntryDecoder decoder) {
        this.logger = Logger.getLogger(CacheEntries.class.getName());
        this.closed = new AtomicBoolean(false);
        this.lock = new Object();
        this.source = source;
        this.decoder = decoder;
        this.strategy = ReadStrategy.DEFAULT;
    }

    @Override
    public final void close() throws IOException {
        if (this.closed.compareAndSet(false, true)) {
            this.source.close();
        }
    }

    // Creates the iterator once and hands out the same one afterwards
    @Override
    public final Iterator iterator() {
        // The lock makes the null check and the assignment one step, so two threads can't each
        // build an iterator.
        synchronized (this.lock) {
            if (this.cachedIterator == null) {
                // Built from the source and strategy only; the decoder is not passed in.
                this.cachedIterator = new CacheEntryIterator(this.source, this.strategy);
            }
            return this.cachedIterator;
        }
    }
}
