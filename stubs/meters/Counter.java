// Stand-in for OpenTelemetry's LongCounter.
package meters;

public interface Counter {
}
