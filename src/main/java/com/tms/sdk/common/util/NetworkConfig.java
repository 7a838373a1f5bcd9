/*
 * Holds three network settings (timeout, retry count and backoff multiplier) built through the
 * nested Builder, whose create() passes the Builder to the constructor, which copies each value
 * together with a flag telling whether its setter was called. Skipped setters leave the Builder
 * defaults in place with their flags false. The retry setter stores one more than it is given, so
 * the field counts attempts including the first. Fields stay public, so an instance can still be
 * changed after creation.
 */
package com.tms.sdk.common.util;

public class NetworkConfig {

    public int networkTimeout;

    public int networkRetryCount;

    public float networkBackoffMultiplier;

    public boolean networkTimeoutSet;

    public boolean networkRetryCountSet;

    public boolean networkBackoffMultiplierSet;

    /**
     * Copies primitives by value, so later setter calls on the same Builder do not reach this
     * instance.
     */
    public NetworkConfig(Builder builder) {

        this.networkTimeout = builder.networkTimeout;
        this.networkRetryCount = builder.networkRetryCount;
        this.networkBackoffMultiplier = builder.networkBackoffMultiplier;

        this.networkTimeoutSet = builder.networkTimeoutSet;
        this.networkRetryCountSet = builder.networkRetryCountSet;
        this.networkBackoffMultiplierSet = builder.networkBackoffMultiplierSet;
    }


    public float getNetworkBackoffMultiplier() {
        return networkBackoffMultiplier;
    }

    public int getNetworkRetryCount() {
        return networkRetryCount;
    }

    public int getNetworkTimeout() {
        return networkTimeout;
    }

    public boolean isNetworkBackoffMultiplierSet() {
        return networkBackoffMultiplierSet;
    }

    public boolean isNetworkRetryCountSet() {
        return networkRetryCountSet;
    }

    public boolean isNetworkTimeoutSet() {
        return networkTimeoutSet;
    }

    public static class Builder {

        /**
         * Defaults apply with flags false; a retry count of 1 matches what setRetryCount(0) would
         * store, a single attempt with no retry.
         */
        public int networkTimeout = 2500;
        public int networkRetryCount = 1;
        public float networkBackoffMultiplier = 1f;

        public boolean networkTimeoutSet;
        public boolean networkRetryCountSet;
        public boolean networkBackoffMultiplierSet;



        public NetworkConfig create() {
            return new NetworkConfig(this);
        }

        /**
         * timeout 시 retry 되어질 백오프인자
         * @param networkBackoffMultiplier
         */
        public Builder setBackoffMultiplier(float networkBackoffMultiplier) {
            this.networkBackoffMultiplier = networkBackoffMultiplier;
            this.networkBackoffMultiplierSet = true;
            return this;
        }

        /**
         * 네트워크 재시도 횟수
         * @param networkRetryCount
         * @return
         */
        public Builder setRetryCount(int networkRetryCount) {
            // Example: setRetryCount(2) stores 3, the first attempt plus two retries.
            // Integer.MAX_VALUE wraps to Integer.MIN_VALUE on the addition.
            this.networkRetryCount = networkRetryCount + 1; // 첫번째 회수가 retry 가 아니르모 +1 해준다.
            this.networkRetryCountSet = true;
            return this;
        }

        /**
         * 네트워크 타임아웃
         * @param networkTimeout
         * @return
         */
        public Builder setTimeout(int networkTimeout) {
            this.networkTimeout = networkTimeout;
            this.networkTimeoutSet = true;
            return this;
        }

    }

}
