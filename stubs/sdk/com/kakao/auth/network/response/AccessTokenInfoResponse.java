// Stand-in for the Kakao SDK v1 access token info.
package com.kakao.auth.network.response;

public class AccessTokenInfoResponse {
    private final long userId;
    private final long expiresInMillis;

    public AccessTokenInfoResponse(long userId, long expiresInMillis) {
        this.userId = userId;
        this.expiresInMillis = expiresInMillis;
    }

    public long getUserId() {
        return userId;
    }

    public long getExpiresInMillis() {
        return expiresInMillis;
    }
}
