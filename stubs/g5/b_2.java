// Stand-in for the transport runtime's critical section (renamed): work run under the store's guard.
package g5;

public interface b_2 {
    Object b();
}
