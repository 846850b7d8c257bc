// Stand-in for ExoPlayer's ExtractorInput: reads bytes in order, here from memory.
package extractor;

import java.io.EOFException;

public class ExtractorInput {
    private final byte[] data;
    public int position;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    /** False when the input ends before the first byte and that is allowed. */
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws EOFException {
        if (allowEndOfInput && position == data.length && length > 0) return false;
        skipFully(length);
        System.arraycopy(data, position - length, target, offset, length);
        return true;
    }

    public void skipFully(int length) throws EOFException {
        if (position + length > data.length) throw new EOFException();
        position += length;
    }
}
