/*
 * Shows one notice as a web page in a WebView and lets the user write, reply to, edit and delete
 * comments through a native input bar under the page. onCreate reads the notice code from the
 * intent, binds the views, wires the listeners and JavaScript bridges, then loads the page with
 * the stored token as a header. The page calls back through the bridge, whose methods post
 * runnables onto a main-looper handler; these set the reply target and selected comment, which
 * registerComment, modifyComment and deleteComment later read. A login started by
 * showLoginPopupForAction raises pendingLogin, which onResume turns into a JavaScript callback
 * carrying the token.
 */
package com.alvobex.colortailor.ui.activity.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentUploadObjectV4;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppUtils;
import unnamed.ConvertUtils;
import unnamed.AuthTokenRunnable;
import unnamed.BrowserRunnable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.NoticeEventDetailRunnable;
import com.bumptech.glide.Glide;
import unnamed.JsBridgeBase;
import unnamed.NoticeCommentCallback;
import unnamed.NoticeCommentModifyCallback;
import unnamed.NoticeCommentDeleteCallback;
import unnamed.NoticeCommentFieldClickListener;
import unnamed.NoticeDetailBackClickListener;
import unnamed.NoticeDetailBackPressListener;
import unnamed.NoticeDetailCancelClickListener;
import unnamed.NoticeDetailClickListener;
import unnamed.NoticeDetailDimClickListener;
import unnamed.NoticeCommentEditClickListener;
import unnamed.NoticeDetailCommentClickListener;
import unnamed.NoticeDetailKeyListener;
import unnamed.NoticeDetailRunnable;
import unnamed.NoticeImageClickNoOpRunnable;
import unnamed.NoticeCommentMenuRunnable;
import unnamed.NoticeReplyTargetRunnable;
import unnamed.NoticeDetailToastRunnable;
import unnamed.NoticeFocusChangeListener;
import unnamed.NoticeLoginCallbackRunnable;
import unnamed.NoticeTextWatcher;
import unnamed.ProductRunnable;
import unnamed.UserProfileRunnable;
import unnamed.UserSession;

public class NoticeDetailActivity extends BaseCompatActivity {
	public ImageView ivBackBtn;
	public WebView webView;
	public EditTextBackPress etComment;
	public TextView tvCommentConfirmBtn;
	public ConstraintLayout clDimLayout;
	public ImageView ivCommentProfile;
	/**
	 * True while the input edits an existing comment; hideCommentLayer clears it, with
	 * commentChildren, only when the input is empty, while resetCommentState always clears it.
	 */
	public boolean isEditMode = false;
	public Toast toast;
	public InputMethodManager inputMethodManager;

	/**
	 * Set from the intent in onCreate, where an empty or null value finishes the activity before
	 * any view is bound; every comment request sends it as the target id.
	 */
	public String noticeCode = "";

	/**
	 * Main-looper handler: JavascriptInterface methods run on a WebView background thread, so the
	 * bridge posts all view work here to run on the UI thread.
	 */
	public Handler handler;
	public Context mContext;
	/**
	 * Serializes CommentUploadObjectV4 into the JSON body of register and modify requests.
	 */
	public Gson gson15;

	/**
	 * Raised by showLoginPopupForAction and consumed once on the next onResume; pendingUserNo is
	 * the second argument of that callback.
	 */
	public boolean pendingLogin = false;
	public String pendingUserNo;

	/**
	 * Reply target set by setReplyTarget; an empty replyParentNo makes registerComment log a
	 * top-level comment event, and replyNickname with its @ prefix is stripped from the text
	 * before upload.
	 */
	public String replyNickname = "";
	public String replyUserNo = "";
	public String replyParentNo = "";
	/**
	 * Comment chosen on the page, filled by setCommentData; showCommentMenu does nothing while it
	 * is null, and modifyComment reads its number and parent nickname without a null check, so it
	 * must be set first.
	 */
	public CommentChildrenV4 commentChildren;

	public final View.OnClickListener backClickListener = new NoticeDetailBackClickListener(this);

	public final View.OnFocusChangeListener focusChangeListener = new NoticeFocusChangeListener(this);

	public final View.OnClickListener commentClickListener = new NoticeCommentFieldClickListener(this);

	public TextWatcher textWatcher = new NoticeTextWatcher(this);

	public final View.OnKeyListener keyListener = new NoticeDetailKeyListener(this);

	/**
	 * Attached in setListeners, detached when hideCommentLayer hides the layer and reattached by
	 * showDimLayout.
	 */
	public final EditTextBackPress.OnBackPressListener backPressListener = new NoticeDetailBackPressListener(this);

	public final View.OnClickListener confirmClickListener = new NoticeDetailClickListener(this);
	public final View.OnClickListener dimClickListener = new NoticeDetailDimClickListener (this);


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	/**
	 * The early return for a missing notice code still ends the CREATED render measurement, so
	 * each startRender call here is matched by an endRender.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 시작 태그 적용 : State(CREATED)
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_detail);
		mContext = this;

		handler = new Handler(Looper.getMainLooper());
		gson15 = new GsonBuilder().create();


		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		noticeCode = getIntent().getStringExtra("intent_notice_code");
		if (TextUtils.isEmpty(noticeCode)) {
			finish();
			// 종료 태그 적용 : State(CREATED)
			IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
			return;
		}

		// Views must be bound before loadNoticeWeb, because setListeners, reached from bindViews,
		// registers the JavaScript bridges that the loaded page calls.
		bindViews();
		loadNoticeWeb(noticeCode);
		// 종료 태그 적용 : State(CREATED)
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onStart() {
		// 시작 태그 적용 : State(START)
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		// 종료 태그 적용 : State(START)
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

	@Override
	public void onResume() {
		// 시작 태그 적용 : State(RESUME)
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_62));

		// The flag is cleared before the login check, so a cancelled login does not fire the
		// callback on a later resume; it fires only when logged in with a stored token, e.g. token
		// abc and user 12 give javascript:onPopLoginCallback('abc','12').
		if (pendingLogin) {
			pendingLogin = false;
			String apctToken = preference.getData("apct_token");
			if (UserSession.getInstance().isLogin() && !TextUtils.isEmpty(apctToken)) {
				webView.loadUrl("javascript:onPopLoginCallback('" + apctToken + "','" + pendingUserNo + "')");
			}
		}
		// 종료 태그 적용 : State(RESUME)
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	/**
	 * Acts only when the layer is GONE, so repeated calls do not re-register the listener; an
	 * INVISIBLE layer is left as it is.
	 */
	public final void showDimLayout() {
		if (View.GONE == clDimLayout.getVisibility()) {
			etComment.setOnBackPressListener(backPressListener);
			clDimLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Edit state survives hiding while text remains, so a half-written edit is kept; the keyboard
	 * is hidden even when the layer was already gone.
	 */
	public final void hideCommentLayer() {
		if (clDimLayout.getVisibility() == View.VISIBLE) {
			if (etComment.length() <= 0) {
				isEditMode = false;
				commentChildren = null;
			}
			etComment.setOnBackPressListener(null);
			clDimLayout.setVisibility(View.GONE);
		}

		inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.clNoticeDetail).getWindowToken(), 0);
	}

	public final void bindViews() {
		this.ivBackBtn = (ImageView)findViewById(R.id.ivBackBtn);
		this.webView = (WebView)findViewById(R.id.webview);
		this.ivCommentProfile = (ImageView)findViewById(R.id.ivCommentProfile);
		this.etComment = (EditTextBackPress)findViewById(R.id.etComment);
		this.tvCommentConfirmBtn = (TextView)findViewById(R.id.tvCommentConfirmBtn);
		this.clDimLayout = (ConstraintLayout)findViewById(R.id.clDimLayout);
		setListeners();
	}

	/**
	 * Builds a modify/delete/cancel dialog with a transparent window so the custom layout's own
	 * background shows; the font is changed after show, and each item listener receives the
	 * dialog. Any exception while building is printed and no menu appears.
	 */
	public final void showCommentMenu() {
		if (commentChildren == null)
			return;

		try {
			AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
			View dialogView = inflater.inflate(R.layout.dialog_default, null);
			alert.setView(dialogView);
			alert.setCancelable(true);

			TextView tvItem1st = (TextView) dialogView.findViewById(R.id.tvItem1st);
			TextView tvItem2nd = (TextView) dialogView.findViewById(R.id.tvItem2nd);
			TextView tvItemCancel = (TextView) dialogView.findViewById(R.id.tvItemCancel);

			tvItem1st.setText(getString(R.string.talk_detail_modify));
			tvItem2nd.setText(getString(R.string.talk_detail_delete));
			tvItemCancel.setText(getString(R.string.button_cancel_text));

			AlertDialog dialog = alert.create();
			dialog.getWindow()
					.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();
			GlobalApplication.getInstance().changeDialogFont(dialog);

			tvItem1st.setOnClickListener(new NoticeCommentEditClickListener(this, dialog));

			tvItem2nd.setOnClickListener(new NoticeDetailCommentClickListener(this, dialog));

			tvItemCancel.setOnClickListener(new NoticeDetailCancelClickListener(this, dialog));

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void modifyComment() {
		progressON();
		String strComment = etComment.getText().toString();
		String commentNo = commentChildren.getCommentNo();

		if(!TextUtils.isEmpty(commentChildren.getParentUserNickname()))
		{
			strComment = strComment.replace("@"+commentChildren.getParentUserNickname(),"").trim();
		}


		RequestBody body = RequestBody.create(
				gson15.toJson(new CommentUploadObjectV4(strComment, "", "")),
				MediaType.parse("application/json"));

		NetworkHelper.getInstance().connect("callCommentModify",
				new NoticeCommentModifyCallback(this), "notice", noticeCode,
				commentNo, body);
	}

	/**
	 * The analytics category depends on whether replyParentNo is set, so a reply and a top-level
	 * comment are logged as different events.
	 */
	public final void registerComment() {
		if (!TextUtils.isEmpty(replyParentNo)) {
			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_223), getString(R.string.action_71), noticeCode);
		} else {
			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_222), getString(R.string.action_71), noticeCode);
		}
		progressON();
		String comment = etComment.getText().toString();
		// With replyNickname lee, "@lee hi " becomes "hi"; without a reply target the text is only
		// trimmed.
		String pureComment = TextUtils.isEmpty(replyNickname) ? comment.trim() : comment.replace("@" + replyNickname, "").trim();
		RequestBody body = RequestBody.create(
				gson15.toJson(new CommentUploadObjectV4(pureComment, replyUserNo, replyParentNo)),
				MediaType.parse("application/json"));

		NetworkHelper.getInstance().connect("callCommentRegist",
				new NoticeCommentCallback(this), "notice", noticeCode, body);
	}

	/**
	 * An empty URL leaves the view's existing image; otherwise Glide loads a circle-cropped image,
	 * shows the placeholder while loading and on error, and caches the transformed resource on
	 * disk.
	 */
	public final void loadProfileImage() {
		String profileUrl = UserSession.getInstance().getUser().getProfileUrl();
		if (TextUtils.isEmpty(profileUrl)) {
			return;
		}

		Glide.with(mContext)
				.load(profileUrl)
				.placeholder(R.drawable.profile_img_holder_200)
				.error(R.drawable.profile_img_holder_200)
				.circleCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.into(ivCommentProfile);
	}

	public final void setListeners() {
		ivBackBtn.setOnClickListener(backClickListener);

		AppUtils.defaultWebViewSetting(webView);
		// Both interfaces are added before the page is loaded, so the page can reach "android" and
		// "ImqaBridge" from its first load.
		webView.addJavascriptInterface(new NoticeDetailWebBridge(mContext), "android");

		WebviewInterface wi = new WebviewInterface();
		this.webView.addJavascriptInterface(wi, "ImqaBridge");

		loadProfileImage();

		// The confirm button starts disabled.
		tvCommentConfirmBtn.setEnabled(false);
		etComment.setOnFocusChangeListener(focusChangeListener);

		etComment.setOnClickListener(commentClickListener);

		etComment.addTextChangedListener(textWatcher);

		etComment.setOnKeyListener(keyListener);

		etComment.setOnBackPressListener(backPressListener);

		tvCommentConfirmBtn.setOnClickListener(confirmClickListener);

		clDimLayout.setOnClickListener(dimClickListener);

	}

	public final void openEventDetail(String eventNo) {
		Intent intent = new Intent(mContext.getApplicationContext(), EventDetailActivity.class);
		intent.putExtra("intent_event_code", eventNo);
		startActivity(intent);
	}

	/**
	 * Opens another notice as a new instance of this activity, using the same extra key that
	 * onCreate reads.
	 */
	public final void openNoticeDetail(String noticeNo) {
		Intent intent = new Intent(mContext.getApplicationContext(), NoticeDetailActivity.class);
		intent.putExtra("intent_notice_code", noticeNo);
		startActivity(intent);
	}

	public final void openProductDetail(String productCode) {
		Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
		intent.putExtra("productCode", productCode);
		startActivity(intent);
	}

	/**
	 * Logged in: your own user number opens MyActivity with CLEAR_TOP so an existing instance is
	 * reused, and any other number opens that user's profile; logged out shows the login popup
	 * instead.
	 */
	public final void openUserProfile(String userNo) {
		if (UserSession.getInstance().isLogin()) {
			String myUserNo = preference.getData("user_no");
			if (myUserNo.equals(userNo)) {
				Intent intent = new Intent(mContext.getApplicationContext(), MyActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				Intent intent = new Intent(mContext.getApplicationContext(), OtherProfileActivity.class);
				intent.putExtra("intent_user_no", userNo);
				startActivity(intent);
			}
		} else {
			showLoginPopup(mContext, 0);
		}
	}

	/**
	 * An empty URL is ignored, and a missing handler for the view intent is printed rather than
	 * thrown.
	 */
	public final void openUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * An empty comment number returns before the progress indicator is shown, so nothing is left
	 * spinning.
	 */
	public final void deleteComment(String commentNo) {
		if (TextUtils.isEmpty(commentNo))
			return;

		progressON();
		NetworkHelper.getInstance().connect("callCommentDelete",
				new NoticeCommentDeleteCallback(this), "notice", noticeCode, commentNo);
	}

	// 저장된 URL 목록 중 댓글에 포함된 첫 번째 URL 반환, 없으면 빈 문자열
	public final String findUrlInComment() {
		// Stops at the first stored URL contained in the text, so with stored [a.com, b.com] and
		// text mentioning both, a.com is returned.
		String url = "";
		for (String item : preference.getStringArrayPref("urls")) {
			if (!TextUtils.isEmpty(etComment.getText().toString()) && etComment.getText().toString().contains(item)) {
				url = item;
				break;
			}
		}
		return url;
	}

	/**
	 * The text is cleared before hideCommentLayer runs, so that method also sees an empty input
	 * when it checks the length.
	 */
	public final void resetCommentState() {
		this.isEditMode = false;
		this.commentChildren = null;
		this.replyNickname = "";
		this.replyUserNo = "";
		this.replyParentNo = "";
		this.etComment.setText("");
		this.etComment.clearFocus();
		hideCommentLayer();
	}

	/**
	 * 게시물 상세 WebView 로드, header에 X_APCT_TOKEN 추가
	 */
	public final void loadNoticeWeb(String noticeCode) {
		String token = preference.getData("apct_token");
		// The notice code is URL-encoded into the query, e.g. "A 1" becomes no=A%201; the stored
		// token goes in a header rather than the URL.
		String url = NetworkConst.HOST + NetworkConst.WEB_NOTICE_DETAIL + "?no="+Uri.encode(noticeCode);
		Map<String, String> header = new HashMap<String, String>();
		header.put("X-Requested-With", "XMLHttpRequest");
		header.put(NetworkConst.X_APCT_TOKEN, token);
		webView.loadUrl(url, header);
	}

	/**
	 * Focuses the input and shows the keyboard and dim layer, then prefills the converted nickname
	 * and moves the cursor to the end so typing follows the mention.
	 */
	public final void setReplyTarget(String replyNickname, String replyUserNo, String replyParentNo) {
		this.replyNickname = replyNickname;
		this.replyUserNo = replyUserNo;
		this.replyParentNo = replyParentNo;
		etComment.requestFocus();
		inputMethodManager.showSoftInput(etComment, 0);
		showDimLayout();

		etComment.setText(ConvertUtils.colorChangeNickName(replyNickname));
		etComment.setSelection(etComment.length());
	}

	/**
	 * Only the flag is recorded and the popup shown; the return URL and token arguments are not
	 * read here.
	 */
	public final void showLoginPopupForAction(Context context, String returnUrl, String apctToken) {
		this.pendingLogin = true;
		showLoginPopup(context, 0);
	}

	/**
	 * Reuses the existing commentChildren if set; the last argument is not read. The page sends
	 * line breaks as the two characters backslash and n, which are turned into real newlines.
	 */
	public final void setCommentData(String commentNo, String userNo, String comments, String nick, String dummy) {
		if (commentChildren == null) {
			commentChildren = new CommentChildrenV4();
		}
		// 웹에서 전달된 "\n" 문자열을 실제 줄바꿈으로 변환
		comments = comments.replace("\\n", "\n");
		commentChildren.setCommentNo(commentNo);
		commentChildren.setUserNo(userNo);
		commentChildren.setComments(comments);
		commentChildren.setParentUserNickname(nick);
	}

	// 연속 공백 3개를 2개로 줄임
	public final void limitSpaces(Editable s, EditText et) {
		String text = s.toString();
		// replaceAll makes one pass over non-overlapping matches, so six spaces become four and
		// four become three; the cursor jumps to the end whenever text is replaced.
		String spaceRemoved = text.replaceAll("   ", "  ");
		if (!text.toString().equals(spaceRemoved)) {
			et.setText(spaceRemoved);
			et.setSelection(et.getText().length());
			showToast(getString(R.string.desc_talk_35));
		}
	}

	// 연속 줄바꿈 3개를 2개로 줄임
	public final void limitNewlines(Editable s, EditText et) {
		String text = s.toString();
		// Same single pass as limitSpaces: four newlines become three, and six become four.
		String newlineRemoved = text.replaceAll("\n\n\n", "\n\n");
		if (!text.equals(newlineRemoved)) {
			et.setText(newlineRemoved);
			et.setSelection(et.getText().length());
			showToast(getString(R.string.desc_talk_35));
		}
	}

	public final void showToast(String msg) {
		// The Handler uses the calling thread's looper, so the toast runs after the current work
		// on that thread.
		Handler handler = new Handler();
		handler.post(new NoticeDetailToastRunnable(this, msg));
	}

	/**
	 * Each bridge method only posts a runnable to the activity's main-looper handler; the activity
	 * field gives those runnables access to the outer screen.
	 */
	public class NoticeDetailWebBridge extends JsBridgeBase {
		public final NoticeDetailActivity activity = NoticeDetailActivity.this;

		public NoticeDetailWebBridge(Context c) {
			super(c);
		}
		@JavascriptInterface
		public void onEventDetail(final String targetUrl) {
			handler.post(new NoticeEventDetailRunnable(this, targetUrl));
		}

		@JavascriptInterface
		public void onProduct(final String targetUrl) {
			handler.post(new ProductRunnable(this, targetUrl));
		}

		@JavascriptInterface
		public void onBrowser(String url) {
			handler.post(new BrowserRunnable(this, url));
		}

		@JavascriptInterface
		public void onUser(String c, String userNo, String e, String f, String g, String h) {
			// Only userNo is forwarded; the other five arguments are not read.
			handler.post(new UserProfileRunnable(this, userNo));
		}

		@JavascriptInterface
		public void onNoticeDetail(String noticeNo) {
			handler.post(new NoticeDetailRunnable(this, noticeNo));
		}

		@JavascriptInterface
		public void onImgClick(String a, String b, String c, String imgUrl) {
			// No argument is forwarded, including imgUrl.
			handler.post(new NoticeImageClickNoOpRunnable(this));
		}

		@JavascriptInterface
		public void onComment(String purpose, String commentNo, String content, String userNo, String userNick, String userThumb) {
			// userNo is not forwarded; the other five values go in their received order.
			handler.post(new NoticeCommentMenuRunnable(this,purpose, commentNo,content,userNick,userThumb));
		}

		@JavascriptInterface
		public void onPopReply(String a, String b, String replyParentNo, String replyUserNo, String replyNickname) {
			// Only the last three are forwarded, in reverse order. a and b are ignored.
			handler.post(new NoticeReplyTargetRunnable(this, replyNickname, replyUserNo, replyParentNo));
		}

		@JavascriptInterface
		public void onAuthToken(String callback) {
			handler.post(new AuthTokenRunnable(this, callback));
		}

		@JavascriptInterface
		public void onPopLogin(String callback, String returnUrl) {
			// The arguments reach the runnable in swapped order, returnUrl before callback.
			handler.post(new NoticeLoginCallbackRunnable(this, returnUrl, callback));
		}
	}
}
