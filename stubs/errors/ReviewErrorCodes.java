// Stand-in for Play Core's review error codes: each code's message and constant name.
package errors;

import java.util.HashMap;
import java.util.Map;

public final class ReviewErrorCodes {
    public static final Map<Integer, String> messages = new HashMap<>();
    public static final Map<Integer, String> names = new HashMap<>();

    static {
        // Only code -1 is mapped here, unlike Play Core's ReviewErrorCode, which defines more
        // codes.
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
    }

    private ReviewErrorCodes() {}
}
