// Stand-in for OpenTelemetry's HTTP exporter: the data of one type code, sent to a server.
package exporters;

import attributes.Attributes;
import java.util.function.Supplier;
import telemetry.ExportConfig;

public class HttpExporter {
    public final Supplier<?> supplier;
    public final int typeCode;
    public final ExportConfig config;
    /** The server's address and port. */
    public final Attributes attributes;

    public HttpExporter(Supplier<?> supplier, int typeCode, ExportConfig config, Attributes attributes) {
        this.supplier = supplier;
        this.typeCode = typeCode;
        this.config = config;
        this.attributes = attributes;
    }
}
