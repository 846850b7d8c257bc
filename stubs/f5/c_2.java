// Stand-in for the transport runtime's client health metrics store (renamed): dropped-event counts.
package f5;

public interface c_2 {
    void i(long count, b5.c_2 reason, String logSource);
}
