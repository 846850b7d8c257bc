// Stand-in for OkHttp's RoutePlanner.
package routing;

import http.Address;
import java.util.ArrayDeque;
import okhttp3.HttpUrl;

public interface RoutePlanner {
    boolean isCanceled();

    Plan getSession();

    boolean hasNext(PlannedConnection failedConnection);

    boolean sameHostAndPort(HttpUrl url);

    Address getAddress();

    ArrayDeque<Plan> getDeferredPlans();
}
