/*
 * Answers a login request from the brand page's web content. When the user session is logged in,
 * it calls the page's onPopLoginCallback script with the stored token and the callback value.
 * Otherwise it stores the callback value on the activity and starts the login flow with the given
 * source.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;

public class BrandLoginCallbackRunnable implements Runnable {
    public final BrandDetailActivity.BrandJsInterface holder;
    public final String callbackValue;
    public final String loginSource;

    public BrandLoginCallbackRunnable(BrandDetailActivity.BrandJsInterface brandJsInterface, String callbackValue, String loginSource) {
        this.holder = brandJsInterface;
        this.callbackValue = callbackValue;
        this.loginSource = loginSource;
    }

    @Override
    public void run() {
        if (UserSession.getInstance().isLogin()) {
            String data = this.holder.preference.getData("apct_token");
            ((BrandDetailActivity) this.holder.context).webView.loadUrl("javascript:onPopLoginCallback('" + escapeJsString(data) + "','" + escapeJsString(this.callbackValue) + "')");
            return;
        }
        ((BrandDetailActivity) this.holder.context).popLoginExtra = this.callbackValue;
        ((BrandDetailActivity) this.holder.context).onLoginRequired(((BrandDetailActivity) this.holder.context), "login", this.loginSource);
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == ',' || c == ':' || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
