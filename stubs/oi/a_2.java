// Stand-in for Kotlin's Function0 (renamed oi.a_2).
package oi;

public interface a_2 {
    Object invoke();
}
