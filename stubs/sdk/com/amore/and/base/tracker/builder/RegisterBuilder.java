// Stand-in for the com.amore.and tracker's Register hit builder.
package com.amore.and.base.tracker.builder;

public class RegisterBuilder extends TrackerBuilder<RegisterBuilder> {
    public RegisterBuilder() {
        super("register");
    }
}
