// Stand-in for an OpenTelemetry exporter setting: what kind of data is exported.
package telemetry;

public class ExportConfig {
    /** The exported data; NONE (code 4) has no HTTP exporter. */
    public enum Type {
        SPANS(1), METRICS(2), LOGS(3), NONE(4);

        public final int code;

        Type(int code) {
            this.code = code;
        }
    }

    public final Type type;

    public ExportConfig(Type type) {
        this.type = type;
    }
}
