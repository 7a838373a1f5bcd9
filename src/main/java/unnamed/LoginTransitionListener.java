package unnamed;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;

/**
 * Every access-token change is ignored here.
 */
public class LoginTransitionListener extends AccessTokenTracker {
    public final LoginActivity loginActivity;

    public LoginTransitionListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onStateChanged(AccessToken2 oldAccessToken, AccessToken2 newAccessToken) {
    }
}
