/*
 * Answers a web page's login request. If the session is logged in, it calls the page's
 * onPopLoginCallback script with the stored token and the callback argument. Otherwise it stores
 * the argument on the activity and starts a login for the target URL.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;

public class LoginCallbackRunnable implements Runnable {
    public final CommonWebActivity.CommonBridge owner;
    public final String callbackArg;
    public final String targetUrl;

    public LoginCallbackRunnable(CommonWebActivity.CommonBridge owner, String callbackArg, String targetUrl) {
        this.owner = owner;
        this.callbackArg = callbackArg;
        this.targetUrl = targetUrl;
    }

    @Override
    public void run() {
        if(UserSession.getInstance().isLogin()){
            String apctToken = owner.preference.getData("apct_token");
            CommonWebActivity.getWebView(owner.activity).loadUrl("javascript:onPopLoginCallback('" + escapeJsString(apctToken) + "','" + escapeJsString(callbackArg) +"')");
        } else {
            CommonWebActivity.setLoginExtra(owner.activity,callbackArg);
            owner.activity.requestLogin(BaseCompatActivity.mContext, targetUrl);
        }
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
