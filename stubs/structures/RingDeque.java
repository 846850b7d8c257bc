// Stand-in for OkHttp's deque of deferred connection plans.
package structures;

import java.util.ArrayDeque;
import routing.Plan;

public class RingDeque extends ArrayDeque<Plan> {
}
