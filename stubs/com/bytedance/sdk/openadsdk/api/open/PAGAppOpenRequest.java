// Stand-in for Pangle's app-open ad request: how long a load may take.
package com.bytedance.sdk.openadsdk.api.open;

public final class PAGAppOpenRequest {
    public int timeout;

    public void setTimeout(int timeout) {
        // Stored but ignored by the load in this stub, where Pangle's load gives up after it.
        this.timeout = timeout;
    }
}
