// Stand-in for ExoPlayer's SeekMap.Unseekable: a stream with a duration and no seeking.
package extractor;

public final class UnseekableSeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
