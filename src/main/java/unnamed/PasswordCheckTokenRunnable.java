/*
 * Runnable that reads the stored "apct_token" value and the callback argument. It passes both to
 * the page's onAuthTokenCallBack function by loading a javascript: URL in the activity's web view.
 * Both values are escaped first, so quotes and backslashes arrive as characters instead of ending
 * the string literal.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.PasswordCheckActivity;

public class PasswordCheckTokenRunnable implements Runnable {
    public final PasswordCheckActivity.PasswordCheckBridge parent;
    public final String callbackArg;

    public PasswordCheckTokenRunnable(PasswordCheckActivity.PasswordCheckBridge parent, String callbackArg) {
        this.parent = parent;
        this.callbackArg = callbackArg;
    }

    @Override
    public void run() {
        String token = parent.preference.getData("apct_token");
        PasswordCheckActivity.getWebView(parent.activity).loadUrl("javascript:onAuthTokenCallBack('" + escapeJsString(token) + "','" + escapeJsString(callbackArg) + "')");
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
