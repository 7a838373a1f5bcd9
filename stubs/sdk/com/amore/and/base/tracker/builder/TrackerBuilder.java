// Stand-in for the com.amore.and tracker's common hit builder: collects the hit's fields into a map.
package com.amore.and.base.tracker.builder;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class TrackerBuilder<T extends TrackerBuilder<T>> {
    protected final Map<String, String> hit = new LinkedHashMap<>();

    protected TrackerBuilder(String hitType) {
        hit.put("hitType", hitType);
    }

    @SuppressWarnings("unchecked")
    protected T put(String key, Object value) {
        hit.put(key, value == null ? null : String.valueOf(value));
        return (T) this;
    }

    public T setTitle(String title) { return put("title", title); }
    public T setPageType(String pageType) { return put("pageType", pageType); }
    public T setBreadCrumbTrail(String trail) { return put("breadCrumbTrail", trail); }
    public T setCategory(String category) { return put("category", category); }
    public T setAction(String action) { return put("action", action); }
    public T setLabel(String label) { return put("label", label); }
    public T setCurrencyCode(String currencyCode) { return put("currencyCode", currencyCode); }
    public T addDimension(String key, String value) { return put("dimension." + key, value); }

    public Map<String, String> build() {
        return new LinkedHashMap<>(hit);
    }
}
