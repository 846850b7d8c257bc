// Stand-in for a Google Mobile Ads worker's sync guard; the app only hands it on.
package guard;

public class SyncGuard {
}
