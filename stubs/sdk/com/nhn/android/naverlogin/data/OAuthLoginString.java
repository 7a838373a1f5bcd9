// Stand-in for the Naver login SDK's UI strings.
package com.nhn.android.naverlogin.data;

import android.content.Context;

public enum OAuthLoginString {
    naveroauthlogin_string_getting_token("토큰을 받아오는 중입니다.");

    private final String text;

    OAuthLoginString(String text) {
        this.text = text;
    }

    public String getString(Context context) {
        return text;
    }
}
