/*
 * Callback contract with four no-argument hooks for the open, close, dismiss and error events.
 */
package app.action;

public interface LifecycleCallbacks {
    void onOpen();
    void onClose();
    void onDismiss();
    void onError();
}
