// Stand-in for OneSignal's entry point: instance holds the push client.
package push;

import common.Holder;

public final class PushSdk {
    public static final Holder instance = new Holder(new PushClient());

    private PushSdk() {}
}
