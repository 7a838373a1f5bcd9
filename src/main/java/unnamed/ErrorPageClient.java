/*
 * WebViewClient for the FAQ screen: a load error on the main page opens ErrorActivity, URLs
 * starting with http load in the same WebView, and other URLs are not loaded.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvobex.colortailor.ui.activity.error.ErrorActivity;
import com.alvobex.colortailor.ui.activity.web.FAQListActivity;

/**
 * FAQ 웹뷰: 오류가 나면 에러 화면으로, http 링크는 웹뷰 안에서 연다.
 */
public class ErrorPageClient extends WebViewClient {
    public final FAQListActivity activity;

    public ErrorPageClient(FAQListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Uri uri = request.getUrl();
        if (uri.toString().startsWith("colortailor://"))
            return;
        // Failures of sub-resources such as images are skipped; only the page itself leads to the
        // error screen.
        if (!request.isForMainFrame())
            return;
        activity.startActivity(new Intent(activity, ErrorActivity.class));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.toLowerCase().startsWith("http")) {
            view.loadUrl(url);
            return false;
        }
        // Returning true tells the WebView not to load a non-http URL itself.
        return true;
    }
}
