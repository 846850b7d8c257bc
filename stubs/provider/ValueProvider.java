// Stand-in for javax.inject's Provider (as Dagger uses it).
package provider;

public interface ValueProvider {
    Object get();
}
