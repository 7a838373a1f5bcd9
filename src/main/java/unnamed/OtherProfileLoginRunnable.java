/*
 * Stores tokenData as the activity's photoPath. For a logged-in user it then calls the page's
 * onPopLoginCallback JavaScript with the saved token and that path; otherwise it has the activity
 * show a login prompt with the returnTo target.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

import java.util.Locale;

public class OtherProfileLoginRunnable implements Runnable {
    public final OtherProfileActivity.WebBridge holder;
    public final String tokenData;
    public final String returnTo;

    public OtherProfileLoginRunnable(OtherProfileActivity.WebBridge holder, String tokenData, String returnTo) {
        this.holder = holder;
        this.tokenData = tokenData;
        this.returnTo = returnTo;
    }

    @Override
    public void run() {
        holder.activity.photoPath = tokenData;
        if(UserSession.getInstance().isLogin()) {
            String token = holder.preference.getData("apct_token");
            holder.activity.webView.loadUrl("javascript:onPopLoginCallback('" + toJsStringContent(token) + "','" + toJsStringContent(holder.activity.photoPath) + "')");
        } else {
            String target = "login";
            holder.activity.showLoginRequired(holder.activity, target, returnTo);
        }
    }

    private static String toJsStringContent(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == ':' || c == '/') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
