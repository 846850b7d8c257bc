// Stand-in for OpenTelemetry's LongCounterBuilder (renamed HideControlsRunnable).
package meters;

public interface HideControlsRunnable {
    HideControlsRunnable setDescription(String description);

    HideControlsRunnable setUnit(String unit);

    Counter buildCounter();
}
