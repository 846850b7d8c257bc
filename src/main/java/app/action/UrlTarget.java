/*
 * Two choices for where a message action's URL opens.
 */
package app.action;

/**
 * Where a message action opens its URL.
 */
public enum UrlTarget {
    IN_APP,
    BROWSER
}
