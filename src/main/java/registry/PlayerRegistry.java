/*
 * Global slot for one listener, kept as a plain Object, so every reader has to cast it to the type
 * it expects.
 */
package registry;

/**
 * Holds the TV's current player listener: the channel selector at start, then the playback of
 * the chosen channel, which the video error listener retries.
 */
public final class PlayerRegistry {
    public static Object listener;

    private PlayerRegistry() {}
}
