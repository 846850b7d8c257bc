package ads;

/**
 * Told when a full-screen ad has been shown and closed.
 */
public interface AdShowCallback {
}
