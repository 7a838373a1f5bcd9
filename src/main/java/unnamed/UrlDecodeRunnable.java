/*
 * Decodes a URL-encoded string as UTF-8 and opens the result as a detail page in the callback's
 * activity. If the encoding is unsupported, the stack trace is printed and nothing opens.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventListWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * <p><b>url을 디코딩하는 Runnable</b></p>
 *
 */
public class UrlDecodeRunnable implements Runnable {
    public final EventListWebActivity.DetailBridge callback;
    public final String url;

    public UrlDecodeRunnable(EventListWebActivity.DetailBridge callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        String decoded = "";
        try {
            // URLDecoder also turns '+' into a space; a+b%2Fc becomes "a b/c".
            decoded = URLDecoder.decode(url, "UTF-8");
            EventListWebActivity.openDetail(callback.activity, decoded);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
