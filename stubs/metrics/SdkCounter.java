// Stand-in for OpenTelemetry's SdkLongCounter: a counter of a name, description and unit.
package metrics;

import meters.Counter;

public final class SdkCounter implements Counter {
    public final String name;
    public final String description;
    public final String unit;

    public SdkCounter(String name, String description, String unit) {
        this.name = name;
        this.description = description;
        this.unit = unit;
    }
}
