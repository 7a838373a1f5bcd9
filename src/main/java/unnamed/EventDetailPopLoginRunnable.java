/*
 * Answers a login request from the event web page. For a logged-in user, the stored token and the
 * passed value go back to the page through onPopLoginCallback. Otherwise the value is kept on the
 * activity and a login popup is shown.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class EventDetailPopLoginRunnable implements Runnable {
    public final EventDetailActivity.WebBridge wrapper;
    public final String value;

    public EventDetailPopLoginRunnable(EventDetailActivity.WebBridge wrapper, String value) {
        this.wrapper = wrapper;
        this.value = value;
    }

    @Override
    public void run() {
        if (UserSession.getInstance().isLogin()) {
            String token = wrapper.preference.getData("apct_token");
            wrapper.activity.webView.loadUrl("javascript:onPopLoginCallback('" + escapeForJs(token) + "','" + escapeForJs(value) + "')");
        } else {
            wrapper.activity.loginCallbackArg = value;
            wrapper.activity.showPendingLoginPopup(wrapper.activity);
        }
    }

    // Makes text safe to place inside a single-quoted JavaScript string literal.
    private static String escapeForJs(String text) {
        if (text == null) {
            return "null";
        }
        // Backslashes are escaped first so the ones added for quotes and line breaks are not
        // doubled; for example, it's becomes it\'s.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
