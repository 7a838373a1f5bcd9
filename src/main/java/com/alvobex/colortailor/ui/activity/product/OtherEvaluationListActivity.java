/*
 * Shows a paged, pull-to-refresh list of other members' evaluations for one product, opened with
 * an article number, a product code and an optional brand name passed as intent extras. onCreate
 * reads the extras, bindViews finds the views and hands off to setupViews to wire the listeners
 * and adapter, and loadList(false) then requests the first page through NetworkHelper with a
 * response callback that is given this activity. The navigation, refresh, scroll and adapter
 * listener objects are all built with this activity, and its public methods open profiles, talk
 * detail, product detail, media and hashtag search, or send like and scrap requests. Paging state
 * lives in currentPage and pageSize, and the loading dialog is rebuilt around one reused progress
 * view.
 */
package com.alvobex.colortailor.ui.activity.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkOtherEvaluationListAdapter;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.AdapterCallback;
import unnamed.Constants;
import com.bumptech.glide.Glide;
import unnamed.NavClickListener;
import unnamed.OtherEvaluationClickListener;
import unnamed.OtherEvaluationResponseCallback;
import unnamed.OtherEvaluationScrollListener;
import unnamed.PullRefreshListener;
import unnamed.ReactionCallback;
import unnamed.UserSession;

public class OtherEvaluationListActivity extends BaseCompatActivity {
    public String pageNo   = "1";
    public AppCompatDialog loadingDialog;
    public Context mContext;
    public ImageView backButton;
    public ImageView homeButton;

    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    public TalkOtherEvaluationListAdapter adapter;
    public boolean loading;

    public String articleNo;

    public String productCode;
    public String brandName = "";
    public View progressView;

    /**
     * 다른 평가 목록 호출 시 페이지 번호 관리
     */
    public String currentPage = "1";
    /**
     * Sent unchanged as the page size argument of every list request.
     */
    public String pageSize = "10";

    /**
     * The four listener objects are created during field initialization with this activity, before
     * onCreate runs, so mContext is still null at that point.
     */
    public final View.OnClickListener navClickListener = new NavClickListener(this);

    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new PullRefreshListener(this);

    public final RecyclerView.OnScrollListener scrollListener = new OtherEvaluationScrollListener(this);

    public final AdapterCallback adapterListener = new OtherEvaluationClickListener(this);

    /**
     * Bind views to activity object
     */
    public final void bindViews() {
        // These lookups only succeed after setContentView, which is why onCreate calls bindViews
        // after setting the layout.
        backButton = findViewById(R.id.ivBack);
        homeButton = findViewById(R.id.ivHome);

        refreshLayout = findViewById(R.id.srlPullRefresh);
        recyclerView = findViewById(R.id.rvTalkOtherEvaluation);

        // setupViews dereferences the four views bound above and mContext, so it must run last
        // here.
        setupViews();
    }

    /**
     * 홈버튼 클릭 동작
     */
    public final void goHome() {
        // Logs the home click tagged with this article number before leaving.
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_62), getString(R.string.action_134), articleNo);
        Intent intent = new Intent(mContext, HomeActivity.class);
        // With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
        // removed; this screen also finishes itself explicitly.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final void dismissLoading() {
        // Dismissing is skipped once the activity is finishing.
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public final void showLoading(){
        if(isFinishing()){
            return;
        }
        // The progress view is inflated only once and reused by every dialog created later.
        if(progressView == null){
            progressView =getLayoutInflater().inflate(R.layout.progress_loading,null);
        }
        // A View can have only one parent, so a progress view still attached to an earlier dialog
        // is detached here before being set as content again; that earlier dialog's heart frame
        // image is hidden first.
        if(progressView.getParent() !=null && (loadingDialog == null || !loadingDialog.isShowing())){
            View iv = loadingDialog.findViewById(R.id.heart_frame_image);
            iv.setVisibility(View.GONE);
            ViewGroup v = (ViewGroup)progressView.getParent();
            v.removeView(progressView);
        }
        // A new dialog is built only when none is showing, so repeated calls while one is visible
        // reuse it and only restart the animation below.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new AppCompatDialog(mContext);
            // Not cancelable, so back and outside touches cannot close it; the transparent window
            // background leaves only the progress content visible.
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setContentView(progressView);
            loadingDialog.show();
        }
        // The animated loading drawable is loaded through Glide into the image view on each call,
        // with the memory cache left enabled.
        ImageView imageView = loadingDialog.findViewById(R.id.iv_frame_loading);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(this)
                    .load(R.drawable.page_loading_120x120)
                    .skipMemoryCache(false))
                    .into(new DrawableImageViewTarget(imageView));
        }
    }

    public final void stopRefreshing() {
        // Only stops the swipe indicator when it is actually spinning.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * View 초기화 설정
     */
    public final void setupViews() {
        backButton.setOnClickListener(navClickListener);
        homeButton.setOnClickListener(navClickListener);

        // Tints the pull-to-refresh spinner.
        refreshLayout.setColorSchemeResources(R.color.color_ff008f);
        refreshLayout.setOnRefreshListener(refreshListener);

        // Items are laid out in a single vertical column, and the scroll listener is attached to
        // this list.
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        // The adapter receives the click callback object so item taps can reach this activity's
        // handlers.
        adapter = new TalkOtherEvaluationListAdapter(mContext, adapterListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23345 is the request code used by openTalkDetail; when that detail screen returns result
        // 23347, this list closes as well.
        if(23345 == requestCode && 23347 == resultCode){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call the superclass and simply finishes this screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle phase is wrapped in a startRender and endRender pair for render timing;
        // the early-exit branch below also calls endRender so the pair stays matched.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_talk_other_evaluation_list);

        // Must be set before bindViews, since setupViews builds the layout manager and adapter
        // from it.
        mContext = this;

        articleNo = getIntent().getStringExtra("intent_talk_other_evaluation_article_no");
        productCode = getIntent().getStringExtra("intent_talk_other_evaluation_product_code");
        brandName = getIntent().getStringExtra("intent_talk_other_evaluation_brand_name");

        // The article number and product code are required; if either is null or empty the screen
        // closes without binding views or loading. The brand name is not checked.
        if (TextUtils.isEmpty(articleNo) || TextUtils.isEmpty(productCode)) {
            finish();
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
            return;
        }

        bindViews();

        // The first load always requests page "1".
        loadList(false);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // Reports the screen with a label built from brand and product code, for example
        // "BrandA+P001".
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_119), getString(R.string.page_118,brandName+"+"+productCode));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * 사용자 프로필정보화면 이동
     *
     * @param userNo     프로필 조회할 회원번호
     * @param articleNo  토크게시번호
     */
    public final void openProfile(String userNo, String articleNo) {
        // Logged-in users are routed by comparing the stored user number with the target: a match
        // opens the member's own page, and any other number opens the other profile with that
        // number as an extra.
        if (UserSession.getInstance().isLogin()) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_206), getString(R.string.action_179), articleNo);

            Intent intent = new Intent();
            if (preference.getData("user_no").equals(userNo)) {
                intent.setClass(mContext.getApplicationContext(), MyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setClass(mContext.getApplicationContext(), OtherProfileActivity.class);
                intent.putExtra("intent_user_no", userNo);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        } else  { // 비회원
            // Guests get a separate analytics event and the login popup instead of navigation.
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_184), articleNo);

            showLoginPopup(mContext,0);
        }
    }


    /**
     * 다른 평가 목록 호출
     *
     * @param isLoadMore 다음 페이지를 조회할지 여부
     */
    public final void loadList(boolean isLoadMore) {
        String pageNo;

        if(isLoadMore){
            // currentPage must hold a decimal integer, or Integer.parseInt throws
            // NumberFormatException.
            pageNo = String.valueOf(Integer.parseInt(currentPage) + 1);
        }else{
            pageNo = "1";
        }

        // The loading dialog is shown before the request is sent.
        showLoading();

        // The literal "R", the product code, the chosen page and the page size are passed as
        // request arguments, and the callback also receives isLoadMore.
        NetworkHelper.getInstance().connect("callOtherEvaluationList", new OtherEvaluationResponseCallback(OtherEvaluationListActivity.this, isLoadMore), "R", productCode, pageNo, pageSize);
    }

    /**
     * 해시태그 검색을 위한 Activity 이동
     *
     * @param tag 해시태그
     */
    public final void openHashtagSearch(String tag) {
        Intent intent = new Intent(mContext, SearchingActivity.class);
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", tag);
        startActivity(intent);

        // This list finishes after starting the hashtag search, so returning from search does not
        // come back here.
        finish();
    }

    /**
     * 뷰티토크 상세를 위한 Activity 이동
     *
     * @param articleNo 게시글 번호
     */
    public final void openTalkDetail(String articleNo, Product product) {
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_209), product.getBrandName()+"+"+product.getProductCode(), articleNo);
        Intent intent = new Intent(mContext, BeautyTalkEvaluationDetailActivity.class);
        intent.putExtra("intent_talk_detail_article_no", articleNo);
        // Started for result with 23345 so onActivityResult can close this list when the detail
        // screen returns 23347.
        startActivityForResult(intent, 23345);
    }


    /**
     * 상품 상세 정보 표시를 위한 Activity 이동
     *
     * @param item 상품
     */
    public final void openProductDetail(Product item, String articleNo) {
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_6),item.getBrandName()+"+"+item.getProductCode() , articleNo);
        // Only the product code is passed to the product detail screen.
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", item.getProductCode());
        startActivity(intent);
    }


    /**
     * 미디어 상세 정보 표시를 위한 Activity 이동
     *
     * @param position 미디어 인덱스 번호
     * @param articleNo      게시글 번호
     */
    public final void openMediaDetail(int position, String articleNo) {
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_207), getString(R.string.action_179), articleNo);

        Intent intent = new Intent(mContext, TalkMediaDetailActivity.class);
        // The media viewer is told this is a review in sub type "R", starting at the tapped media
        // index, without entering detail mode.
        intent.putExtra("intent_talk_media_request_kind", "review");
        intent.putExtra("intent_talk_media_request_no", articleNo);
        intent.putExtra("intent_talk_media_sub_type", "R");
        intent.putExtra("intent_talk_media_enter_detail", false);
        intent.putExtra("intent_talk_media_position", position);

        startActivity(intent);
    }

    /**
     * 좋아요 / 스크랩 클릭에 대한 동작
     *
     * @param position   아이템 인덱스 번호
     * @param talkItem   뷰티토크 아이템
     * @param reactionId 좋아요 / 스크랩 타입 구분을 위한 값
     */
    public final void toggleLikeOrScrap(final int position, final TalkV4 talkItem, final String reactionId) {
        String apiName;
        String toggle;

        // Guests log a like event when reactionId is "LIKE" and a scrap event otherwise, then see
        // the login popup and return before any request is sent.
        if (!UserSession.getInstance().isLogin()) {
            if ("LIKE".equals(reactionId)) {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_188), talkItem.getArticleNo());
            } else {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_186), talkItem.getArticleNo());
            }

            showLoginPopup(mContext,0);
            return;
        }

        // 좋아요
        if ("LIKE".equals(reactionId)) {
            // The request and new state are the opposite of the item's current state: when
            // getLikeYn() matches Constants.YES ignoring case, callTalkLikeDel is chosen with
            // toggle NO; any other value, including null, chooses callTalkLikeReg with toggle YES.
            if (Constants.YES.equalsIgnoreCase(talkItem.getLikeYn())) {
                apiName = "callTalkLikeDel";
                toggle = Constants.NO;
            } else {
                apiName = "callTalkLikeReg";
                toggle = Constants.YES;
            }

            if(Constants.YES.equals(toggle)){
                GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.category_216), talkItem.getProduct().getBrandName()+"+"+talkItem.getProduct().getProductCode(), talkItem.getArticleNo());
            }else{
                GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.category_217), talkItem.getProduct().getBrandName()+"+"+talkItem.getProduct().getProductCode(), talkItem.getArticleNo());
            }
            // 스크랩
        } else {
            if (Constants.YES.equalsIgnoreCase(talkItem.getFavYn())) {
                apiName = "callTalkScrapDel";
                toggle = Constants.NO;
            } else {
                apiName = "callTalkScrapReg";
                toggle = Constants.YES;
            }

            if(Constants.YES.equals(toggle)){
                GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.category_212), talkItem.getProduct().getBrandName()+"+"+talkItem.getProduct().getProductCode(), talkItem.getArticleNo());
            }else{
                GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.category_213), talkItem.getProduct().getBrandName()+"+"+talkItem.getProduct().getProductCode(), talkItem.getArticleNo());
            }
        }

        // The item itself is not changed here; the position, the new toggle value and reactionId
        // are handed to ReactionCallback along with the article number sent as a "review" request.
        NetworkHelper.getInstance().connect(apiName, new ReactionCallback(OtherEvaluationListActivity.this, position,toggle, reactionId), "review", talkItem.getArticleNo());
    }

    @Override
    public void onStart() {
        // Only brackets the superclass onStart with render timing.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
