/*
 * Failure callback for sign-in that only logs the exception's text through NetworkLog.d under the
 * LoginActivity tag.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class SignInFailureListener implements OnFailureListener {
    public final LoginActivity activity;

    @Override
    public void onFailure(@NonNull Exception e) {
        NetworkLog.d("LoginActivity", "activitySignIn:onFailure" + e.toString());
    }

    public SignInFailureListener(LoginActivity activity) {
        this.activity = activity;
    }
}
