/*
 * Task that hands two values to the page in the CommonWebActivity web view by calling its
 * onAuthTokenCallBack function. The values are the stored "apct_token" preference and the token
 * given to this task. Each value is escaped before it is put into the javascript: URL.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;

public class CommonWebAuthTokenRunnable implements Runnable {
    public final CommonWebActivity.CommonBridge holder;
    public final String token;

    public CommonWebAuthTokenRunnable(CommonWebActivity.CommonBridge holder, String token) {
        this.holder = holder;
        this.token = token;
    }

    @Override
    public void run() {
        String AUTH_KEY = holder.preference.getData("apct_token");
        CommonWebActivity.getWebView(holder.activity).loadUrl(
                "javascript:onAuthTokenCallBack('" + escapeJsString(AUTH_KEY) + "','" + escapeJsString(token) + "')");
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
