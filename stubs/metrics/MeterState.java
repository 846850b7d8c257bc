// Stand-in for OpenTelemetry's MeterSharedState: the instruments a meter has built.
package metrics;

import java.util.ArrayList;

public class MeterState {
    public final ArrayList<Object> instruments = new ArrayList<>();
}
