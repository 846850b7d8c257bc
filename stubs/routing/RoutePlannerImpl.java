// Stand-in for OkHttp's RealRoutePlanner: plans each IP of the address's host in turn, deferred plans first.
package routing;

import http.Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.HttpUrl;

public class RoutePlannerImpl {
    public final Address address;
    public final Call call;
    public final ArrayDeque<Plan> deferredPlans = new ArrayDeque<>();
    private final ArrayDeque<InetAddress> routes;

    public RoutePlannerImpl(Address address, Call call) throws UnknownHostException {
        this.address = address;
        this.call = call;
        // Looks the host up at once with Dns.SYSTEM; OkHttp resolves lazily, per proxy, with the
        // client's Dns.
        routes = new ArrayDeque<>(Dns.SYSTEM.lookup(address.url.host()));
    }

    public Plan plan() {
        Plan deferred = deferredPlans.pollFirst();
        return deferred != null ? deferred
                : new Plan(address, new InetSocketAddress(routes.remove(), address.url.port()));
    }

    /** A failed connection whose route never failed is tried again. */
    public boolean hasNext(PlannedConnection failed) {
        if (!deferredPlans.isEmpty() || !routes.isEmpty()) return true;
        if (failed == null || failed.routeFailureCount > 0) return false;
        deferredPlans.add(failed.plan);
        return true;
    }

    public boolean sameHostAndPort(HttpUrl url) {
        return url.host().equals(address.url.host()) && url.port() == address.url.port();
    }
}
