/*
 * Collects, as static fields of a single class, the relative request paths, absolute URLs, host
 * addresses, a header name, HTTP status codes and debug switches used for network requests. Paths
 * are plain strings: many keep {name} segments and some already end in a query string, so a path
 * becomes usable only after values replace those segments and it is joined to a host. HOST and
 * IMG_UP_HOST are picked once, while the class initializes, from IS_DEV and the host strings
 * declared above them (HOST can also come from a system property). Fields not marked final can be
 * reassigned at run time, but reassigning IS_DEV or a host string afterwards leaves HOST and
 * IMG_UP_HOST unchanged.
 */
package com.alvobex.colortailor.module.network.constants;

import okhttp3.MediaType;

public class NetworkConst {
    /**
     * The {type} segment stays in the string as written, so this is a template until a value is
     * put in its place.
     */
    public static final String MEDIA_UPLOAD = "/api/attach/{type}/upload.do";//파일업로드
    /**
     * OkHttp's MediaType.parse returns null for text it cannot read as a media type; for this
     * well-formed value it yields an instance, built once when the class loads, and since the
     * field is not final other code can replace it.
     */
    public static MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");//이미지 타입 지정
    public static final String PROFILE_UPLOAD = "/api/v4/profile/upload.do";
    public static final String TALK_BEAUTY_REG_V4 = "/api/v4/review.do"; //후기 등록
    public static final String TALK_RELATION_PRODUCTS_V4 = "/api/v4/{talkKind}/{talkNo}/relationProducts.do"; //리뷰작성시 상품정보들
    /**
     * Unlike most entries here, this path already ends in a query string, so any further parameter
     * has to be joined with '&' rather than '?'.
     */
    public static final String MY_ALERT_NEW = "/mobile/mypage/isNew.do?type=A"; //알람뜨는 페이지

	public static final String ALARM_COUNT_v4 = "/api/v4/alarm/count.do";

    public static final String PUSH_AGREE_V4 = "/api/v4/user/agree/push.do"; //push 동의
    public static final String SETTING_USER_AGREE_PRIVACY_V4 = "/api/v4/user/agree/privacy.do"; //개인정보 수집 동의
    public static final String MAKETTING_AGREE_V4 = "/api/v4/user/agree/marketing.do"; //마케팅 수신 동의
    public static final String POUCH_MATCHING_V4 = "/mobile/v4/my/pouchMatching.do";//파우치 매칭

    /**
     * Header name held in a non-final String, so its value can be swapped at run time, unlike the
     * final path constants around it.
     */
    public static String X_APCT_TOKEN = "X-APCT-TOKEN";
    /**
     * Standard HTTP status codes kept as int so they compare directly with a numeric response
     * code: 500 internal server error, 401 unauthorized, 403 forbidden.
     */
    public static final int HTTP_NET_INTERNAL_ERROR = 500;
    public static final int HTTP_NET_UNAUTHORIZED = 401;
    public static final int HTTP_NET_FORBIDDEN = 403;

    /**
     * Mutable flags that only carry defaults here; nothing in this class reads them, so what they
     * switch depends wholly on the code that checks them.
     */
    public static boolean SHOW_STETHO = false;
    public static boolean SHOW_FABRIC = true;
    public static boolean SHOW_LOG_MODE = false;//세부로그 보기
	public static boolean SHOW_GA_TEST = false; //테스트 진행 모드

    /**
     * A boxed Boolean rather than boolean; HOST and IMG_UP_HOST call booleanValue() on it during
     * class initialization, taking its value at that moment, false here, and a later assignment
     * changes only what getIsDev returns.
     */
    public static Boolean IS_DEV = false;
    /**
     * Static initializers run in textual order, so these host strings are already set by the time
     * HOST and IMG_UP_HOST are computed further down.
     */
    public static String DEV_HOST = "https://api-stg.app.example"; //개발 서버
    public static String IMG_UP_DEV_HOST = "https://img-stg.app.example"; //이미지 업로드 개발 서버
    public static String REAL_HOST = "https://api.app.example";
    public static String IMG_UP_REAL_HOST = "https://img.app.example"; //이미지 업로드 리얼 서버

    /**
     * These are absolute URLs with scheme, host and query already in place, unlike the relative
     * paths, so joining them onto HOST would give a malformed address; the staging sign-up URL
     * also differs from the production one in its query parameters, not only its host.
     */
    public static String BP_DEV_JOIN_URL = "http://10.155.8.76:8319/member/step1.do?siteCd=CLT&chCd=A&returnUrl=http://www.mall.example#";//회원가입 - 스테이징
    public static String BP_JOIN_URL = "https://join.member.example/member/step1.do?siteCd=BAK&returnUrl=https://www.points.example/main.html";//회원가입 - 운영
    public static String BP_FIND_ID_URL = "https://join.member.example/member/findId.do?chCd=A"; //아이디 찾기page
    public static String BP_FIND_PW_URL = "https://join.member.example/member/findPw.do?chCd=A";//비밀번호 찾기page

    /**
     * Resolved once during class initialization: a set colortailor.host system property wins,
     * otherwise IS_DEV picks DEV_HOST or REAL_HOST; with IS_DEV false and no property, HOST equals
     * REAL_HOST, and later changes to any of these fields leave HOST as it was.
     */
    public static String HOST = System.getProperty("colortailor.host", IS_DEV.booleanValue() ? DEV_HOST : REAL_HOST); //offical host; the setting points runs at a local server
    /**
     * Chosen from IS_DEV alone; unlike HOST it ignores the system property, so overriding the API
     * host leaves image uploads on whichever host IS_DEV selected.
     */
    public static String IMG_UP_HOST = IS_DEV.booleanValue() ? IMG_UP_DEV_HOST : IMG_UP_REAL_HOST;//image upload host
    public static String IMAGE_HOST = "";
    /**
     * Older sign-up path beside SIGN_UP_V4 below; both keep a {type} segment that needs a value
     * before the path can be requested.
     */
    public static final String SIGNUP = "/api/{type}/signupNew.do"; //회원 가입
    public static final String AUTO_SIGN_IN_V4 = "/api/v4/user/autoSignin.do";//자동 로그인
    public static final String SIGN_IN_V4 = "/api/v4/user/{type}/signin.do";//로그인
	public static final String WITH_DRAW_V4 = "/api/v4/user/withdraw.do"; //회원탈퇴
    public static final String CHECK_EMAIL_V4 = "/api/v4/user/{type}/check/email.do";//이메일 중복체크
    public static final String NICK_NAME_OVERLAP_V4 = "/api/v4/user/{type}/check/nickname.do";//닉네임 중복체크
    public static final String SIGN_UP_V4 = "/api/v4/user/{type}/signup.do"; //회원 가입
    public static final String CLEAR_DORMANT_V4 = "/api/v4/user/{type}/release/dormant.do"; //휴면 해제
    /**
     * Non-final path strings like this one can be reassigned at run time, while the final ones are
     * compile-time constants that the compiler copies into every class that reads them.
     */
    public static String MY_PIKING_DELETE = "/api/my/pick/delete.do";  //내피킹삭제
    public static String MY_PIKING = "/api/my/picks.do"; //My피킹 상품 조회
    public static String MY_PIKING_PAGE = "/api/my/picksPage.do"; //My피킹 상품 조회(페이징)

    public static String NEW_MY_MENU_LOGIN = "/mobile/mypage/mymenu-nonlogin.do"; //로그인 안된 유저
    public static String NEW_MY_MENU = "/mobile/v2/my/profile.do"; //프로파일 페이지
    public static String NEW_PROFILE_FOLLOWING = "/mobile/v2/my/following.do"; //팔로잉
    public static String NEW_PROFILE_FOLLOWER = "/mobile/v2/my/follower.do"; //팔로워
    /**
     * The HTTP verb travels as a _method query parameter, so the string already holds '?' and
     * extra parameters must follow with '&'.
     */
    public static final String NEW_UPDATE_MY = "/api/v2/my/user.do?_method=PUT";
    public static final String MY_PRODUCT = "/api/v2/my/fav/products.do";
    /**
     * OTHER_PRODUCT and OTHER_POUCH mirror MY_PRODUCT and MY_POUCH with a {no} segment after
     * /api/my, though MY_PRODUCT also carries a v2 segment that OTHER_PRODUCT lacks.
     */
    public static final String OTHER_PRODUCT = "/api/my/{no}/fav/products.do";
    public static final String MY_POUCH = "/api/my/pouch.do";
    public static final String OTHER_POUCH = "/api/my/{no}/pouch.do";
    public static final String MY = "/api/v2/my/my.do";
    public static final String BRAND_LIST_V4 = "/mobile/v4/brands.do"; //브랜드  제품리스트

    public static final String FOLLOW_CHECK = "/api/v2/follow-check.do";
    public static final String FOLLOW_INSERT = "/api/v2/follow-insert.do";
    public static final String FOLLOW_DELETE = "/api/v2/follow-delete.do";

    //home protudct likt
    public static final String PRODUCT_LIKE_CANCEL = "/api/product/{productCode}/favorite/delete.do";

    /**
     * {brand} is the only variable segment; a value X turns the path into /api/X/store.do.
     */
    public static final String FIND_STORE = "/api/{brand}/store.do";//매장 찾기
    public static final String HOT_LIP = "/api/main/hotPages.do";//HOT립
    public static final String NEW_LIP = "/api/main/newPages.do";//NEW립
    public static final String WEEKLY_ISSUE_LIPS_CATEGORY = "/api/v2/main/weeklyIssueLipCategory.do";// 위클리 이슈립 카테고리
    public static final String WEEKLY_ISSUE_LIPS_ITEM = "/api/v2/main/weeklyIssueLipPages.do"; //위클리 이슈립 리스트
    public static final String TREND_LIP_MAIN = "/api/trendlip/{no}.do"; //위클리 트렌드립 리스트
    /**
     * Two placeholders in fixed order, {surveyNo} then {surveyItemNo}; swapping the values still
     * yields a valid-looking path, so the order has to be kept when filling them.
     */
    public static final String TREND_LIP_SURVEY_MEDIAS = "/api/trendlip/survey/{surveyNo}/{surveyItemNo}/medias.do"; //위클리 트렌드립 이미지 리스트
    public static final String TREND_LIP_REACTION = "/api/trendlip/survey/{surveyNo}/reaction.do"; //위클리 트렌드립 리액션 등록
    public static final String TREND_LIP_SURVEY = "/api/trendlip/survey/{surveyNo}/vote.do"; //위클리 설문조사 등록
    public static String EVENTS = "/mobile/events.do"; //이벤트 리스트
    public static final String EVENT_COMMENT_WRITEV3 = "/api/v3/event/{no}/comment.do";//댓글 작성 v3
    public static final String EVENT_COMMENT_UPDATE = "/api/event/commentNew/{commentNo}.do";//댓글 수정
    public static final String EVENT_COMMENT_DELETEV3 = "/api/v3/event/comment/{commentNo}/delete.do";//댓글 삭제 v3

    //이벤트 api V4
    public static final String EVENT_BANNER_V3 = "/api/v3/eventBanners.do";   //홈화면 이벤트 배너
    public static final String MAIN_V4 = "/api/v4/main/main.do"; //메인
    public static final String MAIN_POPUP = "/api/main/popup/{type}.do"; //메인 팝업
    public static final String WEEKLY_BRAND_V4 = "/api/v4/main/brands.do"; //위클리 브랜드 이벤트
    public static final String WEEKLY_LIPS_V4 = "/api/v4/main/weeklyLips.do"; //위클리 이슈립
    public static final String WEEKLY_REVIEWS_V4 = "/api/v4/main/weeklyReviews.do"; //위클리 리뷰 이벤트
    public static final String ARTIST_COLOR_V4 = "/api/v4/main/artistColor.do"; //아티스트 컬러
    public static final String ARTIST_COLOR_LIST_V4 = "/api/v4/main/artistColors.do"; //아티스트 컬러 더보기 리스트
    public static final String NEW_LINES_V4 = "/api/v4/main/newLines.do"; //새로운 제품 출시 이벤트
    public static final String RESEARCH_PHOTO_PICK_V4 = "/api/v4/research/photopick.do"; //포토픽 탭
    public static final String COLOR_PICK_V4 = "/mobile/v4/research/colorpick.do"; //컬러픽 탭
    public static final String PERSONAL_COLOR_PHOTO_DIAGNOSIS_INIT = "/api/skin/photo/init.do"; //퍼스널컬러 포토진단 초기화
    public static final String PERSONAL_COLOR_PHOTO_DIAGNOSIS_REQUEST = "/api/skin/photo/analyze.do"; //퍼스널컬러 포토진단 요청
    public static final String PERSONAL_COLOR_TEXT_DIAGNOSIS_QUESTION = "/api/skin/examination/questions.do"; //퍼스널컬러 텍스트진단 질문
    public static final String PERSONAL_COLOR_TEXT_DIAGNOSIS_SUBMIT = "/api/skin/examination/submit.do"; //퍼스널컬러 텍스트진단 제출
    public static final String RESEARCH_SUGGEST_V4 = "/api/v4/research/suggest.do"; //연구소 추천 이벤트
    public static final String ARTIST_TREMS = "/api/user/terms/E.do"; //이벤트 약관

    public static final String SIGN_OUT_V4 = "/api/v4/user/signout.do";//로그아웃
    public static final String VERSION_V2 = "/api/v2/version.do"; //버전체크

    public static String NEW_LIKE_TALK_LIST = "/mobile/my/fav/talks.do";
    public static String NOTICE = "/mobile/notices.do";//공지사항 리스트
    public static String NOTICE_DETAIL = "/mobile/notice.do";//공지사항 상세
    public static final String NOTICE_COMMENT_WRITE3 = "/api/v3/notice/{no}/comment.do";//댓글 작성 v3
    public static final String NOTICE_COMMENT_UPDATE = "/api/notice/commentNew/{commentNo}.do";//댓글 수정
    public static final String NOTICE_COMMENT_DELETEV3 = "/api/v3/notice/comment/{commentNo}/delete.do";//댓글 삭제 v3
    /**
     * The {commentNo} placeholder sits inside the query string rather than the path, so the value
     * put in becomes the no parameter.
     */
    public static String NOTICE_REPLY_LIST = "/mobile/notice/comment.do?no={commentNo}";
    public static String EVENT_DETAIL = "/mobile/event.do";
    public static String EVENT_REPLY_LIST = "/mobile/event/comment.do?no={commentNo}";
    public static final String REVIEW_COMMENT_UPDATE = "/api/review/commentNew/{commentNo}.do";//후기댓글수정
    public static final String REVIEW_COMMENT_MORE = "/api/review/{no}/newcomment.do";//후기댓글 더보기
    public static String REVIEW_REPLY_LIST = "/mobile/review/comment.do?no={commentNo}";
    public static String TALK_REPLY_LIST = "/mobile/talk/comment.do?no={commentNo}";
    /**
     * Here the placeholder fills the code query parameter with a product code, unlike the
     * comment-number lists around it.
     */
    public static String LIKE_LIST = "/mobile/likeList.do?code={productCode}";//좋아요 리스트
    public static String CAST_REPLY_LIST = "/mobile/magazine/comment.do?no={commentNo}";
    public static final String ISSUE_AND_LIP_COMMENT_WRITE3 = "/api/v3/issuelip/{no}/comment.do";//댓글 작성 v3
    public static final String ISSUE_AND_LIP_COMMENT_UPDATE = "/api/issuelip/comment/{no}.do";//댓글 수정
    public static final String ISSUE_AND_LIP_COMMENT_DELETEV3 = "/api/v3/issuelip/comment/{no}/delete.do";//댓글 삭제 v3
    public static String ISSUE_AND_LIP_LIST = "/mobile/mainissuelips.do";
    public static String ISSUE_AND_LIP_DETAIL = "/mobile/issuelip.do";
    public static String ISSUE_AND_LIP_REPLY_LIST = "/mobile/issuelip/comment.do?no={commentNo}";
    public static String COLTESTAR_DETAIL = "/mobile/coltastar.do";
    public static String COLTESTAR_REPLY_LIST = "/mobile/coltastar/comment.do?no={commentNo}";
    public static final String COLTESTAR_COMMENT_WRITE = "/api/coltastar/{no}/comment.do";
    public static final String COLTESTAR_COMMENT_WRITEV3 = "/api/v3/coltastar/{no}/comment.do";//댓글 작성 v3
    public static final String COLTESTAR_COMMENT_UPDATE = "/api/coltastar/comment/{no}.do";//댓글 수정
    public static final String COLTESTAR_COMMENT_DELETEV3 = "/api/v3/coltastar/comment/{no}/delete.do";//댓글 삭제 v3

    public static String MY_PERSONAL_COLOR = "/mobile/v2/my/myPersonalColor.do";
    public static final String PERSONAL_COLOR_V4 = "/mobile/v4/my/myPersonalColor.do";//퍼스널컬러

    public static String ARTIST = "/mobile/artist.do"; //아티스트
    public static String ARTIST_EVENT = "/mobile/artist/events.do"; //아티스트 이벤트 리스트
    public static String ARTIST_EVENT_DETAIL = "/mobile/artist/review.do"; //아티스트 이벤트 상세
    public static final String ARTIST_REQUEST = "/api/artist/application.do";
    public static String CAST_DETAIL = "/mobile/v4/cast.do"; //캐스트 상세 화면
    public static final String PERSONAL_INFO_AGREE = "/api/user/agreeUpdate/{type}.do"; //개인정보 약관 동의
    /**
     * Same string as PERSONAL_INFO_AGREE, so both names reach one path; any difference between the
     * two requests has to come from the {type} value or the request body.
     */
    public static final String TERMS_SENSITIVE = "/api/user/agreeUpdate/{type}.do"; //민감 정보 약관 동의
    public static String BRAND_DETAIL = "/mobile/brand/{brandCode}.do"; //브랜드 상세
    public static final String COLOR_DETAIL = "/api/product/color/{color}.do";
    public static final String USER_EMAIL_AGREE = "/api/user/email.do";
    public static final String USER_MARKETING_AGREE = "/api/user/marketingUpdate/{type}.do"; //마케팅 수신 동의
    public static final String GET_TERMS = "/api/user/terms.do";
    public static final String PASSWORD_FIND_V4 = "/api/v4/user/find/password.do";//비밀번호 찾기
	public static final String PASSWORD_TIME_V4 = "/api/v4/user/passwordtime.do"; //비밀번호 변경 시간 확인
	public static final String PASSWORD_CHANGE_V4 = "/api/v4/user/password.do"; //패스워드 변경

    /**
     * WEB_ paths are non-final strings under /mobile/v4, except WEB_FAQ and WEB_TERMS_T, which sit
     * under /mobile with no version segment.
     */
    public static String WEB_MY = "/mobile/v4/my/profile.do";
    public static String WEB_BRAND = "/mobile/v4/brand.do";
    public static String WEB_EVENTS = "/mobile/v4/events.do";
    public static String WEB_EVENT_ENTER = "/mobile/v4/event/enter.do";
    public static String WEB_EVENT_DETAIL = "/mobile/v4/event.do";
    /**
     * Carries a fixed os=A query parameter, so further parameters join with '&'.
     */
    public static String WEB_NOTICES = "/mobile/v4/notices.do?os=A";
    public static String WEB_NOTICE_DETAIL = "/mobile/v4/notice.do";
    public static String WEB_REQUEST_PRODUCT = "/mobile/v4/request/product/form.do";
    public static String WEB_CONTACT = "/mobile/v4/contact.do";
    public static String WEB_ALLIANCE = "/mobile/v4/alliance.do";
    public static String WEB_FAQ = "/mobile/faq.do";
    public static String TERMS_ALL = "/mobile/terms/all.do";
    public static String WEB_TERMS_T = "/mobile/terms/T.do";
    public static String INTRO = "/mobile/intro.do";
    public static String WEB_PW_CHECK = "/mobile/v4/my/confirm.do";
    public static String WEB_PERSONAL_MODIFY = "/mobile/v4/my/modify.do";
    public static String WEB_MY_COLOR_CHIP = "/mobile/v4/my/colorpick.do";
    public static String WEB_PRODUCT_MODIFY = "/mobile/v4/request/product/modify.do";
	public static String WEB_EVENT_WINNER = "/mobile/v4/event/winner.do"; //이벤트 당첨자 확인 페이지

    public static final String CONTACT = "/mobile/contact.do"; //1:1 문의

    public static final String ALARM = "/api/alarm.do";

    public static final String REVIEW_DELETE_V3 = "/api/v3/review/{no}/delete.do";
    public static final String REVIEW_COMMENT_LIKEV3 = "/api/v3/review/comment/{no}/favorite.do";//후기댓글좋아요 v3
    public static final String REVIEW_COMMENT_CANCLE_LIKEV3 = "/api/v3/review/comment/{no}/favorite/delete.do";//후기댓글좋아요취소 v3
    public static final String REVIEW_MODIFY_V3 = "/api/v3/review/{no}/modify.do";//후기수정 v3
    public static final String REVIEW_TEMP_V3 = "/api/v3/review/temp.do"; //임시저장 리스트 v3
    public static final String REVIEW_REG_V3 = "/api/v3/review.do";//유저 -> 후기 작성
    public static final String REVIEW_RELATION_PRODUCT_V3= "/api/v3/review/{no}/relationProducts.do";
    public static final String CAST_COMMENT_DELETEV3 = "/api/v3/cast/comment/{commentNo}/delete.do";//캐스트댓글삭제 v3
    public static final String CAST_COMMENT_UPDATE = "/api/cast/commentNew/{commentNo}.do";//캐스트댓글수정


    public static final String TALK_DETAIL_V3 = "/api/v3/talk/{no}.do";
    public static final String CALL_BRAND_LIST = "/api/brand/list.do";
    public static final String TALK_LIST_V3 = "/api/v3/talks.do";
    public static final String TALK_BEAUTY_LIST = "/api/v4/reviews.do";//버티톡 리스트
    public static final String TALK_FREE_LIST = "/api/v4/talks.do";//자유톡 리스트
    public static final String CAST_TALK_LIST = "/mobile/v4/casts.do";//캐스트톡 리스트
    /**
     * COMMENT_REPORT, TALK_REPORT and REVIEW_REPORT share the shape
     * /api/<kind>/{no}/reportUser.do, with the kind fixed in each string and only {no} left to
     * fill.
     */
    public static final String COMMENT_REPORT = "/api/comment/{no}/reportUser.do";//댓글신고
    public static final String TALK_BEAUTY_CATEGORY_LIST = "/api/v4/review/categories.do"; //버티톡 카테고리
    public static final String REVIEW_LIKE = "/api/v2/review/{no}/favorite.do";  //후기좋아요
    public static final String REVIEW_CANCEL_LIKE = "/api/v2/review/{no}/favorite/delete.do";  //후기좋아요삭제
    public static final String REVIEW_LIKE_COUNT = "/api/review/{no}/count.do";   //후기 좋아요 건수
    public static final String SEARCH_ALL_V4 = "/api/v4/search/all.do"; //전체 검색
    public static final String SEARCH_CAST_LIST_V4 = "/mobile/v4/search/casts.do"; //검색 - 전체 캐스트 리스트
    public static final String SEARCH_TALK_BEAUTY_LIST_V4 = "/api/v4/search/reviews.do";//버티톡 검색 리스트
    public static final String SEARCH_TALK_FREE_LIST_V4 = "/api/v4/search/talks.do";//자유톡 검색 리스트
    public static final String KEYWORD_SEARCH_V4 = "/api/v4/search/keyword.do"; //추천 검색어 리스트
    public static final String PRODUCT_SEARCH_V4 = "/api/v4/search/products.do"; //제품 검색 리스트

    public static final String GUESS_MY_PERSONAL_COLOR_INFO = "/api/v2/my/guessMyPersonalColorInfo.do";
    public static final String DELETE_COLOR_CHIP = "/api/v4/user/delMyColorChip.do"; //컬러칩 삭제
    public static final String TALK_TEMP_CHECK_V4 = "/api/v4/{talkKind}/temp/check.do";//임시 저장 확인

    public static final String DELETE_PROFILE_UPLOAD = "/api/profile/delete.do";
    public static final String POUCH_UPLOAD = "/api/attach/user/upload.do";
    public static final String CONFIRM_YN = "/api/review/confirmYn.do";
    public static final String REVIEW_TEMP_CHECK = "/api/review/temp/check.do";

    public static final String ARTIST_IMAGE_UPLOAD = "/api/attach/event/upload.do";

    public static final String USER_PUSH = "/api/user/push.do";
    public static final String USER_PUSH_TYPE = "/api/v3/user/push/type.do";
    public static final String USER_PUSH_ETIQUETTE = "/api/v3/user/push/etiquette.do";

    //제품정보 수정 요청
    public static final String REQUEST_PRODUCT = "/mobile/request/product.do";
    public static final String REQUEST_MODIFY_PRODUCT = "/mobile/request/product/modify.do";

    //상품 좋아요
    public static final String ADD_FAVORITE ="/api/product/{productCode}/favorite.do";
    public static final String REMOVE_FAVORITE = "/api/product/{productCode}/favorite/delete.do";
    /**
     * PRODUCT_LIKE repeats ADD_FAVORITE's string, and REMOVE_FAVORITE repeats
     * PRODUCT_LIKE_CANCEL's, so either name of a pair reaches the same path.
     */
    public static final String PRODUCT_LIKE = "/api/product/{productCode}/favorite.do";

    // 상품상세 V4
    public static final String PRODUCT_DETAIL_V4 = "/api/v4/product.do";
    public static final String PRODUCT_DETAIL_SCRAP_ADD_V4 = "/api/v4/product/{productCode}/fav.do";
    public static final String PRODUCT_DETAIL_SCRAP_DELETE_V4 = "/api/v4/product/{productCode}/fav/delete.do";
    public static final String PRODUCT_DETAIL_POUCH_ADD_V4 = "/api/v4/product/{productCode}/pouch.do";
    public static final String PRODUCT_DETAIL_POUCH_DEL_V4 = "/api/v4/product/{productCode}/pouch/delete.do";

    /**
     * Same string as MY_POUCH and has no {productCode} segment, whereas PRODUCT_REMOVE_POUCH below
     * names the product in its path.
     */
    public static final String PRODUCT_ADD_POUCH = "/api/my/pouch.do";
    public static final String PRODUCT_REMOVE_POUCH = "/api/product/{productCode}/pouch/delete.do";

    //TALK V4
    public static final String TALK_SCRAP_V4 = "/api/v4/{kind}/{no}/fav.do";
    public static final String TALK_SCRAP_DELETE_V4 = "/api/v4/{kind}/{no}/fav/delete.do";
    public static final String TALK_LIKE_V4 = "/api/v4/{kind}/{no}/like.do";
    public static final String TALK_LIKE_DELETE_V4 = "/api/v4/{kind}/{no}/like/delete.do";
    /**
     * Uses {talkKind} and {talkNo}, the names in TALK_RELATION_PRODUCTS_V4, rather than the {kind}
     * and {no} of the entries above, so placeholder names differ within this group.
     */
    public static final String TALK_MEDIAS_V4 = "/api/v4/{talkKind}/{talkNo}/medias.do";
    public static final String TALK_REPORT = "/api/talk/{no}/reportUser.do";

    // Talk Free V4
    public static final String TALK_FREE_DETAIL = "/api/v4/talk/{no}.do"; //자유톡 상세
    public static final String TALK_FREE_REG_V4 = "/api/v4/talk.do";
    public static final String TALK_FREE_MODIFY_V4 = "/api/v4/talk/modify.do";
    public static final String TALK_FREE_DELETE_V4 = "/api/v4/talk/{no}/delete.do";

    //Talk Beauty V4
    public static final String TALK_BEAUTY_DETAIL = "/api/v4/review/{no}.do";//버티톡 상세

    //comment V4
    public static final String COMMENT_LIST_V4 = "/api/v4/{commentType}/{articleNo}/comments.do";//댓글 리스트 V4
    /**
     * The comment paths share the prefix /api/v4/{commentType}/{articleNo}; list and register stop
     * there, while modify, delete and the two like paths add {commentNo}, so values a, 12 and 5
     * give /api/v4/a/12/comment/5/modify.do.
     */
    public static final String COMMENT_REG_V4 = "/api/v4/{commentType}/{articleNo}/comment.do";
    public static final String COMMENT_MODIFY_V4 = "/api/v4/{commentType}/{articleNo}/comment/{commentNo}/modify.do";
    public static final String COMMENT_DELETE_V4 = "/api/v4/{commentType}/{articleNo}/comment/{commentNo}/delete.do";
    public static final String COMMENT_LIKE_V4 = "/api/v4/{commentType}/{articleNo}/comment/{commentNo}/fav.do";
    public static final String COMMENT_LIKE_DELETE_V4 = "/api/v4/{commentType}/{articleNo}/comment/{commentNo}/fav/delete.do";

    public static final String REVIEW_REPORT = "/api/review/{no}/reportUser.do";

    public static final String TALK_BEAUTY_DELETE_V4 = "/api/v4/review/{no}/delete.do";
    public static final String TALK_EVALUATION_QUESTION = "/api/v4/review/ratingItems.do"; //별점 리스트 정보
    public static final String TALK_BEAUTY_MODIFY_V4 = "/api/v4/review/modify.do"; //후기 수정
    /**
     * Two placeholders, {articleNo} then {productCode}, separated by a fixed /other/ segment.
     */
    public static final String TALK_BEAUTY_OTHER_EVALUATION_LIST = "/api/v4/review/{articleNo}/other/{productCode}.do";
    public static final String TALK_EVALUATION_PRODUCTS_V4 = "/api/v4/review/possible/products.do"; //연결가능한 상품 리스트
	public static final String BLOCK_USER = "/api/user/block.do";//유저 차단
	public static final String BLOCK_USER_LIST = "/api/user/blockList.do";//유저 차단리스트
	public static final String BAN_WORD = "/api/user/banword.do";//금칙어

    /**
     * Returns the current IS_DEV object, which can differ from the value used to pick HOST and
     * IMG_UP_HOST if IS_DEV was reassigned after class initialization, and is null if null was
     * assigned.
     */
    public static Boolean getIsDev() {
        return IS_DEV;
    }
}
