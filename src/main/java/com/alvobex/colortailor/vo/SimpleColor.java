/*
 * Holds one colour entry: a main colour, a sub colour with an optional display name, and a checked
 * flag that callers toggle with setCheck and read with isChecked.
 */
package com.alvobex.colortailor.vo;

public class SimpleColor {
    public String mainColor;
    public String subColor;
    public String subColorName;
    public boolean isCheck;

    /**
     * Leaves every string null and the flag false.
     */
    public SimpleColor(){

    }

    /**
     * Leaves subColorName and mainColor null; the three-argument form also sets the name.
     */
    public SimpleColor(String subColor, boolean isCheck){
        this.subColor = subColor;
        this.isCheck = isCheck;
    }
    /**
     * mainColor is still left null here and can only be filled through setMainColor.
     */
    public SimpleColor(String subColor, String subColorName, boolean isCheck){
        this.subColor = subColor;
        this.subColorName = subColorName;
        this.isCheck = isCheck;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getSubColor() {
        return subColor;
    }

    public String getSubColorName() {
        return subColorName;
    }

    public boolean isChecked() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setSubColor(String subColor) {
        this.subColor = subColor;
    }

    public void setSubColorName(String subColorName) {
        this.subColorName = subColorName;
    }
}
