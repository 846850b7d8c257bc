// Stand-in for Pangle's network callback (renamed Hmc): a response, or a failure.
package com.bytedance.sdk.component.rHy.aT;

import java.io.IOException;

public interface Hmc {
    void aT(rHy_2 call, Vok response);

    void aT(rHy_2 call, IOException e);
}
