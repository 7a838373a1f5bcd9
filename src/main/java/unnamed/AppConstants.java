/*
 * Declares the app's shared codes as static fields: one-letter yes/no and login-provider codes,
 * lowercase provider keys, request and result codes, brand keys, media type letters, extra keys, a
 * background drawable table, permission sets and error code strings. The class has no methods. The
 * String fields are not final, so any code can reassign them, while the int codes and both arrays
 * are final.
 */
package unnamed;

import android.Manifest;

import com.alvobex.colortailor.R;

public class AppConstants {
    /**
     * NO and NAVER share the value "N", so a bare string comparison cannot tell them apart and the
     * surrounding context must decide which one is meant.
     */
    public static String NO = "N";
    public static String YES = "Y";

    /**
     * One-letter login-type codes, paired with the lowercase provider keys below; SNS_CT has no
     * one-letter partner here.
     */
    public static String BP = "B"; // BP
    public static String FACEBOOK = "F"; // 페이스북
    public static String KAKAO = "K"; // 카카오톡
    public static String NAVER = "N"; // 네이버
    public static String APPLE = "P"; // 애플
    public static String GOOGLE = "G"; // 구글

    public static String SNS_BP = "bp"; // BP
    public static String SNS_FACEBOOK = "facebook"; // 페이스북
    public static String SNS_KAKAO = "kakao"; // 카카오톡
    public static String SNS_NAVER = "naver"; // 네이버
    public static String SNS_GOOGLE = "google"; // 구글
    public static String SNS_APPLE = "apple"; // 애플
    public static String SNS_CT= "ct";


    public static String OS = "A"; // Android

    /**
     * These two request codes differ, so a permission result can be matched to the request that
     * started it, either the photo request or the gallery request.
     */
    public static final int PERMISSIONS_REQUEST_TAKE_PHOTO = 45585;
    public static final int PERMISSIONS_REQUEST_GALLERY = 45586;

    /**
     * Four distinct result codes, 800 to 803, one for each review screen outcome.
     */
    public static final int REVIEW_WRITE_RESULT_CODE = 800;
    public static final int REVIEW_VIEW_RESULT_CODE = 801;
    public static final int REVIEW_WRITE_MORE_RESULT_CODE = 802;
    public static final int REVIEW_VIEW_DETAIL_RESULT_CODE = 803;

    // 브랜드
    public static String ARITAUM = "aritaum";
    public static String ESPOIR  = "espoir";
    public static String ETUDE   = "etude";
    public static String HERA    = "hera";
    public static String INNISFREE = "innisfree";
    public static String IOPE        = "iope";
    public static String LANEIGE     = "laneige";
    public static String LIRIKOS     = "lirikos";
    public static String MAMONDE     = "mamonde";
    public static String SULWHASOO   = "sulwhasoo";

    /**
     * One-letter media type markers for image, video and video thumbnail.
     */
    public static String BASIC_IMAGE = "I";
    public static String BASIC_VIDEO = "S";
    public static String VIDEO_THUMBNAIL = "T";

    /**
     * Key names for passing a notice or event number.
     */
    public static String NOTICE_NUM= "noticeNo";
    public static String EVENT_NUM = "eventNo";

    /**
     * Must equal the length of BACKGROUND_GRADATION, which has five entries, so an index picked
     * from 0 to TOTAL_BACKGROUND_GRADATION - 1 always lands on a drawable.
     */
    public static final int TOTAL_BACKGROUND_GRADATION = 5;
    public static final int BACKGROUND_GRADATION[] = {
            R.drawable.gradient_talk_review_background_01,
            R.drawable.gradient_talk_review_background_02,
            R.drawable.gradient_talk_review_background_03,
            R.drawable.gradient_talk_review_background_04,
            R.drawable.gradient_talk_review_background_05,
    };

    /**
     * The value is identical to the field name.
     */
    public static String NOT_GA_CLLED = "NOT_GA_CLLED";

    public static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 101;

    /**
     * Taking a photo needs both storage permissions plus the camera, while PERMISSIONS_GALLERY
     * below is the same list without the camera.
     */
    public static final String[] PERMISSIONS_TAKE_PHOTO = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.CAMERA};

    public static final String[] PERMISSIONS_GALLERY = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Error code strings are listed out of numeric order (U24 before U23), and F and S are single
     * letters rather than the letter-plus-digits form of the others.
     */
    public static String ERROR_CODE_U10 = "U10";
    public static String ERROR_CODE_U20 = "U20";
    public static String ERROR_CODE_U21 = "U21";
    public static String ERROR_CODE_U24 = "U24";
    public static String ERROR_CODE_U23 = "U23";
    public static String ERROR_CODE_U01 = "U01";
    public static String ERROR_CODE_U02 = "U02";
    public static String ERROR_CODE_U03 = "U03";
    public static String ERROR_CODE_U04 = "U04";
    public static String ERROR_CODE_N01 = "N01";
    public static String ERROR_CODE_F = "F";
    public static String ERROR_CODE_S = "S";
    public static String ERROR_CODE_B01 = "B01";
    public static String ERROR_CODE_B02 = "B02";
    public static String ERROR_CODE_D01 = "D01";
    public static String ERROR_CODE_D02 = "D02";


}
