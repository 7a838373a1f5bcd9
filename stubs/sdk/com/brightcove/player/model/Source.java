// Stand-in for the Brightcove player SDK (its own repository, needs an account): one playable source of a video, its url and delivery type as properties.
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class Source {
    private final Map<String, Object> properties = new HashMap<>();

    public Source(String url, DeliveryType deliveryType) {
        properties.put("url", url);
        properties.put("deliveryType", deliveryType);
    }

    public String getStringProperty(String key) {
        Object value = properties.get(key);
        return value == null ? null : value.toString();
    }
}
