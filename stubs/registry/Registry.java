// Stand-in for a Google Mobile Ads worker's registry; the app only hands it on.
package registry;

public class Registry {
}
