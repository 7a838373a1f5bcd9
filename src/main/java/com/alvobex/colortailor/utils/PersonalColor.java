/*
 * Maps each personal color season constant to the upper-case string stored in its color field.
 */
package com.alvobex.colortailor.utils;

/**
 * 퍼스널컬러 코드 (서버와 주고받는 값).
 */
public enum PersonalColor {
    PC_SPRING("SPRING"),
    PC_SUMMER("SUMMER"),
    PC_AUTUMN("AUTUMN"),
    PC_WINTER("WINTER");

    public final String color;

    PersonalColor(String color) {
        this.color = color;
    }
}
