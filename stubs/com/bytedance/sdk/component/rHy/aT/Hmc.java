// Stand-in for Pangle's network callback (renamed Hmc): a response, or a failure.
package com.bytedance.sdk.component.rHy.aT;

import java.io.IOException;

public interface Hmc {
    void onResponse(NetCall call, Vok response);

    void onFailure(NetCall call, IOException e);
}
