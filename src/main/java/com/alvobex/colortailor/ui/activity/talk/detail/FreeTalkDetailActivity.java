/*
 * Shows one free-talk post, loaded from the network by the article number in the launching intent.
 * The post is bound into the author row, title, body, hashtags, media pager, related products,
 * counters and comment list. The screen also handles comment writing, replies and edits, likes and
 * scraps, option dialogs, reports and deletion. onCreate binds views and listeners before the
 * first detail request, so results have views and adapters to fill. Network requests get callback
 * objects holding this activity, and those callbacks and the listener classes reach fields and
 * methods through the static access methods. The reply fields are shared state between the comment
 * input and the submit, modify and report paths.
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
import android.view.Window;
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
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkDetailRelationProductsAdapter;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkListThumbnailAdapter;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.zhpan.indicator.IndicatorView;

import io.ralvotro.core.dump.ActivityRenderData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.FreeTalkDetailCommentKeyListener;
import unnamed.CommentBackPressListener;
import unnamed.FreeTalkSubmitClickListener;
import unnamed.FreeTalkDetailClickListener;
import unnamed.FreeTalkDetailCallback;
import unnamed.FreeTalkDetailUrlClickListener;
import unnamed.TalkOptionShareListener;
import unnamed.TalkOptionModifyListener;
import unnamed.TalkOptionDeleteListener;
import unnamed.AppConstants;
import unnamed.TalkOptionCancelListener;
import unnamed.FreeTalkDetailHeaderClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.UserSession;
import unnamed.FreeTalkDetailDialogClickListener;
import unnamed.ReportPageListener;
import unnamed.ConvertUtils;
import unnamed.FreeTalkDeleteCancelClickListener;
import unnamed.DeleteDialogConfirmListener;
import unnamed.FreeTalkCommentEditListener;
import unnamed.FreeTalkDetailDeleteClickListener;
import com.bumptech.glide.Glide;
import unnamed.FreeTalkDismissListener;
import unnamed.ThumbnailSelectListener;
import unnamed.CommentReportUserListener;
import unnamed.FreeTalkDetailProfileClickListener;
import unnamed.CommentDeleteClickListener;
import unnamed.FreeTalkDeleteDialogListener;
import unnamed.TalkRegisterCallback;
import unnamed.FreeTalkReportCallback;
import unnamed.LikeScrapCallback;
import unnamed.FreeTalkDetailResponseCallback;
import unnamed.CommentModifyCallback;
import unnamed.FreeTalkDetailCommentDeleteCallback;
import unnamed.FreeTalkCommentCallback;
import unnamed.FreeTalkDetailCommentReportCallback;
import unnamed.FreeTalkThumbnailSelectListener;
import unnamed.FreeTalkDetailCommentListCallback;
import unnamed.MessageRunnable;
import unnamed.FreeTalkRelationProductListener;
import unnamed.ActionClickListener;
import unnamed.FreeTalkDetailCommentItemClickListener;
import unnamed.FreeTalkDetailFocusListener;
import unnamed.FreeTalkDetailCommentInputClickListener;
import unnamed.FreeTalkDetailTextWatcher;

/**
 * Fields are public and also exposed through static accessors, so the listener and callback
 * objects can read and change the same state this class uses.
 */
public class FreeTalkDetailActivity extends BaseCompatActivity {

    /**
     * Set to this activity in onCreate. Used as the Context for adapters, dialogs, Glide and
     * intents.
     */
    public Context mContext;
    /**
     * Serializes the comment and report request bodies to JSON.
     */
    public Gson gson;

    /**
     * The loaded post. The only assignment in this class is through setTalk, so it stays null
     * until something calls that. goWriteTalk, requestCommentList, the submit, delete, report and
     * like methods and openMediaDetail all dereference it without a check, so they only work after
     * a post is loaded. openProfile checks it.
     */
    public TalkV4 talk;
    /**
     * Starts empty and is filled from the launching intent. onActivityResult replaces it after an
     * edit. requestDetail sends it, and most analytics events use it as their label.
     */
    public String articleNo = "";
    /**
     * Set to true whenever a login popup is shown. onResume uses it once, to refresh
     * login-dependent views, and then clears it.
     */
    public boolean needsRefresh = false;

    public ImageView backButton, optionButton, homeButton;
    public NestedScrollView scrollView;
    public ConstraintLayout profileLayout;
    public ImageView userProfileImage;
    public TextView userNicknameText;
    public Group personalColorGroup;
    public ImageView personalColorImage;
    public TextView personalColorText, postingTimeText, talkTypeText;
    public TextView titleText, mainTextView;
    public FlexboxLayout hashTagLayout;
    public ViewPager2 thumbnailPager;
    public IndicatorView dotsIndicator;
    public ConstraintLayout dotsIndicatorLayout;
    public TalkListThumbnailAdapter thumbnailAdapter;
    public ConstraintLayout relationProductArea;
    public RecyclerView relationProductList;
    public TalkDetailRelationProductsAdapter relationProductAdapter;
    public TextView likeCountText, commentCountText, viewCountText;
    public ImageView scrapImage, likeImage;
    public RecyclerView commentList;
    public TalkCommentsAdapter commentAdapter;
    public ConstraintLayout commentInputLayout;
    public ImageView commentProfileImage;
    public EditTextBackPress commentEdit;
    public TextView commentConfirmButton;
    public ConstraintLayout dimLayout;

    /**
     * Reply state for the comment input. resetCommentInput clears all five of these fields.
     * hideCommentInput clears only replying and replyTarget, and only when the input is empty.
     */
    public boolean replying = false;
    public String mentionNickname = "";

    /**
     * Sent as the parent numbers of a new comment. Both stay empty for a top-level comment.
     * submitComment picks its analytics category by whether parentChildNo is empty.
     */
    public String parentCommentNo = "";
    public String parentChildNo = "";

    public InputMethodManager inputMethodManager;
    /**
     * Either a CommentV4, a CommentChildrenV4 or null. submitCommentModify, reportComment and
     * openProfile branch on its runtime type.
     */
    public Object replyTarget;

    /**
     * Held here so callbacks can reach it through getToast and setToast.
     */
    public Toast toast;

    /**
     * Field initializers run when the activity object is built, before onCreate. These listeners
     * therefore only keep a reference to this activity and must not touch views when constructed.
     * setupListeners attaches them once the views exist.
     */
    public final View.OnClickListener navigationClickListener = new FreeTalkDetailHeaderClickListener(this);

    public final View.OnClickListener profileClickListener = new FreeTalkDetailProfileClickListener(this);

    public final ThumbnailSelectListener thumbnailSelectListener = new FreeTalkThumbnailSelectListener(this);

    public final TalkDetailRelationProductsAdapter.RelationProductClickListener relationProductClickListener = new FreeTalkRelationProductListener(this);

    public final View.OnClickListener likeScrapClickListener = new ActionClickListener(this);

    public final TalkCommentsAdapter.CommentClickListener commentItemClickListener = new FreeTalkDetailCommentItemClickListener(this);

    public final View.OnFocusChangeListener commentFocusListener = new FreeTalkDetailFocusListener(this);

    public final View.OnClickListener commentEditClickListener = new FreeTalkDetailCommentInputClickListener(this);

    /**
     * Not final, unlike the other listeners. Added to the comment input in setupListeners.
     */
    public TextWatcher commentTextWatcher = new FreeTalkDetailTextWatcher(this);

    public final View.OnKeyListener commentKeyListener = new FreeTalkDetailCommentKeyListener(this);

    public final EditTextBackPress.OnBackPressListener commentBackPressListener = new CommentBackPressListener(this);

    public final View.OnClickListener commentSubmitClickListener = new FreeTalkSubmitClickListener(this);

    public final View.OnClickListener dimClickListener = new FreeTalkDetailClickListener(this);

    // Entry points used by the listener and callback classes of this screen
    public static void accessResetCommentInput(FreeTalkDetailActivity activity) {
        activity.resetCommentInput();
    }

    public static void accessRequestCommentList(FreeTalkDetailActivity activity) {
        activity.requestCommentList();
    }

    public static TalkCommentsAdapter getCommentAdapter(FreeTalkDetailActivity activity) {
        return activity.commentAdapter;
    }

    public static Toast getToast(FreeTalkDetailActivity activity) {
        return activity.toast;
    }

    public static void accessGoHome(FreeTalkDetailActivity activity) {
        activity.goHome();
    }

    public static String getArticleNo(FreeTalkDetailActivity activity) {
        return activity.articleNo;
    }

    public static TalkV4 getTalk(FreeTalkDetailActivity activity) {
        return activity.talk;
    }

    public static void accessShowOwnerDialog(FreeTalkDetailActivity activity) {
        activity.showOwnerDialog();
    }

    public static Object getReplyTarget(FreeTalkDetailActivity activity) {
        return activity.replyTarget;
    }

    public static void accessShowModifyDialog(FreeTalkDetailActivity activity) {
        activity.showModifyDialog();
    }

    public static void accessShowReportUserDialog(FreeTalkDetailActivity activity) {
        activity.showReportUserDialog();
    }

    public static String getMentionNickname(FreeTalkDetailActivity activity) {
        return activity.mentionNickname;
    }

    public static String getParentCommentNo(FreeTalkDetailActivity activity) {
        return activity.parentCommentNo;
    }

    public static String getParentChildNo(FreeTalkDetailActivity activity) {
        return activity.parentChildNo;
    }

    public static EditTextBackPress getCommentEdit(FreeTalkDetailActivity activity) {
        return activity.commentEdit;
    }

    public static void accessShowCommentDim(FreeTalkDetailActivity activity) {
        activity.showCommentDim();
    }

    public static void accessShowOtherDialog(FreeTalkDetailActivity activity) {
        activity.showOtherDialog();
    }

    public static void accessHideCommentInput(FreeTalkDetailActivity activity) {
        activity.hideCommentInput();
    }

    public static TextView getCommentConfirmButton(FreeTalkDetailActivity activity) {
        return activity.commentConfirmButton;
    }

    public static String accessFindUrlInText(FreeTalkDetailActivity activity) {
        return activity.findUrlInText();
    }

    public static boolean isReplying(FreeTalkDetailActivity activity) {
        return activity.replying;
    }

    public static void accessSubmitCommentModify(FreeTalkDetailActivity activity) {
        activity.submitCommentModify();
    }

    public static void accessSubmitComment(FreeTalkDetailActivity activity) {
        activity.submitComment();
    }

    public static Context getActivityContext(FreeTalkDetailActivity activity) {
        return activity.mContext;
    }

    public static void accessGoWriteTalk(FreeTalkDetailActivity activity) {
        activity.goWriteTalk();
    }

    public static void accessShowDeleteDialog(FreeTalkDetailActivity activity) {
        activity.showDeleteDialog();
    }

    public static void accessReportTalk(FreeTalkDetailActivity activity) {
        activity.reportTalk();
    }

    public static void accessRequestDelete(FreeTalkDetailActivity activity) {
        activity.requestDelete();
    }

    public static ImageView getLikeImage(FreeTalkDetailActivity activity) {
        return activity.likeImage;
    }

    public static TextView getLikeCountText(FreeTalkDetailActivity activity) {
        return activity.likeCountText;
    }

    public static ImageView getScrapImage(FreeTalkDetailActivity activity) {
        return activity.scrapImage;
    }

    public static TextView getCommentCountText(FreeTalkDetailActivity activity) {
        return activity.commentCountText;
    }

    /**
     * Each set helper returns the value it stores, so a caller can assign and use the value in one
     * expression.
     */
    public static TalkV4 setTalk(FreeTalkDetailActivity activity, TalkV4 talk) {
        activity.talk = talk;
        return talk;
    }

    public static String setMentionNickname(FreeTalkDetailActivity activity, String mentionNickname) {
        activity.mentionNickname = mentionNickname;
        return mentionNickname;
    }

    public static String setParentCommentNo(FreeTalkDetailActivity activity, String parentCommentNo) {
        activity.parentCommentNo = parentCommentNo;
        return parentCommentNo;
    }

    public static String setParentChildNo(FreeTalkDetailActivity activity, String parentChildNo) {
        activity.parentChildNo = parentChildNo;
        return parentChildNo;
    }

    public static void accessPostMessage(FreeTalkDetailActivity activity, String toastMessage) {
        activity.postMessage(toastMessage);
    }

    public static void accessOpenSearchHashtag(FreeTalkDetailActivity activity, String tagText) {
        activity.openSearchHashtag(tagText);
    }

    public static void accessDeleteComment(FreeTalkDetailActivity activity, String commentNo) {
        activity.deleteComment(commentNo);
    }

    public static void accessReportComment(FreeTalkDetailActivity activity, String commentNo) {
        activity.reportComment(commentNo);
    }

    public static void accessToggleLikeOrScrap(FreeTalkDetailActivity activity, String targetType) {
        activity.toggleLikeOrScrap(targetType);
    }

    public static void accessCollapseNewlines(FreeTalkDetailActivity activity, Editable editable, EditText editText) {
        activity.collapseNewlines(editable, editText);
    }

    /**
     * Accepts any object. The comment code here only acts on CommentV4, CommentChildrenV4 or null.
     */
    public static Object setReplyTarget(FreeTalkDetailActivity activity, Object replyTarget) {
        activity.replyTarget = replyTarget;
        return replyTarget;
    }

    public static void accessBindTalk(FreeTalkDetailActivity activity, TalkV4 talk) {
        activity.bindTalk(talk);
    }

    public static void accessToggleCommentLike(FreeTalkDetailActivity activity, boolean willLike, String commentNo, boolean isChild) {
        activity.toggleCommentLike(willLike, commentNo, isChild);
    }

    public static void accessShareContent(FreeTalkDetailActivity activity, String first, String second, String third) {
        activity.shareContent(first, second, third);
    }

    public static void accessCollapseSpaces(FreeTalkDetailActivity activity, Editable editable, EditText editText) {
        activity.collapseSpaces(editable, editText);
    }

    public static boolean setNeedsRefresh(FreeTalkDetailActivity activity, boolean needsRefresh) {
        activity.needsRefresh = needsRefresh;
        return needsRefresh;
    }

    public static boolean setReplying(FreeTalkDetailActivity activity, boolean replying) {
        activity.replying = replying;
        return replying;
    }

    public static void accessOpenProfile(FreeTalkDetailActivity activity, Object target) {
        activity.openProfile(target);
    }

    /**
     * Runs the same shareContent call as accessShareContent.
     */
    public static void accessShareContentAlt(FreeTalkDetailActivity activity, String first, String second, String third) {
        activity.shareContent(first, second, third);
    }

    public static void accessSetCountText(FreeTalkDetailActivity activity, String countString, TextView textView) {
        activity.setCountText(countString, textView);
    }

    public static Toast setToast(FreeTalkDetailActivity activity, Toast toast) {
        activity.toast = toast;
        return toast;
    }

    public static void accessOpenMediaDetail(FreeTalkDetailActivity activity, int position) {
        activity.openMediaDetail(position);
    }

    public static void accessOpenProductDetail(FreeTalkDetailActivity activity, Product product) {
        activity.openProductDetail(product);
    }

    /**
     * Handles the result of the edit screen that goWriteTalk starts with request code 43345.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only when the request code is 43345 and the result code is 43346. Any other
        // result leaves the screen as it is.
        if (43345 == requestCode && 43346 == resultCode) {
            // The edited post's number replaces articleNo, so the following detail request loads
            // that article.
            articleNo = data.getStringExtra("intent_talk_request_no");

            // A failed scroll is only printed, so the reload below still runs.
            try {
                scrollView.scrollTo(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            requestDetail();
        }
    }

    /**
     * Finishes the screen directly instead of calling the superclass.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle method is bracketed by startRender and endRender calls on the render
        // agent. Every return path, including the early one below, reaches its endRender.
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, or findViewById would return null.
        setContentView(R.layout.activity_free_talk_detail);

        mContext = this;
        gson = new GsonBuilder().create();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The article number is required. Without it the screen closes before any view is bound or
        // request sent.
        articleNo = getIntent().getStringExtra("intent_talk_detail_article_no");

        if (TextUtils.isEmpty(articleNo)) {
            finish();
            io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

            return;
        }

        // Views and adapters are set up before requestDetail, so a detail result has views to
        // fill. The input avatar is loaded from the session user, whose getUser must be non-null
        // here.
        bindViews();
        requestDetail();
        loadProfileImage(UserSession.getInstance().getUser().getProfileUrl());

        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

    }

    @Override
    public void onResume() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);

        super.onResume();
        // The page string is formatted with the article number, so each article reports its own
        // page name.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_122), getString(R.string.page_122, articleNo));

        // Runs only after a login popup was shown and the user is now logged in. The adapter gets
        // the newly stored user number and the input avatar is reloaded. An empty profile URL
        // leaves the current avatar.
        if (needsRefresh && UserSession.getInstance().isLogin()) {
            if (null != commentAdapter) {
                String userNo = preference.getData("user_no");
                commentAdapter.updateUserNo(userNo);
            }

            String userProfileUrl = UserSession.getInstance().getUser().getProfileUrl();

            if (!TextUtils.isEmpty(userProfileUrl)) {
                loadProfileImage(userProfileUrl);
            }
        }

        // Cleared on every resume, so a popup closed without logging in does not trigger a refresh
        // later.
        needsRefresh = false;

        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);

    }

    @Override
    public void onStart() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);

        super.onStart();

        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);

    }

    /**
     * Called at the end of bindViews. It creates the three adapters, so bindTalk and bindMedia
     * depend on it having run.
     */
    public final void setupListeners() {
        // Action Bar
        backButton.setOnClickListener(navigationClickListener);
        optionButton.setOnClickListener(navigationClickListener);
        homeButton.setOnClickListener(navigationClickListener);

        // Profile
        profileLayout.setOnClickListener(profileClickListener);

        // Thumbnail Pager
        View currentView = thumbnailPager.getChildAt(0);

        if (currentView instanceof RecyclerView) {
            currentView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }

        // The thumbnail adapter stays empty until bindMedia gives it media.
        thumbnailAdapter = new TalkListThumbnailAdapter(mContext, thumbnailSelectListener);
        thumbnailPager.setAdapter(thumbnailAdapter);

        // Related Product List
        relationProductList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        relationProductAdapter = new TalkDetailRelationProductsAdapter(this);
        relationProductAdapter.setOnItemClickListener(relationProductClickListener);
        relationProductList.setAdapter(relationProductAdapter);

        // Scrap & Like
        scrapImage.setOnClickListener(likeScrapClickListener);
        likeImage.setOnClickListener(likeScrapClickListener);

        // Comment List
        commentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commentAdapter = new TalkCommentsAdapter(mContext);
        commentAdapter.setOnItemClickListener(commentItemClickListener);
        commentList.setAdapter(commentAdapter);

        // Comment Input
        commentConfirmButton.setEnabled(false);

        commentEdit.setOnFocusChangeListener(commentFocusListener);
        commentEdit.setOnClickListener(commentEditClickListener);
        commentEdit.addTextChangedListener(commentTextWatcher);
        commentEdit.setOnKeyListener(commentKeyListener);
        commentEdit.setOnBackPressListener(commentBackPressListener);
        commentConfirmButton.setOnClickListener(commentSubmitClickListener);
        dimLayout.setOnClickListener(dimClickListener);
    }

    /**
     * Shows the dim layer only if it is currently GONE. The back-press listener is attached again
     * because hideCommentInput removes it when it hides the dim.
     */
    public final void showCommentDim() {
        if (View.GONE == dimLayout.getVisibility()) {
            commentEdit.setOnBackPressListener(commentBackPressListener);
            dimLayout.setVisibility(View.VISIBLE);
        }
    }

    public final String findUrlInText() {
        ArrayList<String> urlList = preference.getStringArrayPref("urls");
        String url = "";

        // An empty comment text skips every check, so the loop ends with url still "".
        for (String httpUrl : urlList) {
            if (!TextUtils.isEmpty(commentEdit.getText().toString())) {
                if (commentEdit.getText().toString().contains(httpUrl)) {
                    url = httpUrl;
                    break;
                }
            }
        }
        return url;
    }


    /**
     * Clears the reply state, text and focus before hiding. Because the text is already empty,
     * hideCommentInput then also clears replying and replyTarget.
     */
    public final void resetCommentInput() {
        replying = false;
        replyTarget = null;
        mentionNickname = "";
        parentCommentNo = "";
        parentChildNo = "";
        commentEdit.setText("");
        commentEdit.clearFocus();

        hideCommentInput();
    }

    /**
     * The keyboard is hidden on every call, even when the dim layer is not visible.
     */
    public final void hideCommentInput() {
        if (dimLayout.getVisibility() == View.VISIBLE) {
            // A draft that is not empty keeps replying and replyTarget, so hiding and reopening
            // the input does not lose the reply.
            if (commentEdit.length() <= 0) {
                replying = false;
                replyTarget = null;
            }

            // Detaching the back-press listener stops the input's back key from being handled
            // while the dim is hidden. showCommentDim attaches it again.
            commentEdit.setOnBackPressListener(null);
            dimLayout.setVisibility(View.GONE);
        }

        // 키보드 hide 처리
        inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.clTalkFreeDetail).getWindowToken(), 0);
    }

    /**
     * Must run after setContentView. It ends with setupListeners, because the listeners and
     * adapters need these views.
     */
    public final void bindViews() {
        backButton = findViewById(R.id.ivBack);
        optionButton = findViewById(R.id.ivOption);
        homeButton = findViewById(R.id.ivHome);
        scrollView = findViewById(R.id.nsvTalkFreeDetail);
        profileLayout = findViewById(R.id.clProfile);
        userProfileImage = findViewById(R.id.ivUserProfile);
        userNicknameText = findViewById(R.id.tvUserNickname);
        personalColorGroup = findViewById(R.id.groupPersonalColor);
        personalColorImage = findViewById(R.id.ivPersonalColor);
        personalColorText = findViewById(R.id.tvPersonalColor);
        postingTimeText = findViewById(R.id.tvPostingTime);
        talkTypeText = findViewById(R.id.tvTalkType);
        titleText = findViewById(R.id.tvFreeTalkTitle);
        mainTextView = findViewById(R.id.tvMainText);
        hashTagLayout = findViewById(R.id.fbHashTag);
        thumbnailPager = findViewById(R.id.vpFreeTalkThumbnail);
        dotsIndicatorLayout = findViewById(R.id.clDotsIndicator);
        dotsIndicator = findViewById(R.id.icvDots);
        relationProductArea = findViewById(R.id.clRelationProductArea);
        relationProductList = findViewById(R.id.rvRelationProductList);
        likeCountText = findViewById(R.id.tvLikeCount);
        commentCountText = findViewById(R.id.tvCommentCount);
        viewCountText = findViewById(R.id.tvViewCount);
        scrapImage = findViewById(R.id.ivScrap);
        likeImage = findViewById(R.id.ivLike);
        commentList = findViewById(R.id.rvComments);
        commentInputLayout = findViewById(R.id.clCommentInput);
        commentProfileImage = findViewById(R.id.ivCommentProfile);
        commentEdit = findViewById(R.id.etComment);
        commentConfirmButton = findViewById(R.id.tvCommentConfirmBtn);
        dimLayout = findViewById(R.id.clDimLayout);

        setupListeners();
    }

    /**
     * CLEAR_TOP with NEW_TASK brings an existing home screen forward and drops screens above it.
     * This detail screen then finishes too.
     */
    public final void goHome() {
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_62), getString(R.string.action_134), articleNo);
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the edit screen in modify mode for the loaded article. It uses request code 43345, so
     * onActivityResult can reload the edited post. Nothing happens when the article number is
     * empty.
     */
    public final void goWriteTalk() {
        if (!TextUtils.isEmpty(talk.getArticleNo())) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_218), getString(R.string.action_181), articleNo);
            Intent intent = new Intent(mContext, FreeTalkWriteActivity.class);
            intent.putExtra("intent_talk_write_modify", true);
            intent.putExtra("intent_talk_write_article_no", talk.getArticleNo());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 43345);
        }
    }



    /**
     * Builds a confirm dialog from a custom layout. Any exception while building is printed and no
     * dialog appears.
     */
    public final void showDeleteDialog() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_confirm, null);
            dialogBuilder.setView(view);
            dialogBuilder.setCancelable(true);
            TextView titleText = view.findViewById(R.id.tvTitle);
            TextView bodyText = view.findViewById(R.id.tvBody);
            TextView cancelButton = view.findViewById(R.id.tvCancel);
            TextView continueButton = view.findViewById(R.id.tvConfirm);
            titleText.setText(getString(R.string.talk_detail_delete_title));
            bodyText.setText(getString(R.string.talk_detail_delete_body));
            cancelButton.setText(getString(R.string.button_cancel_text));
            continueButton.setText(getString(R.string.button_continue_text));

            AlertDialog dialog = dialogBuilder.create();
            Window dialogWindow = dialog.getWindow();
            // A transparent window background lets the custom layout draw its own shape, instead
            // of the default dialog frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            // The font change runs after show, once the dialog's views exist.
            GlobalApplication.getInstance().changeDialogFont(dialog);

            // Each button listener gets the dialog so it can act on it, for example to dismiss it.
            cancelButton.setOnClickListener(new FreeTalkDeleteCancelClickListener(this, dialog));

            continueButton.setOnClickListener(new DeleteDialogConfirmListener(this, dialog));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-item dialog: modify and delete, plus cancel.
     */
    public final void showModifyDialog() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_default, null);
            dialogBuilder.setView(view);
            dialogBuilder.setCancelable(true);
            TextView btnItem1st = view.findViewById(R.id.tvItem1st);
            TextView btnItem2nd = view.findViewById(R.id.tvItem2nd);
            TextView btnCancel = view.findViewById(R.id.tvItemCancel);
            btnItem1st.setText(getString(R.string.talk_detail_modify));
            btnItem2nd.setText(getString(R.string.talk_detail_delete));
            btnCancel.setText(getString(R.string.button_cancel_text));
            AlertDialog dialog = dialogBuilder.create();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);

            btnItem1st.setOnClickListener(new FreeTalkCommentEditListener(this, dialog));

            btnItem2nd.setOnClickListener(new FreeTalkDetailDeleteClickListener(this, dialog));

            btnCancel.setOnClickListener(new FreeTalkDismissListener(this, dialog));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four-item dialog for the post's owner: share, modify and delete, plus cancel. The third item
     * is made visible explicitly.
     */
    public final void showOwnerDialog() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_four_item, null);
            dialogBuilder.setView(view);
            dialogBuilder.setCancelable(true);
            TextView btnItem1st = view.findViewById(R.id.tvItem1st);
            TextView btnItem2nd = view.findViewById(R.id.tvItem2nd);
            TextView btnItem3rd = view.findViewById(R.id.tvItem3rd);
            TextView btnCancel = view.findViewById(R.id.tvItemCancel);
            btnItem1st.setText(getString(R.string.talk_detail_share));
            btnItem2nd.setText(getString(R.string.talk_detail_modify));
            btnItem3rd.setText(getString(R.string.talk_detail_delete));
            btnItem3rd.setVisibility(View.VISIBLE);
            btnCancel.setText(getString(R.string.button_cancel_text));
            AlertDialog dialog = dialogBuilder.create();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);

            btnItem1st.setOnClickListener(new TalkOptionShareListener(this, dialog));

            btnItem2nd.setOnClickListener(new TalkOptionModifyListener(this, dialog));

            btnItem3rd.setOnClickListener(new TalkOptionDeleteListener(this,dialog));

            btnCancel.setOnClickListener(new TalkOptionCancelListener(this,dialog));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-item dialog with report-user and report-reply labels. Both items use
     * CommentReportUserListener.
     */
    public final void showReportUserDialog() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_default, null);
            dialogBuilder.setView(view);
            dialogBuilder.setCancelable(true);
            TextView btnItem1st = view.findViewById(R.id.tvItem1st);
            TextView btnItem2nd = view.findViewById(R.id.tvItem2nd);
            TextView btnCancel = view.findViewById(R.id.tvItemCancel);
            btnItem1st.setText(getString(R.string.talk_detail_report_user));
            btnItem2nd.setText(getString(R.string.talk_detail_report_reply));
            btnCancel.setText(getString(R.string.button_cancel_text));
            AlertDialog dialog = dialogBuilder.create();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);

            btnItem1st.setOnClickListener(new CommentReportUserListener(this, dialog));

            btnItem2nd.setOnClickListener(new CommentReportUserListener(this, dialog));

            btnCancel.setOnClickListener(new FreeTalkDeleteDialogListener(this, dialog));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Share, report-user and report-page items on the two-item layout. The third item is looked up
     * and made visible explicitly. The two report items share ReportPageListener.
     */
    public final void showOtherDialog() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_default, null);
            dialogBuilder.setView(view);
            dialogBuilder.setCancelable(true);
            TextView btnItem1st = view.findViewById(R.id.tvItem1st);
            TextView btnItem2nd = view.findViewById(R.id.tvItem2nd);
            TextView btnItem3rd = view.findViewById(R.id.tvItem3rd);
            TextView btnCancel = view.findViewById(R.id.tvItemCancel);
            btnItem1st.setText(getString(R.string.talk_detail_share));
            btnItem2nd.setText(getString(R.string.talk_detail_report_user));
            btnItem3rd.setText(getString(R.string.talk_detail_report_page));
            btnItem3rd.setVisibility(View.VISIBLE);
            btnCancel.setText(getString(R.string.button_cancel_text));
            AlertDialog dialog = dialogBuilder.create();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);

            btnItem1st.setOnClickListener(new FreeTalkDetailDialogClickListener(this, dialog));

            btnItem2nd.setOnClickListener(new ReportPageListener(this, dialog));

            btnItem3rd.setOnClickListener(new ReportPageListener(this, dialog));

            btnCancel.setOnClickListener(new TalkOptionCancelListener(this, dialog));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the comment list for the loaded article. The callback receives the result.
     */
    public final void requestCommentList() {
        NetworkHelper.getInstance().connect("callCommentList", 
                new FreeTalkDetailCommentListCallback(this), 
                "talk", 
                talk.getArticleNo());
    }

    /**
     * Sends an edit of an existing comment. The number of the comment being edited comes from
     * replyTarget, and stays "" when replyTarget is null.
     */
    public final void submitCommentModify() {
        progressON();
        String content = commentEdit.getText().toString();
        String parentCommentNo = "";
        // This local parentCommentNo hides the field of the same name. The field is not read here.
        if (replyTarget != null && replyTarget instanceof CommentV4) {
            parentCommentNo = ((CommentV4) replyTarget).getCommentNo();
        } 
        else if (replyTarget != null && replyTarget instanceof CommentChildrenV4) {
            CommentChildrenV4 replyChild = (CommentChildrenV4) replyTarget;
            parentCommentNo = replyChild.getCommentNo();
            // A child comment's text loses every "@parentNickname" mention and is then trimmed.
            // For example, "@nick hello" becomes "hello". A top-level comment's text is sent
            // untrimmed.
            content = content.replace("@" + replyChild.getParentUserNickname(), "").trim();
        }

        // An edit sends the new content with both parent numbers empty.
        CommentUploadObjectV4 comment = new CommentUploadObjectV4(content, "", "");
        String json = gson.toJson(comment);
        // Serialized with the Gson instance from onCreate and sent as an application/json body.
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json"));
        NetworkHelper.getInstance().connect("callCommentModify", 
                new CommentModifyCallback(this), 
                "talk", 
                talk.getArticleNo(), 
                parentCommentNo, 
                body);
    }

    /**
     * Posts a new comment or reply, using the reply fields set when a reply was started.
     */
    public final void submitComment() {
        // A non-empty parentChildNo selects the reply-to-reply analytics category. Otherwise the
        // other category is used.
        if (!TextUtils.isEmpty(parentChildNo))
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_223), getString(R.string.action_181), articleNo);
        else
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_222), getString(R.string.action_181), articleNo);

        progressON();
        String content = commentEdit.getText().toString();
        // replace removes every occurrence of the mention. For example, with mention "nick",
        // "@nick  thanks " becomes "  thanks " and then "thanks" after the trim.
        if (!TextUtils.isEmpty(mentionNickname)) {
            content = content.replace("@" + mentionNickname, "");
        }
        content = content.trim();
        // The parent numbers come from the fields. Both are "" for a top-level comment.
        CommentUploadObjectV4 comment = new CommentUploadObjectV4(content, parentCommentNo, parentChildNo);
        String json = gson.toJson(comment);
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json"));
        NetworkHelper.getInstance().connect("callCommentRegist", 
                new FreeTalkDetailResponseCallback(this), 
                "talk", 
                talk.getArticleNo(), 
                body);
    }


    /**
     * Uses articleNo rather than talk, so it works before any post is loaded and after
     * onActivityResult swaps the number.
     */
    public final void requestDetail() {
        NetworkHelper.getInstance().connect("callFreeTalkDetail",
                new FreeTalkDetailCallback(this),
                articleNo);
    }

    /**
     * Deletes the loaded post. TalkRegisterCallback handles the response.
     */
    public final void requestDelete() {
        NetworkHelper.getInstance().connect("callFreeTalkRemove",
                new TalkRegisterCallback(this),
                talk.getArticleNo());
    }

    /**
     * Reports the loaded post. The body carries the post author's user number as blockUserNo.
     */
    public final void reportTalk() {
        JsonObject bodyObj = new JsonObject();
        bodyObj.addProperty("blockUserNo", talk.getUserNo());
        String jsonStr = gson.toJson(bodyObj);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        NetworkHelper.getInstance().connect("callReportTalk",
                new FreeTalkReportCallback(this),
                talk.getArticleNo(),
                body);
    }

    /**
     * Picks a season icon and text color. A value outside the four names keeps the spring
     * defaults. colorType must not be null, since toUpperCase is called on it. bindTalk only calls
     * this with a non-empty value.
     */
    public final void setPersonalColor(String colorType, String colorName) {
        int imageId = R.drawable.ic_spring;
        int colorId = R.color.color_ffbaba;

        // The match ignores case. For example, "summer" becomes "SUMMER" and gets the summer icon
        // and color.
        switch (colorType.toUpperCase()) {
            case "SPRING":
                imageId = R.drawable.ic_spring;
                colorId = R.color.color_ffbaba;
                break;
            case "SUMMER":
                imageId = R.drawable.ic_summer;
                colorId = R.color.color_73e9e4;
                break;
            case "AUTUMN":
                imageId = R.drawable.ic_fall;
                colorId = R.color.color_ff8a75;
                break;
            case "WINTER":
                imageId = R.drawable.ic_winter;
                colorId = R.color.color_9293ff;
                break;
        }

        personalColorImage.setImageResource(imageId);
        personalColorText.setText(colorName);
        personalColorText.setTextColor(ResourcesCompat.getColor(mContext.getResources(), colorId, null));
    }

    /**
     * The body carries the selected comment author's user number as blockUserNo, and the comment
     * number goes in the request path arguments.
     */
    public final void reportComment(String commentNo) {
        JsonObject bodyObj = new JsonObject();
        // replyTarget must hold the reported comment. Anything that is not a CommentV4 is cast to
        // CommentChildrenV4.
        bodyObj.addProperty("blockUserNo", replyTarget instanceof CommentV4 ? ((CommentV4) replyTarget).getUserNo() : ((CommentChildrenV4) replyTarget).getUserNo());
        String jsonStr = gson.toJson(bodyObj);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        NetworkHelper.getInstance().connect("callCommentReport",
                new FreeTalkDetailCommentReportCallback(this),
                commentNo,
                body);
    }

    /**
     * Flips the like state when targetType is "LIKE", and the scrap state for any other value. The
     * current state is read from talk, and yesNo is the state being requested. For example, a like
     * value matching YES sends callTalkLikeDel with NO.
     */
    public final void toggleLikeOrScrap(String targetType) {
        String yesNo;
        final String requestId;

        if ("LIKE".equals(targetType)) {
            // The stored flag is compared with YES ignoring case.
            if (AppConstants.YES.equalsIgnoreCase(talk.getLikeYn())) {
                yesNo = AppConstants.NO;
                requestId = "callTalkLikeDel";
            } else {
                yesNo = AppConstants.YES;
                requestId = "callTalkLikeReg";
            }

            // The analytics event uses the same string as both category and action, chosen by the
            // new state.
            if (AppConstants.YES.equals(yesNo)) {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_247), getString(R.string.category_247), articleNo);
            } else {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_248), getString(R.string.category_248), articleNo);
            }
        } else {
            if (AppConstants.YES.equalsIgnoreCase(talk.getFavYn())) {
                yesNo = AppConstants.NO;
                requestId = "callTalkScrapDel";
            } else {
                yesNo = AppConstants.YES;
                requestId = "callTalkScrapReg";
            }

            if (AppConstants.YES.equals(yesNo)) {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_245), getString(R.string.category_245), articleNo);
            } else {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_246), getString(R.string.category_246), articleNo);
            }
        }

        // LikeScrapCallback gets the target and the requested state.
        NetworkHelper.getInstance().connect(requestId,
                new LikeScrapCallback(this, targetType, yesNo),
                "talk",
                talk.getArticleNo());
    }

    /**
     * Shows the avatar in the comment input, cropped to a circle. The same holder image is shown
     * while loading and on error. RESOURCE caching keeps the transformed image on disk.
     */
    public final void loadProfileImage(String profileUrl) {
        Glide.with(mContext)
                .load(profileUrl)
                .placeholder(R.drawable.profile_img_holder_200)
                .error(R.drawable.profile_img_holder_200)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(commentProfileImage);
    }

    /**
     * Maps the one-letter subtype to a label. An unknown code keeps the daily label. A null code
     * throws, because a switch on a String dereferences it.
     */
    public final void setTalkType(String talkTypeString) {
        String talkType = mContext.getString(R.string.talk_type_daily);
        switch (talkTypeString) {
            case "D":
                talkType = mContext.getString(R.string.talk_type_daily);
                break;
            case "Q":
                talkType = mContext.getString(R.string.talk_type_question);
                break;
            case "I":
                talkType = mContext.getString(R.string.talk_type_info);
                break;
        }
        talkTypeText.setText(talkType);
    }

    /**
     * Builds one clickable chip for a tag. The tag text gets a "#" prefix for display and is
     * stored as the view's tag.
     */
    public final View createHashTagView(String tagText) {
        TextView hashTagView = new TextView(mContext);
        hashTagView.setGravity(Gravity.CENTER);
        hashTagView.setText("#" + tagText);
        hashTagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // A new Typeface is created from the font asset on every call.
        hashTagView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "NotoSans-DemiLight.otf"), Typeface.NORMAL);
        hashTagView.setBackgroundResource(R.drawable.talk_list_hashtag_bg);
        hashTagView.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_333333, null));
        hashTagView.setTag(tagText);
        // Start, top, end and bottom padding of 16, 6, 16 and 7, passed through
        // ConvertUtils.DpToPixel.
        ViewCompat.setPaddingRelative(hashTagView,
                ConvertUtils.DpToPixel(mContext, 16), ConvertUtils.DpToPixel(mContext, 6),
                ConvertUtils.DpToPixel(mContext, 16), ConvertUtils.DpToPixel(mContext, 7));

        // FlexboxLayout params, so the chip can be added to the hashtag layout. The margins are 4
        // left, 8 top, 4 right and 0 bottom.
        ViewGroup.MarginLayoutParams layoutParams =
                new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ConvertUtils.DpToPixel(mContext, 4), ConvertUtils.DpToPixel(mContext, 8),
                ConvertUtils.DpToPixel(mContext, 4), 0);
        hashTagView.setLayoutParams(layoutParams);
        // The click listener gets the raw tag without the "#".
        hashTagView.setOnClickListener(new FreeTalkDetailUrlClickListener(this, tagText));

        return hashTagView;
    }

    /**
     * Opens search in hashtag mode with the tag as keyword, then finishes this screen.
     */
    public final void openSearchHashtag(String tagText) {
        Intent intent = new Intent(getApplicationContext(), SearchingActivity.class);
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", tagText);
        startActivity(intent);
        finish();
    }

    /**
     * An empty comment number returns before the progress indicator is shown or a request is sent.
     */
    public final void deleteComment(String commentNo) {
        if (TextUtils.isEmpty(commentNo)) return;

        progressON();
        NetworkHelper.getInstance().connect("callCommentDelete",
                new FreeTalkDetailCommentDeleteCallback(this),
                "talk",
                talk.getArticleNo(),
                commentNo);
    }

    /**
     * Fills every view from a loaded post. The finishing check skips binding when the result
     * arrives after the screen has started closing.
     */
    public final void bindTalk(TalkV4 talk) {
        if (isFinishing())
            return;

        Glide.with(mContext)
                .load(talk.getUserProfileImageUrl())
                .placeholder(R.drawable.profile_img_holder_200)
                .error(R.drawable.profile_img_holder_200)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(userProfileImage);
        userNicknameText.setText(talk.getUserNickname());
        // The personal-color row appears only when both the type and its name are non-empty.
        // Otherwise it is GONE.
        if (!TextUtils.isEmpty(talk.getUserPersonalColor()) && !TextUtils.isEmpty(talk.getUserPersonalColorName())) {
            personalColorGroup.setVisibility(View.VISIBLE);
            setPersonalColor(talk.getUserPersonalColor(), talk.getUserPersonalColorName());
        } else
            personalColorGroup.setVisibility(View.GONE);
        postingTimeText.setText(talk.getCreateTimeStr());
        setTalkType(talk.getArticleSubType());
        titleText.setText(talk.getTitle());
        mainTextView.setText(talk.getHeader());
        List<String> tags = talk.getTags();
        // A null or empty tag list hides the hashtag layout. Otherwise addTagViews rebuilds its
        // contents.
        if (null != tags && tags.size() > 0) {
            hashTagLayout.setVisibility(View.VISIBLE);
            addTagViews(tags);
        } else
            hashTagLayout.setVisibility(View.GONE);
        // The cast requires getMedias to return an ArrayList or null.
        bindMedia((ArrayList<Media>) talk.getMedias());
        // The related-products area is hidden unless the list has at least one product.
        if (null != talk.getRelationProducts() && talk.getRelationProducts().size() > 0) {
            relationProductArea.setVisibility(View.VISIBLE);
            relationProductAdapter.setRelationProductsList(talk.getRelationProducts());
            relationProductAdapter.notifyDataSetChanged();
        } else
            relationProductArea.setVisibility(View.GONE);
        setCountText(talk.getLikeCount(), likeCountText);
        setCountText(talk.getCommentCount(), commentCountText);
        setCountText(talk.getReadCount(), viewCountText);
        // Selected states use an exact equals against YES, unlike the case-insensitive check in
        // toggleLikeOrScrap.
        scrapImage.setSelected(AppConstants.YES.equals(talk.getFavYn()));
        likeImage.setSelected(AppConstants.YES.equals(talk.getLikeYn()));
        // The comment adapter is only updated for a non-empty list, so an empty or null list
        // leaves any earlier comments shown.
        if (null != talk.getComments() && talk.getComments().size() > 0) {
            commentAdapter.setCommentsData(talk.getComments(), preference.getData("user_no"));
        }
    }

    /**
     * Replaces each non-overlapping run of three spaces with two. If the text changed, it is
     * reset, the cursor moves to the end and a toast is posted. For example, three spaces become
     * two, but four spaces become three after one call.
     */
    public final void collapseSpaces(Editable editable, EditText editText) {
        String collapsed = editable.toString().replaceAll("   ", "  ");

        if (!editable.toString().equals(collapsed)) {
            editText.setText(collapsed);
            editText.setSelection(editText.getText().length());
            postMessage(getString(R.string.desc_talk_35));
        }
    }

    /**
     * removeAllViews runs first, so binding again does not stack chips on the old ones.
     */
    public final void addTagViews(List<String> tags) {
        hashTagLayout.removeAllViews();
        // The copy keeps every entry, duplicates included. Empty entries are skipped in the loop.
        ArrayList<String> distinct = new ArrayList<>(tags);

        for (int i = 0; i < distinct.size(); i++) {
            String tag = distinct.get(i);

            if (!TextUtils.isEmpty(tag)) {
                View tagView = createHashTagView(tag);
                hashTagLayout.addView(tagView);
            }
        }
    }

    /**
     * With more than one item the dots show. With exactly one they are INVISIBLE, keeping their
     * space. With none or null, both the pager and the dots are GONE.
     */
    public final void bindMedia(ArrayList<Media> medias) {
        if (null != medias && medias.size() > 0) {
            thumbnailPager.setVisibility(View.VISIBLE);
            if (medias.size() > 1) {
                dotsIndicator.setVisibility(View.VISIBLE);
            } else {
                dotsIndicator.setVisibility(View.INVISIBLE);
            }
        } else {
            thumbnailPager.setVisibility(View.GONE);
            dotsIndicator.setVisibility(View.GONE);
        }
        // The adapter receives the list even when it is null or empty.
        thumbnailAdapter.setMediaData(medias);
        // The indicator is configured and linked to the pager again on every bind.
        dotsIndicator.setIndicatorStyle(4)
                .setSliderGap(ConvertUtils.DpToPixel(mContext, 4))
                .setSlideMode(4)
                .setSliderHeight(ConvertUtils.DpToPixel(mContext, 4))
                .setSliderColor(Color.parseColor("#cccccc"), Color.parseColor("#333333"))
                .setSliderWidth(ConvertUtils.DpToPixel(mContext, 4), ConvertUtils.DpToPixel(mContext, 14))
                .setupWithViewPager(thumbnailPager);
    }

    /**
     * An empty or null count shows "0". Values of 1000 or more show "999+". For example, "1234"
     * becomes "999+" and "12" stays "12". A non-empty value must be a decimal integer, or
     * Integer.parseInt throws.
     */
    public final void setCountText(String countString, TextView textView) {
        if (!TextUtils.isEmpty(countString)) {
            int count = Integer.parseInt(countString);
            if (count >= 1000) countString = "999+";
        } else
            countString = "0";
        textView.setText(countString);
    }

    /**
     * Opens a user profile. The default is the post's author. A CommentV4 or CommentChildrenV4
     * target switches to that comment's author and to its own analytics action.
     */
    public final void openProfile(Object target) {
        // A logged-out user gets the login popup instead. needsRefresh makes onResume refresh
        // login-dependent views afterwards.
        if (!UserSession.getInstance().isLogin()) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_197), articleNo);
            showLoginPopup(mContext, 0);
            needsRefresh = true;
            return;
        }
        if (null == talk) return;

        String actionString = getString(R.string.action_181);
        String targetUserNo = talk.getUserNo();
        if (null != target && target instanceof CommentV4) {
            actionString = getString(R.string.action_198);
            CommentV4 comment = (CommentV4) target;
            targetUserNo = comment.getUserNo();
        } else if (null != target && target instanceof CommentChildrenV4) {
            actionString = getString(R.string.action_199);
            CommentChildrenV4 commentChildren = (CommentChildrenV4) target;
            targetUserNo = commentChildren.getUserNo();
        }
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_206), actionString, articleNo);

        Intent intent = new Intent();
        // When the target is the current user, the own-profile screen opens. Any other user opens
        // the other-profile screen with that user's number.
        if (preference.getData("user_no").equals(targetUserNo)) {
            intent.setClass(mContext.getApplicationContext(), MyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.setClass(mContext.getApplicationContext(), OtherProfileActivity.class);
            intent.putExtra("intent_user_no", targetUserNo);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        startActivity(intent);
    }

    /**
     * The analytics label joins brand and product code with "+". For example, brand "B" and code
     * "123" give "B+123". The product detail screen gets the code.
     */
    public final void openProductDetail(Product product) {
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_6), 
                product.getBrandName() + "+" 
                + product.getProductCode(), 
                articleNo);
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", product.getProductCode());
        startActivity(intent);
    }

    /**
     * The tapped position is passed, so the media detail opens at that item of the loaded article.
     */
    public final void openMediaDetail(int position) {
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_207), getString(R.string.action_181), articleNo);
        Intent intent = new Intent(mContext, TalkMediaDetailActivity.class);
        intent.putExtra("intent_talk_media_request_kind", "talk");
        intent.putExtra("intent_talk_media_request_no", talk.getArticleNo());
        intent.putExtra("intent_talk_media_enter_detail", true);
        intent.putExtra("intent_talk_media_position", position);
        startActivity(intent);
    }

    /**
     * willLike chooses between the register and delete endpoints. isChild chooses the child or
     * top-level analytics category. A logged-out user gets the login popup and needsRefresh
     * instead of a request.
     */
    public final void toggleCommentLike(boolean willLike, String commentNo, boolean isChild) {
        if (UserSession.getInstance().isLogin()) {

            if (willLike) {
                String actionString = isChild ? getString(R.string.category_226) : getString(R.string.category_224);
                GlobalApplication.getmGaUtils().sendEventName(actionString, getString(R.string.action_181), articleNo);
            } else {
                String actionString = isChild ? getString(R.string.category_227) : getString(R.string.category_225);
                GlobalApplication.getmGaUtils().sendEventName(actionString, getString(R.string.action_181), articleNo);
            }

            progressON();
            String method = willLike ? "callCommentLikeReg" : "callCommentLikeDel";
            NetworkHelper.getInstance().connect(method,
                    new FreeTalkCommentCallback(this),
                    "talk",
                    talk.getArticleNo(),
                    commentNo);
        } else {
            // The logged-out event's action also depends on whether the comment is a child.
            String actionString = isChild ? getString(R.string.action_201) : getString(R.string.action_200);
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), actionString, articleNo);
            showLoginPopup(mContext, 0);
            needsRefresh = true;
        }
    }

    /**
     * Same handling as collapseSpaces, for newlines. Three line breaks in a row become two. For
     * example, "a\n\n\n\nb" becomes "a\n\n\nb" after one call.
     */
    public final void collapseNewlines(Editable editable, EditText editText) {
        String collapsed = editable.toString().replaceAll("\n\n\n", "\n\n");

        if (!editable.toString().equals(collapsed)) {
            editText.setText(collapsed);
            editText.setSelection(editText.getText().length());
            postMessage(getString(R.string.desc_talk_35));
        }
    }

    /**
     * The toast is posted to run after the current work finishes. new Handler() binds to the
     * calling thread's Looper, so this must be called from a thread that has one, such as the main
     * thread.
     */
    public final void postMessage(String toastMessage) {
        Handler handler = new Handler();
        handler.post(new MessageRunnable(this, toastMessage));
    }
}
