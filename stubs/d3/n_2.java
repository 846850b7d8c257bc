// Stand-in for Firebase's component container (renamed): gives the instance of a type.
package d3;

public interface n_2 {
    Object b(Class type);
}
