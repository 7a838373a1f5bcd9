/*
 * Receives the Kakao user-info result for KakaoLoginManager. On success it copies the nickname,
 * the profile image path and, when present, the email into the shared user session. It then asks
 * the manager to request access token info. Failures and closed sessions are logged, except error
 * code -777, which shows a toast instead.
 */
package unnamed;

import android.widget.Toast;

import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;

public class KakaoMeCallback extends MeV2ResponseCallback {
    public final KakaoLoginManager presenter;

    public KakaoMeCallback(KakaoLoginManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        // Only code -777 reaches the user, as a short toast in the manager's activity, and every
        // other code is just logged.
        if (errorResult.getErrorCode() == -777) {
            Toast.makeText(presenter.activity, "카카오톡 서버의 네트워크가 불안정합니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        } else {
            NetworkLog.d("TAG", "오류로 카카오로그인 실패 ");
        }
    }

    @Override
    public void onSessionClosed(ErrorResult errorResult) {
        NetworkLog.d("TAG", "오류로 카카오로그인 실패 ");
    }

    @Override
    public void onSuccess(MeV2Response result) {
        NetworkLog.d("user nickname : " + result.getNickname());
        NetworkLog.d("email: " + result.getKakaoAccount().getEmail());
        NetworkLog.d("profile image: " + result.getProfileImagePath());

        // A null email leaves the session's email unchanged, while the nickname and profile URL
        // are always overwritten.
        if (result.getKakaoAccount().getEmail() != null) {
            UserSession.getInstance().getUser().setEmail(result.getKakaoAccount().getEmail());
        }

        UserSession.getInstance().getUser().setNickname(result.getNickname());
        UserSession.getInstance().getUser().setProfileUrl(result.getProfileImagePath());
        presenter.requestAccessTokenInfo();
    }
}
