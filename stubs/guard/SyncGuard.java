// Stand-in for a Google Mobile Ads worker's sync guard; the first commit only hands it on.
package guard;

public class SyncGuard {
}
