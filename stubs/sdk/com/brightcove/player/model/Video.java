// Stand-in for the Brightcove player SDK (its own repository, needs an account): a video is its URL, delivery type and properties.
package com.brightcove.player.model;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class Video {
    private final String url;
    private final DeliveryType deliveryType;
    private final Map<String, Object> properties = new HashMap<>();

    public Video(String url, DeliveryType deliveryType) {
        this.url = url;
        this.deliveryType = deliveryType;
    }

    public static Video createVideo(String url, DeliveryType deliveryType) {
        return new Video(url, deliveryType);
    }

    public static Video createVideo(String url, DeliveryType deliveryType, Map<String, Object> properties) {
        Video video = new Video(url, deliveryType);
        if (properties != null) video.properties.putAll(properties);
        return video;
    }

    /** The video's one source, under its delivery type. */
    public Map<DeliveryType, SourceCollection> getSourceCollections() {
        Map<DeliveryType, SourceCollection> collections = new HashMap<>();
        if (deliveryType != null) collections.put(deliveryType, new SourceCollection(new Source(url, deliveryType)));
        return collections;
    }

    public URI getThumbnail() {
        Object still = properties.get("stillImageUri");
        return still instanceof URI ? (URI) still : null;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getUrl() {
        return url;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }
}
