// Stand-in for ExoPlayer's MatroskaExtractor: the parse state its element handlers share, and sample output.
package mkv;

import android.util.SparseArray;
import com.google.android.gms.internal.ads.GrowableLongArray;
import extractor.ExtractorInput;
import extractor.UnseekableSeekMap;
import java.io.IOException;
import java.util.Arrays;
import media.ParserException;

public class MkvExtractor {
    /** Where the seek map and the samples go. */
    public interface Output {
        void seekMap(UnseekableSeekMap seekMap);

        void sample(MkvTrack track, long timeUs, int flags, byte[] data);
    }

    /** ExoPlayer's ParsableByteArray: bytes read so far (limit) and a read position. */
    public static final class Bytes {
        public byte[] data = new byte[4];
        int limit;
        int position;

        public void reset() {
            limit = position = 0;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public long readUnsignedInt() {
            long value = 0;
            for (int i = 0; i < 4; i++) value = value << 8 | data[position++] & 0xff;
            return value;
        }
    }

    /** ExoPlayer's VarintReader: EBML variable-length integers. */
    public static final class VarintReader {
        public int lastLength;
        private final byte[] bytes = new byte[8];

        /** -1 at the end of input when allowed. */
        public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput,
                boolean removeLengthMask, int maximumAllowedLength) throws IOException {
            if (!input.readFully(bytes, 0, 1, allowEndOfInput)) return -1;
            int length = Integer.numberOfLeadingZeros(bytes[0] & 0xff) - 23;
            // Throws when the length is too long, whereas ExoPlayer's VarintReader returns
            // C.RESULT_MAX_LENGTH_EXCEEDED and starts over.
            if (length > maximumAllowedLength) throw new ParserException("Invalid varint length");
            input.readFully(bytes, 1, length - 1, false);
            long value = bytes[0] & (removeLengthMask ? 0xff >> length : 0xff);
            for (int i = 1; i < length; i++) value = value << 8 | bytes[i] & 0xff;
            lastLength = length;
            return value;
        }
    }

    public final Output extractorOutput;
    public final SparseArray<MkvTrack> tracks = new SparseArray<>();
    public final VarintReader varintReader = new VarintReader();
    public final Bytes scratch = new Bytes();
    public final Bytes seekEntryIdBytes = new Bytes();
    public MkvTrack currentTrack;
    public boolean blockHasReferenceBlock, seenClusterPositionForCurrentCuePoint;
    public boolean seekForCues, seekForCuesPending, seekMapSent;
    public int seekEntryId = -1, blockState, blockTrackNumber, blockTrackNumberLength;
    public int blockSampleCount, blockSampleIndex, blockFlags;
    public int[] blockSampleSizes;
    public long seekEntryPosition = -1, segmentContentPosition = -1, segmentContentSize = -1;
    public long cuesContentPosition = -1, durationUs = Long.MIN_VALUE + 1, timecodeScale = 1000000;
    public long clusterTimecodeUs, blockTimeUs, blockDurationUs;
    public GrowableLongArray cueTimesUs, cueClusterPositions;
    private byte[] sample;

    public MkvExtractor(Output extractorOutput) {
        this.extractorOutput = extractorOutput;
    }

    /** Reads on into scratch until it holds length bytes. */
    public void readScratch(ExtractorInput input, int length) throws IOException {
        if (scratch.limit >= length) return;
        if (scratch.data.length < length) {
            scratch.data = Arrays.copyOf(scratch.data, Math.max(scratch.data.length * 2, length));
        }
        input.readFully(scratch.data, scratch.limit, length - scratch.limit, false);
        scratch.limit = length;
    }

    public long scaleTimecodeToUs(long timecode) {
        // timecode * timecodeScale must fit in a long here, which allows up to about 9.2e12 ticks
        // at the default scale, whereas ExoPlayer scales with Util.scaleLargeTimestamp.
        return timecode * timecodeScale / 1000;
    }

    /** Reads a sample of size bytes, after the track's stripped header bytes. */
    public void writeSampleData(ExtractorInput input, MkvTrack track, int size) throws IOException {
        // Keeps only the stripped header and the raw payload, whereas ExoPlayer also handles
        // encryption signal bytes and NAL length rewriting and writes to the track output.
        byte[] header = track.sampleStrippedBytes == null ? new byte[0] : track.sampleStrippedBytes;
        sample = Arrays.copyOf(header, header.length + size);
        input.readFully(sample, header.length, size, false);
    }

    public void commitSampleToOutput(MkvTrack track, long timeUs) {
        extractorOutput.sample(track, timeUs, blockFlags, sample);
    }
}
