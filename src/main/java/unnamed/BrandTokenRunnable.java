/*
 * Sends the stored token and a product list back into the brand page's web view by calling the
 * onAuthTokenCallBack JavaScript function. Both values are escaped before they are placed inside
 * single-quoted string literals.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;

import java.util.Locale;

public class BrandTokenRunnable implements Runnable {
    public final BrandDetailActivity.BrandJsInterface task;
    public final String productList;

    public BrandTokenRunnable(BrandDetailActivity.BrandJsInterface brandJsInterface, String productList) {
        task = brandJsInterface;
        this.productList = productList;
    }

    @Override public void run() {
        String token = task.preference.getData("apct_token");
        ((BrandDetailActivity) task.context).webView.loadUrl("javascript:onAuthTokenCallBack('" + escapeJsString(token) + "','" + escapeJsString(productList) + "')");
    }

    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
