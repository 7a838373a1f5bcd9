/*
 * Completes a login-gated action for the notice page's web bridge. If the session is logged in, it
 * passes the stored token and callback argument to the page's onPopLoginCallback function.
 * Otherwise it stores the argument on the activity and opens the login popup with the return URL.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

public class NoticeLoginCallbackRunnable implements Runnable {
    public final String callbackArg;
    public final String returnUrl;
    public final NoticeDetailActivity.NoticeDetailWebBridge holder;

    public NoticeLoginCallbackRunnable(NoticeDetailActivity.NoticeDetailWebBridge holder, String callback, String returnUrl) {
        this.holder = holder;
        this.callbackArg = callback;
        this.returnUrl = returnUrl;
    }

    @Override
    public void run() {
        if (UserSession.getInstance().isLogin()) {
            String apctToken = holder.preference.getData("apct_token");
            holder.activity.webView.loadUrl("javascript:onPopLoginCallback('" + escapeJsString(apctToken) + "','" + escapeJsString(callbackArg) + "')");
        } else {
            holder.activity.pendingUserNo = callbackArg;
            holder.activity.showLoginPopupForAction(holder.activity, "login", returnUrl);
        }
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
