// Stand-in for Firebase Authentication's user: the Firebase entry first, then one per provider.
package com.google.firebase.auth;

import java.util.List;

/**
 * Offers only the uid and provider data; Firebase's user also exposes e-mail, display name and
 * more.
 */
public class FirebaseUser {
    private final List<UserInfo> providerData;

    FirebaseUser(List<UserInfo> providerData) {
        this.providerData = providerData;
    }

    public String getUid() {
        return providerData.get(0).getUid();
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    static class Info implements UserInfo {
        private final String providerId;
        private final String uid;
        private final String displayName;
        private final String email;

        Info(String providerId, String uid, String displayName, String email) {
            this.providerId = providerId;
            this.uid = uid;
            this.displayName = displayName;
            this.email = email;
        }

        public String getProviderId() { return providerId; }
        public String getUid() { return uid; }
        public String getDisplayName() { return displayName; }
        public String getEmail() { return email; }
    }
}
