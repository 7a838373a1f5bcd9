/*
 * Gson maps a guessed personal-colour reply onto four public string fields, each bound to the JSON
 * key named in its annotation.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

/**
 * 추정 퍼스널컬러 정보 (/api/v2/my/guessMyPersonalColorInfo.do). 앱에서 읽는 곳은 없다.
 */
public class GuessPersonalColorInfoObject {
    @SerializedName("code") public String code;
    @SerializedName("msg") public String msg;
    @SerializedName("personalColor") public String personalColor;
    @SerializedName("personalColorName") public String personalColorName;
}
