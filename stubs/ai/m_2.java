// Stand-in for Kotlin's UnsafeLazyImpl (renamed ai.m_2): a lazy value without locking.
package ai;

public final class m_2 implements d_2 {
    /** The initializer, dropped once it has run. */
    public oi.a_2 a;
    /** The value, k.a until computed. */
    public Object b;

    @Override
    public Object getValue() {
        if (b == k.a) {
            b = a.invoke();
            a = null;
        }
        return b;
    }
}
