// Stand-in for Firebase Authentication's per-provider user info.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();

    String getUid();

    String getDisplayName();

    String getEmail();
}
