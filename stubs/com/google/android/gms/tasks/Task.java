// Stand-in for Google Play services' Task: a result or an exception, set once, and the listeners told of it.
package com.google.android.gms.tasks;

import java.util.ArrayList;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final ArrayList<OnCompleteListener<T>> listeners = new ArrayList<>();

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public T getResult() {
        if (exception != null) throw new RuntimeExecutionException(exception);
        // Null while incomplete; Play services throws IllegalStateException.
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** The listener runs once the task completes, at once when it has already. */
    public Task<T> addCompleteListener(OnCompleteListener<T> listener) {
        // Called on this thread; Play services posts listeners to the main thread.
        if (complete) listener.onComplete(this);
        else listeners.add(listener);
        return this;
    }

    boolean complete(T result, Exception exception) {
        if (complete) return false;
        this.result = result;
        this.exception = exception;
        complete = true;
        for (OnCompleteListener<T> listener : listeners) listener.onComplete(this);
        listeners.clear();
        return true;
    }

    /** Thrown by getResult on a failed task. */
    public static final class RuntimeExecutionException extends RuntimeException {
        public RuntimeExecutionException(Throwable cause) {
            super(cause);
        }
    }
}
