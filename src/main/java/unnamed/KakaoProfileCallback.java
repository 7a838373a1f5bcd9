/*
 * Receives the Kakao profile result. On success it copies email, nickname and profile image path
 * into the shared UserSession user, then asks the activity for token info; failures and a closed
 * session only log or show a toast.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;

/**
 * 카카오 프로필로 세션 사용자를 채운 뒤 토큰 정보를 요청한다.
 */
public class KakaoProfileCallback extends MeV2ResponseCallback {
    public final LoginActivity activity;

    public KakaoProfileCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        // Only error code -777 shows the toast; every other failure is just logged.
        if (errorResult.getErrorCode() == -777) {
            Toast.makeText(activity, "카카오톡 서버의 네트워크가 불안정합니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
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
        // Email is copied only when present, so a missing email keeps whatever the user already
        // had; nickname and image path are always overwritten, even with null.
        if (result.getKakaoAccount().getEmail() != null) {
            UserSession.getInstance().getUser().setEmail(result.getKakaoAccount().getEmail());
        }
        UserSession.getInstance().getUser().setNickname(result.getNickname());
        UserSession.getInstance().getUser().setProfileUrl(result.getProfileImagePath());
        // Called after the user fields are filled, so the token step runs with the profile already
        // in UserSession.
        activity.requestKakaoAccessTokenInfo();
    }
}
