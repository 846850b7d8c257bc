// Stand-in for the player library's listener paired with the handler it is called on.
package common;

import android.os.Handler;

public final class HandlerListener {
    public final Handler handler;
    public final Object listener;

    public HandlerListener(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
