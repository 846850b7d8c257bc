// Stand-in for Dagger's Factory: a provider.
package factory;

import provider.ValueProvider;

public interface ValueFactory extends ValueProvider {
}
