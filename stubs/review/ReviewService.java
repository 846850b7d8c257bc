// Stand-in for Play Core's review service. No Play Store here, so it has no connector and the caller's failure path runs.
package review;

import android.content.Context;
import android.os.Handler;

import logging.PlayLogger;

public final class ReviewService {
    public static final PlayLogger logger = new PlayLogger("ReviewService");

    public final String packageName;
    /**
     * Always null here; Play Core connects when the Play Store is present.
     */
    public final Connector connector = null;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
    }

    /** The connection to the Play Store's review service, and the thread requests run on. */
    public static final class Connector {
        private final Handler handler;

        public Connector(Handler handler) {
            this.handler = handler;
        }

        public Handler handler() {
            return handler;
        }
    }
}
