// Stand-in for OkHttp's RealConnection: a connection made from a plan.
package routing;

public final class PlannedConnection {
    public final Plan plan;
    public int routeFailureCount;

    public PlannedConnection(Plan plan) {
        this.plan = plan;
    }
}
