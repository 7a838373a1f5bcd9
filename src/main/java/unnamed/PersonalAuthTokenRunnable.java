/*
 * When run, reads apct_token from the bridge's preference and calls the page's onAuthTokenCallBack
 * function in the activity's WebView. The token and callbackArg are passed as two single-quoted
 * string arguments.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.PersonalInfoModifyActivity;

public class PersonalAuthTokenRunnable implements Runnable {
    public final PersonalInfoModifyActivity.PersonalInfoBridge bridge;
    public final String callbackArg;

    public PersonalAuthTokenRunnable(PersonalInfoModifyActivity.PersonalInfoBridge bridge, String callbackArg) {
        this.bridge = bridge;
        this.callbackArg = callbackArg;
    }

    @Override
    public void run() {
        String token = bridge.preference.getData("apct_token");
        // Both values are concatenated into the javascript: URL as they are. If getData returns
        // null, the page receives the text null.
        PersonalInfoModifyActivity.getWebView(bridge.activity).loadUrl("javascript:onAuthTokenCallBack('" + token + "','" + callbackArg + "')");
    }
}
