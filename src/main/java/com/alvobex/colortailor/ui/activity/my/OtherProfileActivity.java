/*
 * Shows another user's profile as a web page inside a WebView, with native back, follow and option
 * controls above it. onCreate reads the target user number from the launching intent and finishes
 * at once if it is empty; otherwise it wires the controls, registers WebBridge under the name
 * "android", starts a follow-status request and loads the profile page. The page reaches native
 * code through WebBridge, whose methods post runnables to a main-thread Handler, and native code
 * calls back into the page by loading javascript: URLs on bridge.callback. The shared fields
 * userNo, isFollow, isFinish and pageCode carry state between the lifecycle methods, the bridge
 * and the back key.
 */
package com.alvobex.colortailor.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.login.PasswordFindActivity;
import com.alvobex.colortailor.ui.activity.login.WithdrawActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NewSNSActivity;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AuthTokenRunnable;
import unnamed.OtherProfileTask;
import unnamed.OtherProfileRefreshRunnable;
import unnamed.AppUtils;
import unnamed.ImagePathUtils;
import unnamed.AppConstants;
import unnamed.UserSession;
import unnamed.UnfollowResponseCallback;
import unnamed.OtherProfileDialogListener;
import unnamed.DeletePhotoResponseCallback;
import unnamed.BackClickListener;
import unnamed.FollowClickListener;
import unnamed.OptionClickListener;
import unnamed.BlockUserClickListener;
import unnamed.BlockSettingClickListener;
import unnamed.CancelClickListener;
import unnamed.JsBridgeBase;
import unnamed.BlockUserResponseCallback;
import unnamed.FollowCheckResponseCallback;
import unnamed.FollowInsertResponseCallback;
import unnamed.ImageDetailRunnable;
import unnamed.RelationProductDialogFragment;
import unnamed.ProfileRunnable;
import unnamed.RelationProductsRunnable;
import unnamed.MyReloadRunnable;
import unnamed.OtherProfileLoginRunnable;
import unnamed.PopToastRunnable;
import unnamed.DialogHost;
import unnamed.OtherProfileUpdateTask;
import unnamed.ProfileRefreshTask;
import unnamed.SnsPageRunnable;
import unnamed.OtherProfileNicknameRunnable;
import unnamed.TalkDetailRunnable;
import unnamed.PermissionUtils;

public class OtherProfileActivity extends BaseCompatActivity {

	public WebView webView;
	public ImageView backButton;
	public ImageView optionButton;
	public TextView followText;
	public ImageView followIcon;
	public LinearLayout topLayout;

	/**
	 * Bound to the main looper. JavaScript interface methods run on a WebView background thread,
	 * not the UI thread, so WebBridge posts each action here before views are touched or
	 * activities are started.
	 */
	public Handler mainHandler;
	/**
	 * Taken from the "intent_user_no" extra and non-empty once onCreate gets past its guard. It
	 * goes into the profile URL, the follow-check, follow and unfollow requests, and the block
	 * request body.
	 */
	public String userNo;
	/**
	 * Read by updateFollowButton to choose between the following and not-following styles. No
	 * method shown here assigns it.
	 */
	public boolean isFollow = false;
	public String photoPath;
	/**
	 * Request code for the gallery pick. openGallery starts the picker with it and
	 * onActivityResult matches on it.
	 */
	public static final int RESULT_GALLERY = 0;
	// Reload the web page when coming back from an opened screen
	public boolean isFinish = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Each lifecycle method brackets its work with a start and end render call for the same
		// phase. The early-return path below also ends the CREATED phase, so the pair is closed on
		// both paths.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_profile);
		
		mainHandler = new Handler(Looper.getMainLooper());
		
		userNo	= getIntent().getStringExtra("intent_user_no");

		// With no user number, nothing can be loaded, so the screen finishes before any view is
		// wired or any request is sent.
		if(TextUtils.isEmpty(userNo)) {
			finish();
			IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
			return;
		}


		backButton = (ImageView) findViewById(R.id.ivBack);
		backButton.setOnClickListener(new BackClickListener(this));

		followText = (TextView) findViewById(R.id.tvFollow);
		followText.setOnClickListener(new FollowClickListener(this));

		followIcon = (ImageView) findViewById(R.id.ivFollow);

		optionButton = (ImageView) findViewById(R.id.ivOption);
		optionButton.setOnClickListener(new OptionClickListener(this));

		topLayout = (LinearLayout) findViewById(R.id.llOtherTop);

		webView = (WebView) findViewById(R.id.webMy);
		// Web settings are applied before the interfaces are registered and before loadProfile
		// loads the first URL, so the page sees the "android" object from its first load.
		AppUtils.defaultWebViewSetting(webView);
		webView.addJavascriptInterface(new WebBridge(this), "android");
		WebviewInterface webviewInterface = new WebviewInterface();
		webView.addJavascriptInterface(webviewInterface, "ImqaBridge");
		
		// Both calls run on every create. The follow status arrives later through
		// FollowCheckResponseCallback, while the page load starts at once.
		checkFollow();

		loadProfile();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

	}

	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();

		if (UserSession.getInstance().isPushDirectGaShow()) {
			UserSession.getInstance().setDirectGaShow(false);
		}

		// openPouch, openProductDetail and showLoginRequired set isFinish before leaving. On
		// return, the page is asked to refresh itself through its callback rather than being
		// reloaded by URL. The flag is cleared first, so each trip away causes one refresh.
		if(isFinish) {
			isFinish = false;
			webView.loadUrl("javascript:bridge.callback.onRefresh()");
		}

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	public final void showPhotoDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		// Items come from R.array.user_photo, and OtherProfileDialogListener handles the chosen
		// item.
		builder.setItems(R.array.user_photo, new OtherProfileDialogListener(this));

		AlertDialog dialog = builder.create();
		dialog.show();
		GlobalApplication.getInstance().changeDialogFont(dialog);
	}

	public final void openGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, RESULT_GALLERY);
	}

	public final void checkGalleryPermission() {
		// A result of 0 is PackageManager.PERMISSION_GRANTED. The gallery opens directly only when
		// both read and write storage are granted. Otherwise both are requested under code 100,
		// and onRequestPermissionsResult opens the gallery after the grant.
		int readPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
		if(ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && readPermission == 0) {
			openGallery();
			return;
		}
		ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
	}

	public final void showBlockDialog() {
		// Any exception while building or showing the dialog is printed and the method returns, so
		// a failure leaves the screen without the block menu instead of crashing it.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			View layout = ((LayoutInflater)mContext.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_default, null);
			builder.setView(layout);
			builder.setCancelable(true);

			TextView firstButton = (TextView) layout.findViewById(R.id.tvItem1st);
			TextView secondButton = (TextView) layout.findViewById(R.id.tvItem2nd);
			TextView cancelButton = (TextView) layout.findViewById(R.id.tvItemCancel);

			firstButton.setText(getString(R.string.text_user_block));
			secondButton.setText(getString(R.string.text_block_setting));
			cancelButton.setText(getString(R.string.button_cancel_text));

			final AlertDialog dialog = builder.create();
			// The window background is made transparent so that only the inflated dialog_default
			// layout is drawn.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.show();

			GlobalApplication.getInstance().changeDialogFont(dialog);

			// Listeners are attached after show() and each is handed the dialog reference. The
			// cancel listener follows the same pattern as the two action buttons.
			firstButton.setOnClickListener(new BlockUserClickListener(this, dialog));
			secondButton.setOnClickListener(new BlockSettingClickListener(this, dialog));

			cancelButton.setOnClickListener(new CancelClickListener(this,dialog));
		} catch (Exception e){ e.printStackTrace();}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The gallery opens once checkGalleryPermission's request (code 100) is granted.
		if (requestCode == 100 && PermissionUtils.verifyPermissions(grantResults)) {
			openGallery();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The check relies on the request code and a non-null Intent. The picked content Uri is
		// turned into a path by ImagePathUtils and passed straight to the page.
		if(requestCode == RESULT_GALLERY && data != null) {
			Uri photoUri = data.getData();
			String photoPath = ImagePathUtils.getPath(mContext, photoUri);
			notifyProfilePhoto(photoPath);
		}
	}
	
	public final void notifyProfilePhoto(String photoPath) {
		// The path is embedded as a JavaScript string literal produced by toJsString, so quotes or
		// backslashes in it cannot end the argument early.
		webView.loadUrl("javascript:bridge.callback.onProfilePhotoCallBack(" + toJsString(photoPath) + ")");
	}

	private static String toJsString(String value) {
		return new Gson().toJson(String.valueOf(value)).replace("%", "\\u0025");
	}
	
	public final void loadProfile() {
		// The URL is HOST + WEB_MY + "?userNo=" + userNo, so user 123 gives ...?userNo=123. The
		// stored token and the X-Requested-With header are passed with this load request.
		String apctToken = preference.getData("apct_token");

		String urlData = NetworkConst.HOST + NetworkConst.WEB_MY + "?userNo=" + userNo;
		
		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("X-Requested-With", "XMLHttpRequest");
		headerMap.put(NetworkConst.X_APCT_TOKEN, apctToken);
		webView.loadUrl(urlData, headerMap);
		
	}


	public final void openWithdraw() {
		startActivity(new Intent(mContext.getApplicationContext(), WithdrawActivity.class));
	}

	public final void openPasswordFind() {
		startActivity(new Intent(mContext.getApplicationContext(), PasswordFindActivity.class));
	}

	public final void openPouch() {
		// Set before starting the pouch screen, so that onResume asks the page to refresh when the
		// user comes back.
		isFinish = true;
		Intent intent = new Intent(OtherProfileActivity.this, SearchPouchActivity.class);
		startActivity(intent);
	}

	public final void openSnsPage(String snsUrl) {
		if(snsUrl.contains("www.youtube.com")) {
		} else if (snsUrl.contains("www.instagram.com")) {
		} else if (snsUrl.contains("www.facebook.com")) {
		}
		// The URL is always passed to NewSNSActivity as "sns_url", with "viewName" fixed to
		// "NewMyActivity".
		Intent mIntent = new Intent(mContext, NewSNSActivity.class);
		mIntent.putExtra("sns_url", snsUrl);
		mIntent.putExtra("viewName", "NewMyActivity");
		startActivity(mIntent);
	}

	public final void openProductDetail(String productCode) {
		// As in openPouch, this marks the page for a refresh when the product screen returns.
		isFinish = true;
		Intent mIntent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
		mIntent.putExtra("productCode", productCode);
		startActivity(mIntent);
	}

	public final void showRelationProducts(String requestNo) {
		// The dialog is told the request is of kind "review" and is given the request number to
		// look up its related products.
		RelationProductDialogFragment dialogFragment = new RelationProductDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("intent_talk_request_kind", "review");
		bundle.putString("intent_talk_relation_product_request_no", requestNo);
		dialogFragment.setArguments(bundle);
		dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
	}

	public final void openTalkMedia(String requestNo, String kind, String type, String position) {
		Intent mIntent = new Intent(mContext, TalkMediaDetailActivity.class);
		// "R" maps to "review" and "T" to "talk". Any other kind leaves the kind extra unset.
		if(kind.equals("R")) {
			mIntent.putExtra("intent_talk_media_request_kind", "review");
		} else if(kind.equals("T")) {
			mIntent.putExtra("intent_talk_media_request_kind", "talk");
		}
		// An empty position falls back to 0. A non-numeric one makes Integer.parseInt throw
		// NumberFormatException. "3" opens at index 3.
		if(!TextUtils.isEmpty(position)) mIntent.putExtra("intent_talk_media_position", Integer.parseInt(position)); else mIntent.putExtra("intent_talk_media_position", 0);
		mIntent.putExtra("intent_talk_media_request_no", requestNo);
		mIntent.putExtra("intent_talk_media_sub_type", type);
		// Tells the media screen it was not entered from a detail screen.
		mIntent.putExtra("intent_talk_media_enter_detail", false);
		startActivity(mIntent);
	}

	/**
	 * Routing: an empty kind does nothing. Kind "R" needs a type: "R" opens the evaluation detail,
	 * "T" opens the tip detail, and any other type does nothing. Kind "T" opens the free-talk
	 * detail whatever the type is.
	 */
	public final void openTalkDetail(String articleNo, String viewPath, String kind, String type) {
		if(TextUtils.isEmpty(kind)) {
			return;
		}

		if(kind.equals("R")){
			if(TextUtils.isEmpty(type)){
				return;
			}
			if(type.equals("R")){
				Intent intent = new Intent(mContext, BeautyTalkEvaluationDetailActivity.class);
				intent.putExtra("intent_talk_detail_article_no", articleNo);
				startActivity(intent);
			}else if(type.equals("T")){
				Intent intent = new Intent(mContext, BeautyTalkTipDetailActivity.class);
				intent.putExtra("intent_talk_detail_article_no", articleNo);
				startActivity(intent);
			}
		} else if(kind.equals("T")) {
			Intent intent = new Intent(OtherProfileActivity.this, FreeTalkDetailActivity.class);
			intent.putExtra("intent_talk_detail_article_no", articleNo);
			startActivity(intent);
		}
	}

	public final void openProfile(String userNo) {
		// When the tapped user is the logged-in user (preference "user_no"), MyActivity is brought
		// up with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an existing instance
		// in the task. Any other user gets a new OtherProfileActivity stacked on this one.
		if(preference.getData("user_no").equals(userNo)) {
			Intent mIntent = new Intent(mContext.getApplicationContext(), MyActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mIntent);
		} else {
			Intent mIntent = new Intent(mContext.getApplicationContext(), OtherProfileActivity.class);
			mIntent.putExtra("intent_user_no", userNo);
			startActivity(mIntent);
		}
	}

	/**
	 * Sends an analytics event, then sets isFinish so the page refreshes once the login popup's
	 * flow returns to this screen.
	 */
	public final void showLoginRequired(Context mContext, String viewName, String which) {
		GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_145));
		isFinish = true;
		showLoginPopup(mContext, 0);
	}

	public final void checkFollow() {
		// Sends "callFollowCheck" for userNo. The response is handled entirely by
		// FollowCheckResponseCallback.
		NetworkHelper.getInstance().connect("callFollowCheck", new FollowCheckResponseCallback(this), userNo);
	}
	
	public final void unfollow() {
		// The analytics event is sent before the request, so it is recorded even if the request
		// fails. The response goes to UnfollowResponseCallback.
		GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_my_2));
		NetworkHelper.getInstance().connect("callFollowDelete", new UnfollowResponseCallback(this), userNo);
	}
	
	public final void followUser() {
		// The event is sent first, as in unfollow. The result is handled by
		// FollowInsertResponseCallback.
		GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_my_1));
		NetworkHelper.getInstance().connect("callFollowInsert", new FollowInsertResponseCallback(this), userNo);
	}
	
	public final void updateFollowButton() {
		// Following shows the icon with the following text in color_ff336c. Not following hides
		// the icon with GONE, so it takes no space, and uses the follow text in color_333333. Both
		// branches set the same typeface from assets.
		if(isFollow) {
			followIcon.setVisibility(View.VISIBLE);
			followText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "NotoSans-DemiLight.otf"), Typeface.NORMAL);
			followText.setText(getString(R.string.other_profile_following));
			followText.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_ff336c, null));
		} else {
			followIcon.setVisibility(View.GONE);
			followText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "NotoSans-DemiLight.otf"), Typeface.NORMAL);
			followText.setText(getString(R.string.other_profile_follow));
			followText.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_333333, null));
		}

		// Every call to this method also reloads the whole profile page through loadProfile.
		loadProfile();
	}

	public final void deleteProfilePhoto() {
		// The progress indicator is turned on before the "callDelProfileUpload" request, whose
		// outcome goes to DeletePhotoResponseCallback.
		progressON();
		NetworkHelper.getInstance().connect("callDelProfileUpload", new DeletePhotoResponseCallback(this));
	}

	public final void blockUser() {
		// The body is {"blockUserNo": userNo, "blockYn": AppConstants.YES, "blockReason": ""}.
		// Gson serializes it, and it is sent as an OkHttp RequestBody with media type
		// application/json. For user 123 it starts {"blockUserNo":"123",...
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("blockUserNo", userNo);
		jsonObject.addProperty("blockYn", AppConstants.YES);
		jsonObject.addProperty("blockReason", "");
		Gson gson = new GsonBuilder().create();
		String json = gson.toJson(jsonObject);

		RequestBody paramsObject = RequestBody.create(MediaType.parse("application/json"), json);

		NetworkHelper.getInstance().connect("callBlockUser", new BlockUserResponseCallback(this), paramsObject);
	}

	/**
	 * Bridge base that keeps this screen for the tasks the bridge posts.
	 */
	public class ProfileRefreshHolder extends JsBridgeBase {
		/**
		 * Bound to the enclosing activity when the holder is constructed.
		 */
		public final OtherProfileActivity activity = OtherProfileActivity.this;

		public ProfileRefreshHolder(Context context) {
			super(context);
		}
	}

	public class WebBridge extends ProfileRefreshHolder {

		public WebBridge(Context context) {
			super(context);
		}

		@JavascriptInterface
		public void onTalkDetail(String articleNo, String viewPath, String kind, String type) {
			mainHandler.post(new TalkDetailRunnable(this, articleNo, viewPath, kind, type));
		}

		@JavascriptInterface
		public void onMemberWithDraw() {
			mainHandler.post(new OtherProfileUpdateTask(this));
		}

		@JavascriptInterface
		public void onMyReload() {
			mainHandler.post(new MyReloadRunnable(this));
		}

		@JavascriptInterface
		public void onSnsPage(final String snsUrl) {
			mainHandler.post(new SnsPageRunnable(this, snsUrl));
		}

		@JavascriptInterface
		public void onPopLogin(final String viewName, String which) {
			mainHandler.post(new OtherProfileLoginRunnable(this, which, viewName));
		}

		@JavascriptInterface
		public void onAuthToken(String apctToken) {
			mainHandler.post(new AuthTokenRunnable(this, apctToken));
		}

		@JavascriptInterface
		public void onPopToast(String popToast) {
			mainHandler.post(new PopToastRunnable(this, popToast));
		}

		@JavascriptInterface
		public void onUser(String nickName, String imgUrl, String gnbCode, String articleLikeCount, String articleCommentCount, String followCount) {
			mainHandler.post(new ProfileRunnable(this, imgUrl));
		}

		@JavascriptInterface
		public void onPouch() {
			mainHandler.post(new OtherProfileRefreshRunnable(this));
		}

		@JavascriptInterface
		public void onPasswordSearch() {
			mainHandler.post(new ProfileRefreshTask(this));
		}

		@JavascriptInterface
		public void onProduct(String productCode) {
			mainHandler.post(new OtherProfileNicknameRunnable(this, productCode));
		}

		@JavascriptInterface
		public void onImgDetail(String srcList, String listLength, String currentPosition, String fullViewUrl) {
			mainHandler.post(new ImageDetailRunnable(this, srcList, listLength, currentPosition, fullViewUrl));
		}

		@JavascriptInterface
		public void onProfilePhoto() {
			// Posts a method reference, so showPhotoDialog itself runs on the main thread.
			mainHandler.post(OtherProfileActivity.this::showPhotoDialog);
		}

		@JavascriptInterface
		public void onRelationProducts(String relatedProducts) {
			mainHandler.post(new RelationProductsRunnable(this, relatedProducts));
		}

		@JavascriptInterface
		public void onAosMovePageIn(String viewCode) {
			mainHandler.post(new OtherProfileTask(this, viewCode));
		}

		@JavascriptInterface
		public void onBlockUser() {
			mainHandler.post(new DialogHost(this));
		}
	}

	@Override
	public void onBackPressed() {
		// On "M01" back leaves the screen as usual. On any other page code the key is passed to
		// the page as onAosMovePageOut with the current code. pageCode is not changed here.
		if(pageCode.equals("M01")) {
			super.onBackPressed();
		} else {
			// Ignore repeated presses within 500 ms
			if(SystemClock.elapsedRealtime() - lastBackPressTime < 500) {
				return;
			}
			lastBackPressTime = SystemClock.elapsedRealtime();
			webView.loadUrl("javascript:bridge.callback.onAosMovePageOut(" + toJsString(pageCode) + ")");
		}
	}

	/**
	 * Starting at 0, the first press passes whenever more than 500 ms have elapsed since boot,
	 * because elapsedRealtime counts from boot.
	 */
	public long lastBackPressTime = 0;

	public final void setPageCode(String pageCode) {
		// Codes "M01" to "M12" each send one screen-name event. Any other code sends none. A null
		// code throws here, before anything is stored.
		if(pageCode.equals("M01")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_40), getString(R.string.screen_40));
		else if(pageCode.equals("M02")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_07), getString(R.string.page_my_07));
		else if(pageCode.equals("M03")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_08), getString(R.string.page_my_08));
		else if(pageCode.equals("M04")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_09), getString(R.string.page_my_09));
		else if(pageCode.equals("M05")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_10), getString(R.string.page_my_10));
		else if(pageCode.equals("M06")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_01), getString(R.string.page_my_01));
		else if(pageCode.equals("M07")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_03), getString(R.string.page_my_03));
		else if(pageCode.equals("M08")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_02), getString(R.string.page_my_02));
		else if(pageCode.equals("M09")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_06), getString(R.string.page_my_06));
		else if(pageCode.equals("M10")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_05), getString(R.string.page_my_05));
		else if(pageCode.equals("M11")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_11), getString(R.string.page_my_11));
		else if(pageCode.equals("M12")) GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_12), getString(R.string.page_my_12));

		// An empty code keeps the previous pageCode. So for "", no event is sent and the top bar
		// follows the stored code.
		if(!TextUtils.isEmpty(pageCode)) this.pageCode = pageCode;

		// The top bar is shown only on "M01". "M03", for example, hides it with GONE and makes
		// back go to the page.
		if(this.pageCode.equals("M01")) {
			topLayout.setVisibility(View.VISIBLE);
		} else {
			topLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Defaults to "M01", so until setPageCode runs, back exits the screen and the top bar stays
	 * visible.
	 */
	public String pageCode = "M01";
}
