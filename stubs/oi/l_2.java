// Stand-in for Kotlin's Function1 (renamed oi.l_2).
package oi;

public interface l_2 {
    Object invoke(Object value);
}
