/*
 * Holds a named color with a newYn marker and a check flag that callers toggle through setCheck;
 * the Parcel constructor reads only name and then color, leaving newYn null and isCheck false.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;

public class SeasonColor {

    public String name;
    public String color;
    public String newYn;
    public boolean isCheck;

    public SeasonColor(Parcel in) {
        super();
        name = in.readString();
        color = in.readString();
        isCheck = false;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getNewYn() {
        return newYn;
    }

    public boolean isChecked() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setColor(String color) {
        this.color = color;
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }
}
