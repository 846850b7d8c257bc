// Stand-in for OpenTelemetry's InstrumentType.
package metrics;

public enum InstrumentType {
    COUNTER
}
