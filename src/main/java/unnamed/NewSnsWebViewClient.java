/*
 * Opens the app's error screen whenever the SNS web view reports a load error.
 */
package unnamed;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;
import com.alvobex.colortailor.ui.activity.web.NewSNSActivity;

public class NewSnsWebViewClient extends WebViewClient {

    public final NewSNSActivity activity;

    public NewSnsWebViewClient(NewSNSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intent intent = new Intent(GlobalApplication.getInstance(), ErrorActivity.class);
        // The intent is started from the application context, which is not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed for startActivity. The error code and URL are not
        // passed on.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GlobalApplication.getInstance().startActivity(intent);
    }
}
