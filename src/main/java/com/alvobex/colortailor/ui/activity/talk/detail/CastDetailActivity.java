/*
 * Shows one cast's detail page in a WebView, with a comment composer under it. onCreate reads the
 * cast number from the intent and finishes if it is empty; otherwise it binds the views and
 * listeners, then loads the page with the auth token header. The page calls back through the
 * "android" JavaScript bridge, and every bridge method hands its work to the main thread, where it
 * opens other screens, resolves links, asks for login or fills the reply and edit state. The reply
 * fields and selectedComment are shared state: registerComment and modifyComment read them, and
 * resetComposer and hideCommentPanel clear them. A login started here sets pendingLoginPopup,
 * which the next onResume consumes to pass the token back to the page.
 */
package com.alvobex.colortailor.ui.activity.talk.detail;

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
import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.alvobex.colortailor.ui.activity.web.EventListWebActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeListWebActivity;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CastCommentCallback;
import unnamed.CastCommentDialogListener;
import unnamed.CastCommentRegistCallback;
import unnamed.CastCommentRunnable;
import unnamed.CastDeleteClickListener;
import unnamed.CastDetailBackClickListener;
import unnamed.CastDetailBackPressListener;
import unnamed.CastDetailClickListener;
import unnamed.CastDetailCommentRunnable;
import unnamed.CastDetailDismissListener;
import unnamed.CastDetailFocusChangeListener;
import unnamed.CastDetailKeyListener;
import unnamed.CastDetailTextWatcher;
import unnamed.CommentConfirmClickListener;
import unnamed.DimLayoutClickListener;
import com.bumptech.glide.Glide;
import unnamed.JsBridgeBase;
import unnamed.CastDetailToastRunnable;
import unnamed.UserSession;

/**
 * 설명 : 캐스트 상세 Webview
 */
public class CastDetailActivity extends BaseCompatActivity {

    public Toast toast;
    public InputMethodManager inputMethodManager;
    /**
     * Bound to the main looper in onCreate. JavaScript bridge methods run on a WebView background
     * thread, so they post all view and activity work through this handler.
     */
    public Handler handler;
    /**
     * Set to this activity in onCreate and used wherever a Context is needed: intents, dialogs,
     * inflation and Glide.
     */
    public Context mContext;
    /**
     * Built once in onCreate and used only to serialize CommentUploadObjectV4 request bodies for
     * the register and modify calls.
     */
    public Gson gson12; //입력 데이터 세팅

    public ImageView backButton;
    public ImageView shareButton;
    public WebView webView; //웹뷰
    public ImageView profileImageView; //프로필이미지
    public EditTextBackPress commentEditText; //코멘트필드
    public TextView confirmButton; //확인버튼
    public ConstraintLayout dimLayout;

    /**
     * onCreate finishes when this is empty, so later code can rely on it being non-empty. It is
     * the page's query parameter, the analytics label and the cast id in every comment API call.
     */
    public String castNo = ""; //상세번호(전문번호)
    /**
     * Stored by onPopLogin when the user is not logged in, and echoed back to the page by onResume
     * after login.
     */
    public String loginCallbackParam = ""; //로그인 callback 번호 (parent)

    /**
     * Set by requestLogin. onResume clears it on the first resume that follows, so the token
     * handoff to the page runs at most once per login request.
     */
    public boolean pendingLoginPopup = false; //로그인 팝업 여부

    /**
     * Reset to false together with selectedComment by resetComposer, and by hideCommentPanel when
     * the input is empty.
     */
    public boolean isReplying = false;
    /**
     * Filled by startReply. registerComment sends replyUserNo and replyCommentNo with the text and
     * strips "@" + replyNickname from it. When all three are empty, the post is a top-level
     * comment.
     */
    public String replyNickname = ""; //댓글달기 닉네임
    public String replyUserNo = ""; //댓글달기 userNo
    public String replyCommentNo = ""; //댓글달기 commentNo
    /**
     * Created or overwritten by setComment. showCommentMenu shows nothing while this is null, and
     * modifyComment reads it without a null check, so setComment must run before either of them.
     */
    public CommentChildrenV4 selectedComment; //선택된 comment 값

    //리스너 및 웹뷰 세팅
    public final void bindListeners() {

        backButton.setOnClickListener(backClickListener); //뒤로가기 클릭이벤트
        shareButton.setOnClickListener(backClickListener); //공유하기 클릭이벤트

        AppUtils.defaultWebViewSetting(webView); //디폴트 웹뷰 세팅
        // The methods of this bridge become callable from page script as window.android.*, and
        // they are invoked off the main thread.
        webView.addJavascriptInterface(new CastDetailJsBridge(mContext), "android");// 브릿지 인터페이스 추가
        webView.setWebChromeClient(new WebChromeClient());// 웹크롬 클라이언트 세팅
        // The custom client keeps http and https navigation inside this WebView and opens the
        // error screen on main-frame failures.
        webView.setWebViewClient(new CastDetailWebViewClient()); //내장 웹뷰 세팅 client 세팅

        /*
        웹뷰 리소스 사용현황 자동 계측 Web View Interface 추가
         */
        WebviewInterface wi = new WebviewInterface(); //IMQA WebView interface
        webView.addJavascriptInterface(wi, "ImqaBridge");

        //사용자 프로필이미지 세팅
        loadProfileImage();
        // The button starts disabled and is not enabled anywhere in this class.
        confirmButton.setEnabled(false); //확인버튼 비활성화

        commentEditText.setOnFocusChangeListener(focusChangeListener); //edittext focusChangeListener 설정
        commentEditText.setOnClickListener(commentClickListener); //edittext clickListener 설정
        commentEditText.addTextChangedListener(commentTextWatcher); //edittext TextWatcher 설정
        commentEditText.setOnKeyListener(commentKeyListener); //edittext keyListener 설정
        commentEditText.setOnBackPressListener(backPressListener); // edittext backPress Listener 설정

        confirmButton.setOnClickListener(confirmClickListener); //확인버튼 클릭이벤트 추가
        dimLayout.setOnClickListener(dimClickListener); //dimLayout 클릭 이벤트 추가
    }

    //edittext focusChangeListener 설정
    public final View.OnFocusChangeListener focusChangeListener = new CastDetailFocusChangeListener(this);

    //edittext clickListener 설정
    public final View.OnClickListener commentClickListener = new CastDetailClickListener(this);

    //edittext TextWatcher 설정
    public TextWatcher commentTextWatcher = new CastDetailTextWatcher(this);

    //edittext keyListener 설정
    public final View.OnKeyListener commentKeyListener = new CastDetailKeyListener(this);

    //dimLayout 클릭 이벤트
    public final View.OnClickListener dimClickListener = new DimLayoutClickListener(this);

    //backPress 리스너 설정
    public final EditTextBackPress.BackPressCallback backPressListener = new CastDetailBackPressListener(this);

    //확인버튼 클릭이벤트
    public final View.OnClickListener confirmClickListener = new CommentConfirmClickListener(this);

    //뒤로가기 시 화면 종료
    @Override
    public void onBackPressed() {
        // Finishes at once without calling super, so the back key never walks back through WebView
        // history.
        finish();
    }

    /**
     * Each lifecycle callback wraps its super call in the agent's startRender/endRender for the
     * matching stage.
     */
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
        // The page name is built from a format string with castNo filled in, so each cast is
        // reported as a separate page.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_124), getString(R.string.page_124, new Object[] { this.castNo })); //스크린 이름, 페이지 이름 설정
        // The flag is cleared before anything is checked, so a cancelled or failed login is not
        // retried on later resumes.
        if (pendingLoginPopup) { //팝업로그인시
            pendingLoginPopup = false;
            String token = preference.getData("apct_token");
            // The token reaches the page only when the user is now logged in, the token is
            // non-empty and the WebView still shows the service host.
            if (UserSession.getInstance().isLogin() && !TextUtils.isEmpty(token) && isServicePage()) { //로그인된 user면
                webView.loadUrl("javascript:onPopLoginCallback('" + token + "','" + loginCallbackParam + "')"); // webview에 로그인 상태값 넘겨주기
            }
            // Reloaded even when login did not succeed; loadProfileImage simply returns if the
            // session has no image URL.
            loadProfileImage();   //사용자 프로필이미지 세팅
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    //웹뷰 자바스크립트 브릿지
    public class CastDetailJsBridge extends JsBridgeBase {
        public Context bridgeContext;

        public CastDetailJsBridge(Context context) {

            super(context);
            this.bridgeContext = context;
        }

        //상세 공지사항 이동 클릭 이벤트
        @JavascriptInterface
        public void onNoticeDetail(final String noticeCode) {
            // Posted, so that the activity start happens on the main thread instead of the bridge
            // thread.
            handler.post(new Runnable() {

                public void run() {
                    openNoticeDetail(noticeCode);
                }
            });
        }

        //인증토큰
        @JavascriptInterface
        public void onAuthToken(final String searchKey) {
            // Replies through onAuthTokenCallBack with the stored token and the page's searchKey
            // echoed back. It sends nothing while the current page is not on the service host.
            runOnUiThread(() -> {
                if (!isServicePage()) {
                    return;
                }
                String token = preference.getData("apct_token"); // 인증 토큰
                webView.loadUrl("javascript:onAuthTokenCallBack('" + token + "','" + searchKey + "')");
            });
        }

        //이벤트 상세
        @JavascriptInterface
        public void onEventDetail(final String eventCode) {
            handler.post(new Runnable() {

                public void run() {
                    openEventDetail(eventCode);
                }
            });
        }

        //상품 상세 이동 클릭 이벤트
        @JavascriptInterface
        public void onProduct(final String code) {
            handler.post(new Runnable() {

                public void run() {
                    openProductDetail(code);
                }
            });
        }

        //유저 프로필 이동 클릭 이벤트
        @JavascriptInterface
        public void onUser(String param1, final String userNo, String param3, String param4, String param5, final String nickName) {
            // Only the second and the last arguments are used.
            handler.post(new Runnable() {

                public void run() {
                    openUserProfile(userNo, nickName);
                }
            });
        }

        //이벤트배너
        @JavascriptInterface
        public void onEventBanner(final String linkValue) {
            handler.post(new Runnable() {

                public void run() {
                    handleLink(linkValue);
                }
            });
        }

        //새로운 화면 인터넷 창
        @JavascriptInterface
        public void onBrowser(final String url) {
            handler.post(new Runnable() {

                public void run() {
                    openExternalUrl(url);
                }
            });
        }

        //로그인 유무
        @JavascriptInterface
        public void onPopLogin(String isLoggedIn, final String returnParam) {

            // The page's isLoggedIn argument is ignored; the app's own session decides. If logged
            // in, the token goes back at once (service host only). If not, returnParam is saved
            // and the login popup opens, and onResume delivers the callback later.
            handler.post(new Runnable() {

                public void run() {

                    if (UserSession.getInstance().isLogin()) { // 로그인 유무
                        if (isServicePage()) {
                            String token = preference.getData("apct_token");  // 인증 토큰
                            webView.loadUrl("javascript:onPopLoginCallback('" + token + "','" + returnParam + "')"); // 토큰값 전달
                        }
                        return;
                    }
                    loginCallbackParam = returnParam;
                    requestLogin(mContext); //로그인
                }
            });
        }

        //코멘트 수정/삭제 버튼
        @JavascriptInterface
        public void onComment(String commentNo, String userProfileUrl, String param3, String comment, String userNo, String userNickName) {
            // The comment number, user number, text and nickname are passed to
            // CastDetailCommentRunnable on the main thread. The profile URL and the third argument
            // are not used.
            handler.post(new CastDetailCommentRunnable(this, commentNo, userNo, comment, userNickName, commentNo));
        }

        //댓글달기
        @JavascriptInterface
        public void onPopReply(String param1, String param2, String parentCommentNo, String userNo, String userNickName) {
            // Only the parent comment number, user number and nickname reach CastCommentRunnable;
            // the first two arguments are unused.
            handler.post(new CastCommentRunnable(this, userNickName, userNo, parentCommentNo));
        }
    }

    //현재 웹뷰 페이지가 서비스 호스트인지 확인
    private boolean isServicePage() {
        String current = webView.getUrl();
        if (TextUtils.isEmpty(current)) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri service = Uri.parse(NetworkConst.HOST);
        return service.getHost() != null
                && service.getHost().equalsIgnoreCase(page.getHost())
                && service.getScheme() != null
                && service.getScheme().equalsIgnoreCase(page.getScheme())
                && service.getPort() == page.getPort();
    }

    //사용자 프로필이미지 세팅
    public final void loadProfileImage() {

        // If the session has no profile URL, it returns without touching the view, so whatever
        // image is already there stays. Otherwise Glide loads the image as a circle, shows the
        // placeholder while loading and on error, and caches the transformed resource on disk.
        String imgUrl = UserSession.getInstance().getUser().getProfileUrl(); //프로필 img 경로
        if (TextUtils.isEmpty(imgUrl)) { //경로가 비어있으면
            return;
        }
        Glide.with(mContext).load(imgUrl)
                .placeholder(R.drawable.profile_img_holder_200)
                .error(R.drawable.profile_img_holder_200)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this.profileImageView);
    }

    //dimLayout에 대한 정리
    public final void showDimLayout() {

        // 8 is View.GONE. The back-press listener is reattached here because hideCommentPanel
        // removes it. A layout that is INVISIBLE is left unchanged.
        if (8 == dimLayout.getVisibility()) { //dimLayout이 8일때
            commentEditText.setOnBackPressListener(backPressListener); //backPressListener 세팅
            dimLayout.setVisibility(View.VISIBLE); //dimLayout 보여들이기
        }
    }

    //이벤트 상세 클릭시 웹뷰이벤트 페이지 이동
    public final void openEventDetail(String eventCode) {

        Intent intent = new Intent(mContext, EventDetailActivity.class);
        intent.putExtra("intent_event_code", eventCode);
        startActivity(intent);
    }

    //공지사항 상세 클릭 이벤트
    public final void openNoticeDetail(String noticeCode) {

        Intent intent = new Intent(mContext, NoticeDetailActivity.class);
        intent.putExtra("intent_notice_code", noticeCode);
        startActivity(intent);
    }

    //상품 상세 클릭
    public final void openProductDetail(String code) {

        // The intent is built with the application context but started from this activity, so no
        // new-task flag is needed.
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", code);
        startActivity(intent);
    }

    //외부url 주소 이동
    public final void openExternalUrl(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Any non-empty string is handed to ACTION_VIEW, and the system chooses the app that opens
        // it.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    //코멘트 팝업창
    public final void showCommentMenu(final String commentNo) {

        // setComment must have run first; with no selected comment, nothing is shown.
        if (null == selectedComment) {
            return;
        }
        // Any failure while inflating or showing the dialog is printed and swallowed, and no menu
        // appears.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);  //builder 객체생성
            View convertView = ((LayoutInflater)mContext.getSystemService("layout_inflater")).inflate(R.layout.dialog_default, null);
            builder.setView(convertView); //뷰 세팅
            builder.setCancelable(true); //취소여부

            TextView modifyButton = convertView.findViewById(R.id.tvItem1st);//수정버튼
            TextView deleteButton = convertView.findViewById(R.id.tvItem2nd);//삭제버튼
            TextView cancelButton = convertView.findViewById(R.id.tvItemCancel);//취소버튼

            modifyButton.setText(getString(R.string.talk_detail_modify)); //수정문구
            deleteButton.setText(getString(R.string.talk_detail_delete)); //삭제문구
            cancelButton.setText(getString(R.string.button_cancel_text)); //취소문구

            final AlertDialog dialog = builder.create(); //dialog 객체생성
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 다이얼로그 배경 투명 처리
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);

            // Each button listener receives the dialog; the delete listener also gets the comment
            // number that the page supplied.
            modifyButton.setOnClickListener(new CastCommentDialogListener(this, dialog)); //수정버튼 클릭이벤트
            deleteButton.setOnClickListener(new CastDeleteClickListener(this, commentNo, dialog)); //삭제버튼 클릭이벤트
            cancelButton.setOnClickListener(new CastDetailDismissListener(this, dialog)); //취소버튼 클릭이벤트

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //코멘트 삭제 api
    public final void deleteComment(String commentNo) {

        // An empty number returns before progressON, so no progress indicator is left showing.
        if (TextUtils.isEmpty(commentNo)) {
            return;
        }
        progressON(); //프로그레스 동작
        // Uses the same callback class as registerComment. The arguments after the callback are
        // the board type "cast", the cast number and the comment number.
        NetworkHelper.getInstance().connect(
                "callCommentDelete"
                , new CastCommentRegistCallback(this)
                , "cast"
                , this.castNo
                , commentNo); //전문번호 commentNo값
    }

    //코멘트 수정 api
    public final void modifyComment() {
        String actionName; //수정, 답글에 대한 comment Action name

        // For analytics only: an empty parent nickname picks the modify label, and a non-empty one
        // picks the reply label.
        if (TextUtils.isEmpty(this.selectedComment.getParentUserNickname())) { //닉네임이 비어있으면
            actionName = getString(R.string.action_202); //actionName 수정문구
        }
        else {
            actionName = getString(R.string.action_204); //answer모드 문구
        }
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_218), actionName, this.castNo); //카테고리, actionName, 전문번호

        progressON();
        String commentContent = this.commentEditText.getText().toString(); //comment값
        String commentNo = this.selectedComment.getCommentNo(); //commnetNo값
        String parentNickname = this.selectedComment.getParentUserNickname();

        // Example: parent nickname "kim" and text "@kim nice" send "nice". replace removes every
        // occurrence of "@kim", not just the leading one.
        if (!TextUtils.isEmpty(parentNickname)) { //닉네임값이 있으면
            commentContent = commentContent.replace("@" + parentNickname, "").trim(); //닉네임 제거 및 앞뒤 공백제거
        }
        // Only the text is sent; the reply user and parent fields are empty strings.
        CommentUploadObjectV4 commentRequest = new CommentUploadObjectV4(commentContent, "", "");
        RequestBody param = RequestBody.create(gson12.toJson(commentRequest), MediaType.parse("application/json")); //api호출 객체생성
        // Path arguments are the board type, the cast number and the selected comment's number,
        // followed by the JSON body.
        NetworkHelper.getInstance().connect("callCommentModify", new CastCommentCallback(this), "cast", this.castNo, commentNo, param);
    }

    //코멘트 등록
    public final void registerComment() {

        // A non-empty replyCommentNo marks a reply, which analytics logs under a different
        // category than a top-level comment.
        if (!TextUtils.isEmpty(this.replyCommentNo)) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_223)
                    , getString(R.string.action_157)
                    , this.castNo);
        } else {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_222)
                    , getString(R.string.action_157)
                    , this.castNo);
        }

        progressON();
        String commentContent = commentEditText.getText().toString();
        String nickname = this.replyNickname;
        if (!TextUtils.isEmpty(nickname)) {
            // Example: replyNickname "lee" and text "@lee hi" give " hi", which the next line
            // trims to "hi". Without a reply target, the text is only trimmed.
            commentContent = commentContent.replace("@" + nickname, ""); //post값 등록시 닉네임 값 제거
        }
        commentContent = commentContent.trim();
        // Empty reply fields make this a top-level comment; startReply's values make it a reply.
        CommentUploadObjectV4 commentRequest = new CommentUploadObjectV4(commentContent, this.replyUserNo, this.replyCommentNo);
        RequestBody param = RequestBody.create(gson12.toJson(commentRequest), MediaType.parse("application/json")); //parse객체를 이용해서 json내보내기
        NetworkHelper.getInstance().connect("callCommentRegist", new CastCommentRegistCallback(this), "cast", this.castNo, param);
    }

    //선택된 코멘트 세팅
    public final void setComment(String commentNo, String userNo, String contents, String nickname) {

        // An existing object is reused, and all four fields are overwritten.
        if (null == this.selectedComment) {
            this.selectedComment = new CommentChildrenV4();
        }
        // 문자열 "\\n"을 실제 개행으로 변환
        String convertContents = contents.replace("\\n", "\n");
        selectedComment.setCommentNo(commentNo);
        selectedComment.setUserNo(userNo);
        selectedComment.setComments(convertContents);
        selectedComment.setParentUserNickname(nickname);
    }

    //로그인 팝업 요청
    public final void requestLogin(Context context) {

        // The flag is set before the popup opens, so the onResume that follows the login screen
        // finishes the token handoff to the page.
        this.pendingLoginPopup = true;
        showLoginPopup(context, 0);
    }

    //답글달기 이벤트
    public final void startReply(String nickname, String userNo, String commentNo) {

        // Logged in: it stores the reply target, focuses the field, opens the keyboard and the dim
        // layer, and prefills the mention. Logged out: it logs an event and asks for login,
        // leaving the reply fields unchanged.
        if (UserSession.getInstance().isLogin()) { //로그인시 true
            this.replyNickname = nickname;
            this.replyUserNo = userNo;
            this.replyCommentNo = commentNo;
            commentEditText.requestFocus();
            inputMethodManager.showSoftInput(commentEditText, 0); //키보드 팝업
            showDimLayout(); //DimLayout 오픈

            // Prefills the styled mention of the nickname; registerComment later strips "@" +
            // nickname from what was typed.
            commentEditText.setText(ConvertUtils.colorChangeNickName(nickname)); //@ 및 색상 변경작업
            // Moves the cursor to the end so that typing continues after the mention.
            commentEditText.setSelection(commentEditText.length()); //셀렉션에 commentEdittext값 길이 대입
            return;
        } else{
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145)
                    , getString(R.string.action_204)
                    , this.castNo);

            requestLogin(mContext);
        }
    }


    //공백 두줄개행 제거하기
    public final void collapseBlankLines(Editable editable, EditText editText) {

        // replaceAll makes one left-to-right pass, so four newlines become three, not two; a later
        // call turns the three into two.
        String collapsed = editable.toString().replaceAll("\n\n\n", "\n\n");
        // The text is replaced only when something changed. Comparing first keeps setText, which
        // notifies text watchers again, from looping when this is called from a watcher.
        if (!editable.toString().equals(collapsed)) {

            editText.setText(collapsed);
            editText.setSelection(editText.getText().length());
            showToast(getString(R.string.desc_talk_35));
        }
    }

    //공백메시지
    public final void showToast(String message) {
        // new Handler() binds to the calling thread's looper, so the toast is posted to that
        // thread rather than shown immediately.
        new Handler().post(new CastDetailToastRunnable(this, message));
    }

    //공백 두줄 제거하기
    public final void collapseSpaces(Editable s, EditText editText) {

        // Same single pass as collapseBlankLines: three spaces become two, and five spaces become
        // four.
        String collapsed = s.toString().replaceAll("   ", "  ");
        if (!s.toString().equals(collapsed)) {

            editText.setText(collapsed);
            editText.setSelection(editText.getText().length());
            showToast(getString(R.string.desc_talk_35));
        }
    }

    //클릭 이벤트들
    public final View.OnClickListener backClickListener = new CastDetailBackClickListener(this);

    //url 추출
    public final String findMatchedUrl() {

        // Returns the first stored "urls" entry that occurs as a substring of the current comment
        // text, or "" when the text is empty or nothing matches. The order of the stored list
        // decides which entry wins when several match.
        String matchedUrl = ""; //매칭되는 문구
        for (String url : preference.getStringArrayPref("urls")) { //sharedPreference에서 받아옴

            if (!TextUtils.isEmpty(commentEditText.getText().toString()) && commentEditText.getText().toString().contains(url)) {

                matchedUrl = url;
                break;
            }
        }
        return matchedUrl;
    }

    //url 입력했을때 관련된 webview 이동
    public final void handleLink(String linkValue) {
        if (TextUtils.isEmpty(linkValue)) {
            return; //빈값시 종료
        }
        String screenName = "";
        String actionName = "";
        String param = "";
        // Case-insensitive, so "HTTP" and "https" both match. The URL itself is logged as the
        // event, and screenName stays empty, so the analytics block at the end is skipped.
        if (linkValue.toLowerCase().startsWith("http")){

            actionName = linkValue;
            GlobalApplication.getmGaUtils().sendEventName(actionName);
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(linkValue)));
        }
        else if (linkValue.startsWith("app://003")) {
            param = linkValue.replace("app://003/", "");
            if (!TextUtils.isEmpty(param) && !param.contains("app://003")) {
                screenName = "자유톡 상세";
                Intent intent = new Intent(mContext, FreeTalkDetailActivity.class);
                intent.putExtra("intent_talk_detail_article_no", param);
                startActivity(intent);
            }
        } else if (linkValue.startsWith("app://004")) {
            Intent intent = null;
            param = linkValue.replace("app://004/", "");

            if (!TextUtils.isEmpty(param) && !param.contains("app://004")) {
                intent = new Intent(mContext, NoticeDetailActivity.class);
                intent.putExtra("intent_notice_code", param);
                screenName = "공지사항 상세";
            } else {
                intent = new Intent(mContext, NoticeListWebActivity.class);
                screenName = "공지사항 목록";
            }
            startActivity(intent);
        } else if (linkValue.startsWith("app://005")) {
            Intent intent = null;
            param = linkValue.replace("app://005/", "");
            if (!TextUtils.isEmpty(param) && !param.contains("app://005")) {
                intent = new Intent(mContext, EventDetailActivity.class);
                intent.putExtra("intent_event_code", param);
                screenName = "이벤트 상세";
            } else {
                intent = new Intent(mContext, EventListWebActivity.class);
                screenName = "이벤트 목록";
            }
            startActivity(intent);
        } else if (linkValue.startsWith("app://012")) {
            param = linkValue.replace("app://012/", "");
            if (!TextUtils.isEmpty(param)) {
                screenName = "제품평가 상세";
                Intent intent = new Intent(mContext, BeautyTalkEvaluationDetailActivity.class);
                intent.putExtra("intent_talk_detail_article_no", param);
                startActivity(intent);
            }
        } else if (linkValue.startsWith("app://013")) {
            param = linkValue.replace("app://013/", "");
            if (!TextUtils.isEmpty(param)) {
                screenName = "뷰티팁 상세";
                Intent intent = new Intent(mContext, BeautyTalkTipDetailActivity.class);
                intent.putExtra("intent_talk_detail_article_no", param);
                startActivity(intent);
            }
        } else if (linkValue.startsWith("app://014")) {
            Intent intent = null;
            param = linkValue.replace("app://014/", "");
            if (!TextUtils.isEmpty(param) && !param.contains("app://014")) {
                // Opens a new instance of this same activity for the linked cast.
                intent = new Intent(mContext, com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity.class);
                intent.putExtra("intent_cast_no", param);
                screenName = "캐스트 상세";

                startActivity(intent);
            }
        } else if (linkValue.startsWith("app://101")) {
            // This code takes no parameter. When logged out, a login popup is shown and screenName
            // stays empty, so nothing is logged.
            param = "";

            if (!UserSession.getInstance().isLogin()) {
                ((BaseCompatActivity)mContext).showLoginPopup(mContext, 54456);
            }
            else {
                screenName = "퍼스널컬러";

                Intent intent = new Intent(mContext, PersonalColorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                // Unlike the other branches, this one also finishes the current screen.
                finish();
            }
        } else if (linkValue.startsWith("app://102")) {
            param = linkValue.replace("app://102/", "");
            if (!TextUtils.isEmpty(param)) {
                screenName = "트렌드립 상세";
                Intent intent = new Intent(mContext, TrendLipActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("intent_trend_lip_request_no", param);
                mContext.startActivity(intent);
            }
        }

        //gtm 로직
        if (TextUtils.isEmpty(screenName)) {
            // Only branches that opened a screen set screenName; unmatched codes, empty ids and
            // the http branch end here.
            return;
        }
        if (TextUtils.isEmpty(param)) {
            GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.action_1), screenName);
        } else {
            GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.action_1), screenName, param);
        }
    }

    /**
     * http and https URLs load in this same WebView; any other scheme is blocked by returning true
     * and is not passed to the system.
     */
    private class CastDetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.toLowerCase().startsWith("http")) {
                view.loadUrl(url);
                return false;
            }
            return true;
        }

        //오류시 웹뷰
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            // Errors for subresources and for the app's own scheme are ignored. A main-frame
            // failure opens the error screen on top of this activity, which stays underneath.
            if (!request.isForMainFrame() || request.getUrl().toString().startsWith("colortailor://")) {
                return; //앱 스킴은 무시
            }
            Intent intent = new Intent(mContext, ErrorActivity.class); //에러 intent 이동
            mContext.startActivity(intent);
        }
    }

    //유저 프로필 이동
    public final void openUserProfile(String userNo, String nickName) {

        // Logged in: your own profile opens MyActivity; any other user opens OtherProfileActivity
        // with their user number, and both use CLEAR_TOP. Logged out: the popup opens without
        // setting pendingLoginPopup, so no callback reaches the page afterwards.
        Intent intent;
        if (UserSession.getInstance().isLogin()) {

            intent = new Intent();

            if (preference.getData("user_no").equals(userNo)) { //현재유저와 로그인된 userNo가 같을때

                intent.setClass(mContext.getApplicationContext(), MyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else { //일치하지 않을때

                intent.setClass(mContext.getApplicationContext(), OtherProfileActivity.class);
                intent.putExtra("intent_user_no", userNo);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
            return;
        }
        //비로그인시
        showLoginPopup(mContext, 0); //로그인 팝업
    }

    // 초기화
    public final void resetComposer() {

        // Clears the reply target, the selected comment and the text before calling
        // hideCommentPanel, so the panel closes with an empty field.
        this.isReplying = false;
        this.selectedComment = null;
        this.replyNickname = "";
        this.replyUserNo = "";
        this.replyCommentNo = "";
        // setText("") also fires the attached text watcher.
        commentEditText.setText("");
        commentEditText.clearFocus();
        hideCommentPanel();
    }

    //코멘트 댓글 숨기기
    public final void hideCommentPanel() {

        // Keeps the selected comment and the reply flag when text remains, so a draft survives
        // closing the panel. The back-press listener stays detached while the panel is hidden,
        // until showDimLayout reattaches it. The keyboard is hidden in every case, using the root
        // layout's window token.
        if (dimLayout.getVisibility() == View.VISIBLE) {

            if (this.commentEditText.length() <= 0) { //입력값이 없으면 선택 상태 초기화
                isReplying = false;
                selectedComment = null;
            }

            commentEditText.setOnBackPressListener(null);
            dimLayout.setVisibility(View.GONE);
        }
        inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.clCastDetail).getWindowToken(), 0);
    }

    //화면 생성 및 뷰 초기화
    @Override
    public void onCreate(Bundle icicle) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(icicle);
        setContentView(R.layout.activity_cast_detail);

        this.mContext = this;
        this.gson12 = new GsonBuilder().create();
        this.handler = new Handler(Looper.getMainLooper());
        this.inputMethodManager = (InputMethodManager)getSystemService("input_method");
        this.castNo = getIntent().getStringExtra("intent_cast_no"); //intent key값으로 cast no값 불러오기
        // Without a cast number there is nothing to load, so the activity finishes before any view
        // is bound; the render measurement is still closed.
        if (TextUtils.isEmpty(this.castNo)) { //castNo값이 없으면
            finish();
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
            return;
        }
        // initViews must run first, because loadCastDetailPage uses webView.
        initViews();
        loadCastDetailPage();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    //뷰 초기화
    public final void initViews(){
        backButton = findViewById(R.id.ivBack);
        shareButton = findViewById(R.id.ivShare);
        webView = findViewById(R.id.wvCastDetail);
        profileImageView = findViewById(R.id.ivCommentProfile);
        commentEditText = findViewById(R.id.etComment);
        confirmButton = findViewById(R.id.tvCommentConfirmBtn);
        dimLayout = findViewById(R.id.clDimLayout);
        bindListeners();
    }
    //로드 캐스트상세 페이지
    public final void loadCastDetailPage(){
        // The token and the XMLHttpRequest header go only with this first page request; later
        // requests and navigations from the page do not carry these extra headers.
        String token = preference.getData("apct_token"); //문자열

        // Example: with castNo "77", the URL is HOST + CAST_DETAIL + "?no=77". castNo is appended
        // as-is, without URL encoding.
        String url = NetworkConst.HOST + NetworkConst.CAST_DETAIL + "?no=" + this.castNo; //전문 url값 등록

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("X-Requested-With", "XMLHttpRequest");
        headerMap.put(NetworkConst.X_APCT_TOKEN, token);
        this.webView.loadUrl(url, headerMap);
   }

}
