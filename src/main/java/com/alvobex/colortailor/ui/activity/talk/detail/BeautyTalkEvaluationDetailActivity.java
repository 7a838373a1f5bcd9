/*
 * Displays one beauty-talk review in detail and lets the user comment on it, like it, scrap it,
 * edit it, delete it or report it. onCreate reads the article number from the launching intent,
 * looks up the views, attaches listener objects built around this activity, and requests the
 * detail through NetworkHelper. bindTalk fills the author, media pager, product, rating, review
 * texts, seasons, hash tags, counters and comments, then runs the same helpers over a second block
 * when another user's review is attached. Comment input shares state across methods:
 * selectedHeader, isReplying and the reply nickname, user and parent numbers are read by
 * registComment, updateComment and reportComment and cleared by resetCommentInput. Actions that
 * need a login show a popup and set loginPending, which onResume consumes; the edit screen returns
 * through onActivityResult, which reloads the detail for the returned number.
 */
package com.alvobex.colortailor.ui.activity.talk.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentUploadObjectV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkListThumbnailAdapter;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;
import com.zhpan.indicator.IndicatorView;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppConstants;
import unnamed.ConvertUtils;
import unnamed.BeautyTalkDetailResponseCallback;
import unnamed.BeautyTalkEvaluationCallback;
import unnamed.BeautyTalkEvaluationClickListener;
import unnamed.BeautyTalkEvaluationDeleteClickListener;
import unnamed.BeautyTalkEvaluationDialogClickListener;
import unnamed.BeautyTalkEvaluationFocusListener;
import unnamed.BeautyTalkCommentCallback;
import unnamed.BeautyTalkLikeFavCallback;
import unnamed.BeautyTalkProfileClickListener;
import unnamed.BeautyTalkRegCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CancelDialogListener;
import unnamed.CommentDeleteCallback;
import unnamed.CommentKeyListener;
import unnamed.CommentListCallback;
import unnamed.CommentRegistCallback;
import unnamed.CommentReportCallback;
import unnamed.DeleteItemListener;
import unnamed.DimClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.EditBackPressListener;
import unnamed.EvaluationDetailClickListener;
import unnamed.EvaluationDetailDialogClickListener;
import unnamed.EvaluationDetailShareClickListener;
import unnamed.EvaluationShareClickListener;
import unnamed.EvaluationSubmitClickListener;
import unnamed.EvaluationTextWatcher;
import unnamed.HeaderClickListener;
import com.bumptech.glide.Glide;
import unnamed.ModifyItemListener;
import unnamed.ModifyListener;
import unnamed.EvaluationDetailOtherReviewClickListener;
import unnamed.EvaluationDetailMoreOtherClickListener;
import unnamed.ReportCallback;
import unnamed.ReportPageDialogListener;
import unnamed.ReportUserListener;
import unnamed.ScrapLikeClickListener;
import unnamed.TalkEvaluationClickListener;
import unnamed.TalkEvaluationDismissListener;
import unnamed.ThumbnailSelectListener;
import unnamed.ThumbnailListener;
import unnamed.OtherThumbnailListener;
import unnamed.EvaluationDetailToastRunnable;
import unnamed.BeautyTalkEvaluationCommentItemClickListener;
import unnamed.UserSession;

/**
 * Most fields are view references that bindViews fills once. The public fields, together with the
 * reply-state fields, are what the separate listener and callback classes built with this activity
 * can read or change.
 */
public class BeautyTalkEvaluationDetailActivity extends BaseCompatActivity {

    /**
     * Set to this in onCreate, then used as the context for Glide loads, intents, dialog builders
     * and dynamically created hash tag views.
     */
    public Context mContext;
    /**
     * Built in onCreate and used only to serialize the JSON bodies of comment upload, comment edit
     * and report requests.
     */
    public Gson gson;
    /**
     * 현재 조회 중인 상세페이지 번호
     */
    public String no = "";
    /**
     * This class reads talkData but never assigns it. The comment, like, scrap, delete, edit and
     * report methods call getArticleNo or other getters on it, so it must be non-null before any
     * of them runs.
     */
    public TalkV4 talkData;

    /**
     * 하단 스크롤영역 선언
     **/
    private NestedScrollView nsvTalkEvaluation;

    /**
     * 상단 헤더영역 선언
     **/
    private ImageView ivBack;       //뒤로가기
    private ImageView ivHome;      //홈화면 이동

    /**
     * 썸네일 영역 선언
     **/
    private ViewPager2 vpThumbnail;
    private ConstraintLayout clDotsIndicator;
    private IndicatorView icvDots;
    /**
     * Created in bindListeners with thumbnailListener; bindThumbnails gives it the main review's
     * media list.
     */
    private TalkListThumbnailAdapter thumbnailAdapter;

    /**
     * 작성자 정보 영역 선언
     **/
    private ConstraintLayout clProfile;
    private ImageView ivUserProfile;
    private TextView tvUserNickname;
    /**
     * Shown by bindPersonalColor only when both the season code and the label text are non-empty.
     */
    private Group groupPersonalColor;
    private ImageView ivPersonalColor;
    private TextView tvPersonalColor;
    private TextView tvPostingTime;

    /**
     * 카드 영역 선언
     **/
    private ImageView ivRecommend;  //추천시즌 아이콘
    /**
     * The four season labels are all hidden first and then turned on individually by
     * bindRecommendSeasons.
     */
    private TextView tvRecommendSpring;
    private TextView tvRecommendSummer;
    private TextView tvRecommendFall;
    private TextView tvRecommendWinter;

    /**
     * 상품정보 영역 선언
     **/
    private ConstraintLayout clEvaluationProduct; //상품슬롯 영역
    private ImageView ivProduct;
    private TextView tvBrand;               //브랜드
    private TextView tvProduct;             //상품명
    /**
     * bindProduct writes the product name into this view and the line name into tvProduct.
     */
    private TextView tvProductColor;        //컬러

    /**
     * 평점 영역 선언
     **/
    private ConstraintLayout clRating;      //평점 영역
    /**
     * Receives the raw float rating; tvRating shows the same value rounded to a whole number.
     */
    private BaseRatingBar srbRating;       //별점 숫자

    private TextView tvRating;          //평점
    private Group groupRating;       //평점 아이콘, 텍스트 그룹

    /**
     * 제품 후기 영역 선언
     **/
    private TextView tvGoodDesc;         //좋아요
    /**
     * Hidden together with its text when the review's good text is empty; see bindOptionalText.
     */
    private Group groupGood;

    private TextView tvBadDesc;          //아쉬워요
    private Group groupBad;

    private TextView tvTipDesc;          //사용팁
    /**
     * Filled from TalkV4.getHeader() in bindTalk.
     */
    private Group groupTip;

    /**
     * 해시태그 영역 선언
     **/
    private FlexboxLayout fbHashTag;    //해시태그 영역

    /**
     * 카운트 영역 선언
     **/
    public TextView tvLikeCount;    //좋아요 개수
    /**
     * Public, so code outside this class can update it; values shown here pass through
     * setCountLabelText, which caps them at "999+".
     */
    public TextView tvCommentCount; //댓글 개수
    private TextView tvViewCount;    //조회 개수

    /**
     * 스크랩, 좋아요 버튼 영역 선언
     **/
    public ImageView ivScrap;        //스크랩 버튼
    /**
     * Its selected state mirrors the review's like flag; applyLikeOrScrap reads the flag from
     * talkData, not from this view.
     */
    public ImageView ivLike;         //좋아요 버튼

    /**
     * 댓글 영역 선언
     **/
    private RecyclerView rvComments;        //댓글 목록 리스트
    /**
     * Created in bindListeners. bindTalk feeds it comments, and onResume pushes the current user
     * number into it after a pending login.
     */
    public TalkCommentsAdapter commentsAdapter;

    /**
     * 댓글 입력 영역 선언
     **/
    private ImageView ivCommentProfile;         //댓글 입력창에 표시되는 프로필 이미지
    /**
     * A custom EditText with a back-press hook. showCommentDim installs commentBackPressListener
     * on it, and hideCommentInput removes the hook again.
     */
    public EditTextBackPress etComment;               //댓글 입력 창
    /**
     * Disabled in bindListeners until something re-enables it.
     */
    public TextView tvCommentConfirmBtn;    //댓글 작성 확인 버튼

    /**
     * 다른사람 후기 영역에 위치할 변수 선언
     **/
    private ConstraintLayout clOtherEvaluationArea;               //다른사람 후기 영역
    /**
     * Shares profileClickListener with clProfile; openProfile tells the two apart only through its
     * isOtherEvaluation argument.
     */
    private ConstraintLayout clOtherProfile;                      //다른사람 프로필 정보 영역
    private ImageView ivOtherUserProfile;
    private TextView tvOtherUserNickname;
    private Group groupOtherPersonalColor;
    private ImageView ivOtherPersonalColor;
    private TextView tvOtherPersonalColor;
    private TextView tvOtherPostingTime;

    private ViewPager2 vpOtherEvaluationThumbnail;                //다른사람 후기 썸네일
    private ConstraintLayout clOtherDotsIndicator;
    private IndicatorView icvOtherDots;
    /**
     * The second adapter instance, built with otherThumbnailListener so that taps in the other
     * review's pager reach a different listener from the main pager's.
     */
    private TalkListThumbnailAdapter otherThumbnailAdapter;

    private ConstraintLayout clOtherProduct;                      //다른사람 후기 상품 정보 영역
    private ImageView ivOtherProduct;
    private TextView tvOtherBrand;
    private TextView tvOtherProduct;
    private TextView tvOtherProductColor;

    private ConstraintLayout clOtherRating;                       //다른사람 후기 평점 영역
    private BaseRatingBar srbOtherRating;
    private TextView tvOtherRating;
    private Group groupOtherRating;

    private ConstraintLayout clOtherEvaluation;                   //다른사람 후기 사용 후기 영역
    private TextView tvOtherGoodDesc;
    private Group groupOtherGood;
    private TextView tvOtherBadDesc;
    private Group groupOtherBad;
    private TextView tvOtherTipDesc;
    private Group groupOtherTip;

    /**
     * Filled by the same bindHashTags call path as fbHashTag, using the other review's tags.
     */
    private FlexboxLayout fbOtherHashTag;                         //다른사람 후기 HasuTag 영역

    public TextView tvOtherLikeCount;
    private TextView tvOtherCommentCount;
    private TextView tvOtherViewCount;

    public ImageView ivOtherScrap;                               //스크랩 버튼
    public ImageView ivOtherLike;                                //좋아요 버튼
    /**
     * Shown only when talkData's other-review count parses to a value greater than zero.
     */
    private ConstraintLayout clMoreOtherList;


    /**
     * One instance is shared by the back, option and home buttons.
     */
    private final View.OnClickListener headerClickListener = new HeaderClickListener(this);

    private final View.OnClickListener profileClickListener = new BeautyTalkProfileClickListener(this);

    private final ThumbnailSelectListener thumbnailListener = new ThumbnailListener(this);

    /**
     * A separate ThumbnailSelectListener implementation for the other review's pager, kept apart
     * from thumbnailListener.
     */
    private final ThumbnailSelectListener otherThumbnailListener = new OtherThumbnailListener(this);

    private final View.OnClickListener productClickListener = new BeautyTalkEvaluationClickListener(this);

    /**
     * Shared by both scrap buttons and both like buttons of the main and other review.
     */
    private final View.OnClickListener scrapLikeClickListener = new ScrapLikeClickListener(this);

    /**
     * Registered on commentsAdapter for clicks on individual comment items.
     */
    private final TalkCommentsAdapter.CommentClickListener commentItemClickListener = new BeautyTalkEvaluationCommentItemClickListener(this);

    private final View.OnFocusChangeListener commentFocusListener = new BeautyTalkEvaluationFocusListener(this);

    private final View.OnClickListener commentClickListener = new TalkEvaluationClickListener(this);

    /**
     * Not final, unlike its neighbours; added to etComment in bindListeners.
     */
    private TextWatcher commentTextWatcher = new EvaluationTextWatcher(this);

    private final View.OnKeyListener commentKeyListener = new CommentKeyListener(this);

    /**
     * Installed on etComment in bindListeners and again in showCommentDim; hideCommentInput sets
     * the hook to null.
     */
    private final EditTextBackPress.OnBackPressListener commentBackPressListener = new EditBackPressListener(this);

    private final View.OnClickListener confirmCommentListener = new EvaluationSubmitClickListener(this);

    /**
     * Attached to clDimLayout, the overlay shown while the comment input is active.
     */
    private final View.OnClickListener dimClickListener = new DimClickListener(this);

    private final View.OnClickListener otherEvaluationClickListener = new EvaluationDetailOtherReviewClickListener(this);

    private final View.OnClickListener moreOtherListClickListener = new EvaluationDetailMoreOtherClickListener(this);

    /**
     * Cleared by resetCommentInput, and by hideCommentInput when the input is empty.
     */
    public boolean isReplying = false;     //상세페이지에 들어와있는 상태에서 대댓글을 달고 있는지 판단하는 변수

    public String replyNickname = "";      //대댓글 달기를 누른 상대방의 닉네임
    public String replyUserNo = "";        //대댓글 달기를 누른 상대방 닉네임의 유저 no
    /**
     * registComment sends it in the upload object and picks the analytics category by whether it
     * is empty.
     */
    public String parentCommentNo = "";    //대댓글의 부모 댓글 no, 값이 존재하면 대댓글이기때문에 이 변수를 이용해서 대댓글 달기, 일반 댓글인지를 판단함
    /**
     * Obtained in onCreate; hideCommentInput uses it to close the soft keyboard.
     */
    public InputMethodManager imm;

    /**
     * Toast 처리를 하기 위해 선언한 변수
     **/
    public Toast toast;

    /**
     * Ends the screen with finish() alone and does not call super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Sends an analytics event, then brings HomeActivity forward. CLEAR_TOP removes the activities
     * stacked above an existing HomeActivity instance, and this screen then finishes itself.
     */
    public void goHome(){
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_62),getString(R.string.action_134),no);
        Intent home = new Intent(mContext, HomeActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }

    /**
     * Expects a decimal integer string or an empty or null value. Example: "1234" is at least
     * 1000, so it becomes "999+"; "999" is shown unchanged; null or "" becomes "0".
     */
    public void setCountLabelText(String count, final TextView targetView){
        if(!TextUtils.isEmpty(count)){
            if(Integer.parseInt(count) >= 1000){
                count = "999+";
            }
        } else {
            count = "0";
        }
        targetView.setText(count);
    }

    /**
     * Returns the first entry of the stored "urls" list that occurs anywhere in the current
     * comment text, or "" when there is no match or the input is empty. The emptiness check sits
     * inside the loop, so it runs once per stored entry.
     */
    public String findMentionedUrl(){
        String url = "";
        ArrayList<String> pref = preference.getStringArrayPref("urls");
        for(String u : pref){
            if(!TextUtils.isEmpty(etComment.getText().toString())){
                if(etComment.getText().toString().contains(u)){
                    url = u;
                    break;
                }
            }
        }
        return url;
    }

    /**
     * Clears the reply state and selectedHeader before emptying the text. hideCommentInput then
     * finds an empty field, so its own empty-input reset also holds.
     */
    public void resetCommentInput(){
        isReplying = false;
        selectedHeader = null;

        replyNickname = "";
        replyUserNo = "";
        parentCommentNo = "";

        etComment.setText("");
        etComment.clearFocus();
        hideCommentInput();
    }

    /**
     * Changes the dim state and back-press hook only while the dim is visible. The reply target
     * and selectedHeader are kept when text remains, and are dropped only when the field is empty.
     * The keyboard is hidden in every case, using the window token of the root layout
     * clTalkBeautyEvaluationDetail.
     */
    public void hideCommentInput(){
        if(View.VISIBLE == clDimLayout.getVisibility()){
            //커스텀 백키 적용 후 비활성화
            if(etComment.length() <= 0){
                isReplying = false;
                selectedHeader = null;
            }
            etComment.setOnBackPressListener(null);
            clDimLayout.setVisibility(View.GONE);
        }
        imm.hideSoftInputFromWindow(findViewById(R.id.clTalkBeautyEvaluationDetail).getWindowToken(), 0);
    }

    /**
     * The inverse of hideCommentInput. The back-press hook is installed only when the dim was
     * gone, so repeated calls while it is visible change nothing.
     */
    public void showCommentDim(){
        if(View.GONE == clDimLayout.getVisibility()){
            //자체개발 백키
            etComment.setOnBackPressListener(commentBackPressListener);
            clDimLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the profile into the avatar beside the input field as a circle, with the same holder
     * drawable used as placeholder and on error. DiskCacheStrategy.RESOURCE caches the decoded
     * result rather than the original download.
     */
    private void loadCommentProfileImage(String profileUrl){
        Glide.with(mContext)
                .load(profileUrl)
                .placeholder(R.drawable.profile_img_holder_200)
                .error(R.drawable.profile_img_holder_200)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivCommentProfile);
    }

    /**
     * Requests the comment list for the "review" kind, keyed by talkData's article number.
     */
    public void requestCommentList(){
        com.alvobex.colortailor.module.network.NetworkHelper.getInstance().connect("callCommentList", new CommentListCallback(this),"review", talkData.getArticleNo());
    }

    public void updateComment(){
        progressON();

        String commentText = etComment.getText().toString();
        String request = "";
        CommentUploadObjectV4 uploadObject;
        if(selectedHeader instanceof CommentV4){
            CommentV4 comment = (CommentV4)selectedHeader;
            request = comment.getCommentNo();
        } else if(selectedHeader instanceof CommentChildrenV4){
            final CommentChildrenV4 comment = (CommentChildrenV4)selectedHeader;
            request = comment.getCommentNo();
            commentText = commentText.replace("@" + comment.getParentUserNickname(), "").trim();
        }
        // An edit sends only the new text; the reply-user and parent fields are passed as empty
        // strings.
        uploadObject = new CommentUploadObjectV4(commentText, "", "");

        RequestBody body = RequestBody.create(gson.toJson(uploadObject), MediaType.parse("application/json"));

        com.alvobex.colortailor.module.network.NetworkHelper.getInstance().connect("callCommentModify", new BeautyTalkDetailResponseCallback(this),"review",talkData.getArticleNo(),request,body);
    }

    public void registComment(){
        if(!TextUtils.isEmpty(parentCommentNo)){
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_223),getString(R.string.action_179),no);
        } else {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_222),getString(R.string.action_179),no);
        }
        progressON();

        String commentText = etComment.getText().toString();
        commentText = (TextUtils.isEmpty(replyNickname) ? commentText : commentText.replace("@" + replyNickname, "")).trim();
        CommentUploadObjectV4 uploadObject;
        RequestBody body;
        uploadObject = new CommentUploadObjectV4(commentText, replyUserNo, parentCommentNo);
        body = RequestBody.create(gson.toJson(uploadObject), MediaType.parse("application/json"));

        com.alvobex.colortailor.module.network.NetworkHelper.getInstance().connect("callCommentRegist", new CommentRegistCallback(this),"review",talkData.getArticleNo(),body);
    }

    /**
     * Set to true whenever a login popup is shown from openProfile, showCommentMenuDialog or
     * toggleCommentLikeAction; onResume reads it once and then clears it.
     */
    public boolean loginPending = false;

    /**
     * After a login popup, the comments adapter gets the current user number and the input avatar
     * is reloaded, but only if the session now reports a login.
     */
    @Override
    public void onResume() {
        // The IMQA startRender and endRender calls bracket the lifecycle work so that the RESUMED
        // stage is measured around it.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_118),getString(R.string.page_118,no));
        if(loginPending){
            if(UserSession.getInstance().isLogin()){
                if(null != commentsAdapter){
                    String currentUserNo = preference.getData("user_no");
                    commentsAdapter.updateUserNo(currentUserNo);
                }
                String profileUrl = UserSession.getInstance().getUser().getProfileUrl();
                if(!TextUtils.isEmpty(profileUrl)){
                    loadCommentProfileImage(profileUrl);
                }
            }
        }
        // Cleared whether or not the login succeeded, so a later resume does not repeat the
        // refresh.
        loginPending = false;

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }


    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);


    }

    /**
     * Runs in this order: layout, context, Gson, keyboard service, article number, view lookup and
     * listeners, detail request, input avatar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_talk_evaluation_detail);
        mContext = this;

        gson = new GsonBuilder().create();
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        no = getIntent().getStringExtra("intent_talk_detail_article_no");
        // Without an article number there is nothing to load, so the screen finishes. endRender is
        // called here too, so the CREATED render measurement is still closed on this early return.
        if(TextUtils.isEmpty(no)){
            finish();
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
            return;
        }

        // View lookup runs before requestTalkDetail, so the view fields are already set by the
        // time detail data is bound.
        bindViews();

        requestTalkDetail();

        loadCommentProfileImage(UserSession.getInstance().getUser().getProfileUrl());
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);


    }


    /**
     * Looks up every view, including ivOption and clDimLayout, which are declared at the end of
     * the class. It finishes by calling bindListeners, so listeners are attached only after all
     * lookups are done.
     */
    private void bindViews(){
        /**
         * 하단 스크롤영역 선언
         */
        nsvTalkEvaluation = (NestedScrollView)findViewById(R.id.nsvTalkBeautyEvaluationDetail);

        /**
         * 상단 헤더영역 선언
         */
        ivBack = (ImageView)findViewById(R.id.ivBack);     //뒤로가기
        ivOption    = (ImageView)findViewById(R.id.ivOption);   //더보기 버튼
        ivHome      = (ImageView)findViewById(R.id.ivHome);      //홈화면으로 넘어가는 버튼

        /**
         * 썸네일 영역 선언
         */
        vpThumbnail = findViewById(R.id.vpEvaluationThumbnail);
        clDotsIndicator = findViewById(R.id.clDotsIndicator);
        icvDots = findViewById(R.id.icvDots);

        /**
         * 작성자 정보 영역 선언
         */
        clProfile = findViewById(R.id.clProfile);
        ivUserProfile = findViewById(R.id.ivUserProfile);
        tvUserNickname = findViewById(R.id.tvUserNickname);
        groupPersonalColor = findViewById(R.id.groupPersonalColor);
        ivPersonalColor = findViewById(R.id.ivPersonalColor);
        tvPersonalColor = findViewById(R.id.tvPersonalColor);
        tvPostingTime = findViewById(R.id.tvPostingTime);

        /**
         * 상품정보 영역 선언
         */
        clEvaluationProduct = findViewById(R.id.clEvaluationProduct); //상품슬롯 영역
        ivProduct = findViewById(R.id.ivProduct);
        tvBrand = findViewById(R.id.tvBrand);               //브랜드
        tvProduct = findViewById(R.id.tvProduct);             //상품명
        tvProductColor = findViewById(R.id.tvProductColor);        //컬러

        /**
         * 평점 영역 선언
         */
        clRating = findViewById(R.id.clRating);      //평점 영역
        srbRating = findViewById(R.id.srbRating);
        tvRating = findViewById(R.id.tvRating);          //평점
        groupRating = findViewById(R.id.groupRating);       //평점 아이콘, 텍스트 그룹

        /**
         * 제품 후기 영역 선언
         */
        tvGoodDesc = findViewById(R.id.tvGoodDesc);         //좋아요
        groupGood = findViewById(R.id.groupGood);

        tvBadDesc = findViewById(R.id.tvBadDesc);          //아쉬워요
        groupBad = findViewById(R.id.groupBad);

        tvTipDesc = findViewById(R.id.tvTipDesc);          //사용팁
        groupTip = findViewById(R.id.groupTip);

        /**
         * 카드 영역 선언
         */
        ivRecommend = findViewById(R.id.ivRecommend);  //추천시즌 아이콘
        tvRecommendSpring = findViewById(R.id.tvRecommendSpring);
        tvRecommendSummer = findViewById(R.id.tvRecommendSummer);
        tvRecommendFall = findViewById(R.id.tvRecommendFall);
        tvRecommendWinter = findViewById(R.id.tvRecommendWinter);

        /**
         * 해시태그 영역 선언
         */
        fbHashTag = findViewById(R.id.fbHashTag);    //해시태그 영역

        /**
         * 카운트 영역 선언
         */
        tvLikeCount = findViewById(R.id.tvLikeCount);    //좋아요 개수
        tvCommentCount = findViewById(R.id.tvCommentCount); //댓글 개수
        tvViewCount = findViewById(R.id.tvViewCount);    //조회 개수

        /**
         * 스크랩, 좋아요 버튼 영역 선언
         */
        ivScrap = findViewById(R.id.ivScrap);        //스크랩 버튼
        ivLike = findViewById(R.id.ivLike);         //좋아요 버튼

        /**
         * 댓글 영역 선언
         **/
        rvComments = findViewById(R.id.rvComments);        //댓글 목록 리스트


        /**
         * 댓글 입력 영역 선언
         **/
        ivCommentProfile = findViewById(R.id.ivCommentProfile);         //댓글 입력창에 표시되는 프로필 이미지
        etComment = findViewById(R.id.etComment);               //댓글 입력 창
        tvCommentConfirmBtn = findViewById(R.id.tvCommentConfirmBtn);    //댓글 작성 확인 버튼
        // Needed by bindListeners for its click listener, and by showCommentDim and
        // hideCommentInput, which use its visibility as the input-active flag.
        clDimLayout = findViewById(R.id.clDimLayout);

        /**
         * 다른사람 후기 영역에 위치할 변수 선언
         */
        clOtherEvaluationArea = findViewById(R.id.clOtherEvaluationArea);               //다른사람 후기 영역

        clOtherProfile = findViewById(R.id.clOtherProfile);                      //다른사람 프로필 정보 영역
        ivOtherUserProfile = findViewById(R.id.ivOtherUserProfile);
        tvOtherUserNickname = findViewById(R.id.tvOtherUserNickname);
        groupOtherPersonalColor = findViewById(R.id.groupOtherPersonalColor);
        ivOtherPersonalColor = findViewById(R.id.ivOtherPersonalColor);
        tvOtherPersonalColor = findViewById(R.id.tvOtherPersonalColor);
        tvOtherPostingTime = findViewById(R.id.tvOtherPostingTime);

        vpOtherEvaluationThumbnail = findViewById(R.id.vpOtherEvaluationThumbnail);                //다른사람 후기 썸네일
        clOtherDotsIndicator = findViewById(R.id.clOtherDotsIndicator);
        icvOtherDots = findViewById(R.id.icvOtherDots);

        clOtherProduct = findViewById(R.id.clOtherProduct);                      //다른사람 후기 상품 정보 영역
        ivOtherProduct = findViewById(R.id.ivOtherProduct);
        tvOtherBrand = findViewById(R.id.tvOtherBrand);
        tvOtherProduct = findViewById(R.id.tvOtherProduct);
        tvOtherProductColor = findViewById(R.id.tvOtherProductColor);

        clOtherRating = findViewById(R.id.clOtherRating);                       //다른사람 후기 평점 영역
        srbOtherRating = findViewById(R.id.srbOtherRating);
        tvOtherRating = findViewById(R.id.tvOtherRating);
        groupOtherRating = findViewById(R.id.groupOtherRating);

        clOtherEvaluation = findViewById(R.id.clOtherEvaluation);                   //다른사람 후기 사용 후기 영역
        tvOtherGoodDesc = findViewById(R.id.tvOtherGoodDesc);
        groupOtherGood = findViewById(R.id.groupOtherGood);
        tvOtherBadDesc = findViewById(R.id.tvOtherBadDesc);
        groupOtherBad = findViewById(R.id.groupOtherBad);
        tvOtherTipDesc = findViewById(R.id.tvOtherTipDesc);
        groupOtherTip = findViewById(R.id.groupOtherTip);

        fbOtherHashTag = findViewById(R.id.fbOtherHashTag);                         //다른사람 후기 HasuTag 영역

        tvOtherLikeCount = findViewById(R.id.tvOtherLikeCount);
        tvOtherCommentCount = findViewById(R.id.tvOtherCommentCount);
        tvOtherViewCount = findViewById(R.id.tvOtherViewCount);

        ivOtherScrap = findViewById(R.id.ivOtherScrap);                               //스크랩 버튼
        ivOtherLike = findViewById(R.id.ivOtherLike);                                //좋아요 버튼
        clMoreOtherList = findViewById(R.id.clMoreOtherList);
        bindListeners();

    }

    /**
     * Wires the listeners and adapters. It must run after bindViews, because every view it touches
     * has to be looked up first.
     */
    private void bindListeners(){
        ivBack.setOnClickListener(headerClickListener);
        ivOption.setOnClickListener(headerClickListener);
        ivHome.setOnClickListener(headerClickListener);

        clProfile.setOnClickListener(profileClickListener);
        clOtherProfile.setOnClickListener(profileClickListener);

        // ViewPager2 holds its pages in an internal RecyclerView at child index 0; turning off
        // over-scroll there removes the edge glow when swiping past the first or last image.
        View child = vpThumbnail.getChildAt(0);
        if(null != child && child instanceof RecyclerView){
            ((RecyclerView)child).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        thumbnailAdapter = new TalkListThumbnailAdapter(mContext, thumbnailListener);
        vpThumbnail.setAdapter(thumbnailAdapter);

        View childA = vpOtherEvaluationThumbnail.getChildAt(0);
        if(null != childA && childA instanceof RecyclerView){
            ((RecyclerView)childA).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        otherThumbnailAdapter = new TalkListThumbnailAdapter(mContext, otherThumbnailListener);
        vpOtherEvaluationThumbnail.setAdapter(otherThumbnailAdapter);

        clEvaluationProduct.setOnClickListener(productClickListener);
        clOtherProduct.setOnClickListener(productClickListener);

        ivScrap.setOnClickListener(scrapLikeClickListener);
        ivOtherScrap.setOnClickListener(scrapLikeClickListener);
        ivLike.setOnClickListener(scrapLikeClickListener);
        ivOtherLike.setOnClickListener(scrapLikeClickListener);

        // Comments are laid out as a plain vertical list in normal order.
        rvComments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentsAdapter = new TalkCommentsAdapter(mContext);
        commentsAdapter.setOnItemClickListener(commentItemClickListener);
        rvComments.setAdapter(commentsAdapter);

        //댓글 등록 버튼 비활성화
        tvCommentConfirmBtn.setEnabled(false);
        // Focus, click, text, key and back-press hooks on the comment field are all delegated to
        // separate listener objects built around this activity.
        etComment.setOnFocusChangeListener(commentFocusListener);
        etComment.setOnClickListener(commentClickListener);
        etComment.addTextChangedListener(commentTextWatcher);
        etComment.setOnKeyListener(commentKeyListener);
        etComment.setOnBackPressListener(commentBackPressListener);
        tvCommentConfirmBtn.setOnClickListener(confirmCommentListener);
        clDimLayout.setOnClickListener(dimClickListener);

        clOtherEvaluation.setOnClickListener(otherEvaluationClickListener);
        clMoreOtherList.setOnClickListener(moreOtherListClickListener);
    }

    /**
     * Sends the current value of no, so after onActivityResult replaces it, the same call loads
     * the edited article.
     */
    private void requestTalkDetail(){
        NetworkHelper.getInstance().connect("callBeautyTalkDetail", new BeautyTalkEvaluationCallback(this), no);
    }

    /**
     * Logged-in users open MyActivity when targetId equals the stored "user_no"; otherwise
     * OtherProfileActivity opens with targetId as "intent_user_no". Logged-out users get the login
     * popup and loginPending is set. The analytics category differs for the main review and the
     * other review.
     */
    public void openProfile(final String targetId, final boolean isOtherEvaluation){
        if(UserSession.getInstance().isLogin()){
            String category = isOtherEvaluation ? getString(R.string.category_235) : getString(R.string.category_206);
            GlobalApplication.getmGaUtils().sendEventName(category, getString(R.string.action_179), no);
            Intent intent = new Intent();
            // equals is called on the stored preference value, and targetId is the argument.
            if (preference.getData("user_no").equals(targetId)) {
                intent.setClass(mContext.getApplicationContext(), MyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setClass(mContext.getApplicationContext(), OtherProfileActivity.class);
                intent.putExtra("intent_user_no", targetId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        } else {
            String category = isOtherEvaluation ? getString(R.string.category_234) : getString(R.string.category_145);
            GlobalApplication.getmGaUtils().sendEventName(category, getString(R.string.action_184), no);
            showLoginPopup(mContext, 0);
            loginPending = true;
        }
    }

    //comment user profile page event
    public void showCommentMenuDialog(Object clickItem) {

        if(UserSession.getInstance().isLogin()){
            String action = "";
            String targetId = "";
            if(clickItem != null && clickItem instanceof CommentV4){
                action = getString(R.string.action_191);
                targetId = ((CommentV4)clickItem).getUserNo();
            } else {
                action = getString(R.string.action_192);
                targetId = ((CommentChildrenV4)clickItem).getUserNo();
            }
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_206), action, no);
            Intent intent = new Intent();
            if (preference.getData("user_no").equals(targetId)) {
                intent.setClass(mContext.getApplicationContext(), MyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setClass(mContext.getApplicationContext(), OtherProfileActivity.class);
                intent.putExtra("intent_user_no", targetId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        } else {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_184), no);
            showLoginPopup(mContext, 0);
            loginPending = true;
        }
    }

    /**
     * Passes only the product code to ProductDetailActivity.
     */
    public void openProductDetail(final Product product) {
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", product.getProductCode());
        startActivity(intent);
    }

    /**
     * Opens the media viewer for a "review" request at the given start position; requestNo chooses
     * which review's media is shown.
     */
    public void openMediaDetail(final int position, final String requestNo){
        Intent intent = new Intent(mContext, TalkMediaDetailActivity.class);
        intent.putExtra("intent_talk_media_request_kind", "review");
        intent.putExtra("intent_talk_media_request_no", requestNo);
        intent.putExtra("intent_talk_media_enter_detail", true);
        intent.putExtra("intent_talk_media_position", position);
        startActivity(intent);
    }

    /**
     * addLike chooses between the register and delete requests, and together with isOther it picks
     * one of four analytics categories. Without a login, only the analytics event, the popup and
     * loginPending happen.
     */
    public void toggleCommentLikeAction(boolean addLike, final String commentNo, boolean isOther){
        if(UserSession.getInstance().isLogin()){
            if(addLike){
                String category = isOther ? getString(R.string.category_226) : getString(R.string.category_224);
                GlobalApplication.getmGaUtils().sendEventName(category, getString(R.string.action_179), no);
            } else {
                String category = isOther ? getString(R.string.category_227) : getString(R.string.category_225);
                GlobalApplication.getmGaUtils().sendEventName(category, getString(R.string.action_179), no);
            }
            progressON();
            String method = addLike ? "callCommentLikeReg" : "callCommentLikeDel";
            NetworkHelper.getInstance().connect(method, new BeautyTalkCommentCallback(this),"review",talkData.getArticleNo(),commentNo);
        } else {
            String action = isOther ? getString(R.string.action_196) : getString(R.string.action_195);
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), action, no);
            showLoginPopup(mContext, 0);
            loginPending = true;
        }
    }

    /**
     * Holds the comment the user last acted on, either a CommentV4 or a CommentChildrenV4.
     * updateComment and reportComment branch on its runtime type, and resetCommentInput sets it
     * back to null.
     */
    public Object selectedHeader;

    /**
     * Acts only on request code 63345, the one startEditActivity uses, together with result code
     * 63346. The returned "intent_talk_request_no" replaces no, the scroll view returns to the
     * top, and the detail is fetched again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) { // 수정요청시 작성페이지 부터 수정페이지로 오게 됨
        super.onActivityResult(requestCode,resultCode,data);
        if(63345 == requestCode && 63346 == resultCode){
            no = data.getStringExtra("intent_talk_request_no");
            // A failure while scrolling is printed and ignored, so the reload below still runs.
            try {
                nsvTalkEvaluation.scrollTo(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestTalkDetail();
        }
    }

    /**
     * Shows the share, modify and delete menu, inflated from dialog_four_item. The whole
     * construction is inside a try block, so any exception is printed and no dialog appears.
     */
    public void showFourItemDialog() {
        try
        {
            AlertDialog.Builder   builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view  = inflater.inflate(R.layout.dialog_four_item, null);
            builder.setView(view);
            builder.setCancelable(true);

            TextView tvItem1st = (TextView)view.findViewById(R.id.tvItem1st);
            TextView tvItem2nd = (TextView)view.findViewById(R.id.tvItem2nd);
            TextView tvItem3rd = (TextView)view.findViewById(R.id.tvItem3rd);
            TextView tvItemCancel = (TextView)view.findViewById(R.id.tvItemCancel);

            tvItem1st.setText(getString(R.string.talk_detail_share));
            tvItem2nd.setText(getString(R.string.talk_detail_modify));
            tvItem3rd.setText(getString(R.string.talk_detail_delete));
            tvItem3rd.setVisibility(View.VISIBLE);
            tvItemCancel.setText(getString(R.string.button_cancel_text));

            final AlertDialog dialog = builder.create();
            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);

            // Each row's listener is given both this activity and the dialog instance.
            tvItem1st.setOnClickListener(new EvaluationDetailShareClickListener(BeautyTalkEvaluationDetailActivity.this, dialog));

            tvItem2nd.setOnClickListener(new ModifyItemListener(BeautyTalkEvaluationDetailActivity.this, dialog));

            tvItem3rd.setOnClickListener(new DeleteItemListener(BeautyTalkEvaluationDetailActivity.this, dialog));


            tvItemCancel.setOnClickListener(new CancelDialogListener(BeautyTalkEvaluationDetailActivity.this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the modify and delete menu from dialog_default, wired to ModifyListener and
     * BeautyTalkEvaluationDeleteClickListener.
     */
    public void showOwnCommentDialog() {
        try
        {
            AlertDialog.Builder   builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view  = inflater.inflate(R.layout.dialog_default, null);
            builder.setView(view);
            builder.setCancelable(true);

            TextView tvFirstItem = (TextView)view.findViewById(R.id.tvItem1st);
            TextView tvSecondItem = (TextView)view.findViewById(R.id.tvItem2nd);
            TextView tvItemCancel = (TextView)view.findViewById(R.id.tvItemCancel);

            tvFirstItem.setText(getString(R.string.talk_detail_modify));
            tvSecondItem.setText(getString(R.string.talk_detail_delete));
            tvItemCancel.setText(getString(R.string.button_cancel_text));

            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);

            tvFirstItem.setOnClickListener(new ModifyListener(BeautyTalkEvaluationDetailActivity.this, dialog));
            tvSecondItem.setOnClickListener(new BeautyTalkEvaluationDeleteClickListener(BeautyTalkEvaluationDetailActivity.this, dialog));

            tvItemCancel.setOnClickListener(new TalkEvaluationDismissListener(BeautyTalkEvaluationDetailActivity.this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a two-row report menu; each row gets its own ReportUserListener instance built with
     * the same arguments.
     */
    public void showReportDialog() {
        try
        {
            AlertDialog.Builder   builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view  = inflater.inflate(R.layout.dialog_default, null);
            builder.setView(view);
            builder.setCancelable(true);

            TextView tvFirstItem = (TextView)view.findViewById(R.id.tvItem1st);
            TextView tvSecondItem = (TextView)view.findViewById(R.id.tvItem2nd);
            TextView tvItemCancel = (TextView)view.findViewById(R.id.tvItemCancel);

            tvFirstItem.setText(getString(R.string.talk_detail_report_user));
            tvSecondItem.setText(getString(R.string.talk_detail_report_reply));
            tvItemCancel.setText(getString(R.string.button_cancel_text));

            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);

            tvFirstItem.setOnClickListener(new ReportUserListener(BeautyTalkEvaluationDetailActivity.this, dialog));
            tvSecondItem.setOnClickListener(new ReportUserListener(BeautyTalkEvaluationDetailActivity.this, dialog));
            tvItemCancel.setOnClickListener(new DismissDialogClickListener(BeautyTalkEvaluationDetailActivity.this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the share, report-user and report-page menu, with the third row of dialog_default made
     * visible.
     */
    public void showReportPageDialog() {
        try
        {
            AlertDialog.Builder   builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view  = inflater.inflate(R.layout.dialog_default, null);
            builder.setView(view);
            builder.setCancelable(true);

            TextView tvFirstItem = (TextView)view.findViewById(R.id.tvItem1st);
            TextView tvSecondItem = (TextView)view.findViewById(R.id.tvItem2nd);
            TextView tvThirdItem = (TextView)view.findViewById(R.id.tvItem3rd);
            TextView tvItemCancel = (TextView)view.findViewById(R.id.tvItemCancel);

            tvFirstItem.setText(getString(R.string.talk_detail_share));
            tvSecondItem.setText(getString(R.string.talk_detail_report_user));
            tvThirdItem.setText(getString(R.string.talk_detail_report_page));
            tvThirdItem.setVisibility(View.VISIBLE);
            tvItemCancel.setText(getString(R.string.button_cancel_text));

            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);

            tvFirstItem.setOnClickListener(new EvaluationShareClickListener(this, dialog));

            tvSecondItem.setOnClickListener(new BeautyTalkEvaluationDialogClickListener(this, dialog));

            tvThirdItem.setOnClickListener(new ReportPageDialogListener(this, dialog));

            tvItemCancel.setOnClickListener(new CancelDialogListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when talkData has no article number. Otherwise it opens the write screen in
     * modify mode with request code 63345, which onActivityResult checks for when the screen
     * returns.
     */
    public void startEditActivity(){
        if(!TextUtils.isEmpty(talkData.getArticleNo())){
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_218),getString(R.string.action_179),no);
            Intent intent = new Intent(mContext, BeautyTalkEvaluationWriteActivity.class);
            //수정모드 추가
            intent.putExtra("intent_talk_write_modify", true);
            intent.putExtra("intent_talk_write_article_no", talkData.getArticleNo());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 63345);
        }
    }

    /**
     * Shows a confirm dialog; the continue button's listener decides what happens next.
     */
    public void showDeleteDialog() {
        try
        {
            AlertDialog.Builder   builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view  = inflater.inflate(R.layout.dialog_confirm, null);
            builder.setView(view);
            builder.setCancelable(true);

            TextView tvTitle = (TextView)view.findViewById(R.id.tvTitle);
            TextView tvBody = (TextView)view.findViewById(R.id.tvBody);
            TextView tvCancel = (TextView)view.findViewById(R.id.tvCancel);
            TextView tvConfirm = (TextView)view.findViewById(R.id.tvConfirm);

            tvTitle.setText(getString(R.string.talk_detail_delete_title));
            tvBody.setText(getString(R.string.talk_detail_delete_body));
            tvCancel.setText(getString(R.string.button_cancel_text));
            tvConfirm.setText(getString(R.string.button_continue_text));

            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);

            tvCancel.setOnClickListener(new CancelDialogListener(this, dialog));
            tvConfirm.setOnClickListener(new EvaluationDetailDialogClickListener(this, dialog));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to remove the main review by talkData's article number;
     * BeautyTalkRegCallback handles the response.
     */
    public void deleteTalk(){
        NetworkHelper.getInstance().connect("callBeautyTalkRemove", new BeautyTalkRegCallback(this),talkData.getArticleNo());
    }

    /**
     * Reports the main review's author. Example body: {"blockUserNo":"<author number>"}, posted
     * against talkData's article number.
     */
    public void reportUser(){
        JsonObject json = new JsonObject();
        final String userNo = talkData.getUserNo();
        json.addProperty("blockUserNo", userNo);
        String reqAsData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqAsData);
        NetworkHelper.getInstance().connect("callReportReview", new ReportCallback(this),talkData.getArticleNo(),body);
    }

    /**
     * Returns before progressON when commentNo is empty, so no progress indicator is shown for a
     * request that is never sent.
     */
    public void deleteComment(final String commentNo){
        if(TextUtils.isEmpty(commentNo))    return;

        progressON();
        NetworkHelper.getInstance().connect("callCommentDelete", new CommentDeleteCallback(this),"review",talkData.getArticleNo(),commentNo);
    }

    /**
     * The body carries the selected comment's author number.
     */
    public void reportComment(final String commentNo) {
        JsonObject json = new JsonObject();
        // selectedHeader must be set first; anything that is not a CommentV4 is cast to
        // CommentChildrenV4.
        final String userNo = selectedHeader instanceof CommentV4 ? ((CommentV4) selectedHeader).getUserNo() : ((CommentChildrenV4) selectedHeader).getUserNo();
        json.addProperty("blockUserNo", userNo);
        String reqAsData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqAsData);
        NetworkHelper.getInstance().connect("callCommentReport", new CommentReportCallback(this),commentNo,body);
    }

    /**
     * Opens the search screen in hash tag mode with the tag as keyword, then finishes this detail
     * screen.
     */
    public void searchHashTag(String hashTag){
        Intent intent = new Intent(getApplicationContext(), SearchingActivity.class);
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", hashTag);
        startActivity(intent);
        finish();
    }

    /**
     * Same Glide options as loadCommentProfileImage, but with the target view as a parameter, so
     * it serves both the main and the other author.
     */
    private void loadProfileImage(String profileUrl, ImageView target){
        Glide.with(mContext)
                .load(profileUrl)
                .placeholder(R.drawable.profile_img_holder_200)
                .error(R.drawable.profile_img_holder_200)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(target);
    }

    /**
     * Both seasonCode and labelText must be non-empty, or the group is hidden. The code is
     * upper-cased before matching, so "summer" selects the summer icon and color; an unmatched
     * code keeps the spring defaults set above the switch.
     */
    private void bindPersonalColor(String seasonCode, String labelText, Group targetGroup, ImageView targetIcon, TextView targetText){
        if(!TextUtils.isEmpty(seasonCode) && !TextUtils.isEmpty(labelText)){
            targetGroup.setVisibility(View.VISIBLE);
            int iconRes = R.drawable.ic_spring;
            int textColor = R.color.color_ffbaba;

            switch (seasonCode.toUpperCase()){
                case "SPRING":
                    iconRes = R.drawable.ic_spring;
                    textColor = R.color.color_ffbaba;
                    break;
                case "SUMMER":
                    iconRes = R.drawable.ic_summer;
                    textColor = R.color.color_73e9e4;
                    break;
                case "AUTUMN":
                    iconRes = R.drawable.ic_fall;
                    textColor = R.color.color_ff8a75;
                    break;
                case "WINTER":
                    iconRes = R.drawable.ic_winter;
                    textColor = R.color.color_9293ff;
                    break;
                default:
                    break;
            }
            targetIcon.setImageResource(iconRes);
            targetText.setText(labelText);
            targetText.setTextColor(ResourcesCompat.getColor(mContext.getResources(), textColor, null));
        } else {
            targetGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty media hides the pager and its indicator. One item shows the pager with the
     * indicator INVISIBLE, which keeps its space; two or more also show the dots. The adapter
     * receives mediaData in every case, including null.
     */
    private void bindThumbnails(ArrayList<Media> mediaData, ViewPager2 targetPager, ConstraintLayout targetIndicatorContainer, IndicatorView targetIndicator, TalkListThumbnailAdapter targetAdapter){
        if(null != mediaData && mediaData.size() > 0){
            targetPager.setVisibility(View.VISIBLE);
            targetIndicatorContainer.setVisibility(View.VISIBLE);
            if(mediaData.size() > 1){
                targetIndicator.setVisibility(View.VISIBLE);
            } else {
                targetIndicator.setVisibility(View.INVISIBLE);
            }
        } else {
            targetPager.setVisibility(View.GONE);
            targetIndicatorContainer.setVisibility(View.GONE);
            targetIndicator.setVisibility(View.GONE);
        }
        targetAdapter.setMediaData(mediaData);

        // Configured and attached on every bind, after the adapter already holds the new list,
        // including when the indicator is hidden.
        targetIndicator
                .setIndicatorStyle(4)
                .setSliderGap(ConvertUtils.DpToPixel(mContext, 4))
                .setSlideMode(4)
                .setSliderHeight(ConvertUtils.DpToPixel(mContext,4))
                .setSliderColor(Color.parseColor("#cccccc"),Color.parseColor("#333333"))
                .setSliderWidth(ConvertUtils.DpToPixel(mContext,4),ConvertUtils.DpToPixel(mContext,14))
                .setupWithViewPager(targetPager);
    }

    /**
     * Maps brand to the first text view, line name to the second and product name to the third.
     * When the product is null, bindTalk passes "" for every value.
     */
    private void bindProduct(String productThumbUrl, String productBrand, String productLine, String productName, ImageView productThumbView, TextView productBrandText, TextView productLineText, TextView productNameText){
        Glide.with(mContext)
                .load(productThumbUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(productThumbView);

        productBrandText.setText(productBrand);
        productLineText.setText(productLine);
        productNameText.setText(productName);
    }

    /**
     * An empty rating counts as "0", and any value at or below zero hides the block. Example:
     * "3.6" sets the bar to 3.6 and the text to "4"; "2.4" shows "2". The string must parse as a
     * float.
     */
    private void bindRating(String rating, ConstraintLayout targetContainer, BaseRatingBar targetRating, TextView targetRatingText){
        float userRating = Float.parseFloat(TextUtils.isEmpty(rating) ? "0" : rating);
        if(userRating <= 0){
            targetContainer.setVisibility(View.GONE);
            return;
        }
        targetContainer.setVisibility(View.VISIBLE);
        targetRating.setRating(userRating);
        targetRatingText.setText(String.valueOf(Math.round(userRating)));
    }

    /**
     * Hides the whole group, label included, when the text is null or empty; otherwise shows it
     * with the text.
     */
    private void bindOptionalText(String text, TextView targetText, Group targetContainer){
        if(TextUtils.isEmpty(text)){
            targetContainer.setVisibility(View.GONE);
            return;
        }
        targetContainer.setVisibility(View.VISIBLE);
        targetText.setText(text);
    }

    /**
     * Everything is hidden first, so a rebind after an edit leaves no season labels from the
     * earlier data. Matching is exact and case-sensitive, unlike bindPersonalColor, and unknown
     * values are skipped. The icon appears for any non-empty list, even when no entry matches.
     */
    private void bindRecommendSeasons(List<String> seasons){

        ivRecommend.setVisibility(View.GONE);
        tvRecommendSpring.setVisibility(View.GONE);
        tvRecommendSummer.setVisibility(View.GONE);
        tvRecommendFall.setVisibility(View.GONE);
        tvRecommendWinter.setVisibility(View.GONE);

        if(null != seasons && seasons.size() > 0){
            //내용존재
            ivRecommend.setVisibility(View.VISIBLE);
            for(String season : seasons){
                switch (season){
                    case "SPRING":
                        tvRecommendSpring.setVisibility(View.VISIBLE);
                        break;
                    case "SUMMER":
                        tvRecommendSummer.setVisibility(View.VISIBLE);
                        break;
                    case "AUTUMN":
                        tvRecommendFall.setVisibility(View.VISIBLE);
                        break;
                    case "WINTER":
                        tvRecommendWinter.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Empty tag strings are skipped, but the container stays visible when the list itself is
     * non-empty. In the empty case the old children are hidden with the container, not removed.
     */
    private void bindHashTags(List<String> tags, FlexboxLayout targetHashTagContainer){
        if(null != tags && tags.size() > 0){
            targetHashTagContainer.setVisibility(View.VISIBLE);
            targetHashTagContainer.removeAllViews();

            ArrayList<String> hashTagArray = new ArrayList<>(tags);

            for(int k=0; k<hashTagArray.size(); k++){
                String targetText = hashTagArray.get(k);

                if(!TextUtils.isEmpty(targetText)){
                    targetHashTagContainer.addView(createHashTagView(targetText));
                }
            }
        } else {
            targetHashTagContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The label adds "#", while the view tag and the click listener get the bare tag, which
     * searchHashTag later uses as the search keyword. The typeface is loaded from assets each time
     * this is called.
     */
    private View createHashTagView(final String hashTag){
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        final String label = "#" + hashTag;
        tv.setText(label);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "NotoSans-DemiLight.otf"),Typeface.NORMAL);
        tv.setBackgroundResource(R.drawable.talk_list_hashtag_bg);
        tv.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_333333, null));
        tv.setTag(hashTag);

        // Sizes are given in dp and converted to pixels: 16 start and end, 6 top and 7 bottom
        // padding, then margins of 4, 8 and 4 with no bottom margin.
        ViewCompat.setPaddingRelative(tv,ConvertUtils.DpToPixel(mContext,16),ConvertUtils.DpToPixel(mContext,6),ConvertUtils.DpToPixel(mContext,16),ConvertUtils.DpToPixel(mContext,7));

        FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(ConvertUtils.DpToPixel(mContext,4),ConvertUtils.DpToPixel(mContext,8),ConvertUtils.DpToPixel(mContext,4),0);
        tv.setLayoutParams(layoutParam);

        tv.setOnClickListener(new EvaluationDetailClickListener(this,hashTag));

        return tv;
    }

    /**
     * Skipped while the activity is finishing. The comments adapter is updated only for a
     * non-empty comment list, so an empty list leaves the comments bound earlier in place.
     */
    public void bindTalk(final TalkV4 data){
        if(!isFinishing()){
            //작성자 정보 바인드
            loadProfileImage(data.getUserProfileImageUrl(), ivUserProfile);
            tvUserNickname.setText(data.getUserNickname());
            bindPersonalColor(data.getUserPersonalColor(), data.getUserPersonalColorName(), groupPersonalColor, ivPersonalColor, tvPersonalColor);
            tvPostingTime.setText(data.getCreateTimeStr());

            //썸네일영역 바인드
            bindThumbnails((ArrayList<Media>) data.getMedias(), vpThumbnail, clDotsIndicator, icvDots, thumbnailAdapter);

            //상품정보 영역 바인드
            Product product = data.getProduct();
            bindProduct(null != product ? product.getProductImageUrl() : "", null != product ? product.getBrandName() : "", null != product ? product.getLineName() : "", null != product ? product.getProductName() : "", ivProduct, tvBrand, tvProduct, tvProductColor);

            //평점영역 바인드
            bindRating(data.getUserRating(), clRating, srbRating, tvRating);

            //제품후기 영역 바인드
            bindOptionalText(data.getGood(), tvGoodDesc, groupGood);
            bindOptionalText(data.getBad(), tvBadDesc, groupBad);
            bindOptionalText(data.getHeader(), tvTipDesc, groupTip);

            //추천 후기  영역 바인드
            bindRecommendSeasons(data.getArticlePersonalColors());

            //해시태그 바인드
            bindHashTags(data.getTags(), fbHashTag);

            //카운트/버튼 영역 바인드
            setCountLabelText(data.getLikeCount(), tvLikeCount);
            setCountLabelText(data.getCommentCount(), tvCommentCount);
            setCountLabelText(data.getReadCount(), tvViewCount);

            // Selection uses an exact match against AppConstants.YES, while applyLikeOrScrap
            // compares the same flags ignoring case.
            ivScrap.setSelected(AppConstants.YES.equals(data.getFavYn()));
            ivLike.setSelected(AppConstants.YES.equals(data.getLikeYn()));

            if(null != data.getComments() && data.getComments().size() > 0){
                commentsAdapter.setCommentsData(data.getComments(),preference.getData("user_no"));
            }

            // The other review is bound with the same helpers and its own set of views; when it is
            // absent, its whole area is hidden.
            if(null != data.getOtherReview()){
                clOtherEvaluationArea.setVisibility(View.VISIBLE);
                //다른사람 후기 바인드
                TalkV4 otherEvaluationData = data.getOtherReview();

                //작성자 정보 바인드
                loadProfileImage(otherEvaluationData.getUserProfileImageUrl(), ivOtherUserProfile);
                tvOtherUserNickname.setText(otherEvaluationData.getUserNickname());
                bindPersonalColor(otherEvaluationData.getUserPersonalColor(), otherEvaluationData.getUserPersonalColorName(), groupOtherPersonalColor, ivOtherPersonalColor, tvOtherPersonalColor);
                tvOtherPostingTime.setText(otherEvaluationData.getCreateTimeStr());

                //썸네일영역 바인드
                bindThumbnails((ArrayList<Media>) otherEvaluationData.getMedias(), vpOtherEvaluationThumbnail, clOtherDotsIndicator, icvOtherDots, otherThumbnailAdapter);

                //상품 정보 바인드
                Product otherProduct = otherEvaluationData.getProduct();
                bindProduct(null != otherProduct ? otherProduct.getProductImageUrl() : "", null != otherProduct ? otherProduct.getBrandName() : "", null != otherProduct ? otherProduct.getLineName() : "", null != otherProduct ? otherProduct.getProductName() : "", ivOtherProduct, tvOtherBrand, tvOtherProduct, tvOtherProductColor);

                //평점 영역 바인드
                bindRating(otherEvaluationData.getUserRating(), clOtherRating, srbOtherRating, tvOtherRating);

                //제품후기 영역 바인드
                bindOptionalText(otherEvaluationData.getGood(), tvOtherGoodDesc, groupOtherGood);
                bindOptionalText(otherEvaluationData.getBad(), tvOtherBadDesc, groupOtherBad);
                bindOptionalText(otherEvaluationData.getHeader(), tvOtherTipDesc, groupOtherTip);

                //해시태그 바인드
                bindHashTags(otherEvaluationData.getTags(), fbOtherHashTag);

                //카운트/버튼 영역 바인드
                setCountLabelText(otherEvaluationData.getLikeCount(), tvOtherLikeCount);
                setCountLabelText(otherEvaluationData.getCommentCount(), tvOtherCommentCount);
                setCountLabelText(otherEvaluationData.getReadCount(), tvOtherViewCount);

                ivOtherScrap.setSelected(AppConstants.YES.equals(otherEvaluationData.getFavYn()));
                ivOtherLike.setSelected(AppConstants.YES.equals(otherEvaluationData.getLikeYn()));

                // The count is read from talkData, not from data, and is parsed as an integer.
                if(Integer.parseInt(talkData.getOtherReviewCount())>0)
                    clMoreOtherList.setVisibility(View.VISIBLE);
                else
                    clMoreOtherList.setVisibility(View.GONE);

            } else {
                clOtherEvaluationArea.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The current flag in talkData, or in its other review, decides the request. Example: a like
     * flag equal to YES ignoring case sends "callTalkLikeDel" with target state NO. Analytics uses
     * brand name plus "+" plus product code, so the chosen review's product must be non-null.
     */
    public void applyLikeOrScrap(final String action, final boolean isOtherEvaluation){
        /** 좋아요 **/
        final String method;
        String targetState;
        if("LIKE".equals(action)){
            boolean isLiked = AppConstants.YES.equalsIgnoreCase(isOtherEvaluation ? talkData.getOtherReview().getLikeYn() : talkData.getLikeYn());
            if(isLiked){
                method = "callTalkLikeDel";
                targetState = AppConstants.NO;
            } else {
                method = "callTalkLikeReg";
                targetState = AppConstants.YES;
            }
            // For both like and scrap, the analytics category is chosen by the target state, not
            // by the current one.
            if(AppConstants.YES.equals(targetState)){
                //좋아요 선택됨
                final String category = isOtherEvaluation ? getString(R.string.category_238) : getString(R.string.category_216);
                String action1 = isOtherEvaluation ? talkData.getOtherReview().getProduct().getBrandName() + "+" + talkData.getOtherReview().getProduct().getProductCode() : talkData.getProduct().getBrandName() + "+" + talkData.getProduct().getProductCode();
                GlobalApplication.getmGaUtils().sendEventName(category, action1, no);
            } else {
                //좋아요 선택 해제
                final String category = isOtherEvaluation ? getString(R.string.category_239) : getString(R.string.category_217);
                String action1 = isOtherEvaluation ? talkData.getOtherReview().getProduct().getBrandName() + "+" + talkData.getOtherReview().getProduct().getProductCode() : talkData.getProduct().getBrandName() + "+" + talkData.getProduct().getProductCode();
                GlobalApplication.getmGaUtils().sendEventName(category, action1, no);
            }
        } else {
            /** 스크랩 **/
            boolean isScrapped = AppConstants.YES.equalsIgnoreCase(isOtherEvaluation ? talkData.getOtherReview().getFavYn() :talkData.getFavYn());
            if(isScrapped){
                method = "callTalkScrapDel";
                targetState = AppConstants.NO;
            } else {
                method = "callTalkScrapReg";
                targetState = AppConstants.YES;
            }
            if(AppConstants.YES.equals(targetState)){
                //스크랩 선택됨
                final String category = isOtherEvaluation ? getString(R.string.category_240) : getString(R.string.category_212);
                String action1 = isOtherEvaluation ? talkData.getOtherReview().getProduct().getBrandName() + "+" + talkData.getOtherReview().getProduct().getProductCode() : talkData.getProduct().getBrandName() + "+" + talkData.getProduct().getProductCode();
                GlobalApplication.getmGaUtils().sendEventName(category, action1, no);
            } else {
                //스크랩 선택 해제
                final String category = isOtherEvaluation ? getString(R.string.category_241) : getString(R.string.category_213);
                String action1 = isOtherEvaluation ? talkData.getOtherReview().getProduct().getBrandName() + "+" + talkData.getOtherReview().getProduct().getProductCode() : talkData.getProduct().getBrandName() + "+" + talkData.getProduct().getProductCode();
                GlobalApplication.getmGaUtils().sendEventName(category, action1, no);
            }
        }
        // The callback is given the action, which review it was, and the target state, and the
        // request carries the article number of that same review.
        NetworkHelper.getInstance().connect(method, new BeautyTalkLikeFavCallback(this, action, isOtherEvaluation, targetState),"review",(isOtherEvaluation? talkData.getOtherReview().getArticleNo() : talkData.getArticleNo()));
    }

    /**
     * Collapses each run of three spaces to two, without overlap. Example: four spaces become
     * three after one pass. setText fires the field's text watchers again, so a watcher that calls
     * this sees the shorter text on the next pass. The caret moves to the end, and the toast
     * appears only when something changed.
     */
    public void limitSpaces(Editable s, EditText target){
        String currentText = s.toString();
        String newText = currentText.replaceAll("   ", "  ");
        if(!s.toString().equals(newText)){
            target.setText(newText);
            target.setSelection(target.getText().length());
            showToast(getString(R.string.desc_talk_35));
        }
    }

    /**
     * Same pattern for newlines: each "\n\n\n" becomes "\n\n", so four newlines become three in
     * one pass, and any change moves the caret to the end and shows the toast.
     */
    public void limitNewlines(Editable s, EditText target){
        String currentText = s.toString();
        currentText = currentText.replaceAll("\n\n\n", "\n\n");
        if(!s.toString().equals(currentText)){
            target.setText(currentText);
            target.setSelection(target.getText().length());

            showToast(getString(R.string.desc_talk_35));
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the toast runnable runs after the
     * current callback, such as a text change, has returned.
     */
    public void showToast(String msg){
        new Handler().post(new EvaluationDetailToastRunnable(this, msg));
    }

    /**
     * Public and bound in bindViews; its VISIBLE or GONE state is the flag that showCommentDim and
     * hideCommentInput check.
     */
    public ConstraintLayout clDimLayout;
    /**
     * Bound in bindViews and given headerClickListener, the same listener as the back and home
     * buttons.
     */
    public ImageView ivOption;
}
