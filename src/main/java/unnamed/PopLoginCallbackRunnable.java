package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import org.json.JSONObject;

/**
 * JavaScript에서 호출한 팝업 로그인 콜백을 처리하는 Runnable.
 * 로그인 상태면 apct_token과 전달받은 값을 WebView의 JS 콜백으로 전달한다.
 * 비로그인 상태면 콜백 파라미터를 저장한 뒤 로그인을 요청한다.
 */
public class PopLoginCallbackRunnable implements Runnable {
    public final CastDetailActivity.CastDetailJsBridge parent;
    public final String payload;

    public PopLoginCallbackRunnable(CastDetailActivity.CastDetailJsBridge parent, String payload) {
        this.parent = parent;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (UserSession.getInstance().isLogin()) {
            // 로그인 상태: apct_token과 callbackParam을 JS 콜백으로 전달
            String token = this.parent.preference.getData("apct_token");
            // JSONObject.quote escapes quotes, backslashes and control characters, so neither
            // value can end its string literal and break the call; the script result is ignored.
            ((CastDetailActivity) this.parent.bridgeContext).webView.evaluateJavascript(
                    "onPopLoginCallback(" + JSONObject.quote(token) + "," + JSONObject.quote(this.payload) + ")", null);
        } else {
            // 비로그인: 콜백 파라미터 저장 후 로그인 요청
            ((CastDetailActivity) this.parent.bridgeContext).loginCallbackParam = this.payload;
            ((CastDetailActivity) this.parent.bridgeContext).requestLogin(this.parent.bridgeContext);
        }
    }
}
