// Stand-in for Google Play services' Google sign-in API. getSignInIntent() is the Google account screen
// (action ACTION_SIGN_IN) the app starts for a result; that result carries the account the user entered
// (extra EXTRA_EMAIL, optional EXTRA_DISPLAY_NAME / EXTRA_PHOTO_URL); id and ID token are derived from it.
// No account in the result = failed sign-in (as when the user backs out).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_PHOTO_URL = "photo_url";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data != null ? data.getStringExtra(EXTRA_EMAIL) : null;
        if (TextUtils.isEmpty(email)) {
            return new GoogleSignInResult(null);
        }
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        GoogleSignInAccount account = new GoogleSignInAccount("g-" + email, "google-id-token-" + email, email,
                data.getStringExtra(EXTRA_DISPLAY_NAME), photo != null ? Uri.parse(photo) : null);
        GoogleSignInAccount.lastSignedIn = account;
        return new GoogleSignInResult(account);
    }

    public void signOut(GoogleApiClient client) {
        GoogleSignInAccount.lastSignedIn = null;
    }
}
