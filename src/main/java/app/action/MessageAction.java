/*
 * Read-only view of a message action: its id, URL target, URL string and whether it closes the
 * message.
 */
package app.action;

public interface MessageAction {

    String getActionId();

    UrlTarget getUrlTarget();

    String getUrl();

    boolean getClosingMessage();
}
