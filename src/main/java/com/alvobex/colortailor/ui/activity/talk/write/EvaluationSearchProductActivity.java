/*
 * Lets the user pick a product to evaluate, either from a front list or by searching for it.
 * onCreate wires the search box, the front list, the autocomplete list and the paged results list.
 * Each RecyclerView gets its adapter and a listener object built around this activity. Network
 * requests go through NetworkHelper.connect with a request name and a callback that receives this
 * activity, so results return through those callbacks rather than as return values. Which list is
 * visible decides what the back key does, and showLoading and dismissLoading share one dialog and
 * one inflated loading view across calls.
 */
package com.alvobex.colortailor.ui.activity.talk.write;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.EvaluationSearchFrontAdapter;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.EvaluationSearchedProductListAdapter;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductEmptyAdapter;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.TalkSearchKeywordAdapter;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkLog;
import com.bumptech.glide.Glide;
import unnamed.ProductSelectListener;
import unnamed.EvaluationSearchController;
import unnamed.EvaluationSearchProductCallback;
import unnamed.LoadMoreProductSearchCallback;
import unnamed.ToastRunnable;
import unnamed.EvaluationSearchProductListener;
import unnamed.RelationProductEmptyClickListener;
import unnamed.EvaluationProductSearchCallback;
import unnamed.BrandListCallback;
import unnamed.EvaluationSearchBackClickListener;
import unnamed.EvaluationSearchEditorListener;
import unnamed.SearchProductTextWatcher;
import unnamed.KeywordSearchCallback;
import unnamed.TalkSearchKeywordClickListener;

public class EvaluationSearchProductActivity extends BaseCompatActivity {
    /**
     * Sent as the orderBy argument by both the first-page and the load-more search, so every page
     * of one search is requested with the same value.
     */
    public static final String DEFAULT_ORDER_BY = "";
    public EvaluationSearchFrontAdapter      frontAdapter;
    public EvaluationSearchedProductListAdapter searchedProductAdapter;
    public RelationProductEmptyAdapter        emptyAdapter;
    public TalkSearchKeywordAdapter           keywordAdapter;
    public ImageView backButton;
    public EditText  searchText;

    public RecyclerView searchedList;
    public RecyclerView autoCompleteList;
    public RecyclerView brandAndProductList;

    public Toast   toast;
    /**
     * Inflated once and reused; loadingDialog is replaced only when it is null or not showing, so
     * repeated showLoading calls never stack dialogs.
     */
    public View    loadingView;
    /**
     * Keyword of the most recent callProductSearch; loadMoreProductSearch reuses it, so it stays
     * null until a first search has been made.
     */
    public String      searchKeyword;
    public AppCompatDialog loadingDialog;
    /**
     * Created with this activity during field initialization, before onCreate runs; the same
     * instance must be passed to removeTextChangedListener for the search methods to detach it.
     */
    public TextWatcher     textWatcher = new SearchProductTextWatcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle stage is wrapped in startRender and endRender with the same stage
        // constant, so the measured span covers the superclass call and, here, all view setup.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_search_product);

        ArrayList<Product> candidates = null;
        try {
            // The extra is cast without a check; if reading or casting it throws, the message is
            // logged and candidates stays null, which sends showCandidates down its
            // network-request branch.
            candidates =
                    (ArrayList<Product>) getIntent().getSerializableExtra("intent_talk_evaluation_possible_products");
        } catch (Exception e) {
            NetworkLog.e(e.getMessage());
        }

        // initToolbar must run first because it assigns searchText, which onBackPressed and both
        // search methods use.
        initToolbar();
        showCandidates(candidates);
        setUpAutoCompelteList();
        initSearchedList();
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
        // Reports the screen on every resume, so returning to this activity from another one is
        // counted again.
        GlobalApplication.getmGaUtils()
                         .screenName(getString(R.string.screen_120),
                                     getString(R.string.page_120));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onDestroy() {
        // Closes a loading dialog that may still be showing, so it is not left attached to the
        // window of a destroyed activity.
        dismissLoading();
        super.onDestroy();
    }

    /**
     * 빠른 검색 상품을 설정한다.
     */
    public final void showCandidates(List<Product> possibleProducts) {
        // 추천 상품 리스트 설정
        brandAndProductList = (RecyclerView) findViewById(R.id.rvBrandAndProduct);
        brandAndProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        frontAdapter = new EvaluationSearchFrontAdapter(this);
        brandAndProductList.setAdapter(frontAdapter);
        frontAdapter.setOnItemClickListener(new EvaluationSearchProductListener(this));

        // The empty-state adapter is built with its click listener here but is not attached to any
        // RecyclerView in this method.
        emptyAdapter = new RelationProductEmptyAdapter(this);
        emptyAdapter.setOnItemClickListener(new RelationProductEmptyClickListener(this));

        // 평가 가능한 제품 리스트 호출
        if (possibleProducts != null && possibleProducts.size() > 0) {
            // A non-empty list fills the front adapter at once and the brand list is requested
            // separately; a null or empty list instead asks the server for evaluable products.
            frontAdapter.setCandidatesProductList(possibleProducts);
            frontAdapter.notifyDataSetChanged();

            fetchBrandList();
        } else {
            NetworkHelper.getInstance().connect("callEvaluationProductSearch",
                                                new EvaluationProductSearchCallback(this));
        }
    }

    public void setUpAutoCompelteList() {
        autoCompleteList = (RecyclerView) findViewById(R.id.rvAutoCompelteList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Fixed size lets the RecyclerView skip re-measuring itself when the keyword adapter's
        // contents change, and disabling nested scrolling stops it passing scrolls to a scrolling
        // parent.
        autoCompleteList.setHasFixedSize(true);
        autoCompleteList.setLayoutManager(manager);
        keywordAdapter = new TalkSearchKeywordAdapter(this);
        autoCompleteList.setAdapter(keywordAdapter);
        autoCompleteList.setNestedScrollingEnabled(false);

        keywordAdapter.setOnItemClickListener(new TalkSearchKeywordClickListener(this));
    }

    /**
     * 검색 결과 리스트를 설정한다.
     */
    public final void initSearchedList() {
        searchedList = (RecyclerView) findViewById(R.id.rvSearchedList);
        searchedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the RecyclerView itself, and the page number it reports through
        // getPageNo is what loadMoreProductSearch sends.
        searchedProductAdapter = new EvaluationSearchedProductListAdapter(this, searchedList);
        searchedProductAdapter.setOnItemClickListener(new ProductSelectListener(this));
        searchedProductAdapter.setOnLoadMoreListener(new EvaluationSearchController(this));
        searchedList.setAdapter(searchedProductAdapter);
    }

    @Override
    public void onBackPressed() {
        // 브랜드/상품 리스트 화면에서는 종료하지만, 검색 관련 화면에서는 입력값을 리셋하고 브랜드/상품 리스트로 복귀한다.
        if (brandAndProductList.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            autoCompleteList.setVisibility(View.GONE);
            searchedList.setVisibility(View.GONE);
            // Setting the text fires any TextWatcher still attached to searchText, including
            // textWatcher if it has not been removed by a search.
            searchText.setText("");
            brandAndProductList.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 검색어 변경시에 자동 완성 리스트를 호출.
     *
     * @param keyword 검색어
     */
    public final void callKeywordSearchV4(final String keyword) {
        // Sends the keyword as the request argument and also hands it to the callback together
        // with this activity.
        NetworkHelper.getInstance().connect("callKeywordSearchV4",
                                            new KeywordSearchCallback(this, keyword),
                                            keyword);
    }

    /**
     * 상품 검색 호출.
     *
     * @param keyword       검색어
     */
    public final void callProductSearch(final String keyword) {

        // A null or empty keyword still runs the search but skips the analytics event.
        if (!TextUtils.isEmpty(keyword)) {
            GlobalApplication.getmGaUtils()
                             .sendEventName(getString(R.string.category_19),
                                            keyword);
        }

        // Stored before the request so loadMoreProductSearch can ask for later pages of this same
        // query.
        searchKeyword = keyword;

        showLoading();
        // The watcher is detached and focus cleared while the request runs, so edits to the field
        // during the search do not reach textWatcher; this method does not attach it again.
        searchText.removeTextChangedListener(textWatcher);
        searchText.clearFocus();

        // The last two arguments are null here, whereas loadMoreProductSearch passes the adapter's
        // page number in the first of them.
        NetworkHelper.getInstance().connect("callProductSearch",
                                            new EvaluationSearchProductCallback(
                                                    this),
                                            keyword,
                                            DEFAULT_ORDER_BY, // orderBy
                                            null,
                                            null);
    }

    /**
     * 현재 검색어로 다음 페이지의 상품 검색을 호출.
     */
    public final void loadMoreProductSearch() {
        showLoading();
        searchText.removeTextChangedListener(textWatcher);
        searchText.clearFocus();

        // Same request name and keyword as the first search, but the third argument is the
        // adapter's current page as a string, so page 2 is sent as "2", and the result goes to
        // LoadMoreProductSearchCallback.
        NetworkHelper.getInstance().connect("callProductSearch",
                                            new LoadMoreProductSearchCallback(this),
                                            searchKeyword,
                                            DEFAULT_ORDER_BY, // orderBy
                                            String.valueOf(searchedProductAdapter.getPageNo()),
                                            null);
    }

    /**
     * 선택한 상품의 평가 작성 화면으로 이동한다. 이미 평가한 상품이면 안내만 보여준다.
     */
    public final void selectProduct(Product product) {
        // Comparing from the literal means a null review flag counts as not yet reviewed, and the
        // product goes on to the write screen.
        if ("Y".equals(product.getMyReviewYn())) {
            showToast(getString(R.string.talk_write_already_evaluated_product));
            return;
        }
        // The label joins brand and code with a plus, so brand "A" and code "123" give "A+123".
        GlobalApplication.getmGaUtils()
                         .sendEventName(getString(R.string.category_244),
                                        product.getBrandName() + "+" + product.getProductCode());
        Intent intent = new Intent(getApplicationContext(), BeautyTalkEvaluationWriteActivity.class);
        intent.putExtra("intent_talk_write_product", product);
        intent.putExtra("intent_talk_return_list", true);
        startActivity(intent);
        // Finishing right after startActivity removes this search screen from the back stack, so
        // backing out of the write screen does not return here.
        finish();
    }

    public final void initToolbar() {
        backButton = (ImageView) findViewById(R.id.ivBackBtn);
        backButton.setOnClickListener(new EvaluationSearchBackClickListener(this));

        searchText = (EditText) findViewById(R.id.etSearchText);
        searchText.addTextChangedListener(textWatcher);
        searchText.setOnEditorActionListener(new EvaluationSearchEditorListener(this));
    }

    /**
     * 로딩창을 보여준다.
     */
    public final void showLoading() {

        // activity가 종료되었으면 show를 시도하지 않는다.
        if (isFinishing()) {
            return;
        }

        if (loadingView == null) {
            // Inflated with no parent; the first dialog created below becomes its parent.
            loadingView = getLayoutInflater().inflate(R.layout.progress_loading, null);

        }

        // 기존에 사용되던 Heart Frame Image 를 해제한다.
        if (loadingView.getParent() != null && !loadingDialog.isShowing()) {

            // A view can have only one parent, so when the kept view still sits inside an earlier
            // dialog that is no longer showing, it is detached here; otherwise setContentView on
            // the new dialog would throw.
            this.loadingDialog.findViewById(R.id.heart_frame_image).setVisibility(View.GONE);
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }

        // While the current dialog is showing, repeated calls reuse it and only reload the
        // animation below.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new AppCompatDialog(this);
            // Not cancelable, so neither the back key nor an outside touch closes it; in this
            // class only dismissLoading does.
            loadingDialog.setCancelable(false);

            // A transparent window background leaves only the inflated layout visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setContentView(loadingView);
            loadingDialog.show();

        }

        ImageView frameImage = (ImageView) (loadingDialog.findViewById(R.id.iv_frame_loading));
        // When the frame image exists in the dialog, it is shown and loaded by Glide with memory
        // caching left on.
        if (frameImage != null) {
            frameImage.setVisibility(View.VISIBLE);

            ((RequestBuilder) Glide.with(this).load(R.drawable.page_loading_120x120)
                                     .skipMemoryCache(false))
                                     .into(new DrawableImageViewTarget(frameImage));
        }


    }

    /**
     * loading progressbar를 dismiss 시킨다.
     */
    public final void dismissLoading() {

        // Nothing is dismissed when no dialog is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 브랜드 리스트를 호출한다.
     */
    public final void fetchBrandList() {
        // The result arrives through BrandListCallback with this activity; showCandidates calls
        // this when candidate products were supplied.
        NetworkHelper.getInstance().connect("callBrandList",
                                            new BrandListCallback(this));
    }

    public final void showToast(String message) {
        // The toast runnable is posted to the Handler of the calling thread's looper, so it runs
        // after the current message finishes rather than inline.
        new Handler().post(new ToastRunnable(this, message));
    }
}
