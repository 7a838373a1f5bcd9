// Stand-in for the com.amore.and tracker's review hit builder.
package com.amore.and.base.tracker.builder;

public class ReviewBuilder extends TrackerBuilder<ReviewBuilder> {
    public ReviewBuilder() {
        super("review");
    }

    public ReviewBuilder setReviewPrdName(String name) { return put("reviewPrdName", name); }
    public ReviewBuilder setReviewRating(int rating) { return put("reviewRating", rating); }
    public ReviewBuilder setReviewContent(String content) { return put("reviewContent", content); }
    public ReviewBuilder setReviewPictureCount(int count) { return put("reviewPictureCount", count); }
}
