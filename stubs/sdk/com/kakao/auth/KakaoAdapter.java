// Stand-in for the Kakao SDK v1 adapter base class (app-side configuration).
package com.kakao.auth;

public abstract class KakaoAdapter {
}
