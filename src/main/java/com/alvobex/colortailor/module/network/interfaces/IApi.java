/*
 * Declares the Retrofit contract for the app's backend calls. Each method pairs an HTTP verb and a
 * relative path with a typed Call, filling the URL from @Path and @Query arguments and sending any
 * @Body RequestBody as given. The response body becomes the declared type: a gson model, a vo
 * class, a raw JsonObject or JsonArray, a String or an Integer. Nothing here runs a request:
 * Retrofit.create on a configured Retrofit instance supplies the implementation, base URL and
 * converters, and callers must execute or enqueue each returned Call. Endpoints span unversioned,
 * v2, v3 and v4 paths, and several paths are declared more than once with different parameters or
 * response types.
 */
package com.alvobex.colortailor.module.network.interfaces;

import com.alvobex.colortailor.module.network.gson.ArtistColorListV4Object;
import com.alvobex.colortailor.module.network.gson.BeautyTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.BlockUserList;
import com.alvobex.colortailor.module.network.gson.CommentListV4Object;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.gson.ConfirmYnObject;
import com.alvobex.colortailor.module.network.gson.EventBannerV3Object;
import com.alvobex.colortailor.module.network.gson.FreeTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.GuessPersonalColorInfoObject;
import com.alvobex.colortailor.module.network.gson.KeywordV4Object;
import com.alvobex.colortailor.module.network.gson.LogInV4;
import com.alvobex.colortailor.module.network.gson.MainDataV4Object;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.module.network.gson.MediaV4Object;
import com.alvobex.colortailor.module.network.gson.NewLinesV4Object;
import com.alvobex.colortailor.module.network.gson.PhotoDiagnosisResponse;
import com.alvobex.colortailor.module.network.gson.PouchProductObject;
import com.alvobex.colortailor.module.network.gson.ProductDetailV4Object;
import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.gson.RelationProductsV4Object;
import com.alvobex.colortailor.module.network.gson.ResearchV4Object;
import com.alvobex.colortailor.module.network.gson.ResearchV4_PhotoPick;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.gson.SearchAllV4Object;
import com.alvobex.colortailor.module.network.gson.TalkCategoryV4;
import com.alvobex.colortailor.module.network.gson.TalkEvaluationQuestionObject;
import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.gson.TalkRegResult;
import com.alvobex.colortailor.module.network.gson.TalkTempV4Object;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.module.network.gson.TalkWriteV4;
import com.alvobex.colortailor.module.network.gson.TextDiagnosisObject;
import com.alvobex.colortailor.module.network.gson.TrendLipObject;
import com.alvobex.colortailor.module.network.gson.TrendLipReactionObject;
import com.alvobex.colortailor.module.network.gson.WeeklyBrandV4Object;
import com.alvobex.colortailor.module.network.gson.WeeklyHotLipV4Object;
import com.alvobex.colortailor.vo.BrandItem;
import com.alvobex.colortailor.vo.MyInfo;
import com.alvobex.colortailor.vo.SimpleProduct;
import com.alvobex.colortailor.vo.VersionCheckV2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path part the base URL has. Each returned Call can be executed or enqueued only once,
 * so a retry needs clone().
 */
public interface IApi {
    /*
     login 관련
     */
    //일반 로그인
    @POST("/api/v4/user/{type}/signin.do")
    Call<LogInV4> callSignInV4(@Path("type") String type, @Body RequestBody body);

    //회원가입
    @POST("/api/v4/user/{type}/signup.do")
    Call<LogInV4> callSignUpV4(@Path("type") String type, @Body RequestBody body);

    //로그아웃
    @GET("/api/v4/user/signout.do")
    Call<ResponseDataV4> callSignOutV4();

    //자동로그인
    @POST("/api/v4/user/autoSignin.do")
    Call<LogInV4> callAutoSignInV4(@Body RequestBody body);

    //비밀번호 재설정
    @POST("/api/v4/user/find/password.do")
    Call<ResponseDataV4> callPasswordFindV4(@Body RequestBody body);

    //비밀번호 변경
    @POST("/api/v4/user/password.do")
    Call<ResponseDataV4> callPasswordChangeV4(@Body RequestBody body);

    //비밀번호 변경 시간 체크
    @POST("/api/v4/user/passwordtime.do")
    Call<ResponseDataV4> callPasswordTimeV4();

    //기존회원 - 이메일 중복체크
    @GET("/api/v4/user/{type}/check/email.do")
    Call<ResponseDataV4> callCheckEmailV4(@Path("type") String type, @Query("email") String email);

    //nickname 중복체크
    @GET("/api/v4/user/{type}/check/nickname.do")
    Call<ResponseDataV4> callNickNameOverlapV4(@Path("type") String type, @Query("nickname") String nickname);

    //금칙어 목록
    @GET("/api/user/banword.do")
    Call<JsonArray> callBanWord(@Query("revision") String revision);

    //휴면계정 해지
    @POST("/api/v4/user/{type}/release/dormant.do")
    Call<ResponseDataV4> callClearDormantV4(@Path("type") String type, @Body RequestBody body);

    /*
    컬러 상세
     */
    @GET("/api/product/color/{color}.do")
    Call<JsonObject> callColorDetail(@Path("color") String colorCode);


    /*
    메인 화면들 - new lip 관련
     */
    @GET("/api/main/newPages.do")
    Call<JsonObject> callNewLip(@Query("page") int page, @Query("size") int size);


    /*
    메인 화면들 - 커뮤니티 관련
     */
    @GET("/api/main/hotPages.do")
    Call<JsonObject> callHotLip(@Query("page") int page, @Query("size") int size);

    /**
     * Takes no arguments and, like the next method under the same weekly-issue prefix, returns a
     * raw JsonObject, so callers read fields by name rather than through a model class.
     */
    @GET("/api/v2/main/weeklyIssueLipCategory.do")
    Call<JsonObject> callIssueLipsCategory();

    /**
     * page is a primitive int and is always sent. A null categoryCode is left out of the query
     * string rather than sent empty.
     */
    @GET("/api/v2/main/weeklyIssueLipPages.do")
    Call<JsonObject> callIssueLipsItem(@Query("page") int page, @Query("categoryCode") String categoryCode);


    /*
    팝업 화면들
     */
    @GET("/api/main/popup/{type}.do")
    Call<JsonObject> callMainPopup(@Path("type") String type);

    /*
    구매 화면들 - my pouch관련
     */
    @GET("/api/my/pouch.do")
    Call<JsonArray> callMyPouch();

    /*
    구매 화면들 - 좋아요 관련
     */
    @GET("/api/product/{productCode}/favorite/delete.do")
    Call<String> callRemoveFavorite(@Path("productCode") String productCode);

    /*
    매장 찾기
     */
    @GET("/api/{brand}/store.do")
    Call<String> callFindStore(@Path("brand") String brand, @Query("pagesize") String pageSize
            , @Query("curpage") String curPage, @Query("region") String region, @Query("keyword") String keyword
            , @Query("lat") String lat, @Query("lng") String lng);

    // #################### OTHER ####################

    /*
    게시물 개별 좋아요 관련
     */
    @GET("/api/product/{productCode}/favorite.do")
    Call<String> callAddFavorite(@Path("productCode") String productCode);

    /**
     * Uses the same GET path as callAddFavorite, but the body is converted to Integer instead of
     * String. The method chosen decides how the reply is parsed, and a body the Integer converter
     * cannot read reaches the caller as a failure.
     */
    @GET("/api/product/{productCode}/favorite.do")
    Call<Integer> callProductLike(@Path("productCode") String productCode);

    /**
     * Shares its path with callRemoveFavorite. Only the declared response type, Integer, differs.
     */
    @GET("/api/product/{productCode}/favorite/delete.do")
    Call<Integer> callProductLikeCancel(@Path("productCode") String productCode);

    /*
    게시물 개별 파우치 관련
     */
    @GET("/api/product/{productCode}/pouch/delete.do")
    Call<String> callProductRemovePouch(@Path("productCode") String productCode);

    /**
     * The same path answers callMyPouch as a GET. This POST sends the caller's RequestBody
     * unchanged, so its media type and fields come entirely from the caller.
     */
    @POST("/api/my/pouch.do")
    Call<String> callProductAddPouch(@Body RequestBody body);

    /*
    파우치 화면
     */
    @GET("/api/my/{no}/pouch.do")
    Call<SimpleProduct> callOtherPouch(@Path("no") String no);

    /**
     * no is URL-encoded into the path, so a value containing a slash is escaped instead of adding
     * a path segment.
     */
    @GET("/api/my/{no}/fav/products.do")
    Call<SimpleProduct> callOtherProduct(@Path("no") String no);

    /*
    상품 검색 화면
     */
    @GET("/api/v4/search/products.do")
    Call<PouchProductObject> callPouchProductSearch(@Query("query") String query
            , @Query("sort") String sort, @Query("page") String page, @Query("size") String size);

    /*
    상품 검색 화면 - for favorite
     */
    @GET("/api/v2/my/fav/products.do")
    Call<ProductObject> callFavRelationProduct(@Query("page") String page);

    /*
    평가 가능 상품
     */
    @GET("/api/v4/review/possible/products.do")
    Call<ProductObject> callEvaluationProductSearch();

    /*
    아티스트 컬러
     */
    @GET("/api/v4/main/artistColor.do")
    Call<WeeklyBrandV4Object> callArtistColorV4();

    /**
     * page and size are Strings that callers format themselves. A null value omits that query
     * parameter.
     */
    @GET("/api/v4/main/artistColors.do")
    Call<ArtistColorListV4Object> callArtistColorListV4(@Query("page") String page, @Query("size") String size);


    /*
    톡 공통 기능
     */
    //좋아요 등록
    @GET("/api/v4/{kind}/{no}/like.do")
    Call<TalkInteractionResult> callTalkLikeReg(@Path("kind") String kind, @Path("no") String no);

    //좋아요 삭제
    @GET("/api/v4/{kind}/{no}/like/delete.do")
    Call<TalkInteractionResult> callTalkLikeDel(@Path("kind") String kind, @Path("no") String no);

    //스크랩 등록
    @GET("/api/v4/{kind}/{no}/fav.do")
    Call<TalkInteractionResult> callTalkScrapReg(@Path("kind") String kind, @Path("no") String no);

    //스크랩 삭제
    @GET("/api/v4/{kind}/{no}/fav/delete.do")
    Call<TalkInteractionResult> callTalkScrapDel(@Path("kind") String kind, @Path("no") String no);


    /*
    코멘트 공통 기능
     */
    //댓글 목록
    @GET("/api/v4/{commentType}/{articleNo}/comments.do")
    Call<CommentListV4Object> callCommentList(@Path("commentType") String commentType, @Path("articleNo") String articleNo);

    //댓글 작성
    @POST("/api/v4/{commentType}/{articleNo}/comment.do")
    Call<CommentResult> callCommentRegist(@Path("commentType") String type, @Path("articleNo") String articleNo, @Body RequestBody body);

    //댓글 수정
    @POST("/api/v4/{commentType}/{articleNo}/comment/{commentNo}/modify.do")
    Call<CommentResult> callCommentModify(@Path("commentType") String commentType, @Path("articleNo") String articleNo, @Path("commentNo") String commentNo, @Body RequestBody body);

    //댓글 삭제
    @GET("/api/v4/{commentType}/{articleNo}/comment/{commentNo}/delete.do")
    Call<CommentResult> callCommentDelete(@Path("commentType") String commentType, @Path("articleNo") String articleNo, @Path("commentNo") String commentNo);

    //댓글 좋아요 등록
    @GET("/api/v4/{commentType}/{articleNo}/comment/{commentNo}/fav.do")
    Call<CommentResult> callCommentLikeReg(@Path("commentType") String commentType, @Path("articleNo") String articleNo, @Path("commentNo") String commentNo);

    //댓글 좋아요 삭제
    @GET("/api/v4/{commentType}/{articleNo}/comment/{commentNo}/fav/delete.do")
    Call<CommentResult> callCommentLikeDel(@Path("commentType") String commentType, @Path("articleNo") String articleNo, @Path("commentNo") String commentNo);


    /*
    상품 상세
     */
    @GET("/api/v4/product.do")
    Call<ProductDetailV4Object> callProductDetailV4(@Query("productCode") String productCode);

    /*
    리서치
     */
    @GET("/api/v4/research/suggest.do")
    Call<ResearchV4Object> callResearchSuggest();

    /**
     * The body goes out exactly as built, with the media type the caller gave the RequestBody.
     */
    @POST("/api/v4/research/photopick.do")
    Call<ResearchV4_PhotoPick> callResearchPhotoPick(@Body RequestBody body);

    /*
    컬러스타 댓글
     */
    @POST("/api/coltastar/{no}/comment.do")
    Call<String> callIColtestarCommentWrite(@Path("no") String no, @Body RequestBody body);

    /*
    리뷰 작성
     */
    @GET("/api/v4/review/ratingItems.do")
    Call<TalkEvaluationQuestionObject> callTalkEvaluationQuestion(@Query("productType") String productType);

    /**
     * Creates a review. Editing and deleting use the next two methods, and all three return
     * TalkRegResult.
     */
    @POST("/api/v4/review.do")
    Call<TalkRegResult> callBeautyTalkRegV4(@Body RequestBody body);

    /**
     * The edit sends everything, including which review to change, in the body.
     */
    @POST("/api/v4/review/modify.do")
    Call<TalkRegResult> callBeautyTalkModifyV4(@Body RequestBody body);

    /**
     * Deletion is a GET with no body, and the review is identified only by no in the path.
     */
    @GET("/api/v4/review/{no}/delete.do")
    Call<TalkRegResult> callBeautyTalkRemove(@Path("no") String no);

    /*
    new마이페이지
    */
    @GET("/api/v2/my/my.do")
    Call<MyInfo> callMy();

    /**
     * The relative URL already carries a fixed _method=PUT query parameter. Retrofit keeps it in
     * the URL while still sending the request as a POST with the caller's body.
     */
    @POST("/api/v2/my/user.do?_method=PUT")
    Call<String> callNewUpdateMy(@Body RequestBody body);

    /**
     * Same path and parameter as callFavRelationProduct, also parsed into ProductObject.
     */
    @GET("/api/v2/my/fav/products.do")
    Call<ProductObject> callMyFavProduct(@Query("page") String page);

    /**
     * A third declaration of the favourites path, with the body left as a raw JsonObject for
     * callers that read it field by field.
     */
    @GET("/api/v2/my/fav/products.do")
    Call<JsonObject> callMyPouchSearch(@Query("page") String page);

    /**
     * No arguments; the reply is bound to GuessPersonalColorInfoObject.
     */
    @GET("/api/v2/my/guessMyPersonalColorInfo.do")
    Call<GuessPersonalColorInfoObject> callGuessPersonalColorInfo();

    /*
    Mypage 개인화 설정 관련 - 개인정보 관련 동의
     */
    @GET("/api/user/agreeUpdate/{type}.do")
    Call<JsonObject> callPersonalInfoAgree(@Path("type") String type);

    /*
    Mypage 개인화 설정 관련 - 푸시 수신 설정
     */
    @GET("/api/user/push.do")
    Call<JsonObject> callUserPush(@Query("receive") String receive);

    /*
    Mypage 개인화 설정 관련 - 마케팅 동의
     */
    @GET("/api/user/marketingUpdate/{type}.do")
    Call<JsonObject> callUserMarketingAgree(@Path("type") String type);

    /*
    Mypage 개인화 설정 관련 - E-mail 수신 동의
     */
    @GET("/api/user/email.do")
    Call<JsonObject> callUserEmailAgree(@Query("receive") String receive);


    /**
     * The three follow methods share the followingUserNo query parameter and an Integer response.
     * They differ only in the path: check, delete or insert.
     */
    @GET("/api/v2/follow-check.do")
    Call<Integer> callFollowCheck(@Query("followingUserNo") String followingUserNo);

    /**
     * A null followingUserNo drops the parameter, so the request would reach the server without a
     * target user.
     */
    @GET("/api/v2/follow-delete.do")
    Call<Integer> callFollowDelete(@Query("followingUserNo") String followingUserNo);

    /**
     * Same shape as the two methods above.
     */
    @GET("/api/v2/follow-insert.do")
    Call<Integer> callFollowInsert(@Query("followingUserNo") String followingUserNo);

    /**
     * Returns the terms list as a raw JsonArray, so callers iterate elements themselves.
     */
    @GET("/api/user/terms.do")
    Call<JsonArray> callGetTerms();

    /*
    피부 진단
     */
    @GET("/api/skin/examination/questions.do")
    Call<TextDiagnosisObject> callTextDiagnosisQuestion(@HeaderMap Map<String, String> headers);

    /**
     * Every entry of the caller's map becomes a request header. Retrofit rejects a null map, or a
     * null key or value in it, with an IllegalArgumentException.
     */
    @POST("/api/skin/examination/submit.do")
    Call<TextDiagnosisObject> callTextDiagnosisSubmit(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Uses the same header-map mechanism as the question and submit calls, but keeps the reply as
     * a raw JsonObject.
     */
    @GET("/api/skin/photo/init.do")
    Call<JsonObject> callPhotoDiagnosisInit(@HeaderMap Map<String, String> headers);

    /**
     * Unlike the three skin calls above, only the X-APCT-TOKEN header is set, from token. Retrofit
     * omits the header when token is null.
     */
    @POST("/api/skin/photo/analyze.do")
    Call<PhotoDiagnosisResponse> callPhotoDiagnosisAnalyze(@Header("X-APCT-TOKEN") String token, @Body RequestBody data);

    /*
    프로필 사진 설정.
     */
    @POST("/api/v4/profile/upload.do")
    Call<String> callProfileUpload(@Body RequestBody body);

    /**
     * Takes no arguments; removal goes through an unversioned path, while upload uses a v4 path.
     */
    @GET("/api/profile/delete.do")
    Call<String> callDelProfileUpload();


    /*
    파우치 사진 설정.
     */
    @POST("/api/attach/user/upload.do")
    Call<String> callPouchUpload(@Body RequestBody body);


    /*
    이벤트 - 이미지 업로드
     */
    @POST("/api/attach/event/upload.do")
    Call<String> callArtisImageUpload(@Body RequestBody body);


    /*
    아티스트 신청
     */
    @POST("/api/artist/application.do")
    Call<String> callArtistRequest(@Body RequestBody body);

    /*
    알림
     */
    @GET("/api/alarm.do")
    Call<JsonObject> callAlarm(@Query("page") int page);

    /**
     * Takes no arguments; the count arrives inside a raw JsonObject that callers must unpack.
     */
    @GET("/api/v4/alarm/count.do")
    Call<JsonObject> callAlarmCount();

    /**
     * This path lies outside /api and fixes type=A in the URL itself, so callers pass nothing.
     */
    @GET("/mobile/mypage/isNew.do?type=A")
    Call<JsonObject> callAlertNew();

    /*
    SNS > Artist Terms
    */
    @GET("/api/user/terms/E.do")
    Call<String> callArtistTerms();


    /*
    Mypage 개인화 설정 관련 - 민감성피부 설정
     */
    @GET("/api/user/agreeUpdate/{type}.do")
    Call<JsonObject> callTermsSensitive(@Path("type") String type);

    /*
    리뷰 등록
     */
    @GET("/api/review/confirmYn.do")
    Call<ConfirmYnObject> callConfirmYn(@Query("productCd") String productCd);

    /*
    업로드 - review (임시저장)
     */
    @POST("/api/v3/review/temp.do")
    Call<Integer> callReviewTempRegistrationV3(@Body RequestBody body);


    /*
    미디어 업로드
     */
    @POST("/api/attach/{type}/upload.do")
    Call<JsonArray> callUploadMedia(@Path("type") String type, @Body RequestBody body);

    /*
    버전체크
    */
    @GET("/api/v2/version.do")
    Call<VersionCheckV2> callVersionCheck(@Query("os") String os);

    /*
    브랜드 리스트
    */
    @GET("/api/brand/list.do")
    Call<ArrayList<BrandItem>> callBrandList();


    /**
     * commentNo fills the path, and the delete is a bodyless GET.
     */
    @GET("/api/v3/event/comment/{commentNo}/delete.do")
    Call<String> callEventCommentDelete(@Path("commentNo") String commentNo);

    /*
    푸시 설정
     */
    @GET("/api/v3/user/push/type.do")
    Call<JsonObject> callGetUserPushType();

    /**
     * Shares its path with callGetUserPushType. Only the verb separates reading (GET) from writing
     * (POST with a body).
     */
    @POST("/api/v3/user/push/type.do")
    Call<JsonObject> callPostUserPushType(@Body RequestBody body);

    /**
     * Also a POST with a caller-built body, and it too returns a raw JsonObject.
     */
    @POST("/api/v3/user/push/etiquette.do")
    Call<JsonObject> callUserPushEtiquette(@Body RequestBody body);


    /*
    트렌드립
    */
    @GET("/api/trendlip/{no}.do")
    Call<TrendLipObject> callTrendLipMain(@Path("no") String no);


    /**
     * Both path values are URL-encoded independently, and the reply is converted into an ArrayList
     * of Media.
     */
    @GET("/api/trendlip/survey/{surveyNo}/{surveyItemNo}/medias.do")
    Call<ArrayList<Media>> callTrendLipSurveyMediaList(@Path("surveyNo") String surveyNo,
                                                       @Path("surveyItemNo") String surveyItemNo);

    /**
     * surveyNo goes in the path, while the vote content travels in the body.
     */
    @POST("/api/trendlip/survey/{surveyNo}/vote.do")
    Call<String> callTrendLipVote(@Path("surveyNo") String surveyNo, @Body RequestBody body);

    /**
     * Same survey path prefix as the vote, but the reply is parsed into TrendLipReactionObject.
     */
    @POST("/api/trendlip/survey/{surveyNo}/reaction.do")
    Call<TrendLipReactionObject> callTrendLipReaction(@Path("surveyNo") String surveyNo, @Body RequestBody body);

    /*
    notice
     */

    @POST("/api/v3/notice/{no}/comment.do")
    Call<String> callNoticeCommentRegV3(@Path("no") String no, @Body RequestBody body);

    /**
     * Updating targets an unversioned commentNew path, while creating and deleting notice comments
     * use v3 paths.
     */
    @POST("/api/notice/commentNew/{commentNo}.do")
    Call<String> callNoticeCommentUpdate(@Path("commentNo") String commentNo, @Body RequestBody body);

    /**
     * Bodyless GET keyed only by commentNo.
     */
    @GET("/api/v3/notice/comment/{commentNo}/delete.do")
    Call<String> callNoticeCommentDelete(@Path("commentNo") String commentNo);

    /*
    v4 API
     */
    @POST("/api/v4/user/agree/privacy.do")
    Call<ResponseDataV4> callUserAgreePrivacyV4(@Body RequestBody body);

    /**
     * Like the privacy call above, the agreement choice travels in the body and the reply is
     * ResponseDataV4.
     */
    @POST("/api/v4/user/agree/marketing.do")
    Call<ResponseDataV4> callMakettingAgreeV4(@Body RequestBody body);

    /**
     * Same pattern as the two agreement calls before it.
     */
    @POST("/api/v4/user/agree/push.do")
    Call<ResponseDataV4> callPushAgreeV4(@Body RequestBody body);

    /**
     * The chip to delete is described in the body, not the path.
     */
    @POST("/api/v4/user/delMyColorChip.do")
    Call<ResponseDataV4> callDeleteColorChip(@Body RequestBody body);

    /**
     * The four v4 product calls that follow are GETs keyed by productCode in the path, and each
     * returns ResponseDataV4. Scrap and pouch each have an add and a delete path.
     */
    @GET("/api/v4/product/{productCode}/fav/delete.do")
    Call<ResponseDataV4> callScrapDelV4(@Path("productCode") String productCode);

    /**
     * Adding differs from deleting only by the missing /delete segment.
     */
    @GET("/api/v4/product/{productCode}/fav.do")
    Call<ResponseDataV4> callScrapAddV4(@Path("productCode") String productCode);

    /**
     * Removes the product from the pouch.
     */
    @GET("/api/v4/product/{productCode}/pouch/delete.do")
    Call<ResponseDataV4> callPouchDelV4(@Path("productCode") String productCode);

    /**
     * Adds the product to the pouch.
     */
    @GET("/api/v4/product/{productCode}/pouch.do")
    Call<ResponseDataV4> callPouchAddV4(@Path("productCode") String productCode);

    /**
     * Withdrawal details are sent in the body.
     */
    @POST("/api/v4/user/withdraw.do")
    Call<ResponseDataV4> callWithDrawV4(@Body RequestBody body);

    /**
     * Four methods share /api/v4/reviews.do and differ only in which query parameters they send.
     * This one and callBeautyTipList have identical signatures. Query parameters appear in
     * argument order, and null ones are dropped.
     */
    @GET("/api/v4/reviews.do")
    Call<BeautyTalkListV4Object> callBeautyTalkList(@Query("page") String page, @Query("size") String size, @Query("filter") String filter, @Query("articleSubType") String articleSubType);

    /**
     * Filters by articleSubType and productCode and sends no filter parameter.
     */
    @GET("/api/v4/reviews.do")
    Call<BeautyTalkListV4Object> callOtherEvaluationList(@Query("articleSubType") String articleSubType, @Query("productCode") String productCode, @Query("page") String page, @Query("size") String size);

    /**
     * Identical in request shape to callBeautyTalkList.
     */
    @GET("/api/v4/reviews.do")
    Call<BeautyTalkListV4Object> callBeautyTipList(@Query("page") String page, @Query("size") String size, @Query("filter") String filter, @Query("articleSubType") String articleSubType);

    /**
     * Adds productCode to the four parameters of callBeautyTipList.
     */
    @GET("/api/v4/reviews.do")
    Call<BeautyTalkListV4Object> callBeautyTipListV4(@Query("page") String page, @Query("size") String size, @Query("filter") String filter, @Query("articleSubType") String articleSubType, @Query("productCode") String productCode);

    /**
     * Both articleNo and productCode are path segments, while paging stays in the query.
     */
    @GET("/api/v4/review/{articleNo}/other/{productCode}.do")
    Call<BeautyTalkListV4Object> callBeautyTalkOtherEvaluationList(@Path("articleNo") String articleNo, @Path("productCode") String productCode, @Query("page") String page, @Query("size") String size);

    /**
     * Same path as callBeautyTalkTempAndMod but sends no flags and parses into TalkV4.
     */
    @GET("/api/v4/review/{no}.do")
    Call<TalkV4> callBeautyTalkDetail(@Path("no") String no);

    /**
     * Adds the tempYn and modYn query flags and parses into TalkWriteV4. A null flag is omitted
     * from the URL.
     */
    @GET("/api/v4/review/{no}.do")
    Call<TalkWriteV4> callBeautyTalkTempAndMod(@Path("no") String no, @Query("tempYn") String tempYn, @Query("modYn") String modYn);

    /**
     * No arguments; returns TalkCategoryV4.
     */
    @GET("/api/v4/review/categories.do")
    Call<TalkCategoryV4> callBeautyTalkCategoryList();

    /**
     * The free-talk calls below follow the same structure as the review calls, on /talk paths.
     */
    @GET("/api/v4/talks.do")
    Call<FreeTalkListV4Object> callFreeTalkList(@Query("page") String page, @Query("size") String size, @Query("articleSubType") String articleSubType);

    /**
     * Same path as callFreeTalkTempAndMod, parsed into TalkV4.
     */
    @GET("/api/v4/talk/{no}.do")
    Call<TalkV4> callFreeTalkDetail(@Path("no") String no);

    /**
     * Adds the tempYn and modYn flags and parses into TalkWriteV4.
     */
    @GET("/api/v4/talk/{no}.do")
    Call<TalkWriteV4> callFreeTalkTempAndMod(@Path("no") String no, @Query("tempYn") String tempYn, @Query("modYn") String modYn);

    /**
     * Creates a free talk from the caller's body.
     */
    @POST("/api/v4/talk.do")
    Call<TalkRegResult> callFreeTalkRegV4(@Body RequestBody body);

    /**
     * The edit carries its identifying data in the body.
     */
    @POST("/api/v4/talk/modify.do")
    Call<TalkRegResult> callFreeTalkModifyV4(@Body RequestBody body);

    /**
     * Bodyless GET delete keyed by no.
     */
    @GET("/api/v4/talk/{no}/delete.do")
    Call<TalkRegResult> callFreeTalkRemove(@Path("no") String no);

    /**
     * The search calls share query and sort parameters. This one takes a size but no page.
     */
    @GET("/api/v4/search/all.do")
    Call<SearchAllV4Object> callSearchAllV4(@Query("query") String query, @Query("sort") String sort, @Query("size") String size);

    /**
     * Same path as callPouchProductSearch, but parsed into ProductObject instead of
     * PouchProductObject.
     */
    @GET("/api/v4/search/products.do")
    Call<ProductObject> callProductSearch(@Query("query") String query, @Query("sort") String sort, @Query("page") String page, @Query("size") String size);

    /**
     * Paged review search.
     */
    @GET("/api/v4/search/reviews.do")
    Call<BeautyTalkListV4Object> callSearchBeautyTalkList(@Query("query") String query, @Query("sort") String sort, @Query("page") String page, @Query("size") String size);

    /**
     * Paged free-talk search.
     */
    @GET("/api/v4/search/talks.do")
    Call<FreeTalkListV4Object> callSearchFreeTalkList(@Query("query") String query, @Query("sort") String sort, @Query("page") String page, @Query("size") String size);

    /**
     * Keyword lookup that sends only the query text.
     */
    @GET("/api/v4/search/keyword.do")
    Call<KeywordV4Object> callKeywordSearchV4(@Query("query") String query);

    /**
     * The user to block is described in the body, and the reply is ResponseDataV4.
     */
    @POST("/api/user/block.do")
    Call<ResponseDataV4> callBlockUser(@Body RequestBody body);

    /**
     * The three report calls put the item number in the path and the report content in the body,
     * and each returns a raw JsonObject.
     */
    @POST("/api/comment/{no}/reportUser.do")
    Call<JsonObject> callCommentReport(@Path("no") String no, @Body RequestBody body);

    /**
     * Same pattern for reviews.
     */
    @POST("/api/review/{no}/reportUser.do")
    Call<JsonObject> callReportReview(@Path("no") String no, @Body RequestBody body);

    /**
     * Same pattern for talks.
     */
    @POST("/api/talk/{no}/reportUser.do")
    Call<JsonObject> callReportTalk(@Path("no") String no, @Body RequestBody body);

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("/api/user/blockList.do")
    Call<BlockUserList> callBlockUserList();

    /**
     * The comment calls below mix v3 paths for delete and create with unversioned paths for
     * update, and all return String.
     */
    @GET("/api/v3/cast/comment/{commentNo}/delete.do")
    Call<String> callCastCommentDelete(@Path("commentNo") String commentNo);

    /**
     * Delete by no under the issuelip v3 path.
     */
    @GET("/api/v3/issuelip/comment/{no}/delete.do")
    Call<String> callIssueAndLipCommentDelete(@Path("no") String no);

    /**
     * Delete by no under the coltastar v3 path.
     */
    @GET("/api/v3/coltastar/comment/{no}/delete.do")
    Call<String> callTastarCommentDelV3(@Path("no") String no);

    /**
     * Updates a comment through an unversioned path, with the new content in the body.
     */
    @POST("/api/coltastar/comment/{no}.do")
    Call<String> callTastarCommentUpdate(@Path("no") String no, @Body RequestBody body);

    /**
     * Same update pattern for issuelip.
     */
    @POST("/api/issuelip/comment/{no}.do")
    Call<String> callIssueAndLipCommentUpdate(@Path("no") String no, @Body RequestBody body);

    /**
     * Cast updates use a commentNew path keyed by commentNo.
     */
    @POST("/api/cast/commentNew/{commentNo}.do")
    Call<String> callCastCommentUpdate(@Path("commentNo") String commentNo, @Body RequestBody body);

    /**
     * Review comment update, also on a commentNew path.
     */
    @POST("/api/review/commentNew/{commentNo}.do")
    Call<String> callReviewCommentUpdate(@Path("commentNo") String commentNo, @Body RequestBody body);

    /**
     * Loads further review comments by page and size into a raw JsonObject.
     */
    @GET("/api/review/{no}/newcomment.do")
    Call<JsonObject> callReviewCommentMore(@Path("no") String no, @Query("page") String page, @Query("size") String size);

    /**
     * Creates an event comment under the v3 path.
     */
    @POST("/api/v3/event/{no}/comment.do")
    Call<String> callEventCommentRegV3(@Path("no") String no, @Body RequestBody body);

    /**
     * Updates an event comment through the unversioned commentNew path.
     */
    @POST("/api/event/commentNew/{commentNo}.do")
    Call<String> callEventCommentUpdate(@Path("commentNo") String commentNo, @Body RequestBody body);

    /**
     * Creates an issuelip comment under the v3 path.
     */
    @POST("/api/v3/issuelip/{no}/comment.do")
    Call<String> callIssueAndLipCommentRegV3(@Path("no") String no, @Body RequestBody body);

    /**
     * v3 counterpart of callIColtestarCommentWrite, with the same path shape under /api/v3.
     */
    @POST("/api/v3/coltastar/{no}/comment.do")
    Call<String> callTastarCommentRegV3(@Path("no") String no, @Body RequestBody body);

    /**
     * locationType is the only query parameter; a null value sends none.
     */
    @GET("/api/v3/eventBanners.do")
    Call<EventBannerV3Object> callEventBannerV3(@Query("locationType") String locationType);

    /**
     * Paged main-screen list parsed into NewLinesV4Object.
     */
    @GET("/api/v4/main/newLines.do")
    Call<NewLinesV4Object> callNewLinesV4(@Query("page") String page, @Query("size") String size);

    /**
     * Same response type as callArtistColorV4, but read from the brands path.
     */
    @GET("/api/v4/main/brands.do")
    Call<WeeklyBrandV4Object> callWeeklyBrandV4();

    /**
     * Sends both parentCategoryCode and categoryCode, and either is dropped when null.
     */
    @GET("/api/v4/main/weeklyLips.do")
    Call<WeeklyHotLipV4Object> callWeeklyLipsV4(@Query("page") String page, @Query("size") String size, @Query("parentCategoryCode") String parentCategoryCode, @Query("categoryCode") String categoryCode);

    /**
     * os is passed as a query parameter, as in callVersionCheck.
     */
    @GET("/api/v4/main/main.do")
    Call<MainDataV4Object> callMainV4(@Query("os") String os);

    /**
     * talkKind selects the board segment of the path and talkNo the article. Both are URL-encoded.
     */
    @GET("/api/v4/{talkKind}/{talkNo}/relationProducts.do")
    Call<RelationProductsV4Object> callTalkRelationProducts(@Path("talkKind") String talkKind, @Path("talkNo") String talkNo);

    /**
     * Same path shape as callTalkRelationProducts, returning the talk's media list.
     */
    @GET("/api/v4/{talkKind}/{talkNo}/medias.do")
    Call<MediaV4Object> callTalkMediaList(@Path("talkKind") String talkKind, @Path("talkNo") String talkNo);

    /**
     * Only the board kind is sent; the reply reports temporary-save state as TalkTempV4Object.
     */
    @GET("/api/v4/{talkKind}/temp/check.do")
    Call<TalkTempV4Object> callTalkTempCheck(@Path("talkKind") String talkKind);

}
