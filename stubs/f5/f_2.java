// Stand-in for the transport runtime's store function (renamed): work given the open database.
package f5;

public interface f_2 {
    Object apply(Object input);
}
