// Stand-in for a Google Mobile Ads worker, made from its executor, registry, holder, guard, count and flag.
package worker;

import guard.SyncGuard;
import holder.InstanceHolder;
import java.util.concurrent.Executor;
import registry.Registry;

public final class TaskWorker {
    public final Executor executor;
    public final Registry registry;
    public final InstanceHolder holder;
    public final SyncGuard guard;
    public final int count;
    public final boolean flag;

    public TaskWorker(Executor executor, Registry registry, InstanceHolder holder, SyncGuard guard, int count, boolean flag) {
        this.executor = executor;
        this.registry = registry;
        this.holder = holder;
        this.guard = guard;
        this.count = count;
        this.flag = flag;
    }
}
