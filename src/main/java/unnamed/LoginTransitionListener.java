/*
 * Tracks Facebook access token changes for the login screen; it holds the login activity, and its
 * change callback takes no action on either token.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

public class LoginTransitionListener extends AccessTokenTracker {
    public final LoginActivity loginActivity;

    public LoginTransitionListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken newAccessToken) {
    }
}
