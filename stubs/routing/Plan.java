// Stand-in for OkHttp's connection plan: one route (IP and port) to an address.
package routing;

import http.Address;
import java.net.InetSocketAddress;

public final class Plan {
    public final Address address;
    public final InetSocketAddress route;

    public Plan(Address address, InetSocketAddress route) {
        this.address = address;
        this.route = route;
    }
}
