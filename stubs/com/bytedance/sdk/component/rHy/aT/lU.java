// Stand-in for Pangle's bundled HTTP client (renamed lU, builder lU.aT); hands HTTP to okhttp3.
package com.bytedance.sdk.component.rHy.aT;

import java.util.concurrent.TimeUnit;

public final class lU {
    public final String name;
    public final okhttp3.OkHttpClient client;

    lU(aT builder) {
        name = builder.name;
        client = builder.real.build();
    }

    public static final class aT {
        final String name;
        final okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();

        public aT(String name) {
            this.name = name;
        }

        /** Connect timeout. */
        public aT aT(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        /** Read timeout. */
        public aT rHy(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        /** Write timeout. */
        public aT Hmc(long timeout, TimeUnit unit) {
            real.writeTimeout(timeout, unit);
            return this;
        }

        public lU aT() {
            return new lU(this);
        }
    }
}
