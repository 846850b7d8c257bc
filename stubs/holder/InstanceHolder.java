// Stand-in for Dagger's InstanceFactory: a factory of one given instance.
package holder;

import factory.ValueFactory;

public final class InstanceHolder implements ValueFactory {
    private final Object instance;

    /**
     * Null is stored as given, unlike Dagger's InstanceFactory.create, which rejects it.
     */
    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
