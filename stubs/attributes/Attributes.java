// Stand-in for OpenTelemetry's Attributes: keys and their values.
package attributes;

import java.util.Collections;
import java.util.Map;

public final class Attributes {
    public static final Attributes EMPTY = new Attributes(Collections.emptyMap());

    /**
     * Keys are plain strings here; OpenTelemetry keys attributes by typed AttributeKey.
     */
    public final Map<String, Object> map;

    Attributes(Map<String, Object> map) {
        this.map = map;
    }
}
