/*
 * Holds the two read-age bounds in milliseconds, both inclusive.
 */
package app.config;

/**
 * A cache file may be read once its age lies within [minReadAgeMillis, maxReadAgeMillis].
 */
public final class StorageConfig {
    public final long minReadAgeMillis;
    public final long maxReadAgeMillis;

    /**
     * With bounds 1000 and 60000, a file 30 seconds old may be read; one 0.5 or 61 seconds old may
     * not.
     */
    public StorageConfig(long minReadAgeMillis, long maxReadAgeMillis) {
        this.minReadAgeMillis = minReadAgeMillis;
        this.maxReadAgeMillis = maxReadAgeMillis;
    }
}
