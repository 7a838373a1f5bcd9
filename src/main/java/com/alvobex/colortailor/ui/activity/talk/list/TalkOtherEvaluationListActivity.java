/*
 * Shows a paged list of other evaluations for one product, identified by the article number and
 * product code that arrive in the launching intent. onCreate closes the screen if either value is
 * empty; otherwise it binds the views and requests page one through NetworkHelper. The listener
 * and callback objects are created as fields and reach back into this activity through the static
 * accessors, reading and setting the page strings, the loadingMore flag, the adapter and the
 * loading dialog. Row actions send an analytics event and then open another screen, or toggle a
 * like or scrap over the network. Like, scrap and profile actions first check the login state.
 */
package com.alvobex.colortailor.ui.activity.talk.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkOtherEvaluationListAdapter;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.AdapterCallback;
import unnamed.TalkOtherEvaluationHeaderClickListener;
import com.bumptech.glide.Glide;
import unnamed.MediaTypes;
import unnamed.RefreshListener;
import unnamed.TalkOtherEvaluationCallbacks;
import unnamed.TalkOtherEvaluationListCallback;
import unnamed.TalkOtherEvaluationScrollListener;
import unnamed.TalkOtherEvaluationUpdateCallback;
import unnamed.UserSession;

/**
 * Each lifecycle step in onCreate, onStart and onResume is wrapped in an IMQAMpmAgent
 * startRender/endRender pair. The early return in onCreate also closes its pair.
 */
public class TalkOtherEvaluationListActivity extends BaseCompatActivity {

    public Context mContext;

    /**
     * Required intent value, sent with every list request and used as the label on most analytics
     * events.
     */
    public String articleNo;
    public String productCode;
    /**
     * Page numbers are kept as decimal strings because they are passed straight to
     * NetworkHelper.connect. requestList parses currentPage to work out the next page.
     */
    public String startPage = "1";
    public String currentPage = "1";
    public String pageSize = "10";

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView talkList;
    public LinearLayoutManager layoutManager;
    public TalkOtherEvaluationListAdapter adapter;
    /**
     * Exposed through isLoadingMore and setLoadingMore, so the scroll listener and list callback
     * can share the flag without touching the field directly.
     */
    public boolean loadingMore;

    /**
     * Replaced with a new dialog whenever showLoading finds no dialog showing. The inflated
     * loadingView is kept and reused across dialogs.
     */
    public AppCompatDialog loadingDialog;
    public View loadingView;
    public ImageView backButton;
    public ImageView homeButton;
    /**
     * Starts empty but is overwritten by the intent extra in onCreate, so it is null when the
     * extra is absent. Java string concatenation then prints "null" in the onResume screen name.
     */
    public String brandName = "";

    /**
     * These four helpers are built during field initialisation with a reference to this activity,
     * so they already exist when setupListeners attaches them.
     */
    public final View.OnClickListener clickListener = new TalkOtherEvaluationHeaderClickListener(this);
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);
    public final RecyclerView.OnScrollListener scrollListener = new TalkOtherEvaluationScrollListener(this);
    public final AdapterCallback adapterCallback = new TalkOtherEvaluationCallbacks(this);

    /*
     * accessors used by the listeners and callbacks of this screen
     */
    public static void accessGoHome(TalkOtherEvaluationListActivity activity) {
        activity.goHome();
    }

    /**
     * Like the other setters below, returns the value it just stored, so a caller can assign and
     * use it in one expression.
     */
    public static String setPageSize(TalkOtherEvaluationListActivity activity, String pageSize) {
        activity.pageSize = pageSize;
        return pageSize;
    }

    public static RecyclerView getTalkList(TalkOtherEvaluationListActivity activity) {
        return activity.talkList;
    }

    public static void accessStopRefresh(TalkOtherEvaluationListActivity activity) {
        activity.stopRefresh();
    }

    public static LinearLayoutManager getLayoutManager(TalkOtherEvaluationListActivity activity) {
        return activity.layoutManager;
    }

    public static boolean isLoadingMore(TalkOtherEvaluationListActivity activity) {
        return activity.loadingMore;
    }

    public static String getCurrentPage(TalkOtherEvaluationListActivity activity) {
        return activity.currentPage;
    }

    public static String getStartPage(TalkOtherEvaluationListActivity activity) {
        return activity.startPage;
    }

    public static TalkOtherEvaluationListAdapter getAdapter(TalkOtherEvaluationListActivity activity) {
        return activity.adapter;
    }

    /**
     * Entry point for refresh and scroll code to fetch a page. Passing true fetches the page after
     * currentPage, and passing false fetches page one.
     */
    public static void accessRequestList(TalkOtherEvaluationListActivity activity, boolean isLoadingMore) {
        activity.requestList(isLoadingMore);
    }

    public static void accessDismissLoading(TalkOtherEvaluationListActivity activity) {
        activity.dismissLoading();
    }

    public static String setCurrentPage(TalkOtherEvaluationListActivity activity, String currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }

    public static String setStartPage(TalkOtherEvaluationListActivity activity, String startPage) {
        activity.startPage = startPage;
        return startPage;
    }

    public static void accessOpenMediaDetail(TalkOtherEvaluationListActivity activity, int position, String articleNo) {
        activity.openMediaDetail(position, articleNo);
    }

    public static boolean setLoadingMore(TalkOtherEvaluationListActivity activity, boolean loadingMore) {
        activity.loadingMore = loadingMore;
        return loadingMore;
    }

    public static void accessToggleLike(TalkOtherEvaluationListActivity activity, int position, TalkV4 talk, String mode) {
        activity.toggleLike(position, talk, mode);
    }

    public static void accessOpenHashTagSearch(TalkOtherEvaluationListActivity activity, String hashTag) {
        activity.openHashTagSearch(hashTag);
    }

    public static void accessOpenProfile(TalkOtherEvaluationListActivity activity, String userNo, String articleNo) {
        activity.openProfile(userNo, articleNo);
    }

    public static void accessOpenTalkDetail(TalkOtherEvaluationListActivity activity, String articleNo, Product product) {
        activity.openTalkDetail(articleNo, product);
    }

    public static void accessOpenProductDetail(TalkOtherEvaluationListActivity activity, Product product, String articleNo) {
        activity.openProductDetail(product, articleNo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this,ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_other_evaluation_list);

        mContext = this;

        articleNo = getIntent().getStringExtra("intent_talk_other_evaluation_article_no");
        productCode = getIntent().getStringExtra("intent_talk_other_evaluation_product_code");
        brandName = getIntent().getStringExtra("intent_talk_other_evaluation_brand_name");

        // TextUtils.isEmpty treats null and "" alike, so a missing extra also finishes the screen.
        // bindViews is skipped in that case, so the view fields stay null.
        if(TextUtils.isEmpty(articleNo) || TextUtils.isEmpty(productCode)) {
            finish();
            IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.CREATED);
            return ;
        }

        bindViews();
        // The first load is not a load-more, so it always asks for page "1".
        requestList(false);
        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this,ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this,ActivityRenderData.RESUMED);
        super.onResume();
        // The page label joins brand and code with "+". For example, brand "B" and code "100" give
        // "B+100".
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_119), getString(R.string.page_118, brandName + "+" + productCode));
        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.RESUMED);
    }

    /**
     * 컴포넌트 바인딩 레이아웃 배치
     */
    public final void bindViews() {
        backButton = findViewById(R.id.ivBack);
        homeButton = findViewById(R.id.ivHome);
        swipeRefresh = findViewById(R.id.srlPullRefresh);
        talkList = findViewById(R.id.rvTalkOtherEvaluation);
        // Must run after the findViewById calls, because setupListeners dereferences every view
        // found here.
        setupListeners();
    }

    public final void setupListeners()
    {
        backButton.setOnClickListener(clickListener);
        homeButton.setOnClickListener(clickListener);
        swipeRefresh.setColorSchemeResources(R.color.color_ff008f);
        swipeRefresh.setOnRefreshListener(refreshListener);

        // The layout manager is stored in a field so the scroll listener can read it through
        // getLayoutManager.
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        talkList.setLayoutManager(layoutManager);
        talkList.addOnScrollListener(scrollListener);

        adapter = new TalkOtherEvaluationListAdapter(mContext, adapterCallback);
        talkList.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the detail screen opened in openTalkDetail, which uses request code
        // 23345, is checked. When it returns result code 23347, this screen closes too.
        if(23345 == requestCode && 23347 == resultCode ) finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /*
     * network connect methods
     */
    public final void requestList(boolean isLoadingMore) {
        showLoading();
        // Picks the page to ask for. With currentPage "2" and isLoadingMore true, the request is
        // for "3". currentPage itself is not changed here; setCurrentPage is the accessor for
        // that. A non-numeric currentPage makes parseInt throw NumberFormatException.
        String page = isLoadingMore ? String.valueOf(Integer.parseInt(currentPage) + 1) : "1";
        // The callback is told whether this was a load-more, so it can tell a first page from a
        // follow-on page.
        NetworkHelper.getInstance().connect("callBeautyTalkOtherEvaluationList", new TalkOtherEvaluationListCallback(this, isLoadingMore), articleNo, productCode, page, pageSize);
    }

    public final void dismissLoading() {
        // Skips dialog work once the activity is finishing, because its window is on its way out.
        if(isFinishing()) return ;
        if(loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public final void showLoading() {
        if(isFinishing()) return ;
        if(loadingView == null) {
            // Inflated once with a null parent and reused for every loading dialog shown later.
            loadingView = getLayoutInflater().inflate(R.layout.progress_loading, null);
        }
        // A view cannot be added to a new parent while it still has one. So if the previous dialog
        // is gone but still owns loadingView, the view is detached first.
        if(loadingView.getParent() != null && (loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog.findViewById(R.id.heart_frame_image).setVisibility(View.GONE);
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        // A new non-cancelable dialog is created only when none is showing. Repeated calls while
        // one is visible reuse it and just restart the animation below.
        if(loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new AppCompatDialog(this);
            loadingDialog.setCancelable(false);
            // ColorDrawable(0) is a fully transparent colour, so only the loading view itself is
            // visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            loadingDialog.setContentView(loadingView);
            loadingDialog.show();
        }
        ImageView frameImage = loadingDialog.findViewById(R.id.iv_frame_loading);
        if(frameImage != null) {
            frameImage.setVisibility(View.VISIBLE);
            // Glide loads the animated loading drawable by resource id into the frame image.
            Glide.with(this).load(Integer.valueOf(R.drawable.page_loading_120x120)).skipMemoryCache(false).into(new DrawableImageViewTarget(frameImage));
        }
    }

    public final void stopRefresh() {
        // Null check covers the case where onCreate finished early and never bound swipeRefresh.
        if(swipeRefresh != null && swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
    }

    /*
     * action methods
     */
    public final void goHome()
    {
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_62), getString(R.string.action_134), articleNo);
        Intent intent = new Intent(mContext, HomeActivity.class);
        // NEW_TASK with CLEAR_TOP brings the home screen to the front and clears the activities
        // above it. This screen then finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final void openProfile(String userNo, String articleNo) {
        if(UserSession.getInstance().isLogin()) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_206), getString(R.string.action_179), articleNo);
            Intent intent = new Intent();
            // If the stored "user_no" equals the tapped user, the viewer's own profile screen
            // opens; otherwise the other-profile screen opens with that user number.
            if(preference.getData("user_no").equals(userNo)) {
                intent.setClass(mContext.getApplicationContext(), MyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setClass(mContext.getApplicationContext(), OtherProfileActivity.class);
                intent.putExtra("intent_user_no", userNo);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);

        } else {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_184), articleNo);
            // A guest sees a login prompt instead of a profile, after a separate analytics event.
            showLoginPopup(mContext, 0);
        }
    }

    public final void openHashTagSearch(String hashTag) {
        Intent intent = new Intent(mContext, SearchingActivity.class);
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", hashTag);
        startActivity(intent);
        // The search screen replaces this list, so back from search does not return here.
        finish();
    }

    public final void openTalkDetail(String articleNo, Product product) {
        // Event label is brand and product code joined by "+", the same pattern used in onResume.
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_209), product.getBrandName()+"+"+product.getProductCode(), articleNo);
        Intent intent = new Intent(mContext, BeautyTalkEvaluationDetailActivity.class);
        intent.putExtra("intent_talk_detail_article_no", articleNo);
        // The request code 23345 is what onActivityResult checks to decide whether to close this
        // list.
        startActivityForResult(intent, 23345);
    }

    public final void openProductDetail(Product product, String articleNo) {
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_6), product.getBrandName()+"+"+product.getProductCode(), articleNo);
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", product.getProductCode());
        startActivity(intent);
    }

    public final void openMediaDetail(int position, String articleNo) {
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_207), getString(R.string.action_179), articleNo);
        Intent intent = new Intent(mContext, TalkMediaDetailActivity.class);
        // The media viewer is told this is a review article with sub type "R", starting at the
        // tapped media position and not in detail-entry mode.
        intent.putExtra("intent_talk_media_request_kind", "review");
        intent.putExtra("intent_talk_media_request_no", articleNo) ;
        intent.putExtra("intent_talk_media_sub_type", "R");
        intent.putExtra("intent_talk_media_enter_detail", false);
        intent.putExtra("intent_talk_media_position", position);
        startActivity(intent);
    }

    /**
     * A mode of "LIKE" toggles the like state; any other mode toggles the scrap state, which is
     * read from getFavYn. In both cases likeYn is the state after the toggle.
     */
    public final void toggleLike(int position, final TalkV4 talk, final String mode) {

        if(UserSession.getInstance().isLogin()) {
            String likeYn;
            String apiCode;

            if("LIKE".equals(mode)) {
                // The check ignores case. For example, a current like state of MediaTypes.YES
                // gives likeYn NO and the delete call "callTalkLikeDel"; any other value gives YES
                // and "callTalkLikeReg".
                if(MediaTypes.YES.equalsIgnoreCase(talk.getLikeYn())) { // NO
                    likeYn = MediaTypes.NO;
                    apiCode = "callTalkLikeDel";
                } else {                                                // YES
                    likeYn = MediaTypes.YES;
                    apiCode = "callTalkLikeReg";
                }

                // Chooses the analytics category by the new state, not the old one. Each event is
                // labelled with brand+product code and the article number.
                if(MediaTypes.YES.equals(likeYn)) {
                    //업데이트 후 상태는 좋아요 추가
                    GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.category_216), talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(), talk.getArticleNo()); // - 좋아요 추가
                } else {
                    //업데이트 후 상태는 좋아요 삭제
                    GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.category_217), talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(), talk.getArticleNo()); // - 좋아요 삭제
                }

            } else {
                // Same toggle rule as for likes, applied to the scrap flag, choosing between
                // "callTalkScrapDel" and "callTalkScrapReg".
                if(MediaTypes.YES.equalsIgnoreCase(talk.getFavYn())) {
                    likeYn = MediaTypes.NO;
                    apiCode = "callTalkScrapDel";
                } else {
                    likeYn = MediaTypes.YES;
                    apiCode = "callTalkScrapReg";
                }

                if(MediaTypes.YES.equals(likeYn)) {
                    //업데이트 후 상태는 스크랩 추가
                    GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.category_212), talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(), talk.getArticleNo()); // - 스크랩 추가
                } else {
                    //업데이트 후 상태는 스크랩 삭제
                    GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.category_213), talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(), talk.getArticleNo()); // - 스크랩 삭제
                }
            }

            // The update callback gets the row position, the new state and the mode, so it can
            // update the matching row after the server replies.
            NetworkHelper.getInstance().connect(apiCode, new TalkOtherEvaluationUpdateCallback(this, position, likeYn, mode), "review", talk.getArticleNo());

        } else {
            // Guests send a like- or scrap-specific analytics event, then see the login prompt
            // instead of any network call.
            if ("LIKE".equals(mode)) {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_188), talk.getArticleNo());
            } else {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_186), talk.getArticleNo());
            }

            showLoginPopup(mContext, 0);
        }
    }
}
