// Stand-in for Google Play services' TaskCompletionSource: a is the task it completes.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public final Task<T> a = new Task<>();

    public void setResult(T result) {
        if (!a.complete(result, null)) throw new IllegalStateException("Task is already complete");
    }

    public void setException(Exception e) {
        if (!a.complete(null, e)) throw new IllegalStateException("Task is already complete");
    }
}
