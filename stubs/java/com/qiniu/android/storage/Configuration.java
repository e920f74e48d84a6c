// Stand-in for the Qiniu upload SDK's settings (com.qiniu.android.storage.Configuration).
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

/**
 * This stub sets only timeouts, HTTPS and zone, while the Qiniu builder also offers chunk size, a
 * resume recorder and more.
 */
public class Configuration {
    public final int connectTimeout;
    public final int responseTimeout;
    public final boolean useHttps;
    public final Zone zone;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        useHttps = builder.useHttps;
        zone = builder.zone;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private boolean useHttps = true;
        private Zone zone;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
