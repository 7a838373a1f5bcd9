/*
 * Shows an event entry or winner page in a WebView and adds a native comment box over it. The
 * event code comes from one of two intent extras, and the page loads from the app host with the
 * stored token as a request header. The page calls the JsBridge, and each bridge method posts its
 * work to the main-thread handler. Bridge tasks, the input listeners and the comment network calls
 * all read and write the shared reply fields, editMode and comment, and resetComment clears them.
 * After a login prompt, onResume passes the token back to the page once.
 */
package com.alvobex.colortailor.ui.activity.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;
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
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.EventDetailTask;
import unnamed.EventDetailSubBrowserTask;
import unnamed.EventDetailSubUserProfileRunnable;
import unnamed.EventEnterTask;
import unnamed.EventWinnerTask;
import unnamed.FinishActivityRunnable;
import unnamed.EventDetailAuthTokenRunnable;
import unnamed.PopLoginTask;
import unnamed.ProductTask;
import unnamed.BrandListTask;
import unnamed.ReloadRunnable;
import unnamed.AppUtils;
import unnamed.SubActivityRunnable;
import unnamed.EventDetailSubRunnable;
import unnamed.EventDetailSubReplyRunnable;
import unnamed.EventDetailSubNoticeRunnable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.UserSession;
import unnamed.ConvertUtils;
import com.bumptech.glide.Glide;
import unnamed.JsBridgeBase;
import unnamed.EventDetailDismissListener;
import unnamed.EventDetailSubCommentConfirmClickListener;
import unnamed.EventDetailCommentCallback;
import unnamed.EventDetailSubDimClickListener;
import unnamed.EventDetailSubHeaderClickListener;
import unnamed.EventDetailSubToastRunnable;
import unnamed.EventDetailFocusListener;
import unnamed.EventDetailLoginClickListener;
import unnamed.CommentTextWatcher;
import unnamed.EventDetailSubCommentKeyListener;
import unnamed.EventDetailSubBackPressListener;
import unnamed.EventDetailReplyClickListener;
import unnamed.EventCommentDialogListener;

// 이벤트 Enter/Winner 상세 WebView Activity
public class EventDetailSubActivity extends BaseCompatActivity {

    public Context mContext;
    public WebView webView;
    /**
     * Bound to the main looper, because WebView calls JavascriptInterface methods on a background
     * thread and views may only be touched on the UI thread.
     */
    public android.os.Handler handler;
    public Gson gson;
    public InputMethodManager inputMethodManager;
    public Toast toast;

    public ImageView backButton, shareButton;
    public ImageView profileImage;
    public ConstraintLayout commentInputLayout;
    public ConstraintLayout dimLayout;
    public EditTextBackPress commentEditText;
    public TextView commentConfirmButton;

    /**
     * Taken from whichever intent extra is present, and sent as the event key with every comment
     * register, modify and delete request.
     */
    public String eventCode = "";
    /**
     * These three reply fields hold the reply target that prepareReply stores. registerComment
     * sends the user and comment numbers and strips "@" plus the nickname from the text. Only
     * resetComment puts them back to empty strings.
     */
    public String replyNickname = "";
    public String replyUserNo = "";
    public String replyCommentNo = "";
    /**
     * Passed as the second argument to the page's onPopLoginCallback in onResume.
     */
    public String loginCallbackValue;
    public boolean editMode = false;
    /**
     * Set by showLoginPrompt and cleared the next time onResume runs, so the login callback
     * reaches the page at most once per prompt.
     */
    public boolean loginPending = false;
    /**
     * The comment being edited, filled by setCommentDraft. showCommentMenu does nothing while it
     * is null, and modifyComment reads it without a check, so it must be set before that call. It
     * is cleared by resetComment, and by hideCommentInput when the box is empty.
     */
    public CommentChildrenV4 comment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each startRender call is paired with an endRender call for the same stage, which is why
        // the early-exit path below also calls endRender before it returns.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);

        mContext = this;
        gson = new GsonBuilder().create();
        handler = new android.os.Handler(Looper.getMainLooper());
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

        // default = isEnter(응모형태 Enter), isWinner = 응모형태 Winner
        boolean isWinner = false;
        // The enter extra wins when both are present. For example, with only a winner extra of
        // "E7", eventCode becomes "E7" and isWinner is true.
        eventCode = getIntent().getStringExtra("intent_event_enter_code");
        if (TextUtils.isEmpty(eventCode)) {
            eventCode = getIntent().getStringExtra("intent_event_winner_code");
            isWinner = true;
        }
        if (TextUtils.isEmpty(eventCode)) {
            // With neither extra set there is no page to show, so the activity closes before any
            // view is bound.
            finish();
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
            return;
        }

        // Must run before loadEventPage, because bindViews assigns the webView field.
        bindViews();
        loadEventPage(eventCode, isWinner);

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        // Sends the screen name for analytics on every resume, including the return from other
        // screens.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_56), getString(R.string.page_141));

        // 로그인 후 복귀 시 콜백 전달
        if (loginPending) {
            loginPending = false;
            String token = preference.getData("apct_token");
            // The token is handed to the page only when the user is now logged in, a token is
            // stored, and the current page is on the app host. If the login was cancelled, nothing
            // is sent.
            if (UserSession.getInstance().isLogin() && !TextUtils.isEmpty(token) && isAppHostUrl(webView.getUrl())) {
                webView.loadUrl("javascript:onPopLoginCallback('" + token + "','" + loginCallbackValue + "')");
            }
        }

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    public final void showCommentInput() {
        // Acts only when the overlay is hidden, so repeated calls don't stack work. The back-press
        // listener is attached again each time because hideCommentInput removes it.
        if (View.GONE == dimLayout.getVisibility()) {
            commentEditText.setOnBackPressListener(backPressListener);
            dimLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideCommentInput() {
        if (dimLayout.getVisibility() == View.VISIBLE) {
            // 텍스트가 없으면 수정/대댓글 상태를 초기화한다.
            if (commentEditText.length() <= 0) {
                editMode = false;
                comment = null;
            }
            commentEditText.setOnBackPressListener(null);
            dimLayout.setVisibility(View.GONE);
        }
        // Runs whether or not the overlay was visible, so calling this method always hides the
        // keyboard.
        inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.clEventDetail).getWindowToken(), 0);
    }

    public final void bindViews() {
        backButton = (ImageView)findViewById(R.id.ivBackBtn);
        shareButton = (ImageView)findViewById(R.id.ivShare);
        shareButton.setVisibility(View.GONE); // 공유 버튼은 사용하지 않는다.
        webView = (WebView)findViewById(R.id.webview);
        commentInputLayout = (ConstraintLayout)findViewById(R.id.clCommentInput);
        profileImage = (ImageView)findViewById(R.id.ivCommentProfile);
        commentEditText = (EditTextBackPress)findViewById(R.id.etComment);
        commentConfirmButton = (TextView)findViewById(R.id.tvCommentConfirmBtn);
        dimLayout = (ConstraintLayout)findViewById(R.id.clDimLayout);

        // The input row starts hidden. Nothing shown here makes it visible again.
        commentInputLayout.setVisibility(View.GONE);

        // Called last, because the listeners and WebView setup use every view looked up above.
        bindListeners();
    }

    // 댓글 수정/삭제 메뉴 팝업
    public final void showCommentMenu() {
        // The modify and delete items act on this draft, so without it no menu is shown.
        if (comment == null) {
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogLayout = layoutInflater.inflate(R.layout.dialog_default, null);
            builder.setView(dialogLayout);
            builder.setCancelable(true);

            TextView menuModify = (TextView)dialogLayout.findViewById(R.id.tvItem1st);
            TextView menuDelete = (TextView)dialogLayout.findViewById(R.id.tvItem2nd);
            TextView menuCancel = (TextView)dialogLayout.findViewById(R.id.tvItemCancel);

            menuModify.setText(getString(R.string.talk_detail_modify));
            menuDelete.setText(getString(R.string.talk_detail_delete));
            menuCancel.setText(getString(R.string.button_cancel_text));

            AlertDialog menuDialog = builder.create();
            // A transparent window background lets the dialog_default layout draw its own shape
            // instead of the default dialog frame.
            menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            menuDialog.show();
            GlobalApplication.getInstance().changeDialogFont(menuDialog);

            // The listeners are attached after show(), and each gets the dialog so it can dismiss
            // it.
            menuModify.setOnClickListener(new EventDetailReplyClickListener(this, menuDialog));
            menuDelete.setOnClickListener(new EventCommentDialogListener(this, menuDialog));
            menuCancel.setOnClickListener(new EventDetailDismissListener(this, menuDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 댓글 수정
    public final void modifyComment() {
        progressON();

        String content = commentEditText.getText().toString();
        String commentNo = comment.getCommentNo();
        // Removes the "@" mention of the parent from the edited text. For example, with parent
        // "kim", the text "@kim hello" becomes "hello". The text is trimmed only when a parent
        // nickname is present.
        if (!TextUtils.isEmpty(comment.getParentUserNickname())) {
            content = content.replace("@" + comment.getParentUserNickname(), "").trim();
        }

        // The reply fields are sent as empty strings. Only the content changes, and the target is
        // named by commentNo in the request path.
        String body = gson.toJson(new CommentUploadObjectV4(content, "", ""));
        RequestBody requestBody = RequestBody.create(body, MediaType.parse("application/json"));
        NetworkHelper.getInstance().connect("callCommentModify",
                new EventDetailCommentCallback(this), "event", eventCode, commentNo, requestBody);
    }

    // 댓글/대댓글 등록
    public final void registerComment() {
        // The analytics category depends on whether a reply target is set, so replies and
        // top-level comments are counted apart.
        if (!TextUtils.isEmpty(replyCommentNo)) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_223),
                    getString(R.string.action_48), eventCode);
        } else {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_222),
                    getString(R.string.action_48), eventCode);
        }
        progressON();

        String content = commentEditText.getText().toString();
        if (!TextUtils.isEmpty(replyNickname)) {
            // Every occurrence of the mention is removed, and then the text is always trimmed. For
            // example, with replyNickname "lee", the text "@lee  thanks " is sent as "thanks".
            content = content.replace("@" + replyNickname, "");
        }
        content = content.trim();

        // For a top-level comment, replyUserNo and replyCommentNo are still empty strings, and the
        // server receives them that way.
        String body = gson.toJson(new CommentUploadObjectV4(content, replyUserNo, replyCommentNo));
        RequestBody requestBody = RequestBody.create(body, MediaType.parse("application/json"));
        NetworkHelper.getInstance().connect("callCommentRegist",
                new EventDetailCommentCallback(this), "event", eventCode, requestBody);
    }

    // 앱 버전 전달 콜백
    public final void sendAppVersion() {
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            // getLongVersionCode is available from API 28 (Android P). Older releases use the int
            // versionCode field.
            int versionCode = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P ? (int)packageInfo.getLongVersionCode() : packageInfo.versionCode;
            // Only the numeric version code is passed to the page, quoted as a string argument.
            webView.loadUrl("javascript:onAppVersionCallBack('" + versionCode + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 댓글 입력창 프로필 이미지 로딩
    public final void loadProfileImage() {
        // Called once from bindListeners, so a profile picture changed later is not reloaded while
        // this screen is open.
        String profileUrl = UserSession.getInstance().getUser().getProfileUrl();

        // When there is no URL, the ImageView keeps whatever its layout defines.
        if(!TextUtils.isEmpty(profileUrl)) {
            Glide.with(mContext)
                    .load(profileUrl)
                    .placeholder(R.drawable.profile_img_holder_200)
                    .error(R.drawable.profile_img_holder_200)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(profileImage);
        }
    }

    // click listeners
    public final void bindListeners() {
        backButton.setOnClickListener(headerClickListener);
        shareButton.setOnClickListener(headerClickListener);

        // The default settings are applied before the bridges are added. The page's script reaches
        // JsBridge under the name "android".
        AppUtils.defaultWebViewSetting(webView);
        webView.addJavascriptInterface(new JsBridge(mContext), "android");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebClient());

        WebviewInterface wi = new WebviewInterface();
        webView.addJavascriptInterface(wi, "ImqaBridge");

        loadProfileImage();

        // The confirm button starts disabled. Nothing in this class enables it directly.
        commentConfirmButton.setEnabled(false);
        commentEditText.setOnFocusChangeListener(focusChangeListener);
        commentEditText.setOnClickListener(commentClickListener);
        commentEditText.addTextChangedListener(commentTextWatcher);
        commentEditText.setOnKeyListener(commentKeyListener);
        commentEditText.setOnBackPressListener(backPressListener);
        commentConfirmButton.setOnClickListener(confirmClickListener);
        dimLayout.setOnClickListener(dimClickListener);
    }

    // 공지 상세 이동
    public final void openNoticeDetail(String noticeCode) {
        // Opening a notice, event or product starts the new screen from the application context,
        // with the code as its only extra.
        Intent intent = new Intent(mContext.getApplicationContext(), NoticeDetailActivity.class);
        intent.putExtra("intent_notice_code", noticeCode);
        startActivity(intent);
    }

    // 이벤트 상세 이동
    public final void openEventDetail(String code) {
        Intent intent = new Intent(mContext.getApplicationContext(), EventDetailActivity.class);
        intent.putExtra("intent_event_code", code);
        startActivity(intent);
    }

    // 프로덕트 상세 이동
    public final void openProductDetail(String productCode) {
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", productCode);
        startActivity(intent);
    }

    // 프로필 이동
    public final void openUserProfile(String userNo) {
        if(UserSession.getInstance().isLogin()) {
            // Compares the stored user_no with the tapped user. A match opens the user's own
            // profile with CLEAR_TOP, and any other number opens that user's profile.
            if (preference.getData("user_no").equals(userNo)) {
                // 나의 프로필
                Intent mIntent = new Intent(mContext.getApplicationContext(), MyActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            } else {
                Intent mIntent = new Intent(mContext.getApplicationContext(), OtherProfileActivity.class);
                mIntent.putExtra("intent_user_no", userNo);
                startActivity(mIntent);
            }
        } else {
            // Unlike showLoginPrompt, this path does not set loginPending, so no callback reaches
            // the page after login.
            showLoginPopup(mContext,0);
        }
    }

    // 외부 URL로 이동
    public final void openUrl(String url) {
        // An empty URL does nothing. A URL that no installed app can open raises
        // ActivityNotFoundException, which is only logged.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    // 댓글 삭제
    public final void deleteComment(String commentNo) {
        // An empty comment number returns before the progress indicator shows.
        if (TextUtils.isEmpty(commentNo)) {
            return;
        }
        progressON();
        NetworkHelper.getInstance().connect("callCommentDelete",
                new EventDetailCommentCallback(this), "event", eventCode, commentNo);
    }

    // 앱 서버 호스트의 URL인지 확인
    private boolean isAppHostUrl(String url) {
        // Only the hosts are compared, ignoring letter case. Scheme, port and path play no part,
        // and a URL with no host never matches.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String appHost = Uri.parse(String.valueOf(NetworkConst.HOST)).getHost();
        return host != null && appHost != null && host.equalsIgnoreCase(appHost);
    }

    // 입력한 댓글에 포함된 저장 URL 찾기
    public final String findUrlInComment() {
        // Checks the stored "urls" list in order and returns the first entry found as a substring
        // of the current text. It returns "" when nothing matches or the box is empty.
        Iterator<String> iterator = preference.getStringArrayPref("urls").iterator();
        String url;
        while (iterator.hasNext()) {
            url = iterator.next();
            if (!TextUtils.isEmpty(commentEditText.getText().toString())
                    && commentEditText.getText().toString().contains(url)) {
                return url;
            }
        }
        url = "";
        return url;
    }

    public final View.OnClickListener headerClickListener = new EventDetailSubHeaderClickListener(this);

    /**
     * Each method only posts a task to the main-thread handler, so the page never waits on UI
     * work. Several methods receive more arguments than their task uses.
     */
    public class JsBridge extends JsBridgeBase {
        /**
         * Gives the posted tasks a handle to the enclosing activity.
         */
        public final EventDetailSubActivity activity = EventDetailSubActivity.this;

        public JsBridge(Context _context) {
            super(_context);
        }

        // 앱 -> WebView 앱 버전 전달
        @JavascriptInterface
        public void onAppVersion() {
            // Despite its name, this posts ReloadRunnable. The version itself is sent by
            // sendAppVersion.
            handler.post(new ReloadRunnable(this));
        }

        // 로그인 토큰 전달
        @JavascriptInterface
        public void onAuthToken(String tokenType) {
            handler.post(new EventDetailAuthTokenRunnable(this, tokenType));
        }

        // 브라우저로 URL 이동
        @JavascriptInterface
        public void onBrowser(String url) {
            handler.post(new EventDetailSubBrowserTask(this, url));
        }

        // 화면 Close
        @JavascriptInterface
        public void onClose() {
            handler.post(new FinishActivityRunnable(this));
        }

        // 댓글 선택
        @JavascriptInterface
        public void onComment(String pageName, String pageIdx, String aplCode, String aplUserNo, String parentKey, String targetKey) {
            handler.post(new SubActivityRunnable(this, pageName, pageIdx, aplCode, parentKey));
        }

        // 이벤트 상세 이동
        @JavascriptInterface
        public void onEventDetail(String eventCode) {
            handler.post(new EventDetailTask(this, eventCode));
        }

        // 이벤트 Enter 상세 이동
        @JavascriptInterface
        public void onEventEnter(String eventCode) {
            handler.post(new EventEnterTask(this, eventCode));
        }

        // 이벤트 Winner 상세 이동
        @JavascriptInterface
        public void onEventWinner(String eventCode) {
            handler.post(new EventWinnerTask(this, eventCode));
        }

        // 이미지 클릭
        @JavascriptInterface
        public void onImgClick(String pageName, String img, String title, String text) {
            handler.post(new EventDetailSubRunnable(this));
        }

        // 공지사항 상세 이동
        @JavascriptInterface
        public void onNoticeDetail(String noticeCode) {
            handler.post(new EventDetailSubNoticeRunnable(this, noticeCode));
        }

        // 로그인 팝업
        @JavascriptInterface
        public void onPopLogin(String msg, String value) {
            // Only value reaches the task, and msg is not passed on.
            handler.post(new PopLoginTask(this, value));
        }

        // 답글 팝업
        @JavascriptInterface
        public void onPopReply(String pageName, String pageIdx, String title, String desc, String url) {
            handler.post(new EventDetailSubReplyRunnable(this, url, desc, title));
        }

        // 프로덕트 상세 이동
        @JavascriptInterface
        public void onProduct(String productCode) {
            handler.post(new ProductTask(this, productCode));
        }

        // 브랜드 목록
        @JavascriptInterface
        public void onBrandList() {
            handler.post(new BrandListTask(this));
        }

        @JavascriptInterface
        public void onUser(String pageName, String userNo, String img, String name, String blogLink, String insta) {
            handler.post(new EventDetailSubUserProfileRunnable(this, userNo));
        }
    }

    // 자연스럽게 여백을 쓸어버리자.
    public TextWatcher commentTextWatcher = new CommentTextWatcher(this);

    public final View.OnFocusChangeListener focusChangeListener = new EventDetailFocusListener(this);

    public final View.OnClickListener commentClickListener = new EventDetailLoginClickListener(this);

    public final View.OnKeyListener commentKeyListener = new EventDetailSubCommentKeyListener(this);

    /** 댓글/대댓글 바깥으로 빠져나간 경우 **/
    public final EditTextBackPress.OnBackPressListener backPressListener = new EventDetailSubBackPressListener(this);

    public final View.OnClickListener confirmClickListener = new EventDetailSubCommentConfirmClickListener(this);

    public final View.OnClickListener dimClickListener = new EventDetailSubDimClickListener(this);

    // 이벤트 Enter/Winner 상세 화면 이동
    public final void startEventActivity(String code, boolean isWinner) {
        // Opens a new instance of this activity. It uses exactly one of the two extras, which
        // matches the order in which onCreate reads them.
        Intent intent = new Intent(mContext.getApplicationContext(), EventDetailSubActivity.class);
        if (isWinner) {
            intent.putExtra("intent_event_winner_code", code);
        } else {
            intent.putExtra("intent_event_enter_code", code);
        }
        startActivity(intent);
    }

    // 댓글 수정/삭제 상태 저장
    public final void setCommentDraft(String comNo, String userNo, String text, String parentNickname) {
        // An existing draft object is reused and all four of its fields are overwritten.
        if (comment == null) {
            comment = new CommentChildrenV4();
        }
        // Turns each two-character backslash-n sequence from the page into a real line break
        // before the text is stored.
        text = text.replace("\\n", "\n");
        comment.setCommentNo(comNo);
        comment.setUserNo(userNo);
        comment.setComments(text);
        comment.setParentUserNickname(parentNickname);
    }

    // 답글 입력 상태 저장
    public final void prepareReply(String nickName, String userNo, String comNo) {
        if (UserSession.getInstance().isLogin()) {
            replyNickname = nickName;
            replyUserNo = userNo;
            replyCommentNo = comNo;

            // Focus, keyboard and overlay come first. The nickname text is then set and the cursor
            // moved to its end so typing continues after the mention.
            commentEditText.requestFocus();
            inputMethodManager.showSoftInput(commentEditText, 0);
            showCommentInput();
            commentEditText.setText(ConvertUtils.colorChangeNickName(nickName));
            commentEditText.setSelection(commentEditText.length());
        } else {
            // 로그인 필요
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145),
                    getString(R.string.action_213), eventCode);

            // Goes through showLoginPrompt so loginPending is set and the page gets its callback
            // on return.
            showLoginPrompt(mContext);
        }
    }

    // 이벤트 페이지 로딩
    public final void loadEventPage(String code, boolean isWinner) {
        String token = preference.getData("apct_token");
        // Builds the host plus the enter or winner page path, then "?no=" and the code. For
        // example, code "E7" with isWinner true uses the winner path with "?no=E7".
        String finalUrl = isWinner ? NetworkConst.HOST + NetworkConst.WEB_EVENT_WINNER + "?no=" + code
                : NetworkConst.HOST + NetworkConst.WEB_EVENT_ENTER + "?no=" + code;

        // These headers go with this initial load only. Later navigations through WebClient use
        // plain loadUrl calls.
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put(NetworkConst.X_APCT_TOKEN, token);

        webView.loadUrl(finalUrl, headers);
    }

    private class WebClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            // Errors from sub-resources, and from URLs with the app's own scheme, are ignored.
            // Only a failed main-frame load of another URL opens ErrorActivity.
            if (!request.isForMainFrame() || request.getUrl().toString().startsWith("colortailor://")) {
                return;
            }

            Intent intent = new Intent(mContext, ErrorActivity.class);
            mContext.startActivity(intent);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The "http" prefix also matches https. App-host pages load in this WebView, while
            // other web URLs go to an external app and are cancelled here.
            if (url.toLowerCase().startsWith("http")) {
                if (isAppHostUrl(url)) {
                    view.loadUrl(url);
                    return false;
                }
                openUrl(url);
                return true;
            }
            // Any non-http scheme is cancelled with no further action here.
            return true;
        }
    }

    public final void showToastMessage(String desc) {

        // new Handler() is tied to the calling thread's looper, so the toast runs on the next pass
        // of that thread's loop.
        new Handler().post(new EventDetailSubToastRunnable(this, desc));
    }

    // 3개 연속된 공백 체크
    public final void collapseDoubleSpaces(Editable s, EditText editText) {

        // A single left-to-right pass replaces each run of three spaces with two. Four spaces
        // become three and five become four, so long runs shrink step by step rather than all at
        // once.
        String string = s.toString().replaceAll("   ", "  ");
        // Text that is already within the limit is left alone, so setText and the toast run only
        // when something actually changed.
        if (!s.toString().equals(string)) {
            editText.setText(string);
            // setText moves the cursor to the start, so it is put back at the end.
            editText.setSelection(editText.getText().length());
            showToastMessage(getString(R.string.desc_talk_35));
        }
    }

    // 줄 개행 체크
    public final void collapseBlankLines(Editable s, EditText editText) {

        // Three line breaks in a row become two, in one non-overlapping pass. For example, four
        // breaks become three.
        String content = s.toString().replaceAll("\n{3}", "\n\n");
        if (!s.toString().equals(content)) {
            editText.setText(content);
            editText.setSelection(editText.getText().length());
            showToastMessage(getString(R.string.desc_talk_35));
        }
    }

    public final void showLoginPrompt(Context context) {

        // 로그인이 필요합니다.
        loginPending = true;

        showLoginPopup(context,0);
    }

    public final void resetComment() {
        // Clears the edit draft and the reply target together, so the next submission is a plain
        // new comment.
        editMode = false;
        comment = null;

        replyNickname = "";
        replyUserNo = "";
        replyCommentNo = "";

        commentEditText.setText("");
        commentEditText.clearFocus();
        // Because the box is already empty, hideCommentInput also clears the draft again, then
        // removes the overlay and hides the keyboard.
        hideCommentInput();
    }
}
