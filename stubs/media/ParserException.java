// Stand-in for ExoPlayer's ParserException: malformed media.
package media;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
