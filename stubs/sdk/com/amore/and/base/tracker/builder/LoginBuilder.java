// Stand-in for the com.amore.and tracker's Login hit builder.
package com.amore.and.base.tracker.builder;

public class LoginBuilder extends TrackerBuilder<LoginBuilder> {
    public LoginBuilder() {
        super("login");
    }
}
