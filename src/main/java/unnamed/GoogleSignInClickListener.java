/*
 * On click, builds the Google sign-in intent from the activity's API client and starts it for a
 * result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.google.android.gms.auth.api.Auth;

/**
 * 구글 로그인 화면을 띄운다. 결과는 LoginActivity.onActivityResult(9002) 로 돌아온다.
 */
public class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public GoogleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity's googleApiClient must already be built, because the intent is taken from
        // it.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(activity.googleApiClient);
        activity.startActivityForResult(signInIntent, 9002);
    }
}
