/*
 * Receives the Graph API profile result after a Facebook login. The returned profile object is not
 * read; the current access token's string is stored on the FacebookAuth instance. With no current
 * token, nothing is stored.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

/**
 * FacebookAuth 로그인 후 프로필 요청 결과를 받는다. 현재 액세스 토큰을 FacebookAuth 에 보관한다.
 */
public class MeRequestCallback implements GraphRequest.GraphJSONObjectCallback {
    public final FacebookCallback<LoginResult> outer;

    public MeRequestCallback(FacebookCallback<LoginResult> outer) {
        this.outer = outer;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            FacebookAuth.setToken(FacebookAuth.getInstance(), accessToken.getToken());
        }
    }
}
