/*
 * Holds a user's number, profile, nickname, texture and color codes and names, and email, all as
 * Strings, and flattens them to an Android Parcel and back. writeToParcel writes the eight fields
 * in the order the Parcel constructor reads them, and CREATOR rebuilds users and arrays through
 * that constructor. The no-argument constructor leaves every field null for callers to fill in
 * with the setters.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleUser implements Parcelable {

    public String no;
    public String profile;
    public String nickname;
    public String texture;
    public String textureName;
    public String color;
    public String colorName;
    public String email;

    /**
     * Reads the eight Strings in the order writeToParcel writes them. Swapping two lines in either
     * method would silently put one field's value into another, since all the fields share one
     * type.
     */
    public SimpleUser(Parcel in) {
        no = in.readString();
        profile = in.readString();
        nickname = in.readString();
        texture = in.readString();
        textureName = in.readString();
        color = in.readString();
        colorName = in.readString();
        email = in.readString();
    }

    public static final Creator<SimpleUser> CREATOR = new Creator<SimpleUser>() {
        @Override
        public SimpleUser createFromParcel(Parcel in) {
            return new SimpleUser(in);
        }

        @Override
        public SimpleUser[] newArray(int size) {
            return new SimpleUser[size];
        }
    };

    public SimpleUser() {
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTexture() { return texture; }

    public void setTexture(String texture) { this.texture = texture; }

    public String getTextureName() { return textureName; }

    public void setTextureName(String textureName) { this.textureName = textureName; }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the Parcel layout, so any change must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(no);
        dest.writeString(profile);
        dest.writeString(nickname);
        dest.writeString(texture);
        dest.writeString(textureName);
        dest.writeString(color);
        dest.writeString(colorName);
        dest.writeString(email);
    }
}
