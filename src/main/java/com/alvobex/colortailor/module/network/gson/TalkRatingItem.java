/*
 * Pairs an item code with its score, both as Strings, so a score must be parsed before it is
 * compared or summed.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;

public class TalkRatingItem implements Serializable {
    public String itemCode;

    public String itemScore;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemScore() {
        return itemScore;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemScore(String itemScore) {
        this.itemScore = itemScore;
    }
}
