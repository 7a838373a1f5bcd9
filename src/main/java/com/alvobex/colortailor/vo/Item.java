/*
 * Holds one card's display data: a name, an age string, two image resource ints, a flip flag and a
 * name. Only cardName, age and photoId are set by the constructor; the rest rely on setters or
 * direct field access.
 */
package com.alvobex.colortailor.vo;

public class Item {
    public String cardName;
    public String age;

    /**
     * isturned, imageResourceId and name are not taken here, so they start at 0 or null.
     */
    public Item(String cardName, String age, int photoId) {
        this.cardName = cardName;
        this.age = age;
        this.photoId = photoId;
    }

    public int photoId;

    public int getIsturned() {
        return isturned;
    }

    public void setIsturned(int isturned) {
        this.isturned = isturned;
    }

    public int isturned;
    public int imageResourceId;
    public String name;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }
}
