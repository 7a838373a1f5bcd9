/*
 * Runnable that URL-decodes an address as UTF-8 and opens the result with
 * NoticeListWebActivity.openNoticeDetail.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeListWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class NoticeListUrlDecodeRunnable implements Runnable {
    public final NoticeListWebActivity.NoticeListWebBridge listener;
    public final String encodedUrl;

    public NoticeListUrlDecodeRunnable(NoticeListWebActivity.NoticeListWebBridge listener, String encodedUrl) {
        this.listener = listener;
        this.encodedUrl = encodedUrl;
    }

    @Override
    public void run() {
        try {
            // For example, "a%2Fb+c" decodes to "a/b c", because "+" becomes a space.
            String url = URLDecoder.decode(encodedUrl, "UTF-8");
            listener.activity.openNoticeDetail(url);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset, so this branch only prints a trace and does not open
            // anything.
            e.printStackTrace();
        }
    }
}
