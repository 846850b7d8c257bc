package app.async;

/**
 * Receives the result of an outcome event.
 */
public interface ResultCallback {
}
