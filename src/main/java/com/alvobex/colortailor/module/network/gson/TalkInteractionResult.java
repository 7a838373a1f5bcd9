package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;

/**
 * Reply of a like / scrap toggle: code "S" on success and the new like count.
 */
public class TalkInteractionResult implements Serializable {
    public String code;
    public String message;
    public String likeCount;

    public String getCode() {
        return this.code;
    }

    public String getLikeCount() {
        return this.likeCount;
    }
}
