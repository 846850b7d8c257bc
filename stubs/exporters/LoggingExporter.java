// Stand-in for OpenTelemetry's logging exporter: the data of one type goes to its logger.
package exporters;

import java.util.function.Supplier;
import java.util.logging.Logger;
import telemetry.ExportConfig;

public class LoggingExporter {
    public static final Logger LOGGER = Logger.getLogger(LoggingExporter.class.getName());

    public final Supplier<?> supplier;
    public final ExportConfig.Type type;

    public LoggingExporter(Supplier<?> supplier, ExportConfig.Type type) {
        this.supplier = supplier;
        this.type = type;
    }
}
