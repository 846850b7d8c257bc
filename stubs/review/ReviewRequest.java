// Stand-in for Play Core's review info request: completes the task with review info that needs no confirmation, as the library's fake review manager does.
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRequest implements Runnable {
    public final ReviewService service;
    public final TaskCompletionSource<Object> source;

    public ReviewRequest(ReviewService service, TaskCompletionSource<Object> source, TaskCompletionSource<Object> failure) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        // Always succeeds and never uses failure; Play Core's review request can fail.
        source.setResult(new com.google.android.play.core.review.ReviewInfo(null, true));
    }
}
