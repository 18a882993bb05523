/*
 * Holds six fixed HTTP client switches that are set only through the nested Builder. A Builder
 * starts with debug off and the other five switches on, and each disable method turns one switch
 * off and returns the same builder so calls can be chained. build hands the builder to the private
 * constructor, which copies the current values through the builder's static getters. Later changes
 * to the builder do not affect a config that was already built.
 */
package app.ads.manager;

public final class HttpConfig {
    private final boolean debug;
    private final boolean sslVerify;
    private final boolean compression;
    private final boolean followRedirects;
    private final boolean cacheEnabled;
    private final boolean retryEnabled;

    /**
     * Reachable only from Builder.build, so each instance holds the builder's values at the moment
     * build was called.
     */
    private HttpConfig(Builder builder) {
        debug = Builder.getDebug(builder);
        sslVerify = Builder.getSslVerify(builder);
        compression = Builder.getCompression(builder);
        followRedirects = Builder.getFollowRedirects(builder);
        cacheEnabled = Builder.getCacheEnabled(builder);
        retryEnabled = Builder.getRetryEnabled(builder);
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isSslVerify() {
        return sslVerify;
    }

    public boolean isCompression() {
        return compression;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    /**
     * The field initialisers are the defaults a plain new Builder().build() produces: only debug
     * is false.
     */
    public static final class Builder {
        private boolean debug = false;
        private boolean sslVerify = true;
        private boolean compression = true;
        private boolean followRedirects = true;
        private boolean cacheEnabled = true;
        private boolean retryEnabled = true;

        /**
         * These static getters let the outer constructor read the builder's private fields one by
         * one.
         */
        public static boolean getCompression(Builder builder) {
            return builder.compression;
        }

        public static boolean getDebug(Builder builder) {
            return builder.debug;
        }

        public static boolean getFollowRedirects(Builder builder) {
            return builder.followRedirects;
        }

        public static boolean getSslVerify(Builder builder) {
            return builder.sslVerify;
        }

        public static boolean getCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        public static boolean getRetryEnabled(Builder builder) {
            return builder.retryEnabled;
        }

        public HttpConfig.Builder disableCache() {
            cacheEnabled = false;
            return this;
        }

        public HttpConfig.Builder disableCompression() {
            compression = false;
            return this;
        }

        /**
         * The only method here that can switch a value back on; every other mutator can only turn
         * its switch off.
         */
        public HttpConfig.Builder setDebug(boolean isDebugBuild) {
            this.debug = isDebugBuild;
            return this;
        }

        public HttpConfig.Builder disableSslVerify() {
            sslVerify = false;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new HttpConfig from the current
         * values.
         */
        public HttpConfig build() {
            return new HttpConfig(this);
        }

        public HttpConfig.Builder disableRetry() {
            retryEnabled = false;
            return this;
        }

        /**
         * Returns this builder unchanged.
         */
        public HttpConfig.Builder self() {
            return this;
        }

        public HttpConfig.Builder disableFollowRedirects() {
            followRedirects = false;
            return this;
        }

    }


}
