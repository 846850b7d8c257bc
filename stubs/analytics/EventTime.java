// Stand-in for the player library's analytics event time.
package analytics;

public final class EventTime {
    public final int kind;

    public EventTime(int kind) {
        this.kind = kind;
    }
}
