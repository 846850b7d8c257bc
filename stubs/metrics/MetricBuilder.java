// Stand-in for OpenTelemetry's instrument builder: name, description, unit, and the built instrument.
package metrics;

import java.util.function.Function;

public class MetricBuilder {
    public final String name;
    public final InstrumentType type;
    public final int valueType;
    private final MeterState meterState;
    public String description = "";
    public String unit = "";

    public MetricBuilder(String name, InstrumentType type, int valueType, MeterState meterState) {
        this.name = name;
        this.type = type;
        this.valueType = valueType;
        this.meterState = meterState;
    }

    /** Makes the instrument and registers it with the meter. */
    public Object build(Function<MetricBuilder, Object> factory) {
        Object instrument = factory.apply(this);
        meterState.instruments.add(instrument);
        return instrument;
    }

    public String toStringWithName(String className) {
        return className + "{name=" + name + ", description=" + description + ", unit=" + unit
                + ", type=" + type + ", valueType=" + valueType + "}";
    }
}
