// Stand-in for OpenTelemetry's instrument constructors with kinds: 18 makes a counter.
package factories;

import java.util.function.Function;
import metrics.MetricBuilder;
import metrics.SdkCounter;

public final class MetricFactory implements Function<MetricBuilder, Object> {
    public final int kind;

    public MetricFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(MetricBuilder b) {
        return new SdkCounter(b.name, b.description, b.unit);
    }
}
