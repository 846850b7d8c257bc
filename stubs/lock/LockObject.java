// Stand-in for a library's lock object, made with its kind.
package lock;

public final class LockObject {
    public final int kind;

    public LockObject(int kind) {
        this.kind = kind;
    }
}
