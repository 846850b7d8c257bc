// Stand-in for the transport runtime's event store (renamed): what the uploader keeps events in.
package f5;

public interface d_2 {
}
