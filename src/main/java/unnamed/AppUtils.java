package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.search.SearchMainActivity;
import com.alvobex.colortailor.ui.activity.setting.SettingActivity;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.ui.activity.web.BrandListWebActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.alvobex.colortailor.ui.activity.web.EventListWebActivity;
import com.alvobex.colortailor.ui.activity.web.FAQListActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeListWebActivity;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder; every member is static and is called without an instance.
 */
public class AppUtils {

    /**
     * Null or unparsable input gives 0.0f, so "0" and garbage look the same to the caller.
     * Float.parseFloat trims surrounding whitespace, so " 2.5 " gives 2.5, while "2,5" throws
     * inside and gives 0.0.
     */
    public static Float parseFloat(String s) {
        if(s == null) {
            return 0.0f;
        }
        try {
            return Float.parseFloat(s);
        } catch(Exception e) {
            return 0.0f;
        }
    }

    /**
     * Null, non-integer or out-of-range input gives 0. Integer.parseInt does not trim, so " 12"
     * gives 0, as do "1.5" and "3000000000".
     */
    public static int parseInt(String s) {
        if(s == null) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch(Exception e) {
            return 0;
        }
    }

    /**
     * Returns the decimal text of value, for example -7 becomes "-7".
     */
    public static String parseString(int value) {
        try {
            return Integer.toString(value);
        } catch(Exception e) {
            return "-1";
        }
    }

    /**
     * Same parsing as the one-argument parseInt, but the caller picks the fallback. For example
     * ("x", -1) returns -1 and ("42", -1) returns 42.
     */
    public static int parseInt(String s, int value) {
        if(s == null) {
            return value;
        }
        try {
            return Integer.parseInt(s);
        } catch(Exception e) {
            return value;
        }
    }

    /**
     * True for null, for "" and for whitespace-only text. trim() strips characters up to U+0020,
     * so " \t" gives true and "a " gives false.
     */
    public static boolean IsNullSpace(String str_) {
        if(str_ == null)	{
            return true;
        }
        return (str_.trim().length()==0)? true : false;
    }

    /**
     * Applies one fixed set of options to the WebView's settings object. Settings such as cache
     * mode act on later loads, so this belongs before the first loadUrl.
     */
    public static void defaultWebViewSetting(WebView webview) {
        // 자바스크립트 가능하게 함
        webview.getSettings().setJavaScriptEnabled(true);
        // 자바스크립트 창을 띄우기  가능하게 함
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 이미지를 자동으로 불러오게 설정
        webview.getSettings().setLoadsImagesAutomatically(true);
        // viewport 메타 태그 지원
        webview.getSettings().setUseWideViewPort(true);
        // zoom이 가능하게 설정하지않음
        webview.getSettings().setSupportZoom(false);
        // 캐시를 사용하지 않음
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 앱에 캐시를 사용하지 않음 (AppCache 는 API 33 에서 없어져 위의 LOAD_NO_CACHE 로 충분)
        // DOM storage 사용
        webview.getSettings().setDomStorageEnabled(true);
        // Local storage(파일)에 접근하게 허용
        webview.getSettings().setAllowFileAccess(true);

        // zoom과 함께 이 두가지를 설정하면 최대한 웹과 동일하게 보여줌
        webview.getSettings().setLoadWithOverviewMode(true);

        // Javascript가 window를 열지 못하게 함
        webview.getSettings().setSupportMultipleWindows(false);

        // 텍스트 가독성을 위한 텍스트 줌 설정
        webview.getSettings().setTextZoom(100);

        // 혼합 콘텐츠는 호환 모드로 허용 (이미지 등 수동 콘텐츠만 허용)
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }


    public static void eventBannerLanding(Context context, String SCHEME_URL, String category) {
        // Branches that never set tagNm or labelNm (002, 009, 010) send the common event with tag
        // "-" and an empty label.
        String tagNm = "-";
        String labelNm = "";
        Intent intent;
        // Cleared by branches that either send their own event or send none, which skips the
        // common send after the branches.
        boolean isGa = true;
        // Null or empty input does nothing at all: no screen and no event. The equals("") and
        // length() tests reject the same strings.
        if (SCHEME_URL != null && !SCHEME_URL.equals("") && SCHEME_URL.length() != 0) {
            // An http URL only opens the browser and skips the code checks below.
            if(SCHEME_URL.toLowerCase().startsWith("http")){
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SCHEME_URL));
                context.startActivity(intent);
                return;
            }
            if(SCHEME_URL.startsWith("app://001")) {// main
                // The event is sent here, so the common send after the branches is skipped.
                isGa = false;
                labelNm = "메인";
                tagNm = SCHEME_URL.replace("app://001/", "");
                // The main code starts no screen here; it only records the event with tag "-".
                GlobalApplication.getmGaUtils().sendEventName(category, labelNm, "-");
            }else if(SCHEME_URL.startsWith("app://002")){ // talk
                // FLAG_ACTIVITY_CLEAR_TOP makes an existing TalkMainActivity in the task come to
                // the front and finishes the activities above it.
                Intent intentTmp = new Intent(FacebookSdk.getApplicationContext(), TalkMainActivity.class);
                intentTmp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intentTmp);
            }else if(SCHEME_URL.startsWith("app://003")){  //talk detailview
                tagNm = SCHEME_URL.replace("app://003/", "");

                if(TextUtils.isEmpty(tagNm) || tagNm.contains("app://003")){
                    intent = new Intent(context, TalkMainActivity.class);
                    intent.putExtra("intent_talk_show_type", "talk");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }else{
                    intent = new Intent(context, FreeTalkDetailActivity.class);
                    intent.putExtra("intent_talk_detail_article_no", tagNm);
                    context.startActivity(intent);
                }
            }else if(SCHEME_URL.startsWith("app://004")){    // notice detail
                tagNm= SCHEME_URL.replace("app://004/", "");
                labelNm = "공지사항";

                if (tagNm == null || "".equals(tagNm) || tagNm.contains("app://004")) { // notice list
                    intent = new Intent(context, NoticeListWebActivity.class);
                } else {
                    String detailLabel = labelNm + "+" + tagNm;
                    intent = new Intent(context, NoticeDetailActivity.class);
                    intent.putExtra("intent_notice_code", tagNm);
                }
                context.startActivity(intent);
            }else if(SCHEME_URL.startsWith("app://005")){  // event detail
                tagNm = SCHEME_URL.replace("app://005/", "");
                labelNm = "이벤트";

                // Same list-or-detail rule as the notice branch: an id opens EventDetailActivity,
                // otherwise the event list opens.
                if (tagNm == null || "".equals(tagNm) || tagNm.contains("app://005")) { // event list
                    intent = new Intent(context, EventListWebActivity.class);
                } else {
                    String detailLabel = labelNm + "+" + tagNm;
                    intent = new Intent(context, EventDetailActivity.class);
                    intent.putExtra("intent_event_code", tagNm);
                }

                context.startActivity(intent);
            }else if(SCHEME_URL.startsWith("app://006")) {//faq
                labelNm = "FAQ";
                intent = new Intent(context, FAQListActivity.class);
                // The FAQ list opens without the tag; tagNm only feeds the analytics label.
                tagNm = SCHEME_URL.replace("app://006/", "");
                context.startActivity(intent);
            }else if(SCHEME_URL.startsWith("app://007")){ // setting
                labelNm = "설정";
                intent = new Intent(context, SettingActivity.class);
                tagNm = SCHEME_URL.replace("app://007/", "");
                context.startActivity(intent);
            }else if(SCHEME_URL.startsWith("app://008")){  // product
                labelNm = "상품상세";
                tagNm = SCHEME_URL.replace("app://008/", "");
                intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("productCode", tagNm);
                intent.putExtra("turnType", context.getString(R.string.turn_15));
                context.startActivity(intent);
            }else if(SCHEME_URL.startsWith("app://009")){  // search photo
                // Photo search needs a login. The cast means context must be a BaseCompatActivity
                // here, or a ClassCastException is thrown. The number is the request code handed
                // to the popup.
                if(!UserSession.getInstance().isLogin()){
                    ((BaseCompatActivity) context).showLoginPopup(context, 64467);
                } else {
                    intent = new Intent(context, SearchMainActivity.class);
                    intent.putExtra("intent_search_show_type", "show_photo_pick");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }else if(SCHEME_URL.startsWith("app://010")) {  // search color
                // Color search has no login check, unlike the photo branch above.
                intent = new Intent(context, SearchMainActivity.class);
                intent.putExtra("intent_search_show_type", "show_color_pick");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }else if(SCHEME_URL.startsWith("app://011")){  // search main
                labelNm = "검색";
                tagNm = SCHEME_URL.replace("app://011/", "");
                intent = new Intent(context, SearchMainActivity.class);
                context.startActivity(intent);
            }else if(SCHEME_URL.startsWith("app://012")) { // product review
                // Codes 012 and 013 only set label fields and clear isGa, so they start no screen
                // and send no event.
                isGa = false;
                tagNm = SCHEME_URL.replace("app://012/", "");
                labelNm = "제품평가 상세";
            }else if(SCHEME_URL.startsWith("app://013")){ // beauty tip
                isGa = false;
                tagNm = SCHEME_URL.replace("app://013/", "");
                labelNm = "뷰티팁 상세";
            }else if(SCHEME_URL.startsWith("app://014")){ // cast detail
                tagNm = SCHEME_URL.replace("app://014/", "");
                intent = new Intent(context, CastDetailActivity.class);
                // With or without an id, CastDetailActivity opens; only the id case adds
                // intent_cast_no and the detail label.
                if (tagNm == null || "".equals(tagNm) || tagNm.contains("app://014")) {
                    labelNm = "캐스트";
                } else {
                    intent.putExtra("intent_cast_no", tagNm);
                    String detailLabel = "캐스트+" + tagNm;
                    labelNm = "캐스트 상세";
                }
                context.startActivity(intent);
            }else if(SCHEME_URL.startsWith("app://101")) { // main persnal color
                labelNm = "퍼스널컬러";
                tagNm = SCHEME_URL.replace("app://101/", "");
                if(tagNm.equals("app://101") || tagNm.equals("app://101/"))
                    tagNm = "-";
            }else if(SCHEME_URL.startsWith("app://102")) {  // trendlip detail
                tagNm = SCHEME_URL.replace("app://102/", "");
                intent = new Intent(context, TrendLipActivity.class);
                // Without an id TrendLipActivity opens as its main view; with an id it receives
                // the request number, and CLEAR_TOP applies either way.
                if (tagNm == null || "".equals(tagNm) || tagNm.contains("app://102")) {
                    labelNm = "트렌드립 메인";
                } else {
                    labelNm = "트렌드립 상세";
                    intent.putExtra("intent_trend_lip_request_no", tagNm);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }else if(SCHEME_URL.startsWith("app://201")) { // brandlist
                tagNm = SCHEME_URL.replace("app://201/", "");
                labelNm = "브랜드메인";
                intent = new Intent(context, BrandListWebActivity.class);
                context.startActivity(intent);
            }

            if (isGa) {
                if (tagNm.isEmpty()) {
                    GlobalApplication.getmGaUtils().sendEventName(category, labelNm, "-");
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(category, labelNm, tagNm);
                }
            }

            // 퍼스널칼러 진단
            if(SCHEME_URL.startsWith("app://101")) {
                // A logged-out user gets a two-argument event with fixed home categories and a
                // login popup instead of the screen. The same BaseCompatActivity cast rule as code
                // 009 applies.
                if(!UserSession.getInstance().isLogin()){
                    GlobalApplication.getmGaUtils().sendEventName(
                            FacebookSdk.getApplicationContext().getString(R.string.category_home_6),
                            FacebookSdk.getApplicationContext().getString(R.string.category_129));
                    ((BaseCompatActivity) context).showLoginPopup(context, 54456);
                }else {
                    GlobalApplication.getmGaUtils().sendEventName(category, FacebookSdk.getApplicationContext().getString(R.string.category_129), "-");
                    Intent intentColor = new Intent(context, PersonalColorActivity.class);
                    intentColor.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentColor);
                }
            }
        }
    }



    /**
     * Only stores the flag on the UserSession singleton; nothing in this class reads it back.
     */
    public static void isGaDirectShow(boolean isGaShow){
        UserSession.getInstance().setDirectGaShow(isGaShow);
    }



    /**
     * Returns true only when storage and camera are all granted at call time. Read and write are
     * requested as a pair if either one is missing, then camera is added. For example, with only
     * camera missing the request is [CAMERA]; with write missing it is [READ, WRITE]. A false
     * result means the system dialog was requested and the answer arrives in the activity's
     * onRequestPermissionsResult with the same request code.
     */
    public static boolean checkCameraPermission(Activity activity, int request) {
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int readPermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The list keeps request order: storage first, then camera.
        List<String> permissionList = new ArrayList<String>();

        if (readPermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED
                || writePermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        // An empty list means nothing is missing, so no dialog is shown and true is returned.
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    permissionList.toArray(new String[permissionList.size()]), request);

            return false;
        }

        return true;
    }


    /**
     * Same checks as the Activity overload, but the request goes through the fragment, so the
     * result comes to the fragment's onRequestPermissionsResult. The fragment must be attached,
     * because getActivity() supplies the context for the checks.
     */
    public static boolean checkCameraPermission(Fragment fragment, int request) {
        Activity activity = fragment.getActivity();
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA);
        int readPermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> permissionList = new ArrayList<String>();

        if (readPermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED
                || writePermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        if (!permissionList.isEmpty()) {
            fragment.requestPermissions(permissionList.toArray(new String[permissionList.size()]), request);

            return false;
        }

        return true;
    }

    /**
     * Adds RECORD_AUDIO to the camera check. Request order is storage pair, camera, audio; for
     * example, with camera and audio both missing the request is [CAMERA, RECORD_AUDIO].
     */
    public static boolean checkVideoPermission(Activity activity, int request) {
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int audioPermission = ContextCompat.checkSelfPermission(activity,Manifest.permission.RECORD_AUDIO);
        int readPermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> permissionList = new ArrayList<String>();

        if (readPermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED
                || writePermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        if (audioPermission != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }

        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    permissionList.toArray(new String[permissionList.size()]), request);
            return false;
        }

        return true;
    }

    /**
     * Fragment form of the video check: same list order, result delivered to the fragment, and the
     * fragment must be attached to an activity.
     */
    public static boolean checkVideoPermission(Fragment fragment, int request) {
        Activity activity = fragment.getActivity();
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int audioPermission = ContextCompat.checkSelfPermission(activity,Manifest.permission.RECORD_AUDIO);
        int readPermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> permissionList = new ArrayList<String>();

        if (readPermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED
                || writePermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        if (audioPermission != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }

        if (!permissionList.isEmpty()) {
            fragment.requestPermissions(permissionList.toArray(new String[permissionList.size()]), request);

            return false;
        }

        return true;
    }

    /**
     * Checks only the storage pair through an attached fragment. With either one missing, both are
     * requested together and false is returned.
     */
    public static boolean checkReadWritePermission(Fragment fragment, int request) {
        Activity activity = fragment.getActivity();
        int readPermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> permissionList = new ArrayList<String>();

        if (readPermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED
                || writePermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permissionList.isEmpty()) {
            fragment.requestPermissions(permissionList.toArray(new String[permissionList.size()]), request);

            return false;
        }

        return true;
    }

    /**
     * Activity form of the storage-pair check; the result arrives in the activity's callback with
     * the given request code.
     */
    public static boolean checkReadWritePermission(Activity activity, int request) {
        int readPermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheckHighVersion = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> permissionList = new ArrayList<String>();

        if (readPermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED
                || writePermissionCheckHighVersion != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    permissionList.toArray(new String[permissionList.size()]), request);

            return false;
        }

        return true;
    }

}
