package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

/**
 * 로그인 필요 콜백: 로그인 상태면 토큰과 값을 페이지에 전달하고, 아니면 로그인 팝업을 띄운다.
 */
public class PopLoginTask implements Runnable {
    public final EventDetailSubActivity.JsBridge bridge;
    public final String value;

    public PopLoginTask(EventDetailSubActivity.JsBridge bridge, String value) {
        this.bridge = bridge;
        this.value = value;
    }

    @Override
    public void run() {
        if (UserSession.getInstance().isLogin()) {
            String token = bridge.preference.getData("apct_token");
            bridge.activity.webView.loadUrl("javascript:onPopLoginCallback('" + token + "','" + value + "')");
        } else {
            // 로그인 후 onResume 에서 값을 돌려준다.
            bridge.activity.loginCallbackValue = value;
            bridge.activity.showLoginPrompt(bridge.activity.mContext);
        }
    }
}
