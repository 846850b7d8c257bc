/*
 * Turns a Base64 response body back into UTF-8 text.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The channel API sends its JSON Base64-encoded.
 */
public final class ResponseDecoder {
    private ResponseDecoder() {}

    public static String decode(String body) {
        // The MIME decoder skips line breaks inside the body, which the basic decoder would
        // reject.
        return new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8);
    }
}
