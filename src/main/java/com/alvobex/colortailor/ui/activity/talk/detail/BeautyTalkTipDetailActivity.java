/*
 * Shows one beauty-talk post, fetched by the article number passed in the launching intent. It
 * lets the user like or scrap the post, write, edit, delete, like and report comments, edit,
 * delete or report the post, and open profiles, products, hashtag search and full-screen images.
 * onCreate finds and wires the views, then requests the post through NetworkHelper. That response
 * and the later ones are handled by separate callback and listener classes, which reach back into
 * the activity through the static access, get and set helpers. Shared state lives in fields:
 * talkData holds the loaded post, and selectedComment plus the reply nickname, target number and
 * sex say what the comment box acts on until initCommentInput resets them. Actions that read the
 * article number from talkData need the first detail response to have been stored.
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
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.zhpan.indicator.IndicatorView;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppConstants;
import unnamed.ConvertUtils;
import unnamed.BeautyTalkTipClickListener;
import unnamed.BeautyTalkTipCommentSubmitClickListener;
import unnamed.BeautyTalkTipCommentListener;
import unnamed.BeautyTalkTipCommentResponseCallback;
import unnamed.BeautyTalkTipDetailBackListener;
import unnamed.BeautyTalkTipDetailCallback;
import unnamed.BeautyTalkTipDetailClickListener;
import unnamed.BeautyTalkTipDimClickListener;
import unnamed.BeautyTalkTipDismissListener;
import unnamed.BeautyTalkTipKeyListener;
import unnamed.BeautyTalkTipRegisterCallback;
import unnamed.BeautyTalkTipReportCallback;
import unnamed.TipDetailCommentTextWatcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.TipCommentDeleteCallback;
import unnamed.CommentInputClickListener;
import unnamed.CommentLikeCallback;
import unnamed.CommentMenuCancelClickListener;
import unnamed.TipCommentReportCallback;
import unnamed.CommentReportUserClickListener;
import com.bumptech.glide.Glide;
import unnamed.RelationProductItemClickListener;
import unnamed.ShowToastRunnable;
import unnamed.TalkLikeScrapCallback;
import unnamed.TalkOwnerDeleteClickListener;
import unnamed.TalkTipFocusListener;
import unnamed.ThumbnailSelectCallback;
import unnamed.ThumbnailSelectListener;
import unnamed.TipCommentDeleteClickListener;
import unnamed.TipDetailClickListener;
import unnamed.TipDetailProfileClickListener;
import unnamed.TipDetailCommentCallback;
import unnamed.TipDetailCommentClickListener;
import unnamed.TipDetailDialogClickListener;
import unnamed.TipDetailReportClickListener;
import unnamed.TipDetailDeleteConfirmClickListener;
import unnamed.TipDetailDismissListener;
import unnamed.UserSession;

/** *********************************************************************
 *
 * 뷰티톡 게시물 상세
 *
 ********************************************************************* */
public class BeautyTalkTipDetailActivity extends BaseCompatActivity {

	/** 뷰티톡 게시물 번호 */
	public String mTalkNo = "";

	/**
	 * Set to this activity in onCreate and used for inflaters, Glide, intents and dp conversion,
	 * so it is null until onCreate runs.
	 */
	public Context mContext;

	/**
	 * Single Gson instance built in onCreate; it serializes every JSON request body sent from this
	 * screen, both the comment uploads and the reports.
	 */
	public Gson gson;

	/**
	 * Fetched in onCreate; hideCommentLayout uses it to close the soft keyboard.
	 */
	public InputMethodManager inputMethodManager;

	/**
	 * Post stored from the detail response through setTalkData and null until then; every call
	 * that reads getArticleNo() or getUserNo() from it dereferences it, so those actions depend on
	 * the first load having finished.
	 */
	public TalkV4 talkData;

	/**
	 * Set when a login popup is opened from goProfilePage or likeRegistAction; onResume reads it
	 * once to refresh user-specific views after a successful login, then clears it.
	 */
	public boolean isProfileOnclickLogin = false;

	/**
	 * Header buttons, all bound to the same onClickListener in setViews.
	 */
	public ImageView ivBack, ivOption, ivHome;

	/**
	 * Scroll container reset to the top in onActivityResult after the post has been edited.
	 */
	public NestedScrollView nestedScrollView;

	/** 사용자 프로필 영역 */
	public ConstraintLayout clProfile;
	public ImageView ivUserProfile, ivUserPersonalColor;
	public TextView tvUserNickname, tvUserPersonalColor, tvPostingTime;
	/**
	 * Toggles the personal color icon and label together; it is hidden unless both the color code
	 * and its name are present.
	 */
	public Group groupPersonalColor;

	/** 뷰티톡 팁 콘텐츠 영역 */
	public ViewPager2 vpTalkBeautyTipThumbnail;
	/**
	 * Created in setViews with onThumbnailSelectListener and filled by updateTalkMediaThumbnail.
	 */
	public TalkListThumbnailAdapter mThumbnailAdapter;

	public ConstraintLayout clDotsIndicator;
	/**
	 * Dot indicator bound to the thumbnail pager; it is GONE, INVISIBLE or VISIBLE depending on
	 * the image count.
	 */
	public IndicatorView icvDots;
	public TextView tvMainText;
	public FlexboxLayout fbHashTag;
	public ConstraintLayout clRelationProductArea;
	public RecyclerView rvRelationProductList;
	/**
	 * Adapter of the horizontal related-product list, refilled only when the post has related
	 * products.
	 */
	public TalkDetailRelationProductsAdapter mRePrdAdapter;

	/**
	 * Counters written through setStringCountText, which caps the display at 999+.
	 */
	public TextView tvLikeCount, tvCommentCount, tvViewCount;
	/**
	 * Selected state mirrors the post's favYn and likeYn flags; both icons share
	 * onReviewResultClickListener.
	 */
	public ImageView ivScrap, ivLike;

	public RecyclerView rvComments;
	/**
	 * Created in setViews; updateTalk gives it the comments and the stored user number, and
	 * onResume sends it a new user number after a login started from here.
	 */
	public TalkCommentsAdapter mCommentsAdapter;

	public ImageView ivCommentProfile;
	/**
	 * Comment input; the EditTextBackPress back-press hook is attached by showCommentLayout and
	 * removed by hideCommentLayout.
	 */
	public EditTextBackPress etComment;
	/**
	 * Submit button for the comment input, disabled in setViews.
	 */
	public TextView tvCommentConfirmBtn;

	/**
	 * Dim overlay shown while the comment input is active; its VISIBLE or GONE state is what
	 * showCommentLayout and hideCommentLayout test before acting.
	 */
	public ConstraintLayout clDimLayout;

	/**
	 * Kept in a field so helpers outside the class can read and replace it through getToast and
	 * setToast.
	 */
	public Toast toast;

	/**
	 * 현재 선택된 댓글
	 */
	public Object selectedComment;
	/**
	 * Keypad flag; initCommentInput always resets it, while hideCommentLayout resets it only when
	 * the input is empty.
	 */
	public boolean isKeypadOn = false;
	/**
	 * Nickname of the comment being replied to; writeComment strips "@" plus this value from the
	 * text before upload, and an empty value means there is no reply mention to strip.
	 */
	public String child_reply_nickname = "";
	/**
	 * target_user_no and target_user_sex go into the upload body built by writeComment, and a
	 * non-empty target_user_sex also picks the reply analytics category there; initCommentInput
	 * clears all three reply fields.
	 */
	public String target_user_no = "";
	public String target_user_sex = "";

	/** 클릭 리스너 */
	public final View.OnClickListener onClickListener = new BeautyTalkTipClickListener(this);

	/**
	 * Like every listener field here, it is constructed during object creation, before onCreate
	 * has run, so at that point it can only store the activity reference; views are bound to the
	 * listeners later in setViews.
	 */
	public final View.OnClickListener onProfileClickListener = new TipDetailProfileClickListener(this);

	public final ThumbnailSelectListener onThumbnailSelectListener = new ThumbnailSelectCallback(this);

	public final TalkDetailRelationProductsAdapter.RelationProductClickListener relationProductClickListener = new RelationProductItemClickListener(this);

	/**
	 * One listener instance serves both the scrap and the like icons, which setViews binds to it.
	 */
	public final View.OnClickListener onReviewResultClickListener = new TipDetailClickListener(this);

	/**	댓글 클릭 리스너 */
	public final TalkCommentsAdapter.CommentClickListener onCommentClickListener = new BeautyTalkTipCommentListener(this);

	/**	댓글 EditText 포커싱 리스너 */
	public final View.OnFocusChangeListener onCommentFocusChangeListener = new TalkTipFocusListener(this);

	/**	댓글 EditText 터치 리스너 */
	public final View.OnClickListener onTalkDetailCommentClickListener = new CommentInputClickListener(this);

	/**	댓글 EditText 텍스트 변화 감지 */
	public TextWatcher textWatcher = new TipDetailCommentTextWatcher(this);

	/**	댓글 EditText 키 리스너 */
	public final View.OnKeyListener onKeyListener = new BeautyTalkTipKeyListener(this);

	/**
	 * Attached in setViews, detached by hideCommentLayout and attached again by showCommentLayout,
	 * so after the first hide it is active only while the dim overlay is visible.
	 */
	public final EditTextBackPress.OnBackPressListener onBackPressListener = new BeautyTalkTipDetailBackListener(this);

	public final View.OnClickListener onTalkWriteClickListener = new BeautyTalkTipCommentSubmitClickListener(this);

	public final View.OnClickListener onDimlayoutClickListener = new BeautyTalkTipDimClickListener(this);

	/* 리스너 클래스에서 사용하는 접근자 */

	public static void accessInitCommentInput(BeautyTalkTipDetailActivity activity) {
		// Each static helper below takes the activity as an explicit argument and forwards to its
		// member; the set variants assign the field and return the same value so a caller can use
		// the assignment as an expression.
		activity.initCommentInput();
	}

	public static void accessCallBeautyTipCommentList(BeautyTalkTipDetailActivity activity) {
		activity.callBeautyTipCommentList();
	}

	public static TalkCommentsAdapter getCommentsAdapter(BeautyTalkTipDetailActivity activity) {
		return activity.mCommentsAdapter;
	}

	public static Toast getToast(BeautyTalkTipDetailActivity activity) {
		return activity.toast;
	}

	public static void accessOnHomeBtnClicked(BeautyTalkTipDetailActivity activity) {
		activity.onHomeBtnClicked();
	}

	public static String getTalkNo(BeautyTalkTipDetailActivity activity) {
		return activity.mTalkNo;
	}

	public static TalkV4 getTalkData(BeautyTalkTipDetailActivity activity) {
		return activity.talkData;
	}

	public static void accessShowCommentMenu(BeautyTalkTipDetailActivity activity) {
		activity.showCommentMenu();
	}

	public static Object getSelectedComment(BeautyTalkTipDetailActivity activity) {
		return activity.selectedComment;
	}

	public static void accessShowMoreMenuDialog(BeautyTalkTipDetailActivity activity) {
		activity.showMoreMenuDialog();
	}

	public static void accessShowCommentUserReport(BeautyTalkTipDetailActivity activity) {
		activity.showCommentUserReport();
	}

	public static String getChildReplyNickname(BeautyTalkTipDetailActivity activity) {
		return activity.child_reply_nickname;
	}

	public static String getTargetUserNo(BeautyTalkTipDetailActivity activity) {
		return activity.target_user_no;
	}

	public static String getTargetUserSex(BeautyTalkTipDetailActivity activity) {
		return activity.target_user_sex;
	}

	public static EditTextBackPress getCommentEditText(BeautyTalkTipDetailActivity activity) {
		return activity.etComment;
	}

	public static void accessShowCommentLayout(BeautyTalkTipDetailActivity activity) {
		activity.showCommentLayout();
	}

	public static void accessShowReportTalkDialog(BeautyTalkTipDetailActivity activity) {
		activity.showReportTalkDialog();
	}

	public static void accessHideCommentLayout(BeautyTalkTipDetailActivity activity) {
		activity.hideCommentLayout();
	}

	public static TextView getCommentConfirmBtn(BeautyTalkTipDetailActivity activity) {
		return activity.tvCommentConfirmBtn;
	}

	public static String accessGetPropertyFileUrls(BeautyTalkTipDetailActivity activity) {
		return activity.getPropertyFileUrls();
	}

	public static boolean getKeypadOn(BeautyTalkTipDetailActivity activity) {
		return activity.isKeypadOn;
	}

	public static void accessModifyComment(BeautyTalkTipDetailActivity activity) {
		activity.modifyComment();
	}

	public static void accessWriteComment(BeautyTalkTipDetailActivity activity) {
		activity.writeComment();
	}

	public static Context getActivityContext(BeautyTalkTipDetailActivity activity) {
		return activity.mContext;
	}

	public static void accessOnWriteTalkModifyBtnClicked(BeautyTalkTipDetailActivity activity) {
		activity.onWriteTalkModifyBtnClicked();
	}

	public static void accessShowDeleteTalkDialog(BeautyTalkTipDetailActivity activity) {
		activity.showDeleteTalkDialog();
	}

	public static void accessCallBeautyTalkReport(BeautyTalkTipDetailActivity activity) {
		activity.callBeautyTalkReport();
	}

	public static void accessCallBeautyTalkRemove(BeautyTalkTipDetailActivity activity) {
		activity.callBeautyTalkRemove();
	}

	public static ImageView getLikeView(BeautyTalkTipDetailActivity activity) {
		return activity.ivLike;
	}

	public static TextView getLikeCountView(BeautyTalkTipDetailActivity activity) {
		return activity.tvLikeCount;
	}

	public static ImageView getScrapView(BeautyTalkTipDetailActivity activity) {
		return activity.ivScrap;
	}

	public static TextView getCommentCountView(BeautyTalkTipDetailActivity activity) {
		return activity.tvCommentCount;
	}

	public static TalkV4 setTalkData(BeautyTalkTipDetailActivity activity, TalkV4 talk) {
		activity.talkData = talk;
		return talk;
	}

	public static String setChildReplyNickname(BeautyTalkTipDetailActivity activity, String nickname) {
		activity.child_reply_nickname = nickname;
		return nickname;
	}

	public static String setTargetUserNo(BeautyTalkTipDetailActivity activity, String userNo) {
		activity.target_user_no = userNo;
		return userNo;
	}

	public static String setTargetUserSex(BeautyTalkTipDetailActivity activity, String userSex) {
		activity.target_user_sex = userSex;
		return userSex;
	}

	public static void accessShowToast(BeautyTalkTipDetailActivity activity, String msg) {
		activity.showToast(msg);
	}

	public static void accessGoBeautyTipSearchResult(BeautyTalkTipDetailActivity activity, String tag) {
		activity.goBeautyTipSearchResult(tag);
	}

	public static void accessDeleteComment(BeautyTalkTipDetailActivity activity, String commentNo) {
		activity.deleteComment(commentNo);
	}

	public static void accessCallBeautyTalkCommentReport(BeautyTalkTipDetailActivity activity, String commentNo) {
		activity.callBeautyTalkCommentReport(commentNo);
	}

	public static void accessCallBeautyTipLikeScrap(BeautyTalkTipDetailActivity activity, String kind) {
		activity.callBeautyTipLikeScrap(kind);
	}

	public static void accessCheckContinuousNewLine(BeautyTalkTipDetailActivity activity, Editable editable, EditText editText) {
		activity.checkContinuousNewLine(editable, editText);
	}

	public static Object setSelectedComment(BeautyTalkTipDetailActivity activity, Object comment) {
		activity.selectedComment = comment;
		return comment;
	}

	public static void accessUpdateTalk(BeautyTalkTipDetailActivity activity, TalkV4 talk) {
		activity.updateTalk(talk);
	}

	public static void accessLikeRegistAction(BeautyTalkTipDetailActivity activity, boolean isLike, String commentNo, boolean isReply) {
		activity.likeRegistAction(isLike, commentNo, isReply);
	}

	public static boolean setProfileOnclickLogin(BeautyTalkTipDetailActivity activity, boolean value) {
		activity.isProfileOnclickLogin = value;
		return value;
	}

	public static void accessCheckContinuousSpace(BeautyTalkTipDetailActivity activity, Editable editable, EditText editText) {
		activity.checkContinuousSpace(editable, editText);
	}

	public static void accessGoProfilePage(BeautyTalkTipDetailActivity activity, Object data) {
		activity.goProfilePage(data);
	}

	public static boolean setKeypadOn(BeautyTalkTipDetailActivity activity, boolean value) {
		activity.isKeypadOn = value;
		return value;
	}

	public static void accessSetStringCountText(BeautyTalkTipDetailActivity activity, String count, TextView textView) {
		activity.setStringCountText(count, textView);
	}

	public static Toast setToast(BeautyTalkTipDetailActivity activity, Toast toast) {
		activity.toast = toast;
		return toast;
	}

	public static void accessGoPhotoDetail(BeautyTalkTipDetailActivity activity, int position) {
		activity.goPhotoDetail(position);
	}

	public static void accessGoProductDetail(BeautyTalkTipDetailActivity activity, Product product) {
		activity.goProductDetail(product);
	}

	/** 댓글 내용에 포함된 url 목록 항목 반환, 없으면 빈 문자열 */
	public final String getPropertyFileUrls(){
		// Scans the string array stored under "urls" and returns the first entry that occurs
		// anywhere in the comment text; for example, stored entries a.com and b.com with the text
		// "see b.com" give "b.com".
		for (String url : preference.getStringArrayPref("urls")) {
			// With an empty comment every entry is skipped, so the loop ends and the method
			// returns "".
			if (TextUtils.isEmpty(etComment.getText().toString()))
				continue;
			if (etComment.getText().toString().contains(url))
				return url;
		}
		// Also reached when no stored entry matches the text or when the array is empty.
		return "";
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// startRender is matched by an endRender on each of the two exit paths below, so the
		// CREATED render mark is always closed.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beauty_talk_tip_detail);
		mContext = this;
		gson = new GsonBuilder().create();
		inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

		Intent intent = getIntent();
		// The article number is the only extra read here; without it there is nothing to load.
		mTalkNo = intent.getStringExtra("intent_talk_detail_article_no");

		if(TextUtils.isEmpty(mTalkNo)){
			// Finishing here skips findViews, so no view or listener is touched on a screen that
			// will close; endRender still runs before returning.
			finish();
			IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
			return;
		}

		// findViews must come before the request: it also runs setViews, which creates the
		// adapters that updateTalk fills when the detail response arrives.
		findViews();
		callBeautyTalkDetail();
		// Shows the logged-in user's avatar beside the comment input while the post itself is
		// still loading.
		changeProfile(UserSession.getInstance().getUser().getProfileUrl());
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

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

		// Screen-view event labelled with the current article number.
		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_114), getString(R.string.page_114, mTalkNo));

		// Runs only after a login that this screen started has succeeded: the comment adapter
		// receives the new user number, and the input avatar is reloaded when a profile url
		// exists.
		if (isProfileOnclickLogin && UserSession.getInstance().isLogin()) {
			if (mCommentsAdapter != null) {
				String user_no = preference.getData("user_no");
				mCommentsAdapter.updateUserNo(user_no);
			}
			String url = UserSession.getInstance().getUser().getProfileUrl();
			if(!TextUtils.isEmpty(url)){
				changeProfile(url);
			}
		}
		// Cleared on every resume, so a cancelled login is not acted on during a later resume.
		isProfileOnclickLogin = false;
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// 게시물 수정 처리
		if(53345 == requestCode && 53346 == resultCode){
			// Request code 53345 is the one onWriteTalkModifyBtnClicked sends, and result code
			// 53346 triggers the reload. The article number is replaced by the returned one, then
			// the page scrolls to the top and the detail is requested again.
			mTalkNo = data.getStringExtra("intent_talk_request_no");
			try{
				// A failed scroll is caught and printed so the reload below still runs.
				nestedScrollView.scrollTo(0, 0);
			}catch (Exception e){
				e.printStackTrace();
			}
			callBeautyTalkDetail();
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes directly instead of calling super.
		finish();
	}

	public final void setViews(){
		ivBack.setOnClickListener(onClickListener);
		ivOption.setOnClickListener(onClickListener);
		ivHome.setOnClickListener(onClickListener);

		clProfile.setOnClickListener(onProfileClickListener);

		// ViewPager2 keeps its pages in an inner RecyclerView at child index 0; turning off its
		// overscroll removes the edge effect when swiping past the first or last image.
		View innerView = vpTalkBeautyTipThumbnail.getChildAt(0);
		if(innerView instanceof RecyclerView){
			innerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		mThumbnailAdapter = new TalkListThumbnailAdapter(mContext, onThumbnailSelectListener);
		vpTalkBeautyTipThumbnail.setAdapter(mThumbnailAdapter);

		// Related products scroll horizontally without reversing.
		rvRelationProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		mRePrdAdapter = new TalkDetailRelationProductsAdapter(this);
		mRePrdAdapter.setOnItemClickListener(relationProductClickListener);
		rvRelationProductList.setAdapter(mRePrdAdapter);

		ivScrap.setOnClickListener(onReviewResultClickListener);
		ivLike.setOnClickListener(onReviewResultClickListener);

		rvComments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mCommentsAdapter = new TalkCommentsAdapter(mContext);
		mCommentsAdapter.setOnItemClickListener(onCommentClickListener);
		rvComments.setAdapter(mCommentsAdapter);

		// The submit button starts disabled while the input is still empty.
		tvCommentConfirmBtn.setEnabled(false);
		etComment.setOnFocusChangeListener(onCommentFocusChangeListener);
		etComment.setOnClickListener(onTalkDetailCommentClickListener);
		// The watcher is added rather than set, so it runs alongside any other watcher already on
		// the view.
		etComment.addTextChangedListener(textWatcher);
		etComment.setOnKeyListener(onKeyListener);
		etComment.setOnBackPressListener(onBackPressListener);
		tvCommentConfirmBtn.setOnClickListener(onTalkWriteClickListener);

		clDimLayout.setOnClickListener(onDimlayoutClickListener);
	}

	/**	댓글 작성 Dim 레이아웃 표시 */
	public final void showCommentLayout(){
		// The visibility guard stops repeated calls from reattaching the hook; the back-press
		// listener is restored here because hideCommentLayout clears it.
		if (clDimLayout.getVisibility() == View.GONE) {
			etComment.setOnBackPressListener(onBackPressListener);
			clDimLayout.setVisibility(View.VISIBLE);
		}
	}

	/**	댓글 입력 상태 초기화 */
	public final void initCommentInput(){
		// Full reset after a comment action: the reply target, selection and text are all cleared
		// before hideCommentLayout runs, so hideCommentLayout sees an empty field.
		isKeypadOn = false;
		selectedComment = null;
		child_reply_nickname = "";
		target_user_no = "";
		target_user_sex = "";
		// setText fires the attached text watcher with empty text.
		etComment.setText("");
		// Focus leaves the input so no caret stays in it.
		etComment.clearFocus();
		hideCommentLayout();
	}

	public final void hideCommentLayout(){
		if (clDimLayout.getVisibility() == View.VISIBLE) {
			// While text remains, the selection and the keypad flag survive the hide, so a
			// half-written edit or reply stays tied to its target.
			if (etComment.length() <= 0) {
				isKeypadOn = false;
				selectedComment = null;
			}
			// The back-press hook is detached while the overlay is hidden.
			etComment.setOnBackPressListener(null);
			clDimLayout.setVisibility(View.GONE);
		}
		// This runs even when the overlay was already gone, so every call closes the keyboard; the
		// window token comes from the root layout clTalkBeautyTipDetail.
		inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.clTalkBeautyTipDetail).getWindowToken(),0);
	}

	public final void showToast(final String msg) {
		// A Handler built without arguments uses the calling thread's Looper, so the toast runs as
		// a later message on that thread rather than inline.
		Handler h = new Handler();
		h.post(new ShowToastRunnable(this, msg));
	}

	/**	홈 클릭, 홈 화면으로 이동 */
	public final void onHomeBtnClicked(){
		GlobalApplication.getmGaUtils()
				.sendEventName(getString(R.string.category_62),
						getString(R.string.action_134), mTalkNo);

		Intent intent = new Intent(mContext, HomeActivity.class);
		// CLEAR_TOP removes any activities above an existing HomeActivity in the task; this screen
		// then finishes itself.
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	public final void onWriteTalkModifyBtnClicked(){
		// Returns without action when the loaded post has no article number; talkData itself must
		// already be loaded because it is dereferenced here.
		if(TextUtils.isEmpty(talkData.getArticleNo()))
			return;

		GlobalApplication.getmGaUtils()
				.sendEventName(getString(R.string.category_218),
						getString(R.string.action_180),mTalkNo);

		Intent intent = new Intent(mContext, BeautyTalkTipWriteActivity.class);
		intent.putExtra("intent_talk_write_modify", true);
		intent.putExtra("intent_talk_write_article_no", talkData.getArticleNo());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The write screen opens in modify mode, and its result comes back to onActivityResult
		// under request code 53345.
		startActivityForResult(intent, 53345);
	}

	/**	단순 게시물 신고 */
	public final void showReportTalkDialog(){
		// Each dialog built here inflates a shared layout, relabels its rows and gives each row a
		// listener that holds the dialog; any exception during the build is printed, and in that
		// case no dialog appears.
		try {
			AlertDialog.Builder builder  = new AlertDialog.Builder(mContext);
			final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v2 = inflater.inflate(R.layout.dialog_default, null);
			builder.setView(v2);
			builder.setCancelable(true);

			TextView tvItem1st = (TextView) v2.findViewById(R.id.tvItem1st);
			TextView tvItem2nd = (TextView) v2.findViewById(R.id.tvItem2nd);
			TextView tvItemCancel = (TextView) v2.findViewById(R.id.tvItemCancel);

			tvItem1st.setText(getString(R.string.talk_detail_report_user));
			tvItem2nd.setText(getString(R.string.talk_detail_report_page));
			tvItemCancel.setText(getString(R.string.button_cancel_text));

			final AlertDialog dialog = builder.create();
			// A transparent window background leaves only the inflated layout's own background
			// visible.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();

			//custom font
			GlobalApplication.getInstance().changeDialogFont(dialog);

			// The rows follow the labels set above: user report first, then page report, then
			// cancel.
			tvItem1st.setOnClickListener(new BeautyTalkTipDismissListener(this, dialog));
			tvItem2nd.setOnClickListener(new TipDetailReportClickListener(this, dialog));
			tvItemCancel.setOnClickListener(new CommentMenuCancelClickListener(this, dialog));
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**	본인 게시물 삭제 */
	public final void showDeleteTalkDialog(){
		// Uses the two-button confirm layout instead of the row layout; the continue button
		// carries TipDetailDeleteConfirmClickListener.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v2 = inflater.inflate(R.layout.dialog_confirm, null);
			builder.setView(v2);
			builder.setCancelable(true);

			TextView tvTitle = (TextView) v2.findViewById(R.id.tvTitle);
			TextView tvBody = (TextView) v2.findViewById(R.id.tvBody);
			TextView tvCancel = (TextView) v2.findViewById(R.id.tvCancel);
			TextView tvConfirm = (TextView) v2.findViewById(R.id.tvConfirm);

			tvTitle.setText(getString(R.string.talk_detail_delete_title));
			tvBody.setText(getString(R.string.talk_detail_delete_body));
			tvCancel.setText(getString(R.string.button_cancel_text));
			tvConfirm.setText(getString(R.string.button_continue_text));

			final AlertDialog dialog = builder.create();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();

			//custom font
			GlobalApplication.getInstance().changeDialogFont(dialog);

			tvCancel.setOnClickListener(new CommentMenuCancelClickListener(this, dialog));
			tvConfirm.setOnClickListener(new TipDetailDeleteConfirmClickListener(this, dialog));
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**	게시물 수정 / 삭제 메뉴 */
	public final void showMoreMenuDialog(){
		// Same layout and labels as showCommentMenu; only the listeners bound to the rows differ.
		try {
			AlertDialog.Builder builder  = new AlertDialog.Builder(mContext);
			final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v2 = inflater.inflate(R.layout.dialog_default, null);
			builder.setView(v2);
			builder.setCancelable(true);

			TextView tvItem1st = (TextView) v2.findViewById(R.id.tvItem1st);
			TextView tvItem2nd = (TextView) v2.findViewById(R.id.tvItem2nd);
			TextView tvItemCancel = (TextView) v2.findViewById(R.id.tvItemCancel);

			tvItem1st.setText(getString(R.string.talk_detail_modify));
			tvItem2nd.setText(getString(R.string.talk_detail_delete));
			tvItemCancel.setText(getString(R.string.button_cancel_text));

			final AlertDialog dialog = builder.create();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();

			//custom font
			GlobalApplication.getInstance().changeDialogFont(dialog);

			tvItem1st.setOnClickListener(new TipDetailDialogClickListener(this, dialog));
			tvItem2nd.setOnClickListener(new TalkOwnerDeleteClickListener(this, dialog));
			tvItemCancel.setOnClickListener(new TipDetailDismissListener(this, dialog));
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**	댓글 메뉴 다이얼로그 출력*/
	public final void showCommentMenu(){
		// Edit and delete rows for a comment, labelled like showMoreMenuDialog but bound to the
		// comment listeners.
		try {
			/* LayoutInflater를 활용한 Custom Dialog 시작 */
			AlertDialog.Builder builder  = new AlertDialog.Builder(mContext);
			final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v2 = inflater.inflate(R.layout.dialog_default, null);
			builder.setView(v2);
			builder.setCancelable(true);

			TextView tvItem1st = (TextView) v2.findViewById(R.id.tvItem1st);
			TextView tvItem2nd = (TextView) v2.findViewById(R.id.tvItem2nd);
			TextView tvItemCancel = (TextView) v2.findViewById(R.id.tvItemCancel);

			tvItem1st.setText(getString(R.string.talk_detail_modify));
			tvItem2nd.setText(getString(R.string.talk_detail_delete));
			tvItemCancel.setText(getString(R.string.button_cancel_text));

			final AlertDialog dialog = builder.create();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();

			//custom font
			GlobalApplication.getInstance().changeDialogFont(dialog);

			tvItem1st.setOnClickListener(new TipDetailCommentClickListener(this, dialog));
			tvItem2nd.setOnClickListener(new TipCommentDeleteClickListener(this, dialog));
			tvItemCancel.setOnClickListener(new CommentMenuCancelClickListener(this, dialog));
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**	댓글 작성자 신고 */
	public final void showCommentUserReport(){
		// Both report rows get a CommentReportUserClickListener, each as its own instance bound to
		// the same dialog.
		try {
			AlertDialog.Builder builder  = new AlertDialog.Builder(mContext);
			final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v2 = inflater.inflate(R.layout.dialog_default, null);
			builder.setView(v2);
			builder.setCancelable(true);

			TextView tvItem1st = (TextView) v2.findViewById(R.id.tvItem1st);
			TextView tvItem2nd = (TextView) v2.findViewById(R.id.tvItem2nd);
			TextView tvItemCancel = (TextView) v2.findViewById(R.id.tvItemCancel);

			tvItem1st.setText(getString(R.string.talk_detail_report_user));
			tvItem2nd.setText(getString(R.string.talk_detail_report_reply));
			tvItemCancel.setText(getString(R.string.button_cancel_text));

			final AlertDialog dialog = builder.create();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();

			//custom font
			GlobalApplication.getInstance().changeDialogFont(dialog);

			tvItem1st.setOnClickListener(new CommentReportUserClickListener(this, dialog));
			tvItem2nd.setOnClickListener(new CommentReportUserClickListener(this, dialog));
			tvItemCancel.setOnClickListener(new CommentMenuCancelClickListener(this, dialog));
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**	전체 프로필 페이지 이동 */
	public final void goProfilePage(Object data){

		// A guest gets a login popup instead of navigation.
		if(UserSession.getInstance().isLogin()){

			// Without a loaded post there is no author to fall back on, so nothing happens.
			if(talkData == null){
				return;
			}
			// The target defaults to the post author. A CommentV4 switches it to that comment's
			// author and a CommentChildrenV4 to that reply's author, each with its own event
			// action; any other data, null included, keeps the post author.
			String actionName = getString(R.string.action_180);
			String targetUserNo  = talkData.getUserNo();
			if(data != null && data instanceof CommentV4){ // 상위 댓글
				actionName = getString(R.string.action_189);
				targetUserNo = ((CommentV4) data).getUserNo();
			}else if(data != null && data instanceof CommentChildrenV4) { // 하위 답글
				actionName = getString(R.string.action_190);
				targetUserNo = ((CommentChildrenV4) data).getUserNo();
			}

			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_206), actionName, mTalkNo);
			Intent intent = new Intent();
			String user_no = preference.getData("user_no");
			// The stored user number decides between the user's own page and another user's
			// profile; it must be non-null because equals is called on it.
			if(user_no.equals(targetUserNo)) { // 로그인 중인 마이페이지 프로필 이동
				intent.setClass(mContext.getApplicationContext(), MyActivity.class);
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			}else{ // 타 사용자 프로필 이동
				intent.setClass(mContext.getApplicationContext(), OtherProfileActivity.class);
				// Only the other-profile screen is given the target user number.
				intent.putExtra("intent_user_no", targetUserNo);
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			}

			startActivity(intent);

		}else{ // 로그인 정보 존재 x
			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_183), mTalkNo);
			showLoginPopup(mContext,0);
			// Marks that the login started here, so onResume can refresh user data once the user
			// returns logged in.
			isProfileOnclickLogin = true;
		}
	}

	/**	제품 상세 페이지 이동 */
	public final void goProductDetail(Product product){

		// The event label joins brand and product code with '+'; for example, brand "B" and code
		// "100" give "B+100".
		GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_6), product.getBrandName() + "+" + product.getProductCode(), mTalkNo);
		Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
		intent.putExtra("productCode", product.getProductCode());
		startActivity(intent);
	}

	/**
	 * 해시태그 검색 결과 화면 이동
	 * */
	public final void goBeautyTipSearchResult(String tag){
		Intent intent = new Intent(getApplicationContext(), SearchingActivity.class);
		intent.putExtra("intent_searching_in_hashtag", true);
		intent.putExtra("intent_searching_keyword", tag);
		startActivity(intent);
		// This screen finishes after opening the search, so going back does not return to the
		// post.
		finish();
	}

	/**
	 * 사진 상세 페이지 이동
	 * */
	public final void goPhotoDetail(int position){

		GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_207), getString(R.string.action_180), mTalkNo);

		Intent intent = new Intent(mContext, TalkMediaDetailActivity.class);
		// The media screen receives the content kind "review", the article number and the index of
		// the tapped image, so it opens on that image.
		intent.putExtra("intent_talk_media_request_kind", "review");
		intent.putExtra("intent_talk_media_request_no", talkData.getArticleNo());
		intent.putExtra("intent_talk_media_enter_detail", true);
		intent.putExtra("intent_talk_media_position", position);
		startActivity(intent);
	}

	/**
	 * 댓글 & 대댓글 좋아요
	 * */
	public final void likeRegistAction(boolean isLike, String commentNo, boolean isReply){
		// The analytics category depends on both flags: like on a comment, like on a reply, unlike
		// on a comment and unlike on a reply each use a separate string.
		if(UserSession.getInstance().isLogin()){
			if(isLike){
				String action_GA = getString(R.string.category_224);
				if(isReply){
					action_GA = getString(R.string.category_226);
				}
				GlobalApplication.getmGaUtils()
						.sendEventName(action_GA,
								getString(R.string.action_180), mTalkNo);
			}else{
				String action_GA = getString(R.string.category_225);
				if(isReply){
					action_GA = getString(R.string.category_227);
				}
				GlobalApplication.getmGaUtils()
						.sendEventName(action_GA,
								getString(R.string.action_180), mTalkNo);
			}

			// The progress indicator stays on after this method returns; nothing in this method
			// turns it off.
			progressON();
			// isLike true registers a like and false removes it; both use the same comment number.
			String apiid = isLike? "callCommentLikeReg" : "callCommentLikeDel";
			NetworkHelper.getInstance().connect(apiid, new CommentLikeCallback(this), "review", talkData.getArticleNo(), commentNo);
		}else{
			// A guest gets a login popup and the flag that lets onResume refresh the screen after
			// login.
			String action_GA = getString(R.string.action_193);
			if(isReply){
				action_GA = getString(R.string.action_194);
			}
			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), action_GA, mTalkNo);
			showLoginPopup(mContext,0);
			isProfileOnclickLogin = true;
		}
	}

	/**	댓글 & 대댓글 작성 */
	public final void writeComment(){

		// A non-empty target_user_sex marks a reply and selects the reply event category;
		// otherwise a top-level comment is counted.
		if(!TextUtils.isEmpty(target_user_sex)){
			GlobalApplication.getmGaUtils()
					.sendEventName(getString(R.string.category_223),
							getString(R.string.action_180), mTalkNo);

		}else{
			GlobalApplication.getmGaUtils()
					.sendEventName(getString(R.string.category_222),
							getString(R.string.action_180), mTalkNo);

		}
		progressON();
		String commentCotent = etComment.getText().toString();
		// Every occurrence of the mention is removed; for example, nickname "user1" and text
		// "@user1 thanks" become " thanks", and then "thanks" after trim.
		if(!TextUtils.isEmpty(child_reply_nickname)){
			commentCotent = commentCotent.replace("@" + child_reply_nickname, "");
		}
		// The trim runs even without a mention, so leading and trailing whitespace is never sent.
		commentCotent = commentCotent.trim();

		// The body is the JSON of CommentUploadObjectV4 with the text, target user number and sex;
		// for a top-level comment the target fields are the empty strings set by initCommentInput.
		RequestBody reqbody = RequestBody
				.create(gson.toJson(new CommentUploadObjectV4(commentCotent, target_user_no, target_user_sex)),
						MediaType.parse("application/json"));
		// Shares TipDetailCommentCallback with modifyComment.
		NetworkHelper.getInstance().connect("callCommentRegist", new TipDetailCommentCallback(this), "review", talkData.getArticleNo(), reqbody);
	}

	/**	선택된 댓글 & 대댓글 수정 */
	public final void modifyComment(){
		progressON();

		// The comment number comes from the selection: a CommentV4 gives its own number, a
		// CommentChildrenV4 gives its number and triggers mention removal, and no selection gives
		// "".
		String commentText = etComment.getText().toString();
		String commentNo;
		if(selectedComment != null && selectedComment instanceof CommentV4){
			commentNo = ((CommentV4) selectedComment).getCommentNo();
		}else if(selectedComment != null && selectedComment instanceof CommentChildrenV4){
			//대댓글인 경우 대상 닉네임 제거
			CommentChildrenV4 child = (CommentChildrenV4)selectedComment;
			commentNo = child.getCommentNo();
			// For a reply, "@" plus the parent user's nickname is removed and the text trimmed; a
			// top-level comment's text is sent untrimmed.
			commentText = commentText.replace("@" + child.getParentUserNickname(), "").trim();
		}else{
			commentNo = "";
		}
		// Edits send empty strings for both target fields.
		RequestBody reqbody = RequestBody
				.create(gson.toJson(new CommentUploadObjectV4(commentText, "", "")),
						MediaType.parse("application/json"));

		NetworkHelper.getInstance().connect("callCommentModify", new TipDetailCommentCallback(this), "review", talkData.getArticleNo(), commentNo, reqbody);
	}

	/**	게시물 좋아요 & 스크랩 */
	public final void callBeautyTipLikeScrap(final String kind/*LIKE, SCRAP*/){
		// Toggles against the current flag: a post that is already liked or scrapped gets the
		// delete API with answer NO, otherwise the register API with answer YES, so answer is the
		// state after the call.
		String apiId = null;
		final String answer;
		// Any kind other than "LIKE" is handled as scrap.
		if("LIKE".equals(kind)){
			// Case is ignored when reading the current flag.
			if(AppConstants.YES.equalsIgnoreCase(talkData.getLikeYn())){
				answer = AppConstants.NO;
				apiId = "callTalkLikeDel";
			}else{
				answer = AppConstants.YES;
				apiId = "callTalkLikeReg";
			}
			// The event category follows the new state, not the old one.
			if(AppConstants.YES.equals(answer)){
				GlobalApplication.getmGaUtils()
						.sendEventName(getString(R.string.category_214),
								getString(R.string.category_214), mTalkNo);
			}else{
				GlobalApplication.getmGaUtils()
						.sendEventName(getString(R.string.category_215),
								getString(R.string.category_215), mTalkNo);
			}
		}else{
			if(AppConstants.YES.equalsIgnoreCase(talkData.getFavYn())){
				answer = AppConstants.NO;
				apiId = "callTalkScrapDel";
			}else{
				answer = AppConstants.YES;
				apiId = "callTalkScrapReg";
			}
			if(AppConstants.YES.equals(answer)){
				GlobalApplication.getmGaUtils()
						.sendEventName(getString(R.string.category_210),
								getString(R.string.category_210), mTalkNo);
			}else{
				GlobalApplication.getmGaUtils()
						.sendEventName(getString(R.string.category_211),
								getString(R.string.category_211), mTalkNo);
			}
		}

		// The callback receives kind and answer along with the response; no progress indicator is
		// shown for this call, unlike comment likes.
		NetworkHelper.getInstance().connect(apiId, new TalkLikeScrapCallback(this, kind, answer), "review", talkData.getArticleNo());
	}

	public final void callBeautyTipCommentList(){
		// Reloads only the comment list of the current article; talkData must be loaded.
		NetworkHelper.getInstance().connect("callCommentList", new BeautyTalkTipCommentResponseCallback(this), "review", talkData.getArticleNo());
	}

	public final void callBeautyTalkDetail(){
		// Uses mTalkNo rather than talkData, so it works before any post is loaded and after an
		// edit has changed the number.
		NetworkHelper.getInstance().connect("callBeautyTalkDetail", new BeautyTalkTipDetailCallback(this), mTalkNo);
	}

	public final void callBeautyTalkRemove(){
		// The article number comes from the loaded post.
		NetworkHelper.getInstance().connect("callBeautyTalkRemove", new BeautyTalkTipRegisterCallback(this), talkData.getArticleNo());
	}

	public final void callBeautyTalkReport(){
		JsonObject params = new JsonObject();
		// The report body is a single-field JSON object; for example, author number 12 gives
		// {"blockUserNo":"12"}.
		params.addProperty("blockUserNo", talkData.getUserNo());

		String requestStr = gson.toJson(params);
		RequestBody requestBody =
				RequestBody.create(
						MediaType.parse("application/json"),
						requestStr);

		NetworkHelper.getInstance().connect("callReportReview", new BeautyTalkTipReportCallback(this), talkData.getArticleNo(), requestBody);
	}

	/**	@param commentNo 신고할 댓글 번호 */
	public final void callBeautyTalkCommentReport(String commentNo){

		// selectedComment must hold a CommentV4 or a CommentChildrenV4 here; the else branch casts
		// to the second type.
		JsonObject params = new JsonObject();
		// blockUserNo is the selected comment author's number.
		params.addProperty("blockUserNo", selectedComment instanceof CommentV4 ? ((CommentV4) selectedComment).getUserNo() : ((CommentChildrenV4) selectedComment).getUserNo());

		String requestStr = gson.toJson(params);
		RequestBody requestBody = RequestBody.create(
						MediaType.parse("application/json"),
						requestStr);
		// The report is filed against the comment number passed in, while the block target comes
		// from selectedComment.
		NetworkHelper.getInstance().connect("callCommentReport", new TipCommentReportCallback(this), commentNo, requestBody);
	}

	/**	댓글 삭제, 대댓글 삭제 동일 처리
	 * @param commentNo commentNo 댓글 번호 */
	public final void deleteComment(String commentNo){
		// An empty number returns before progressON, so no indicator is left on.
		if(TextUtils.isEmpty(commentNo))
			return;
		progressON();
		// Comments and replies use the same delete API.
		NetworkHelper.getInstance().connect("callCommentDelete", new TipCommentDeleteCallback(this), "review", talkData.getArticleNo(), commentNo);
	}

	/**
	 * 해시 태그 FlexboxLayout 업데이트
	 * */
	public final void updateTalkTags(List<String> tags){
		// Existing chips are removed first, so each call rebuilds the row from scratch.
		fbHashTag.removeAllViews();
		// The loop works on a copy, a snapshot of the tags as passed in.
		List<String> temp = new ArrayList<>(tags);
		for(int i = 0; i < temp.size(); i++){
			String tag = temp.get(i);
			// Empty or null tags produce no chip.
			if(!TextUtils.isEmpty(tag)){
				fbHashTag.addView(getTag(tag));
			}
		}
	}

	public final View getTag(String tag) {
		// Builds one hashtag chip: the displayed text gets a leading '#', while the view tag and
		// the click listener keep the bare tag.
		TextView tv = new TextView(mContext);
		tv.setGravity(Gravity.CENTER);
		tv.setText("#" + tag);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		//Asset폴더에 넣은 폰트로 설정
		Typeface font = Typeface.createFromAsset(mContext.getAssets(), "NotoSans-DemiLight.otf");
		tv.setTypeface(font, Typeface.NORMAL);
		tv.setBackgroundResource(R.drawable.talk_list_hashtag_bg);
		int textColor = ResourcesCompat.getColor(mContext.getResources(), R.color.color_333333, null);
		tv.setTextColor(textColor);
		tv.setTag(tag);
		// Padding is 16dp start, 6dp top, 16dp end and 7dp bottom, converted to pixels for the
		// current density.
		ViewCompat.setPaddingRelative(tv, ConvertUtils.DpToPixel(mContext, 16), ConvertUtils.DpToPixel(mContext, 6), ConvertUtils.DpToPixel(mContext, 16), ConvertUtils.DpToPixel(mContext, 7));

		FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
		// Each chip gets 4dp margins on both sides and 8dp above, with none below.
		layoutParams.setMargins(ConvertUtils.DpToPixel(mContext, 4), ConvertUtils.DpToPixel(mContext, 8), ConvertUtils.DpToPixel(mContext, 4), 0);

		// A click passes the chip's bare tag to BeautyTalkTipDetailClickListener.
		tv.setLayoutParams(layoutParams);		tv.setOnClickListener(new BeautyTalkTipDetailClickListener(this, tag));
		return tv;
	}

	public final void findViews(){
		// Every lookup must succeed before setViews runs at the end, because setViews dereferences
		// these views.
		ivBack = (ImageView)findViewById(R.id.ivBack);
		ivOption = (ImageView)findViewById(R.id.ivOption);
		ivHome = (ImageView)findViewById(R.id.ivHome);
		nestedScrollView = (NestedScrollView)findViewById(R.id.nsvTalkBeautyTipDetail);

		clProfile = (ConstraintLayout)findViewById(R.id.clProfile);
		ivUserProfile = (ImageView)findViewById(R.id.ivUserProfile);
		tvUserNickname = (TextView)findViewById(R.id.tvUserNickname);
		groupPersonalColor = (Group) findViewById(R.id.groupPersonalColor);
		ivUserPersonalColor = (ImageView)findViewById(R.id.ivPersonalColor);
		tvUserPersonalColor = (TextView)findViewById(R.id.tvPersonalColor);
		tvPostingTime = (TextView)findViewById(R.id.tvPostingTime);

		vpTalkBeautyTipThumbnail = (ViewPager2)findViewById(R.id.vpTalkBeautyTipThumbnail);
		clDotsIndicator = (ConstraintLayout)findViewById(R.id.clDotsIndicator);
		icvDots = (IndicatorView)findViewById(R.id.icvDots);
		tvMainText = (TextView)findViewById(R.id.tvMainText);
		fbHashTag = (FlexboxLayout)findViewById(R.id.fbHashTag);
		clRelationProductArea = (ConstraintLayout)findViewById(R.id.clRelationProductArea);
		rvRelationProductList = (RecyclerView)findViewById(R.id.rvRelationProductList);

		tvLikeCount = (TextView)findViewById(R.id.tvLikeCount);
		tvCommentCount = (TextView)findViewById(R.id.tvCommentCount);
		tvViewCount = (TextView) findViewById(R.id.tvViewCount);
		ivScrap = (ImageView)findViewById(R.id.ivScrap);
		ivLike = (ImageView)findViewById(R.id.ivLike);

		rvComments = (RecyclerView)findViewById(R.id.rvComments);

		ivCommentProfile = (ImageView)findViewById(R.id.ivCommentProfile);
		etComment = (EditTextBackPress)findViewById(R.id.etComment);
		tvCommentConfirmBtn = (TextView)findViewById(R.id.tvCommentConfirmBtn);

		clDimLayout = (ConstraintLayout)findViewById(R.id.clDimLayout);

		// Binding happens right after lookup, which is why onCreate calls only findViews.
		setViews();
	}

	/**
	 * 콘텐츠 썸네일(이미지) 업데이트
	 * */
	public final void updateTalkMediaThumbnail(ArrayList<Media> images){

		// Null or empty input makes the pager and dots GONE; one image makes the dots INVISIBLE
		// but keeps their space; two or more make them VISIBLE, so three images show the pager
		// with three dots.
		if(images != null && images.size() > 0){
			vpTalkBeautyTipThumbnail.setVisibility(View.VISIBLE);
			if(images.size() > 1){
				icvDots.setVisibility(View.VISIBLE);
			}else{
				icvDots.setVisibility(View.INVISIBLE);
			}
		}else{
			vpTalkBeautyTipThumbnail.setVisibility(View.GONE);
			icvDots.setVisibility(View.GONE);
		}
		// The adapter is updated even when the input is null or empty.
		mThumbnailAdapter.setMediaData(images);

		// The indicator is configured again on every call, with 4dp height and gap and slider
		// widths of 4dp and 14dp.
		icvDots.setIndicatorStyle(4)
				.setSliderGap(ConvertUtils.DpToPixel(mContext, 4))
				.setSlideMode(4)
				.setSliderHeight(ConvertUtils.DpToPixel(mContext, 4))
				.setSliderColor(Color.parseColor("#cccccc"), Color.parseColor("#333333"))
				.setSliderWidth(ConvertUtils.DpToPixel(mContext, 4), ConvertUtils.DpToPixel(mContext, 14))
				.setupWithViewPager(vpTalkBeautyTipThumbnail);

	}


	/**
	 * 퍼스널 컬러 정보 변경
	 * */
	public final void updatePersonalColor(String pc, String pcName){

		// The defaults match SPRING, so an unrecognized code shows the spring color and icon; pc
		// must be non-null because toUpperCase is called on it, and updateTalk checks that before
		// calling.
		int color = R.color.color_ffbaba;
		int icon = R.drawable.ic_spring;
		// Matching ignores case; for example, "summer" reaches the SUMMER case.
		switch(pc.toUpperCase()){
			case "SPRING" :
				color = R.color.color_ffbaba;
				icon = R.drawable.ic_spring;
				break;
			case "SUMMER" :
				color = R.color.color_73e9e4;
				icon = R.drawable.ic_summer;
				break;
			case "AUTUMN" :
				color = R.color.color_ff8a75;
				icon = R.drawable.ic_fall;
				break;
			case "WINTER" :
				color = R.color.color_9293ff;
				icon = R.drawable.ic_winter;
		}

		// The color resource id is resolved to a color int before it is applied.
		int lastColor = ResourcesCompat.getColor(mContext.getResources(), color, null);
		ivUserPersonalColor.setImageResource(icon);
		// The label shows pcName as given; only the color and icon depend on pc.
		tvUserPersonalColor.setText(pcName);
		tvUserPersonalColor.setTextColor(lastColor);
	}

	public final void changeProfile(String url){
		// Loads into the comment input avatar, not the post author's picture; the placeholder also
		// covers a failed load, and the image is cropped to a circle and disk-cached in its
		// transformed form.
		Glide.with(mContext)
				.load(url)
				.placeholder(R.drawable.profile_img_holder_200)
				.error(R.drawable.profile_img_holder_200)
				.circleCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.into(ivCommentProfile);
	}

	/**
	 * 게시물 정보 Update
	 * */
	public final void updateTalk(TalkV4 talk){
		// Stops once the activity is finishing, since a network response can arrive after the user
		// has left, and then no views are changed and Glide is not started.
		if(isFinishing())return;
		/**	유저 프로필 */
		Glide.with(mContext)
				.load(talk.getUserProfileImageUrl())
				.placeholder(R.drawable.profile_img_holder_200)
				.error(R.drawable.profile_img_holder_200)
				.circleCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.into(ivUserProfile);

		/**	유저 이름 */
		tvUserNickname.setText(talk.getUserNickname());


		// Both the color code and its name are required; if either is empty the whole group is
		// hidden.
		if(TextUtils.isEmpty(talk.getUserPersonalColor()) || TextUtils.isEmpty(talk.getUserPersonalColorName())){
			groupPersonalColor.setVisibility(View.GONE);
		}else{
			groupPersonalColor.setVisibility(View.VISIBLE);
			updatePersonalColor(talk.getUserPersonalColor(), talk.getUserPersonalColorName());
		}
		tvPostingTime.setText(talk.getCreateTimeStr());

		/**	콘텐츠 데이터 **/
		updateTalkMediaThumbnail((ArrayList<Media>)talk.getMedias());
		/** 글 */
		tvMainText.setText(talk.getHeader());

		// The tag row is hidden when there are no tags, otherwise rebuilt.
		List<String> tags = talk.getTags();
		if(tags != null && tags.size() > 0){
			fbHashTag.setVisibility(View.VISIBLE);
			updateTalkTags(tags);
		}else{
			fbHashTag.setVisibility(View.GONE);
		}

		if(talk.getRelationProducts() != null && talk.getRelationProducts().size() > 0){
			clRelationProductArea.setVisibility(View.VISIBLE);
			// notifyDataSetChanged redraws the whole list after the new products are set.
			mRePrdAdapter.setRelationProductsList(talk.getRelationProducts());
			mRePrdAdapter.notifyDataSetChanged(); 
		}else{
			clRelationProductArea.setVisibility(View.GONE);
		}

		// The counts arrive as strings and pass through the 999+ cap.
		setStringCountText(talk.getLikeCount(), tvLikeCount);
		setStringCountText(talk.getCommentCount(), tvCommentCount);
		setStringCountText(talk.getReadCount(), tvViewCount);

		// An icon shows as selected only when its flag equals AppConstants.YES exactly.
		ivScrap.setSelected(AppConstants.YES.equals(talk.getFavYn()));
		ivLike.setSelected(AppConstants.YES.equals(talk.getLikeYn()));

		/**	댓글 데이터 **/
		if(talk.getComments() != null && talk.getComments().size() > 0){
			// Comments are passed together with the stored user number; when there are no
			// comments, the adapter keeps whatever it already held.
			mCommentsAdapter.setCommentsData(talk.getComments(), preference.getData("user_no"));
		}
	}

	/**	연속 공백 입력 제한 */
	public final void checkContinuousSpace(Editable editable, EditText editText){
		// One pass turns each run of three spaces into two, scanning left to right without
		// overlap: four spaces become three and five become four, so a single call can leave a run
		// longer than two.
		String text = editable.toString().replaceAll("   ", "  ");
		if(!editable.toString().equals(text)){
			// Rewriting the text fires the watchers again and moves the cursor, so the cursor is
			// put back at the end and a warning toast is shown; text without a triple space is
			// left untouched.
			editText.setText(text);
			editText.setSelection(editText.getText().length());
			showToast(getString(R.string.desc_talk_35));
		}
	}

	/**	연속 줄바꿈 입력 제한 */
	public final void checkContinuousNewLine(Editable editable, EditText editText){
		// Same rule for line breaks: three newlines become two, so "a\n\n\nb" becomes "a\n\nb",
		// while four in a row become three after one pass.
		String text = editable.toString().replaceAll("\n\n\n", "\n\n");
		if(!editable.toString().equals(text)){
			editText.setText(text);
			editText.setSelection(editText.getText().length());
			showToast(getString(R.string.desc_talk_35));
		}
	}

	/**	카운트 표시, 1000 이상은 999+ */
	public final void setStringCountText(String count, TextView textView){
		// A non-empty count must be a decimal integer string, or Integer.parseInt throws; for
		// example, "1234" shows "999+", "999" stays "999", and null or "" shows "0".
		if(!TextUtils.isEmpty(count)){
			if(Integer.parseInt(count) >= 1000){
				count = "999+";
			}
		}else{
			count = "0";
		}
		textView.setText(count);
	}
}
