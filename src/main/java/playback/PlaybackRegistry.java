/*
 * Global slot, never instantiated, that SetupCallback.onError reads to retry the phone's playback.
 */
package playback;

import support.ChannelPlayTask;

/**
 * Holds the phone's current playback, which the video error listener retries.
 */
public final class PlaybackRegistry {
    public static ChannelPlayTask pendingTask;

    private PlaybackRegistry() {}
}
