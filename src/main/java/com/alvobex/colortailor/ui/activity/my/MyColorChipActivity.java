/*
 * Shows a color chip web page in a WebView, in one of two modes chosen by the
 * "intent_my_colorchip" extra: the user's saved chip with a delete button, or a color-pick search
 * page. onCreate reads the color, pearl and glossy extras, sets the title and buttons, registers
 * the script bridge, and loads the page with the stored token in the request headers. Page script
 * calls back through the bridge, and each call is posted to the main thread, where it saves a new
 * token, reopens this screen, opens a product or user page, or asks for login. A login request
 * sets refreshing, so the next onResume tells the page to refresh.
 */
package com.alvobex.colortailor.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppUtils;
import unnamed.MyColorChipBackClickListener;
import unnamed.DeleteClickListener;
import unnamed.UserSession;
import unnamed.MyColorChipDeleteCallback;
import unnamed.JsBridgeBase;

public class MyColorChipActivity extends BaseCompatActivity {
	public Handler mainHandler;
	public WebView webView;
	public Context mContext;
	public long mTimeForAnalytics = 0;
	public ImageView backButton;
	public TextView titleView;
	public ImageView deleteButton;

	public Gson gson7;
	public String productCode;
	public boolean refreshing = false;
	public String color = "";
	public String pearl = "";
	public String glossy = "";
	public Boolean myColorChip = true;

	public static final int RESULT_PROFILE_IMAGE = 1;
	public static final int RESULT_GALLERY = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_colorchip);
		mainHandler = new Handler(Looper.getMainLooper());

		// Each extra is copied only when present, so a missing extra leaves its field as the empty
		// string and the URL then carries, for example, "?color=" with no value.
		if (getIntent().getStringExtra("intent_color") != null) {
			color = getIntent().getStringExtra("intent_color");
		}

		if (getIntent().getStringExtra("intent_pearl") != null) {
			pearl = getIntent().getStringExtra("intent_pearl");
		}

		if (getIntent().getStringExtra("intent_glossy") != null) {
			glossy = getIntent().getStringExtra("intent_glossy");
		}

		// Defaults to true, so an intent without this extra opens the saved-chip mode with the
		// delete button shown.
		myColorChip = getIntent().getBooleanExtra("intent_my_colorchip", true);

		mContext = this;
		gson7 = new GsonBuilder().create();

		backButton = (ImageView) findViewById(R.id.ivBack);
		backButton.setOnClickListener(new MyColorChipBackClickListener(MyColorChipActivity.this));

		titleView = (TextView) findViewById(R.id.tvTitle);
		deleteButton = (ImageView) findViewById(R.id.ivColorChipDelete);
		if (myColorChip) {
			titleView.setText(R.string.my_color_chip_title);

			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(new DeleteClickListener(MyColorChipActivity.this));
		} else {
			titleView.setText(R.string.search_category_color_chip);

			deleteButton.setVisibility(View.GONE);
		}

		webView = (WebView) findViewById(R.id.webView);
		AppUtils.defaultWebViewSetting(webView);
		// Exposed to page script under the name "android"; its methods are called on a WebView
		// background thread, which is why each one posts its work to mainHandler.
		webView.addJavascriptInterface(new MyColorChipWebInterface(this), "android");
		WebviewInterface wi = new WebviewInterface();
		webView.addJavascriptInterface(wi, "ImqaBridge");

		loadColorChipUrl();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_145), getString(R.string.page_142));

		// Reset the push-entry analytics flag
		if (UserSession.getInstance().isPushDirectGaShow()) {
			UserSession.getInstance().setDirectGaShow(false);
		}

		// Only requireLogin sets refreshing. When the activity resumes after the login popup, the
		// page's own refresh callback runs once, and the flag is cleared so later resumes don't
		// repeat it.
		if (refreshing) {
			refreshing = false;
			webView.loadUrl("javascript:bridge.callback.onRefresh()");
		}
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	public final void loadColorChipUrl() {
		// The token goes in a request header rather than the URL, and these extra headers apply to
		// this one load call.
		String token = preference.getData("apct_token");
		// Values are appended as given; for example, color "A1" gives HOST + WEB_MY_COLOR_CHIP +
		// "?color=A1".
		String headerValue = NetworkConst.HOST + NetworkConst.WEB_MY_COLOR_CHIP + "?color=" + color;
		// In search mode the whole URL is replaced by the color-pick page, which also carries
		// glossy, pearl and showChipYn=N.
		if (!myColorChip) {
			headerValue = NetworkConst.HOST + "/mobile/v4/research/colorpick.do" + "?color=" + color + "&glossy="
					+ glossy + "&pearl=" + pearl + "&showChipYn=N";
		}
		HashMap<String, String> extraHeaders = new HashMap<>();
		extraHeaders.put("X-Requested-With", "XMLHttpRequest");
		extraHeaders.put(NetworkConst.X_APCT_TOKEN, token);

		webView.loadUrl(headerValue, extraHeaders);
	}

	/**
	 * Sends {"color": color} as a JSON body with the "callDeleteColorChip" request, and
	 * MyColorChipDeleteCallback, given this activity, handles the result.
	 */
	public void reqDeleteColor() {
		JsonObject jsonBody = new JsonObject();
		jsonBody.addProperty("color", color);

		String body = gson7.toJson(jsonBody);
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);

		NetworkHelper.getInstance().connect("callDeleteColorChip", new MyColorChipDeleteCallback(this), requestBody);
	}

	public final void openProductDetail(String code) {
		Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
		intent.putExtra("productCode", code);
		startActivity(intent);
	}

	public final void openUserPage(String usrNo) {
		// Compares the stored user number with the one from the page. A match opens the user's own
		// profile screen, clearing activities above an existing instance; any other number opens
		// the other-user profile with that number.
		if (preference.getData("user_no").equals(usrNo)) {
			Intent intent = new Intent(mContext.getApplicationContext(), MyActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			Intent intent = new Intent(mContext.getApplicationContext(), OtherProfileActivity.class);
			intent.putExtra("intent_user_no", usrNo);
			startActivity(intent);
		}
	}

	/**
	 * Logs the analytics event, marks the page for refresh on the next onResume, and shows the
	 * login popup.
	 */
	public final void requireLogin(final Context context, final String jsonUrl, final String postBody) {
		GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_145));
		refreshing = true;
		showLoginPopup(context, 0);
	}

	public class MyColorChipWebInterface extends JsBridgeBase {
		public MyColorChipWebInterface(Context context) {super(context);}

		@JavascriptInterface
		public void onAuthToken(final String token) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					// Expects a JSON object string with an "authToken" string member. The new
					// value replaces the saved token, which loadColorChipUrl reads on its next
					// call.
					JsonObject jsonObj = gson7.fromJson(token, JsonObject.class);
					String newLoginToken = jsonObj.get("authToken").getAsString();
					preference.saveData("apct_token", newLoginToken);
				}
			});
		}

		@JavascriptInterface
		public void onMyReload() {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					// Restarts this activity with CLEAR_TOP and no extras, so onCreate applies the
					// defaults: empty color, pearl and glossy, and saved-chip mode.
					Intent intent = new Intent(mContext, MyColorChipActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});

		}

		@JavascriptInterface
		public void onProduct(final String code) {
			mainHandler.post(new Runnable() {

				@Override
				public void run() {
					openProductDetail(code);
				}
			});
		}

		@JavascriptInterface
		public void onUser(String type, final String code, String nickname, String profileImg, String followerCnt, String follwerYn) {
			mainHandler.post(new Runnable() {

				@Override
				public void run() {
					openUserPage(code);
				}
			});
		}

		@JavascriptInterface
		public void onPopLogin(final String popType, String ajaxUrl) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					// Only the popType "reLogin" starts the login flow; any other value does
					// nothing.
					if (popType.equals("reLogin")) {
						requireLogin(mContext, "", "");
					}
				}
			});
		}
	}
}
