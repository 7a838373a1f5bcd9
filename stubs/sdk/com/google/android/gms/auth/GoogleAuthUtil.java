// Stand-in for Google Play services' GoogleAuthUtil (sign-in service): a token can only be had for the
// account last signed in through the stand-in sign-in screen; it is derived from that account.
package com.google.android.gms.auth;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;

public class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        GoogleSignInAccount account = GoogleSignInAccount.getLastSignedIn();
        if (TextUtils.isEmpty(accountName) || account == null || !accountName.equals(account.getEmail())) {
            throw new GoogleAuthException("No signed-in account " + accountName);
        }
        return account.getIdToken();
    }
}
