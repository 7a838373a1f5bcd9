/*
 * Shows the signed-in user's page as a WebView loaded with the stored API token as a request
 * header, and wires it to a JavaScript bridge. Page callbacks are posted to the main thread as
 * runnables that carry the bridge, whose activity field points back here. The page code it reports
 * drives which native top bar, bottom navigation and pull-to-refresh are visible and what the back
 * button does. The profile photo flow runs in order: storage permission check, gallery pick, an
 * edit screen, then a multipart upload. Native code talks back to the page by loading javascript:
 * URLs that call bridge.callback functions.
 */
package com.alvobex.colortailor.ui.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.login.PasswordFindActivity;
import com.alvobex.colortailor.ui.activity.login.WithdrawActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NewSNSActivity;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;
import com.alvobex.colortailor.utils.ImageUtils;
import com.alvobex.colortailor.vo.AutoSignInVO;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.MyTalkMediaRunnable;
import unnamed.JsBridgeBase;
import unnamed.MyUserProfileRunnable;
import unnamed.MyRelationProductsRunnable;
import unnamed.MyPageReloadRunnable;
import unnamed.MyLoginRequiredRunnable;
import unnamed.MySnsLoginRunnable;
import unnamed.MyColorChipRunnable;
import unnamed.MyPopToastRunnable;
import unnamed.MyProfileUrlRunnable;
import com.bumptech.glide.Glide;
import unnamed.MyEventDetailRunnable;
import unnamed.MyCloseRunnable;
import unnamed.MyWithdrawRunnable;
import unnamed.MyPasswordFindRunnable;
import unnamed.MySnsPageRunnable;
import unnamed.MyProductDetailRunnable;
import unnamed.MyTalkDetailRunnable;
import unnamed.MyAuthTokenRunnable;
import unnamed.MyPageMoveRunnable;
import unnamed.RelationProductDialogFragment;
import unnamed.ImagePathUtils;
import unnamed.UserSession;
import unnamed.AppUtils;
import unnamed.MyToastRunnable;
import unnamed.MyAlarmClickListener;
import unnamed.MySettingClickListener;
import unnamed.MyProfilePhotoUploadCallback;
import unnamed.MyRefreshListener;
import unnamed.MyProfilePhotoDialogListener;
import unnamed.MyProfilePhotoDeleteCallback;
import unnamed.MyAlarmCountCallback;
import unnamed.MyAutoSignInCallback;
import unnamed.MyPouchRunnable;
import unnamed.PermissionUtils;

public class MyActivity extends BaseCompatActivity {

    /**
     * Elapsed-realtime time of the last back press that was forwarded to the page, used to drop
     * presses less than 500 ms apart.
     */
    public long mLastBackPressTime = 0;
    /**
     * Set before leaving for a screen whose return should refresh the page; onResume clears it and
     * calls the page's onRefresh once.
     */
    public boolean isJob =false;
    public Handler mHandler ;
    /**
     * Code of the page the web content currently shows. It starts as "M01", the top level, where
     * the native top bar, bottom navigation and pull-to-refresh are shown.
     */
    public String pageCode = "M01";
    /**
     * Gates the screen event for "M05" in updatePage, which sets it back to true after each "M05"
     * update, so a false value suppresses only the next one.
     */
    public boolean isTrackScreen = true;
    /**
     * Read from the "firstM02" extra in onCreate. When true, loadWebPage opens the profile view
     * and the back button just finishes this activity.
     */
    public boolean isProfile = false;

    public Toast mToast;

    public LinearLayout topLayout;
    public SwipeRefreshLayout swipeRefresh;
    public BottomNavigationViewEx bottomNav2;
    public ImageView imgPush, imgSetting;
    public WebView webView;

    /**
     * Request codes for startActivityForResult. They chain in order: a gallery pick (0) starts the
     * edit screen under 1, whose result is uploaded, and 2 reloads the page when the color chip
     * screen returns RESULT_OK.
     */
    public static final int RESULT_GALLERY = 0;
    public static final int RESULT_PROFILE_IMAGE = 1;

    public static final int RESULT_MY_COLOR_CHIP = 2;


    public String mPhotoPath;


    /**
     * Registered under the JavaScript name "android". Every method only posts a task to mHandler,
     * because WebView calls these methods on its own background thread, not the UI thread, and the
     * tasks touch views and start activities.
     */
    public  class JsBridge extends  JsBridgeBase{
        public final MyActivity activity = MyActivity.this;
        public JsBridge(Context activity){
            super(activity);

        }
        @JavascriptInterface
        public void onPouch(){
            mHandler.post(new MyPouchRunnable(this));
        }

        @JavascriptInterface
        public void onDetail(final String url) {
            mHandler.post(new MyEventDetailRunnable(this,url));
        }

        @JavascriptInterface
        public void onImgDetail(final String imgUrl,final  String activityId,final String activityType,final String productCode) {
            mHandler.post(new MyTalkMediaRunnable(this,imgUrl,activityId,activityType,productCode));
        }

        @JavascriptInterface
        public void onProduct(final String productCode) {
            mHandler.post(new MyProductDetailRunnable(this,productCode));
        }

        @JavascriptInterface
        public void onPopLogin(final String loginUrl ,final String type) {
            mHandler.post(new MyLoginRequiredRunnable(this,type,loginUrl));
        }

        @JavascriptInterface
        public void onUser(final String profileUrl,final String userNo,final String userNickName,final String nail_nametag, final String userId, final String xAccessToken) {
            mHandler.post(new MyUserProfileRunnable(this,userNo));
        }

        @JavascriptInterface
        public void onTalkDetail(final String requestNo,final String requestTitle,final String requestType,final String requestSubType) {
            mHandler.post(new MyTalkDetailRunnable(this,requestNo,requestTitle,requestType,requestSubType));

        }

        @JavascriptInterface
        public void onAosMovePageIn(final String pageCode) {
            mHandler.post(new MyPageMoveRunnable(this,pageCode));
        }

        @JavascriptInterface
        public void onMyReload() {
            mHandler.post(new MyPageReloadRunnable(this));
        }

        @JavascriptInterface
        public void onAuthToken(final String token) {
            mHandler.post(new MyAuthTokenRunnable(this,token));
        }

        @JavascriptInterface
        public void onClose() {
            mHandler.post(new MyCloseRunnable(this));
        }

        @JavascriptInterface
        public void onMemberWithDraw() {
            mHandler.post(new MyWithdrawRunnable(this));
        }

        @JavascriptInterface
        public void onPasswordSearch() {
            mHandler.post(new MyPasswordFindRunnable(this));
        }

        @JavascriptInterface
        public void onProfilePhoto() {
            // Unlike the other callbacks, this one posts the activity's own dialog method
            // directly.
            mHandler.post(MyActivity.this::showProfilePhotoDialog);
        }

        @JavascriptInterface
        public void onProfileUrl(final String profileUrl) {
            mHandler.post(new MyProfileUrlRunnable(this,profileUrl));
        }

        @JavascriptInterface
        public void onRelationProducts(final String products) {
            mHandler.post(new MyRelationProductsRunnable(this,products));
        }

        @JavascriptInterface
        public void onSnsLoginPage() {
            mHandler.post(new MySnsLoginRunnable(this));
        }

        @JavascriptInterface
        public void onSnsPage(final String url) {
            mHandler.post(new MySnsPageRunnable(this,url));
        }

        @JavascriptInterface
        public void onPopToast(final String msg) {
            mHandler.post(new MyPopToastRunnable(this,msg));
        }

        @JavascriptInterface
        public void onColorChipProduct(final String colorChipNo) {
            mHandler.post(new MyColorChipRunnable(this,colorChipNo));
        }



    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);

        // Created before the bridge is added and the page is loaded, so a bridge callback never
        // finds mHandler null. Bound to the main looper, so posted tasks run on the UI thread
        // whatever thread posts them.
        mHandler =new Handler(Looper.getMainLooper());

        isProfile =getIntent().getBooleanExtra("firstM02",false);

        setupNavigationView();
        // Marks the fifth bottom navigation item as the selected tab. This needs the bar that
        // setupNavigationView prepares.
        getBottomBar().getMenu().getItem(4).setChecked(true);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.srlPullRefresh);
        webView = (WebView) findViewById(R.id.webMy);

        swipeRefresh.setColorSchemeResources(R.color.color_ff008f);
        // The listener comes from a field initializer, which runs when the object is constructed
        // and so before onCreate.
        swipeRefresh.setOnRefreshListener(onRefreshListener);

        AppUtils.defaultWebViewSetting(webView);
        // The bridge is added before loadWebPage so the page can call it from its first script.
        webView.addJavascriptInterface(new JsBridge(this), "android");

        //IMQA Webview
        WebviewInterface imqaWebviewInterface = new WebviewInterface();


        webView.addJavascriptInterface(imqaWebviewInterface,"ImqaBridge");

        // These views must be found before the page loads, because updatePage, which changes their
        // visibility, can run from a page callback.
        topLayout = (LinearLayout) findViewById(R.id.llMyTop);
        bottomNav2= (BottomNavigationViewEx) findViewById(R.id.bottomnav);

        imgPush =(ImageView) findViewById(R.id.ivPush);
        imgPush.setOnClickListener(new MyAlarmClickListener(this));

        imgSetting =(ImageView) findViewById(R.id.ivSetting);
        imgSetting.setOnClickListener(new MySettingClickListener(this));

        loadWebPage();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        if (UserSession.getInstance().isPushDirectGaShow()) {
            UserSession.getInstance().setDirectGaShow(false); // 푸시 타입 GA 처리 플래그 초기화
        }
        // Fires once per return from a screen opened with isJob set (the pouch search or the login
        // popup). Clearing it first keeps later resumes from refreshing again.
        if(isJob){
            isJob = false;
            webView.loadUrl("javascript:bridge.callback.onRefresh()");
        }

        // The alarm count request needs a signed-in user. Signed-out users skip the request.
        if (UserSession.getInstance().isLogin()) {
            setAlarmCount();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * 파우치 검색 화면 실행, 복귀 시 페이지 새로고침
     */
    public final void openPouch(){
        isJob=true;
        Intent passwordIntent = new Intent(MyActivity.this, SearchPouchActivity.class);
        startActivity(passwordIntent);

    }
    /**
     * Built from the application context. No extras are passed.
     */
    public final void goPasswordFind(){
        Intent intent = new Intent(mContext.getApplicationContext(), PasswordFindActivity.class);
        startActivity(intent);

    }
    /**
     * Called with the page code the web content reports. First it sends the screen name mapped to
     * that code, and unknown codes send nothing. Then it stores the code and toggles the native
     * chrome. For example, "M03" sends the my_08 screen and hides the top layout and bottom
     * navigation, and "M01" shows them again. A null value throws on the first equals.
     */
    public final void updatePage(String value){
        if(value.equals("M01")){

            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_27),getString(R.string.screen_27));

        }else if(value.equals("M02")){
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_07),getString(R.string.page_my_07));
        }else if(value.equals("M03")){
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_08),getString(R.string.page_my_08));
        }else if(value.equals("M04")){
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_09),getString(R.string.page_my_09));
        }else if(value.equals("M05")){
            if(isTrackScreen){
                GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_10),getString(R.string.page_my_10));
            }
            isTrackScreen =true;


        }else if(value.equals("M06")){
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_01),getString(R.string.page_my_01));
        }else if(value.equals("M07")){
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_03),getString(R.string.page_my_03));
        }else if(value.equals("M08")){
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_02),getString(R.string.page_my_02));
        }else if(value.equals("M09")){
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_06),getString(R.string.page_my_06));
        }else if(value.equals("M10")){
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_05),getString(R.string.page_my_05));
        }else if(value.equals("M11")){
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_11),getString(R.string.page_my_11));
        }else if(value.equals("M12")){
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_12),getString(R.string.page_my_12));
        }


        // An empty value keeps the previous pageCode, so the visibility below follows the last
        // non-empty code.
        if(!TextUtils.isEmpty(value)) this.pageCode = value;

        // 상단 탭 제어
        if (pageCode.equals("M01")) {
            topLayout.setVisibility(View.VISIBLE);
            bottomNav2.setVisibility(View.VISIBLE);
            swipeRefresh.setEnabled(true);
        } else {
            topLayout.setVisibility(View.GONE);
            bottomNav2.setVisibility(View.GONE);
            // Pull-to-refresh works only on the top-level page. On inner pages a downward swipe is
            // left to the web content.
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The gallery opens once checkStoragePermission's request (code 100) is granted.
        if (requestCode == 100 && PermissionUtils.verifyPermissions(grantResults)) {
            pickImageFromGallery();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RESULT_PROFILE_IMAGE:
                // The result code is not checked here. The edited image is read from the bytes
                // kept by UserSession, not from the result intent, and is uploaded once it is
                // decoded.
                Glide.with(mContext).asBitmap().load(UserSession.getInstance().getProfileImageByteArray()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        uploadProfileImage(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                break;

            case RESULT_GALLERY:
                if(data!=null){
                    Uri selectImage = data.getData();
                    String getImagePath = ImagePathUtils.getPath(mContext, selectImage);
                    Intent intent = new Intent(getApplicationContext(), ProfilePictureEditActivity.class);
                    intent.putExtra("getImagePath",getImagePath);
                    startActivityForResult(intent, RESULT_PROFILE_IMAGE);
                }
                break;

            case RESULT_MY_COLOR_CHIP:
                if (resultCode == RESULT_OK) {
                    loadWebPage();
                }
                break;
        }

    }
    @Override
    public void onBackPressed() {
        // Order matters: the profile entry is checked first, so it finishes even though
        // loadWebPage set pageCode to "M02".
        if(isProfile){
            finish();
        }else if (pageCode.equals("M01")) {

            // At the top level, back goes home instead of to the previous activity. CLEAR_TOP with
            // NEW_TASK brings HomeActivity forward and removes activities above it.
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // Repeated presses are dropped. For example, a press at 1000 ms and another at 1300 ms
            // elapsed: the second one returns here, and a press at 1600 ms goes through.
            if ((SystemClock.elapsedRealtime() - mLastBackPressTime) < 500) {
                return;
            }
            mLastBackPressTime = SystemClock.elapsedRealtime();

            // The page handles inner navigation itself. The current code is passed as a
            // single-quoted JavaScript string, and the page is expected to report the new code
            // back through updatePage.
            webView.loadUrl("javascript:bridge.callback.onAosMovePageOut('" + pageCode + "')");
        }
    }

    public final void postAction(final String params){
        // This Handler binds to the calling thread's looper, so the method must be called from a
        // thread that has one, normally the UI thread.
        Handler handler = new Handler();
        handler.post(new MyToastRunnable(this,params));
    }


    public final void loadWebPage() {

        // The token is read each time, so a reload after sign-in sends the current value.
        String api_Token = preference.getData("apct_token");
        String url = NetworkConst.HOST + NetworkConst.WEB_MY;

        if(isProfile){
            // The profile entry adds profileYn=Y and sets pageCode to "M02" to match the page it
            // opens, which updatePage would otherwise learn only from the page.
            url =NetworkConst.HOST + NetworkConst.WEB_MY + "?profileYn=Y";
            pageCode = "M02" ;
        }

        Map<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("X-Requested-With", "XMLHttpRequest");
        additionalHeaders.put(NetworkConst.X_APCT_TOKEN, api_Token);
        // The headers go only with this top-level request. Requests the page makes later do not
        // get them from this call.
        webView.loadUrl(url, additionalHeaders);
    }


    /** pull to refresh 를 위한 리스너 */
    public final SwipeRefreshLayout.OnRefreshListener onRefreshListener = new MyRefreshListener(this);


    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
    //network


    private void setAlarmCount(){
        // The token header is added to the shared NetworkHelper before connect, so it goes with
        // the "callAlarmCount" request. MyAlarmCountCallback handles the answer.
        String api_Token = ColorTailorPreference.getInstance(this).getData("apct_token");
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, api_Token);
        NetworkHelper.getInstance().connect("callAlarmCount", new MyAlarmCountCallback(this));
    }

    public final void deleteProfileImage() {
        NetworkHelper.getInstance().connect("callDelProfileUpload", new MyProfilePhotoDeleteCallback(this));
    }

    /**
     * Returns without any request when no token is stored. Otherwise it sends the saved time stamp
     * and token as a JSON body to "callAutoSignInV4", with the application's common headers added
     * first.
     */
    public final void autoSignIn(){
        String time_stamp = preference.getData("time_stamp");
        String token = preference.getData("apct_token");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        NetworkHelper.getInstance().addHeaders(GlobalApplication.getInstance().getHeader());
        AutoSignInVO autoSignInVO = new AutoSignInVO(null,time_stamp,token);
        RequestBody body = RequestBody.create(autoSignInVO.toJSON(), MediaType.parse("application/json"));
        NetworkHelper.getInstance().connect("callAutoSignInV4", new MyAutoSignInCallback(this),body);
    }
    // network relation
    public final void uploadProfileImage( Bitmap originBitmap) {

        MultipartBody.Builder mutipartBuilder = new MultipartBody.Builder();
        mutipartBuilder.setType(MultipartBody.FORM);

        ByteArrayOutputStream baos=new ByteArrayOutputStream();

        // The stream created above is replaced by the one the compressor returns, and only its
        // bytes are sent.
        baos= ImageUtils.OptimalImageCompress(originBitmap, ImageUtils.IMAGE_CATEGORY.PROFILE);

        byte[] data = baos.toByteArray();

        mutipartBuilder.addFormDataPart("uploaded_file", "image.jpg", RequestBody.create(NetworkConst.MEDIA_TYPE_JPEG, data));
        MultipartBody body = mutipartBuilder.build();
        NetworkHelper.getInstance().connect("callProfileUpload", new MyProfilePhotoUploadCallback(this),body);

    }


    /**
     * The items come from R.array.user_photo, and MyProfilePhotoDialogListener acts on the chosen
     * index. The dialog font is changed after show().
     */
    public final void showProfilePhotoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(R.array.user_photo, new MyProfilePhotoDialogListener(this));
        final AlertDialog alert = builder.create();
        alert.show();

        GlobalApplication.getInstance().changeDialogFont(alert);
    }

    public final void pickImageFromGallery() {
        // 갤러리 사진 선택
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhoto.setType("image/*");
        startActivityForResult(pickPhoto, RESULT_GALLERY);
    }

    public final void checkStoragePermission() {

        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The gallery opens directly only when both read and write are granted. Otherwise this
        // call requests them under request code 100, and onRequestPermissionsResult opens it.
        if (writePermissionCheck == PackageManager.PERMISSION_GRANTED && readPermissionCheck == PackageManager.PERMISSION_GRANTED) {
            pickImageFromGallery();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }


    public final void openProductDetail(String productCode){
        Intent intent =new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);

        intent.putExtra("productCode", productCode);
        startActivity(intent);
    }


    /**
     * Maps the kind code: "R" becomes "review" and "T" becomes "talk". Any other value adds no
     * kind extra at all, and a null kind throws. Opening the detail view is turned off by passing
     * false.
     */
    public final void openTalkMedia(String requestNo,String requestKind,String subType,String position){
        final Intent intent = new Intent(mContext, TalkMediaDetailActivity.class);
        if(requestKind.equals("R")){
            intent.putExtra("intent_talk_media_request_kind", "review");
        }else if(requestKind.equals("T")){
            intent.putExtra("intent_talk_media_request_kind", "talk");
        }


        // The start position comes as text. For example, "3" gives 3 and an empty value gives 0. A
        // non-numeric value throws NumberFormatException.
        intent.putExtra("intent_talk_media_position", !TextUtils.isEmpty(position) ? Integer.parseInt(position) : 0);
        intent.putExtra("intent_talk_media_request_no", requestNo);
        intent.putExtra("intent_talk_media_sub_type", subType);
        intent.putExtra("intent_talk_media_enter_detail", false);
        startActivity(intent);
    }

    /**
     * Picks the detail screen from both codes: kind "R" with detail "R" opens the evaluation
     * screen, "R" with "T" opens the tip screen, and kind "T" opens the free talk screen whatever
     * the detail is. Empty or other combinations start nothing.
     */
    public final void openTalkDetail(String articleNo, String title, String requestKind, String detailType){
        if (!TextUtils.isEmpty(requestKind)) {
            if (requestKind.equals("R")) {
                if (!TextUtils.isEmpty(detailType)) {
                    if (detailType.equals("R")) {
                        Intent intent = new Intent(mContext, BeautyTalkEvaluationDetailActivity.class);
                        intent.putExtra("intent_talk_detail_article_no", articleNo);
                        startActivity(intent);
                    } else if (detailType.equals("T")) {
                        Intent intent = new Intent(mContext, BeautyTalkTipDetailActivity.class);
                        intent.putExtra("intent_talk_detail_article_no", articleNo);
                        startActivity(intent);
                    }
                }
            } else if (requestKind.equals("T")) {
                Intent intent = new Intent(MyActivity.this, FreeTalkDetailActivity.class);
                intent.putExtra("intent_talk_detail_article_no", articleNo);
                startActivity(intent);
            }
        }
    }

    /**
     * The request number and the fixed "review" kind reach the dialog as fragment arguments. The
     * dialog's own tag is used as the show tag, and it is null before the first show.
     */
    public final void showReviewDialog(String requestNo) {
        RelationProductDialogFragment reviewDialog = new RelationProductDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_talk_request_kind", "review");
        bundle.putString("intent_talk_relation_product_request_no", requestNo);
        reviewDialog.setArguments(bundle);
        reviewDialog.show(getSupportFragmentManager(), reviewDialog.getTag());
    }
    public final void openSnsPage(String url){
        String snsUrl = url;
        if (snsUrl.contains("www.youtube.com") || snsUrl.contains("www.instagram.com") || snsUrl.contains("www.facebook.com"))
            snsUrl = url;


        // "viewName" tells the opened screen which screen launched it.
        Intent intent = new Intent(mContext, NewSNSActivity.class);
        intent.putExtra("sns_url", snsUrl);
        intent.putExtra("viewName", "NewMyActivity");
        startActivity(intent);
    }

    /**
     * The argument holds a user number. If it equals the stored "user_no", this activity is
     * brought forward with CLEAR_TOP, which drops any screens above it. Otherwise another user's
     * profile opens. A missing stored number makes the equals call throw.
     */
    public final void openUserProfile(String url){
        String isUserNo = preference.getData("user_no");

        if(isUserNo.equals(url)){
            Intent intent = new Intent(mContext.getApplicationContext(), MyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
        }else {
            Intent intent = new Intent(mContext.getApplicationContext(), OtherProfileActivity.class);
            intent.putExtra("intent_user_no",url);
            startActivity(intent);
        }
    }

    public final void openMyColorChip(String url){
        Intent intent = new Intent(mContext.getApplicationContext(), MyColorChipActivity.class);
        intent.putExtra("intent_color",url);
        // Started for a result so that RESULT_OK coming back under RESULT_MY_COLOR_CHIP reloads
        // the page.
        startActivityForResult(intent, RESULT_MY_COLOR_CHIP);
    }
    public final void setProfileUrl(String url){
        // A null URL is ignored, and the session user keeps its previous profile URL.
        if(url!=null){
            UserSession.getInstance().getUser().setProfileUrl(url);
        }
    }

    public final void openEventDetail(String url){
        // The event code is sent as the analytics label before the event screen opens with it.
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_148), url);
        Intent intent = new Intent( mContext, EventDetailActivity.class);

        intent.putExtra("intent_event_code", url);
        startActivity(intent);
    }
    public final void openWithdraw(){
        Intent intent = new Intent(mContext.getApplicationContext(), WithdrawActivity.class);
        startActivity(intent);
    }
    /**
     * Sends the login-required analytics event and sets isJob, so the page refreshes after the
     * login popup's screen returns. Popup type 0 is used for every call.
     */
    public final void showLoginRequired(final Context activity, final String url, final String type){
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_145));
        isJob=true;
        showLoginPopup(activity, 0);
    }

    public final void notifyProfilePhotoCallback(String params) {
        // Reports the photo action's result to the page. The value is placed between single quotes
        // as is.
        webView.loadUrl("javascript:bridge.callback.onProfilePhotoCallBack('" + params + "')");
    }


}
