// Stand-in for a support library's value holder: value is what it holds.
package common;

public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
