// Stand-in for OpenTelemetry's AttributesBuilder.
package attributes;

import java.util.HashMap;

/**
 * Stores null values too, unlike OpenTelemetry, whose put ignores a null value.
 */
public final class AttributesBuilder {
    private final HashMap<String, Object> map;

    public AttributesBuilder(int capacity) {
        map = new HashMap<>(capacity);
    }

    public AttributesBuilder put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public Attributes build() {
        return new Attributes(new HashMap<>(map));
    }
}
