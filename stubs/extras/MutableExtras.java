// Stand-in for AndroidX Lifecycle's MutableCreationExtras: a copy of the given extras.
package extras;

public class MutableExtras extends Extras {
    public MutableExtras(Extras initial) {
        map.putAll(initial.map);
    }
}
