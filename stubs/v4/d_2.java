// Stand-in for the transport runtime's priority (renamed).
package v4;

public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
