// Stand-in for the com.amore.and tracker's PageView hit builder.
package com.amore.and.base.tracker.builder;

public class PageViewBuilder extends TrackerBuilder<PageViewBuilder> {
    public PageViewBuilder() {
        super("pageview");
    }
}
