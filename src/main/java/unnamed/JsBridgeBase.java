/*
 * Exposes methods to JavaScript in a WebView so page scripts can open the error screen, log out,
 * return home and send analytics events. The methods work through the context given to the
 * constructor and through the app preferences read from it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;

import org.json.JSONObject;

public class JsBridgeBase {
	public Context context;
	public ColorTailorPreference preference;

	public JsBridgeBase(Context _context) {
		this.context = _context;
		preference = ColorTailorPreference.getInstance(context);
	}

	@JavascriptInterface
	public void onError() {
		// The context must be a BaseCompatActivity, or this cast throws.
		Intent mIntent = new Intent((BaseCompatActivity)context, ErrorActivity.class);
		context.startActivity(mIntent);
	}

	@JavascriptInterface
	public void onLogout() {
		// Logout blanks the stored terms flag, user number, id, both tokens and the push flag
		// before going home.
		preference.saveData("user_terms_sensitive", "");
		preference.saveData("user_no", "");
		preference.saveData("user_id", "");
		preference.saveData("user_token", "");
		preference.saveData("apct_token", "");
		preference.saveData("push_yn", "");
		Intent addedIntent = new Intent(context, HomeActivity.class);
		// CLEAR_TOP removes activities above an existing home screen, and NEW_TASK lets the start
		// work from a non-activity context.
		addedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(addedIntent);
		GlobalApplication logoutApp = GlobalApplication.getInstance();
		Toast.makeText(logoutApp, R.string.toast_logout,Toast.LENGTH_SHORT).show();
		((Activity)context).finish();
	}

	@JavascriptInterface
	public void onMain() {
		Intent addedIntent = new Intent(context, HomeActivity.class);
		addedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(addedIntent);
		((Activity)context).finish();
	}
	@JavascriptInterface
	public void sendGA(String category, String action, String label, String dim) {
		try {
			// A "user lookup" category event is skipped when nobody is logged in.
			if(!UserSession.getInstance().isLogin() && "사용자 조회".equals(category))
				return;
			// Chooses the overload by which fields are present: category alone when action and
			// label are both empty, category and action when only label is empty, otherwise all
			// three.
			if(TextUtils.isEmpty(action)&& TextUtils.isEmpty(label)) {
				GlobalApplication.getmGaUtils().sendEventName(category);
			} else if(TextUtils.isEmpty(label)) {
				GlobalApplication.getmGaUtils().sendEventName(category, action);
			} else {
				GlobalApplication.getmGaUtils().sendEventName(category, action, label);
			}
			// A malformed dim throws here after the event above has already been sent, and the
			// catch only prints it.
			JSONObject gaData = new JSONObject(dim);
			String gaEventName = "", gaProductName = "", gaBrandName = "";
			if(gaData.has("eventname")) {
				gaEventName = gaData.getString("eventname");
			}
			if(gaData.has("attribute1")) {
				gaProductName = gaData.getString("attribute1");
			}
			if(gaData.has("attribute2")) {
				gaBrandName = gaData.getString("attribute2");
			}
			// The search-result event is logged only when dim holds a non-empty eventname; a
			// missing product or brand stays an empty string.
			if(!TextUtils.isEmpty(gaEventName)) {
				GlobalApplication.getmGaUtils().logSearchResultEvent(context,gaEventName, gaProductName, TextUtils.isEmpty(gaBrandName) ? "" :gaBrandName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
