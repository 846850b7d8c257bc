package app.codec;

/**
 * Turns stored entries back into values; kept by CacheEntries for its callers.
 */
public interface EntryDecoder {
}
