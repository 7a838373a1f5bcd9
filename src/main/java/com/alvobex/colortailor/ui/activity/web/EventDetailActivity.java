/*
 * Hosts an event-detail web page in a WebView and layers a native comment composer on top of it.
 * onCreate reads the event code from the launching intent and finishes if it is empty. Otherwise
 * it binds the views, attaches the listeners and JavaScript bridges, and loads the page with the
 * stored token sent as a request header. Page script calls WebBridge methods, which post work to
 * mainHandler, and the activity answers the page by loading javascript: URLs. Comment state is
 * filled by fillReply or setCommentFields, sent by registerComment or modifyComment, and cleared
 * by resetComment.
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

import unnamed.EventDetailCommentCancelListener;
import unnamed.EventDetailClickListener;
import unnamed.EventDetailRegistCallback;
import unnamed.CommentResponseCallback;
import unnamed.AppUtils;
import unnamed.CommentCallback;
import unnamed.EventDetailDimClickListener;
import unnamed.EventDetailHeaderClickListener;
import unnamed.EventDetailToastRunnable;
import unnamed.EventDetailFocusChangeListener;
import unnamed.EventDetailCommentInputClickListener;
import unnamed.EventDetailTextWatcher;
import unnamed.EventDetailCommentKeyListener;
import unnamed.EventDetailBackPressListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.UserSession;
import unnamed.EventDetailCommentClickListener;
import unnamed.EventDetailCommentDeleteClickListener;
import unnamed.ConvertUtils;
import unnamed.EventDetailDetailRunnable;
import unnamed.EventDetailLoadRunnable;
import unnamed.EventDetailUrlRunnable;
import unnamed.EventDetailLoader;
import unnamed.EventDetailWinnerRunnable;
import unnamed.AuthTokenCallbackRunnable;
import com.bumptech.glide.Glide;
import unnamed.EventDetailPopLoginRunnable;
import unnamed.EventDetailProductRunnable;
import unnamed.EventDetailBrandListRunnable;
import unnamed.EventDetailRefreshRunnable;
import unnamed.EventDetailCommentMenuRunnable;
import unnamed.EventDetailImageNoOpRunnable;
import unnamed.EventDetailShowRunnable;
import unnamed.EventDetailNoticeRunnable;
import unnamed.JsBridgeBase;

public class EventDetailActivity extends BaseCompatActivity {

    /* ── Core ── */
    public Context mContext;
    /**
     * Serializes the CommentUploadObjectV4 request bodies built in modifyComment and
     * registerComment.
     */
    public Gson gson13;
    /**
     * Bound explicitly to the main looper, so runnables posted from bridge calls on other threads
     * run on the UI thread.
     */
    public Handler mainHandler;
    public Toast toast;

    /* ── Views ── */
    public WebView webView;
    public ImageView backButton;
    public ImageView shareButton;

    /* ── Comment Views ── */
    public ConstraintLayout dimLayout;
    public ImageView commentProfile;
    public EditTextBackPress commentInput;
    public TextView commentConfirmButton;
    /**
     * Used to show the keyboard in fillReply and to hide it in hideCommentView.
     */
    public InputMethodManager inputMethodManager;

    /* ── Comment State ── */
    public boolean commentActive = false;
    /**
     * Set only by showPendingLoginPopup and cleared in onResume, so the token is pushed to the
     * page at most once per pending login prompt.
     */
    public boolean loginPending = false;
    /**
     * Echoed back unchanged as the second argument of onPopLoginCallback in onResume.
     */
    public String loginCallbackArg;
    /**
     * The comment being modified, or null when composing a new one. showCommentMenu does nothing
     * while it is null, and modifyComment reads it directly, so it must be set before either is
     * used for an edit.
     */
    public CommentChildrenV4 editingComment;

    /* ── Event Data ── */
    public String eventCode = "";

    /* ── Reply State ── */
    public String replyNickname = "";
    /**
     * Reply target set by fillReply and cleared by resetComment. An empty replyCommentNo marks a
     * top-level comment, which selects the analytics category in registerComment.
     */
    public String replyUserNo = "";
    public String replyCommentNo = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Every path through this method pairs startRender with endRender for the CREATED phase,
     * including the early return.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        mContext = this;
        gson13 = new GsonBuilder().create();
        // Created here rather than as a field initializer, so it exists before the bridge can post
        // to it.
        mainHandler = new Handler(Looper.getMainLooper());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // A missing or empty extra ends the activity at once. bindViews and the page load are
        // skipped, so the view fields stay null in that case.
        eventCode = getIntent().getStringExtra("intent_event_code");
        if (TextUtils.isEmpty(eventCode)) {
            finish();
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
            return;
        }
        bindViews();
        loadEventDetailUrl(eventCode);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // Reports the screen name on every resume, not only on first creation.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_56), getString(R.string.page_141));
        // The flag is cleared before the login check, so a cancelled login does not trigger
        // another attempt on later resumes.
        if ( loginPending ) {
            loginPending = false;
            String token = preference.getData("apct_token");
            // Only a logged-in session with a non-empty stored token reaches the page. The token
            // and loginCallbackArg are inserted between single quotes in the script call.
            if (UserSession.getInstance().isLogin() && !TextUtils.isEmpty(token)) {
                webView.loadUrl("javascript:onPopLoginCallback('" + token + "','" + loginCallbackArg + "')");
            }
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * 커뮤니티 등록/수정 뷰 보여주기
     */
    public final void showCommentView() {
        // The back-press listener is reattached here because hideCommentView sets it to null when
        // the overlay closes.
        if ( View.GONE == dimLayout.getVisibility() ) {
            commentInput.setOnBackPressListener(backPressListener);
            dimLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 커뮤니티 등록/수정 뷰 숨기기
     */
    public final void hideCommentView() {
        if ( View.VISIBLE == dimLayout.getVisibility() ) {
            // A non-empty draft survives hiding: commentActive and editingComment are kept, so
            // reopening continues the same edit. Only an empty input drops them.
            if ( 0 >= commentInput.length() ) {
                commentActive = false;
                editingComment = null;
            }
            commentInput.setOnBackPressListener(null);
            dimLayout.setVisibility(View.GONE);
        }
        // Runs even when the overlay was already hidden, so the keyboard is always dismissed,
        // using the window token of the root clEventDetail view.
        inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.clEventDetail).getWindowToken(), 0);
    }

    /**
     * Must run after setContentView. It ends with setupListeners, which dereferences every view
     * assigned here.
     */
    public final void bindViews() {
        backButton = findViewById(R.id.ivBackBtn);
        shareButton = findViewById(R.id.ivShare);
        webView = findViewById(R.id.webview);
        commentProfile = findViewById(R.id.ivCommentProfile);
        commentInput = findViewById(R.id.etComment);
        commentConfirmButton = findViewById(R.id.tvCommentConfirmBtn);
        dimLayout = findViewById(R.id.clDimLayout);
        setupListeners();
    }

   
    /**
     * Builds the modify/delete/cancel choice for editingComment from the dialog_default layout,
     * passing the activity and the dialog to each item's listener.
     */
    public final void showCommentMenu() {
        if (editingComment == null) return;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_default, null);
            builder.setView(dialogView);
            builder.setCancelable(true);

            TextView item1st = dialogView.findViewById(R.id.tvItem1st);
            TextView item2nd = dialogView.findViewById(R.id.tvItem2nd);
            TextView itemCancel = dialogView.findViewById(R.id.tvItemCancel);

            item1st.setText(getString(R.string.talk_detail_modify));
            item2nd.setText(getString(R.string.talk_detail_delete));
            itemCancel.setText(getString(R.string.button_cancel_text));

            final AlertDialog dialog = builder.create();
            // The window background is made transparent so only the inflated layout's own drawing
            // is visible around the items.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            GlobalApplication.getInstance().changeDialogFont(dialog);

            item1st.setOnClickListener(new EventDetailCommentClickListener(this, dialog));
            item2nd.setOnClickListener(new EventDetailCommentDeleteClickListener(this, dialog));
            itemCancel.setOnClickListener(new EventDetailCommentCancelListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the edited input for editingComment, with the progress indicator turned on first.
     * CommentResponseCallback receives the response.
     */
    public final void modifyComment() {
        progressON();
        String content = commentInput.getText().toString();
        String commentId = editingComment.getCommentNo();

        // Strips every "@nickname" of the parent. For example, with parent "amy" the input "@amy
        // hi" becomes " hi", and trimming gives "hi".
        if (!TextUtils.isEmpty(editingComment.getParentUserNickname())) {
            content = content.replace("@" + editingComment.getParentUserNickname(), "").trim();
        }

        // Reply user and reply comment are sent as empty strings because an edit only changes the
        // text.
        CommentUploadObjectV4 body = new CommentUploadObjectV4(content, "", "");
        RequestBody requestBody = RequestBody.create(gson13.toJson(body), MediaType.parse("application/json"));
        NetworkHelper.getInstance().connect("callCommentModify", new CommentResponseCallback(this), "event", eventCode, commentId, requestBody);
    }

    /**
     * Reply and top-level comments share the same action but are logged under different
     * categories, chosen by whether replyCommentNo is empty.
     */
    public final void registerComment() {
        if (!TextUtils.isEmpty(replyCommentNo)) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_223), getString(R.string.action_48), eventCode);
        } else {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_222), getString(R.string.action_48), eventCode);
        }

        progressON();
        String content = commentInput.getText().toString();
        // With replyNickname "amy", the input "@amy  thanks " loses "@amy" and is trimmed to
        // "thanks". Without a reply target the input is only trimmed.
        content = TextUtils.isEmpty(replyNickname) ? content.trim() : content.replace("@" + replyNickname, "").trim();
        CommentUploadObjectV4 body = new CommentUploadObjectV4(content, replyUserNo, replyCommentNo);
        RequestBody requestBody = RequestBody.create(gson13.toJson(body), MediaType.parse("application/json"));
        // Uses EditTextBackPress-independent EventDetailRegistCallback, not the
        // CommentResponseCallback used for edits.
        NetworkHelper.getInstance().connect("callCommentRegist", new EventDetailRegistCallback(this), "event", eventCode, requestBody);
    }


    /**
     * Reports the installed version code to the page through onAppVersionCallBack, passing it as a
     * quoted string. Any lookup failure is printed and the page gets no callback.
     */
    public final void loadAppVersion() {
        try {
            final PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // getLongVersionCode puts versionCodeMajor in the high 32 bits, so the int cast
                // keeps the plain versionCode from the low 32 bits.
                versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
            webView.loadUrl("javascript:onAppVersionCallBack('" + versionCode + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty profile URL returns early and leaves the layout's own image in place. Otherwise
     * Glide shows the placeholder while loading and on failure, then crops the image to a circle.
     */
    public final void loadProfileImage() {
        String profileUrl = UserSession.getInstance().getUser().getProfileUrl();
        if (TextUtils.isEmpty(profileUrl)) return;
        Glide.with(mContext)
                .load(profileUrl)
                .placeholder(R.drawable.profile_img_holder_200)
                .error(R.drawable.profile_img_holder_200)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(commentProfile);
    }

    public final void setupListeners() {
        backButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);

        AppUtils.defaultWebViewSetting(webView);
        // "android" is the object name page script uses to reach the WebBridge methods.
        webView.addJavascriptInterface(new WebBridge(mContext), "android");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebClient());
        WebviewInterface webViewInterface = new WebviewInterface();
        // A second bridge object is exposed under "ImqaBridge" next to the app's own bridge.
        webView.addJavascriptInterface(webViewInterface, "ImqaBridge");

        // 프로필 이미지 셋업
        loadProfileImage();

        // 댓글 이벤트
        commentConfirmButton.setEnabled(false);
        commentInput.setOnFocusChangeListener(focusChangeListener);
        commentInput.setOnClickListener(commentClickListener);
        commentInput.addTextChangedListener(commentTextWatcher);
        commentInput.setOnKeyListener(keyListener);
        commentInput.setOnBackPressListener(backPressListener);
        commentConfirmButton.setOnClickListener(confirmClickListener);
        dimLayout.setOnClickListener(dimClickListener);
    }

    /**
     * 이벤트 상세로 연결
     */
    public final void openEventDetail(final String eventCode) {
        Intent in = new Intent(mContext.getApplicationContext(), EventDetailActivity.class);
        in.putExtra("intent_event_code", eventCode);
        startActivity(in);
    }

    /**
     * 공지 상세로 연결
     */
    public final void openNoticeByNo(final String noticeNo) {
        Intent in = new Intent(mContext.getApplicationContext(), NoticeDetailActivity.class);
        in.putExtra("intent_notice_code", noticeNo);
        startActivity(in);
    }

    /**
     * 제품 상세로 연결
     */
    public final void openProduct(final String productCode) {
        Intent in = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        in.putExtra("productCode", productCode);
        startActivity(in);
    }

    /* 사용자별 프로필로 연결 */
    /**
     * @param userNo 사용자 고유번호
     */
    public final void openProfile(final String userNo) {
        if (UserSession.getInstance().isLogin()) {
            String _myUserId = preference.getData("user_no");
            // The stored "user_no" must be non-null here, because equals is called on it.
            if (_myUserId.equals(userNo)) {
                Intent intent = new Intent(mContext.getApplicationContext(), MyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext.getApplicationContext(), OtherProfileActivity.class);
                intent.putExtra("intent_user_no", userNo);
                startActivity(intent);
            }
        }
        else {
            // This login prompt does not set loginPending, so onResume sends nothing back to the
            // page afterwards.
            showLoginPopup(mContext, 0);
        }
    }
    /**
     * 링크가 있는 경우, 새 창 열기
     *
     * @param path url
     */
    public final void openUrl(final String path) {
        if (!TextUtils.isEmpty(path)) {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            try {
                startActivity(in);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 커뮤니티 삭제
     */
    public final void deleteComment(final String commentId) {
        // An empty id returns before the progress indicator is turned on, so no request is made.
        if (TextUtils.isEmpty(commentId)) return;
        progressON();
        NetworkHelper.getInstance().connect("callCommentDelete", new CommentCallback(this), "event", eventCode, commentId);
    }

    /**
     * 커뮤니티 링크(url) 찾기
     *
     * @return (String) 입력 내용에 포함된 첫 링크, 없으면 빈 문자열.
     */
    public final String findUrlInComment() {
        String url;
        Iterator<String> i = preference.getStringArrayPref("urls").iterator();
        while (i.hasNext()) {
            url = i.next();
            if (!TextUtils.isEmpty(commentInput.getText().toString()) && commentInput.getText().toString().contains(url)) {
                return url;
            }
        }
        return "";
    }

    /**
     * 입력중인 커뮤니티 내용 초기화
     */
    public final void resetComment() {
        commentActive = false;
        editingComment = null;
        replyNickname = "";
        replyUserNo = "";
        replyCommentNo = "";
        commentInput.setText("");
        commentInput.clearFocus();
        hideCommentView();
    }

    /* url 로딩 */
    public final void loadEventDetailUrl(final String eventCode) {
        String token = preference.getData("apct_token");
        String url = NetworkConst.HOST + NetworkConst.WEB_EVENT_DETAIL + "?no=" + eventCode;
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("X-Requested-With", "XMLHttpRequest");
        extraHeaders.put(NetworkConst.X_APCT_TOKEN, token);
        webView.loadUrl(url, extraHeaders);
    }

    /**
     * 해당 이벤트에 대한 댓글 달기
     */
    public final void fillReply(final String nickname, final String userId, final String commentId) {
        if ( UserSession.getInstance().isLogin() ) {
            replyNickname = nickname;
            replyUserNo = userId;
            replyCommentNo = commentId;
            commentInput.requestFocus();
            inputMethodManager.showSoftInput(commentInput, 0);
            showCommentView();
            commentInput.setText(ConvertUtils.colorChangeNickName(nickname));
            commentInput.setSelection(commentInput.length());
        }
        else {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_213), eventCode);
            showPendingLoginPopup(mContext);
        }
    }


    /**
     * CommentChildrenV4 수정값 일부 저장하기
     *
     * @param commentNo 커뮤니티 id
     * @param userNo    사용자 고유번호
     * @param comment   커뮤니티 내용
     * @param parentNickname   부모 커뮤니티 사용자 닉네임
     */
    public final void setCommentFields(final String commentNo, final String userNo, final String comment, final String parentNickname) {
        if (editingComment == null)
            editingComment = new CommentChildrenV4();
        // Turns the two-character sequence backslash followed by n into a real line break, so
        // "a\nb" as sent by the page becomes two lines.
        String comments = comment.replace("\\n", "\n");
        editingComment.setCommentNo(commentNo);
        editingComment.setUserNo(userNo);
        editingComment.setComments(comments);
        editingComment.setParentUserNickname(parentNickname);
    }

    /**
     * EditText의 공백 줄이기
     *
     * @param s  Editable
     * @param et EditText
     */
    public final void collapseSpaces(Editable s, EditText et) {
        String newText = s.toString().replaceAll("   ", "  ");
        if (!s.toString().equals(newText)) {
            et.setText(newText);
            et.setSelection(et.getText().length());
            showToast(getString(R.string.desc_talk_35));
        }
    }

    /**
     * 로그인 팝업 표시 - 로그인 상태 저장
     */
    public final void showPendingLoginPopup(Context context) {
        // The flag is set before the popup opens, so onResume treats the next return to this
        // screen as the end of the login.
        loginPending = true;
        showLoginPopup(context, 0);
    }

    /**
     * 이벤트 당첨 상세로 연결
     *
     * @param code 이벤트 코드
     * @param isWinner 당첨여부 - true: 당첨자발표, false: 응모현황
     */
    public final void openEventDetailSub(final String code, final boolean isWinner) {
        Intent in = new Intent(mContext.getApplicationContext(), EventDetailSubActivity.class);
        if ( isWinner ) {
            in.putExtra("intent_event_winner_code", code);
        } else {
            in.putExtra("intent_event_enter_code", code);
        }
        startActivity(in);
    }

    /**
     * EditText의 엔터 줄이기
     *
     * @param s  Editable
     * @param et EditText
     */
    public final void collapseNewlines(Editable s, EditText et) {
        String newText = s.toString().replaceAll("\n\n\n", "\n\n");
        if (!s.toString().equals(newText)) {
            et.setText(newText);
            et.setSelection(et.getText().length());
            showToast(getString(R.string.desc_talk_35));
        }
    }

    /**
     * Toast 표시
     */
    public final void showToast(String string) {
        new Handler().post(new EventDetailToastRunnable(this, string));
    }

    @Override
    public void onStart() {
        // Brackets the STARTED phase with render markers the same way onCreate and onResume do.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    // region Listeners
    public final View.OnClickListener clickListener = new EventDetailHeaderClickListener(this);

    /**
     * The listener fields are created during construction, before onCreate, each holding this
     * activity. setupListeners attaches them to the views.
     */
    public final View.OnFocusChangeListener focusChangeListener = new EventDetailFocusChangeListener(this);
    public final View.OnClickListener commentClickListener =new EventDetailCommentInputClickListener(this);

    /**
     * Unlike the other listener fields this one is not final.
     */
    public TextWatcher commentTextWatcher = new EventDetailTextWatcher(this);

    public final View.OnKeyListener keyListener = new EventDetailCommentKeyListener(this);

    /**
     * This same instance is attached in setupListeners and showCommentView and detached in
     * hideCommentView.
     */
    public final EditTextBackPress.OnBackPressListener backPressListener = new EventDetailBackPressListener(this);

    public final View.OnClickListener confirmClickListener = new EventDetailClickListener(this);

    public final View.OnClickListener dimClickListener = new EventDetailDimClickListener(this);


    /**
     * Decides which navigations stay inside the WebView and turns main-frame load failures into
     * the error screen.
     */
    private class WebClient extends WebViewClient {

        /**
         * @param view   웹뷰
         * @param NewURL 새 url
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String NewURL) {
            // URLs that do not start with http are consumed by returning true, so the WebView does
            // not load them.
            if (NewURL.toLowerCase().startsWith("http")) {
                String appHost = Uri.parse(NetworkConst.HOST).getHost();
                // When the host is unknown or differs from the app host, the URL goes to an
                // external app through openUrl. If HOST has no parseable host, every http link is
                // treated as external.
                if (appHost == null || !appHost.equalsIgnoreCase(Uri.parse(NewURL).getHost())) {
                    openUrl(NewURL);
                    return true;
                }
                view.loadUrl(NewURL);
                return false;
            } else {
                return true;
            }
        }

        /**
         * @param view    웹뷰
         * @param error   WebResourceError
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors for sub-resources such as images or scripts are ignored. Only a failed main
            // page load leads further.
            if (!request.isForMainFrame()) {
                return;
            }
            if (request.getUrl().toString().startsWith("colortailor://")) {
                return;
            }

            // Handle the error
            Intent in = new Intent(mContext, ErrorActivity.class);
            // The error screen opens on top, and this activity is not finished.
            mContext.startActivity(in);
        }
    }


    // endregion

    // region WebBridge

    /*  @JavascriptInterface 함수는 메인쓰레드가 아닌 다른 쓰레드에서 호출되기 때문에
     * mainHandler로 메인쓰레드에 넘겨서 처리한다.  */

    public class WebBridge extends JsBridgeBase {
        /**
         * Gives the runnables built below a direct reference to the enclosing activity.
         */
        public final EventDetailActivity activity = EventDetailActivity.this;

        public WebBridge(Context c) {
            super(c);
        }


        /**
         * 공지 상세로 연결
         */
        @JavascriptInterface
        public void onNoticeDetail(final String noticeNo) {
            // Hands the notice number to a runnable on the main thread.
            mainHandler.post(new EventDetailNoticeRunnable(this, noticeNo));
        }


        /**
         * 이벤트 당첨 상세로 연결
         *
         * @param eventCode 이벤트 코드
         */
        @JavascriptInterface
        public void onEventWinner(final String eventCode) {
            mainHandler.post(new EventDetailWinnerRunnable(this, eventCode));
        }




        /**
         * 이벤트 응모현황 상세로 연결
         *
         * @param eventCode 이벤트 코드
         */
        @JavascriptInterface
        public void onEventEnter(final String eventCode) {
            // Uses EventDetailLoader rather than a Runnable-named class, unlike the neighbouring
            // methods.
            mainHandler.post(new EventDetailLoader(this, eventCode));
        }

        /**
         * App Version 반환할 javascript함수 실행
         */
        @JavascriptInterface
        public void onAppVersion() {
            mainHandler.post(new EventDetailRefreshRunnable(this));
        }

        @JavascriptInterface
        public void onAuthToken(final String token) {
            // Forwards the token from the page to the main thread.
            mainHandler.post(new AuthTokenCallbackRunnable(this, token));
        }


        /**
         * 이벤트 상세로 연결
         *
         * @param eventCode 이벤트 코드
         */
        @JavascriptInterface
        public void onEventDetail(final String eventCode) {
            mainHandler.post(new EventDetailDetailRunnable(this, eventCode));
        }


        /**
         * 제품 페이지로 연결
         *
         * @param productCode 제품 코드
         */
        @JavascriptInterface
        public void onProduct(final String productCode) {
            mainHandler.post(new EventDetailProductRunnable(this, productCode));
        }


        /**
         * 브랜드 목록 페이지 연결
         */
        @JavascriptInterface
        public void onBrandList() {
            mainHandler.post(new EventDetailBrandListRunnable(this));
        }


        /**
         * 사용자별 프로필로 연결
         *
         * @param userNo       사용자 고유번호
         */
        @JavascriptInterface
        public void onUser(final String userNickname, final String userNo, final String profileUrl, final String sIsEdited, final String sCommentId, final String sUserId) {
            // Of the six arguments, only userNo is forwarded. The others are received but not used
            // here.
            mainHandler.post(new EventDetailUrlRunnable(this, userNo));
        }


        /**
         * 링크랑 있는 경우, 새 창 열기
         *
         * @param path url 또는 path
         */
        @JavascriptInterface
        public void onBrowser(final String path) {
            mainHandler.post(new EventDetailLoadRunnable(this, path));
        }

        /**
         * 포스팅에 달린 답글리스트를 커뮤니티로 표시
         */
        @JavascriptInterface
        public void onPopReply(final String postId, final String commentId, final String count, final String parentUserId, final String parentNickName) {
            // Forwards the parent nickname, the parent user and the count. postId and commentId
            // are not passed on.
            mainHandler.post(new EventDetailShowRunnable(this, parentNickName, parentUserId, count));
        }


        /**
         * 이미지 click이벤트 발생했을 때
         */
        @JavascriptInterface
        public void onImgClick(final String imgUri, final String eProductNo, final String eProductTitle, final String sEvent) {
            // Every argument is ignored, and only the activity bridge is passed to the runnable.
            mainHandler.post(new EventDetailImageNoOpRunnable(this));
        }

        /**
         * '댓글 등록' 버튼 click 이벤트 발생했을 때 - 로그인에 사용
         */
        @JavascriptInterface
        public void onPopLogin(final String token, final String sArg0) {
            // Only sArg0 is forwarded. The token argument from the page is not used here.
            mainHandler.post(new EventDetailPopLoginRunnable(this, sArg0));

        }


        /**
         * 포스팅에 달린 답글리스를 커뮤니티로 등록
         * '댓글 등록' 버튼 click 이벤트 발생했을 때
         */
        @JavascriptInterface
        public void onComment(final String image, final String title, final String subtitle, final String userNickname, final String userNo, final String sEvent) {
            // userNickname and sEvent are dropped, while image, title, subtitle and userNo are
            // forwarded.
            mainHandler.post(new EventDetailCommentMenuRunnable(this, image, title, subtitle, userNo));
        }

        // endregion
    }

}
