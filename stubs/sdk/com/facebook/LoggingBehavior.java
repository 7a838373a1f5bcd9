// Stand-in for the Facebook SDK's logging behaviours.
package com.facebook;

public enum LoggingBehavior {
    REQUESTS, INCLUDE_ACCESS_TOKENS, INCLUDE_RAW_RESPONSES, APP_EVENTS, DEVELOPER_ERRORS
}
