/*
 * Starts a sign-in with the ID and password typed into BpLoginActivity. Empty input shows an error
 * toast and stops. Otherwise the keyboard is hidden, and the SNS type, the encoded ID and the
 * hashed token are stored on the activity. startSignIn is called last, after those values are set.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;

/**
 * 뷰티포인트 아이디/비밀번호로 로그인을 요청한다. 아이디는 Base64, 비밀번호는 SHA-512 후 Base64 로 보낸다.
 */
public class LoginStartClickListener implements View.OnClickListener {
    public final BpLoginActivity activity;

    public LoginStartClickListener(BpLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String id = BpLoginActivity.getIdEditText(activity).getText().toString().trim();
        // The password length is taken without trimming, so a password of only spaces counts as
        // input, unlike the trimmed ID.
        int length = BpLoginActivity.getPasswordEditText(activity).length();
        if (id.length() == 0 || length == 0) {
            Toast.makeText(activity, R.string.bplogin_id_pw_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The password is copied into a char array instead of a String, and that array goes
        // straight to the SHA-512 hash.
        char[] password = new char[length];
        BpLoginActivity.getPasswordEditText(activity).getText().getChars(0, length, password, 0);

        BpLoginActivity.getInputMethodManager(activity).hideSoftInputFromWindow(BpLoginActivity.getPasswordEditText(activity).getWindowToken(), 0);
        BpLoginActivity.setSnsType(activity, AppConstants.SNS_BP);
        BpLoginActivity.setUserId(activity, ConvertUtils.encrypt2Base64(id));
        BpLoginActivity.setUserToken(activity, ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(password)));
        BpLoginActivity.startSignIn(activity);
    }
}
