package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

/**
 * 검색 결과의 지정 문구 (keywordTexts 항목).
 */
public class Text {
    @SerializedName("text") public String text;

    public String getText() {
        return text;
    }
}
