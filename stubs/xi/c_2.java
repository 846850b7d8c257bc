// Stand-in for Kotlin's DurationUnit (renamed xi.c_2): a is its TimeUnit.
package xi;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    public final TimeUnit a;

    public c_2(TimeUnit a) {
        this.a = a;
    }
}
