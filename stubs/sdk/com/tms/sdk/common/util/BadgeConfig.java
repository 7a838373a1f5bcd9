// Stand-in for the TMS push SDK (com.tms.sdk): badge settings.
package com.tms.sdk.common.util;

public class BadgeConfig {
    public final boolean notificationBadgeEnabled;

    public BadgeConfig(Builder builder) {
        this.notificationBadgeEnabled = builder.notificationBadgeEnabled;
    }

    public static class Builder {
        public boolean notificationBadgeEnabled = true;

        public Builder setNotificationBadgeEnabled(boolean enabled) {
            this.notificationBadgeEnabled = enabled;
            return this;
        }

        public BadgeConfig create() {
            return new BadgeConfig(this);
        }
    }
}
