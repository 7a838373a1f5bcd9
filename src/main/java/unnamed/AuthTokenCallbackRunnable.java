/*
 * Sends the stored auth token and a caller-supplied nonce back to the page in an
 * EventDetailActivity web view by calling the page's onAuthTokenCallBack JavaScript function. The
 * runnable holds the bridge and the nonce, and both values are escaped before they are spliced
 * into the script URL.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class AuthTokenCallbackRunnable implements Runnable {
    public final EventDetailActivity.WebBridge holder;
    public final String nonce;

    public AuthTokenCallbackRunnable(EventDetailActivity.WebBridge holder, String nonce) {
        this.holder = holder;
        this.nonce = nonce;
    }

    @Override
    public void run() {
        // The token is read at run time, not at construction, so it is whatever is stored under
        // this key when the runnable executes.
        String access_token = holder.preference.getData("apct_token");
        holder.activity.webView.loadUrl("javascript:onAuthTokenCallBack('" + escapeJsString(access_token) + "','" + escapeJsString(nonce) + "')");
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
