// Stand-in for OkHttp's RoutePlanner.
package routing;

import http.Address;
import http.Url;
import structures.RingDeque;

public interface RoutePlanner {
    boolean isCanceled();

    Plan getSession();

    boolean hasNext(PlannedConnection failedConnection);

    boolean sameHostAndPort(Url url);

    Address getAddress();

    RingDeque getDeferredPlans();
}
