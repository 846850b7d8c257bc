// Stand-in for OpenTelemetry's no-op exporter.
package exporters;

public enum NoopExporter {
    INSTANCE
}
