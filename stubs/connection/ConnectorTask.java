// Stand-in for Play Core's connector task: runs a request on the connector's thread.
package connection;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewService;

public final class ConnectorTask implements Runnable {
    public final ReviewService.Connector connector;
    public final Runnable request;

    public ConnectorTask(ReviewService.Connector connector, TaskCompletionSource<Object> source,
            TaskCompletionSource<Object> failure, Runnable request) {
        this.connector = connector;
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
