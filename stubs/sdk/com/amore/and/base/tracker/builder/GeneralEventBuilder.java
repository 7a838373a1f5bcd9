// Stand-in for the com.amore.and tracker's GeneralEvent hit builder.
package com.amore.and.base.tracker.builder;

public class GeneralEventBuilder extends TrackerBuilder<GeneralEventBuilder> {
    public GeneralEventBuilder() {
        super("event");
    }
}
