// Stand-in for the player library's event, sent to each listener.
package common;

public interface PlayerEvent {
    void sendTo(Object listener);
}
