// Stand-in for the Kakao SDK v1 API response callback.
package com.kakao.auth;

import com.kakao.network.ErrorResult;

public abstract class ApiResponseCallback<T> {
    public abstract void onSessionClosed(ErrorResult errorResult);

    public void onNotSignedUp() {
    }

    public abstract void onSuccess(T result);

    public void onFailure(ErrorResult errorResult) {
    }
}
