/*
 * Keeps process-wide static settings (context, configName, an initialized flag, logLevel starting
 * at 1) and one lU instance that is created lazily and then shared by every caller.
 */
package app.config;

import android.content.Context;

import com.bytedance.sdk.component.rHy.aT.lU;

import java.util.concurrent.TimeUnit;

public abstract class ConfigHolder {
    public static Context context;
    public static String configName;
    public static boolean initialized = false;
    public static int logLevel = 1;
    public static lU client;

    /**
     * Builds the instance on the first call from "v_config" and 10,000 ms passed to three chained
     * calls, then returns that cached instance on every later call.
     */
    public static lU getClient() {
        if (client == null) {
            client = new lU.aT("v_config")
                    .aT(10_000L, TimeUnit.MILLISECONDS)
                    .rHy(10_000L, TimeUnit.MILLISECONDS)
                    .Hmc(10_000L, TimeUnit.MILLISECONDS)
                    .aT();
        }
        return client;
    }
}
