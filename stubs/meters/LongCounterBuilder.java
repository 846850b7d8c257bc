// Stand-in for OpenTelemetry's LongCounterBuilder.
package meters;

public interface LongCounterBuilder {
    LongCounterBuilder setDescription(String description);

    LongCounterBuilder setUnit(String unit);

    /**
     * OpenTelemetry names this build().
     */
    Counter buildCounter();
}
