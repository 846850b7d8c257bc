// Stand-in for Firebase's component factory (renamed): makes a component from its container.
package ca;

public interface f_2 {
    Object f(d3.n_2 container);
}
