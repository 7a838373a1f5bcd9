/*
 * Runnable that reads the stored auth token from the bridge's preference and sends it, together
 * with a callback function name, into the event page. It does this by loading a javascript: URL
 * that calls onAuthTokenCallBack. Both values pass through escapeJsString so they stay inside
 * their single-quoted JavaScript string literals.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class EventDetailAuthTokenRunnable implements Runnable {

    public final EventDetailSubActivity.JsBridge aJs;
    public final String aFunction;

    public EventDetailAuthTokenRunnable(EventDetailSubActivity.JsBridge aJs, String aFunction) {
        this.aJs = aJs;
        this.aFunction = aFunction;
    }

    @Override
    public void run() {
        String authToken = aJs.preference.getData("apct_token");
        aJs.activity.webView.loadUrl("javascript:onAuthTokenCallBack('" + escapeJsString(authToken) + "','" + escapeJsString(aFunction) + "')");
    }

    private static String escapeJsString(String value) {
        // A null value turns into the text "null" through String.valueOf.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '%' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04X", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }
}
