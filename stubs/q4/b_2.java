// Stand-in for ExoMedia's device utility (renamed q4.b_2): the devices that need the native player.
package q4;

import java.util.Arrays;
import java.util.LinkedList;

public final class b_2 {
    public static final LinkedList<a_2> a = new LinkedList<>(Arrays.asList(
            new a_2("Amazon", "AFTM"), new a_2("Amazon", "AFTB")));

    private b_2() {}
}
