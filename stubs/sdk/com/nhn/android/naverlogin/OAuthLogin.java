// Stand-in for the Naver login SDK (sign-in service, not served). startOauthLoginActivity() asks for the
// Naver ID in a plain dialog; the token and the profile handed back are built from what the user entered
// (nothing else is known offline), and the handler gets run(true); cancel gives run(false).
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

public class OAuthLogin {
    public static final String DEFAULT_PROFILE_IMAGE = "https://ssl.pstatic.net/static/pwe/address/img_profile.png";

    private static final OAuthLogin instance = new OAuthLogin();

    private String clientId;
    private String clientName;
    private String naverId;
    private String accessToken;
    private String refreshToken;

    public static OAuthLogin getInstance() {
        return instance;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        this.clientId = clientId;
        this.clientName = clientName;
    }

    public void startOauthLoginActivity(final Activity activity, final OAuthLoginHandler handler) {
        final EditText idEdit = new EditText(activity);
        idEdit.setHint("Naver ID");
        new AlertDialog.Builder(activity)
                .setTitle(clientName != null ? clientName : "Naver")
                .setView(idEdit)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String id = idEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(id)) {
                        handler.run(false);
                        return;
                    }
                    naverId = id;
                    accessToken = "naver-at-" + id;
                    refreshToken = "naver-rt-" + id;
                    handler.run(true);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.run(false))
                .setOnCancelListener(dialog -> handler.run(false))
                .show();
    }

    public String getAccessToken(Context context) {
        return accessToken;
    }

    public String getRefreshToken(Context context) {
        return refreshToken;
    }

    public String refreshAccessToken(Context context) {
        return accessToken;
    }

    public boolean logoutAndDeleteToken(Context context) {
        boolean had = accessToken != null;
        naverId = null;
        accessToken = null;
        refreshToken = null;
        return had;
    }

    /** Answers the profile API (XML, as Naver's getUserProfile.xml) for the signed-in ID; null without a token. */
    public String requestApi(Context context, String token, String url) {
        if (token == null || !token.equals(accessToken)) {
            return null;
        }
        String email = naverId.contains("@") ? "<email>" + naverId + "</email>" : "";
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><data><result><resultcode>00</resultcode><message>success</message></result>"
                + "<response><id>" + naverId + "</id><nickname>" + naverId + "</nickname>"
                + "<profile_image>" + DEFAULT_PROFILE_IMAGE + "</profile_image>" + email + "</response></data>";
    }
}
