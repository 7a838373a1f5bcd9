/*
 * Starts the Facebook login flow from the login screen and, on success, fetches the user's profile
 * fields through a Graph "me" request that FacebookProfileCallback handles. Cancel and error are
 * only logged.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.ralvotro.mpm.IMQAMpmAgent;

import android.os.Bundle;

import java.util.Arrays;

public class LoginButtonClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity$13", "onClick");
        // The analytics event is sent before the login flow starts, so every tap is counted
        // whatever the outcome.
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_login_04),
                activity.getString(R.string.action_15));

        // Opens the Facebook login UI from this activity with the given read permission list.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile, email"));

        // The result reaches this callback only if the activity forwards its activity results to
        // callbackManager. The callback is registered again on every click.
        LoginManager.getInstance().registerCallback(activity.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Builds a "me" request with the granted access token. FacebookProfileCallback
                // receives this listener and handles the profile response.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new FacebookProfileCallback(LoginButtonClickListener.this));

                Bundle parameters = new Bundle();
                // Limits the Graph response to these profile fields.
                parameters.putString("fields", "id, first_name, last_name ,email, gender, birthday");
                request.setParameters(parameters);
                // Runs off the UI thread, so this onSuccess returns before the profile arrives.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Nothing else happens on cancel or error, and the user stays on the login screen.
                NetworkLog.e("@@@", "facebook login canceled");
            }

            @Override
            public void onError(FacebookException exception) {
                NetworkLog.e("@@@", "facebook login failed error");
            }

        });
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity$13", "onClick");
    }
}
