// Stand-in for OpenTelemetry's semantic attribute keys of a server.
package telemetry;

public final class ServerAttributes {
    /**
     * Plain strings here; OpenTelemetry's keys are typed AttributeKey values.
     */
    public static final String ADDRESS = "server.address";
    public static final String PORT = "server.port";
}
