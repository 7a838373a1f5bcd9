/*
 * Shows a paged, vertically scrolling list of beauty tips with pull-to-refresh, optionally
 * narrowed by a filter and a product code read from the launching intent. onCreate reads those
 * extras, wires the views and requests page one. Clicks, refresh, scrolling and adapter events go
 * to separate listener objects built around this activity, which call back into its public
 * methods. Those methods load further pages, navigate, or toggle likes and scraps. Network replies
 * arrive in callback objects that receive this activity together with the context of the request.
 */
package com.alvobex.colortailor.ui.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.BeautyTalkListAdapter;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.AppConstants;
import unnamed.BeautyTipClickListener;
import unnamed.BeautyTipLikeCallback;
import unnamed.BeautyTipListListener;
import unnamed.BeautyTipListener;
import unnamed.BeautyTipLoadCallback;
import unnamed.BeautyTipRefreshListener;
import unnamed.BeautyTipScrollListener;
import unnamed.UserSession;

/**
 * 뷰티팁 리스트 화면
 */
public class BeautyTipListActivity extends BaseCompatActivity {

    public Context mContext;
    public ImageView backButton;
    public ImageView homeButton;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public RecyclerView tipRecyclerView;
    public BeautyTalkListAdapter tipAdapter;

    public boolean loading;
    public String tipFilter = "";
    public String productCode = "";
    public String startPage = "1";
    /**
     * Page numbers are kept as strings. loadTips parses currentPage to an int to work out the next
     * page number.
     */
    public String currentPage = "1";
    /**
     * Sent as the page size on every list request.
     */
    public String pageSize = "10";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle callback is wrapped in startRender/endRender so the agent's measurement
        // for the phase spans the super call. Here that includes inflating the layout, setting up
        // the views and issuing the first load request.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_tip_list);
        mContext = this;
        // Both extras may be missing. Only the filter is normalised to an empty string;
        // productCode is passed to the request exactly as read.
        tipFilter = getIntent().getStringExtra("intent_beauty_tip_filter");
        productCode = getIntent().getStringExtra("productCode");
        if(TextUtils.isEmpty(tipFilter)){
            tipFilter = "";
        }
        initViews();
        // The first load uses isEndless false, so it requests page "1".
        loadTips(false);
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
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly, without the superclass back handling.
        finish();
    }

    public final void initViews(){
        backButton = findViewById(R.id.ivBack);
        homeButton = findViewById(R.id.ivHome);
        refreshLayout = findViewById(R.id.srlPullRefresh);
        tipRecyclerView = findViewById(R.id.rvBeautyTip);

        // setup views
        setupViews();
    }

    /**
     * The listener fields used here are assigned by their field initializers when the activity is
     * constructed. They therefore already exist when onCreate reaches this method, even though
     * they are declared below it.
     */
    public final void setupViews(){
        //클릭
        backButton.setOnClickListener(buttonClickListener);
        homeButton.setOnClickListener(buttonClickListener);
        //Pull to refresh
        refreshLayout.setColorSchemeResources(R.color.color_ff008f);
        refreshLayout.setOnRefreshListener(refreshListener);
        //Tip list
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        tipRecyclerView.setLayoutManager(layoutManager);
        tipRecyclerView.addOnScrollListener(scrollListener);
        // The adapter reports item events through adapterListener, which is built around this
        // activity.
        tipAdapter = new BeautyTalkListAdapter(mContext, adapterListener);
        tipRecyclerView.setAdapter(tipAdapter);
    }

    //Clicks (버튼 클릭 동작)
    public final View.OnClickListener buttonClickListener = new BeautyTipClickListener(this);

    //Pull to refresh
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new BeautyTipRefreshListener(this);

    //RecyclerView - list scroll action
    public final RecyclerView.OnScrollListener scrollListener = new BeautyTipScrollListener(this);

    //Adapter callback - TIP 토픽들
    public final BeautyTipListener adapterListener = new BeautyTipListListener(this);

    /**
     * CLEAR_TOP removes any activities above an existing HomeActivity in the task. This screen is
     * also finished, so pressing back from home does not return here.
     */
    public final void navigateHome(){
        Intent navHomeIntent = new Intent(mContext, HomeActivity.class);
        navHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(navHomeIntent);
        finish();
    }

    /**
     * Does nothing if the layout is not bound yet or no refresh is showing, so it can be called
     * after any load without checks.
     */
    public final void hideRefresh(){
        if(refreshLayout != null){
            if(refreshLayout.isRefreshing()){
                refreshLayout.setRefreshing(false);
            }
        }
    }

    //데이터 로딩
    public final void loadTips(boolean isEndless){
        //페이지 번호 분석
        String pageSt = "1";
        // An endless load asks for the page after currentPage, for example "3" gives "4". Any
        // other load restarts at "1". currentPage itself is not changed here.
        if(isEndless){
            int startPageInt = Integer.parseInt(currentPage);
            pageSt = String.valueOf(startPageInt + 1);
        }
        // The callback is told whether this was an endless load. The request also carries the page
        // size, the filter, the fixed value "T" and productCode.
        NetworkHelper.getInstance().connect("callBeautyTipListV4", new BeautyTipLoadCallback(this, isEndless)
                , pageSt, pageSize, tipFilter, "T", productCode);
    }

    //해시태그 클릭 - 검색 화면으로
    public final void searchHashtag(String keyword){
        Intent searchIntent = new Intent(mContext, SearchingActivity.class);
        searchIntent.putExtra("intent_searching_in_hashtag", true); //검색어가 해시태그
        searchIntent.putExtra("intent_searching_keyword", keyword); //검색어
        startActivity(searchIntent);
        // This screen is finished after search opens, so returning from search skips the tip list.
        finish();
    }

    public final void openProfile(String userNo){
        if(UserSession.getInstance().isLogin()) {
            Intent intent = new Intent();
            // If the stored user number equals userNo, the own-profile screen opens. Otherwise the
            // other-profile screen opens with userNo as an extra. Both use CLEAR_TOP.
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
            // Logged-out users get the login popup instead of any navigation.
            showLoginPopup(mContext, 0);
        }
    }

    public final void openProductDetail(Product productVo) {
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        // Only the product code is passed on, and this screen stays in the back stack beneath the
        // detail screen.
        intent.putExtra("productCode",productVo.getProductCode());
        startActivity(intent);
    }

    //좋아요, 스크랩 API 호출
    public final void toggleLikeOrScrap(int position, TalkV4 tipVo, String apiName){
        //1. 로그인 확인
        if(UserSession.getInstance().isLogin()){
            //2. 실행할 API 및 isLikeOrFav 확인
            String isLikeOrFav;
            // isLikeOrFav holds the state the tip should have after the call. It goes to the
            // callback together with the list position and apiName. The request itself sends
            // "review" and the tip's article number.
            String apiCall;
            // apiName "LIKE" selects the like APIs, and any other value selects the scrap APIs. If
            // the current state equals YES ignoring case, the Del call is chosen with NO. Any
            // other value, including null, chooses the Reg call with YES.
            if("LIKE".equals(apiName)){ //좋아요
                if(AppConstants.YES.equalsIgnoreCase(tipVo.getLikeYn())){ //좋아요중
                    apiCall = "callTalkLikeDel"; //좋아요 해제
                    isLikeOrFav = AppConstants.NO;
                } else { //좋아요취소중
                    apiCall = "callTalkLikeReg"; //좋아요 하기
                    isLikeOrFav = AppConstants.YES;
                }
            } else { //스크랩
                if(AppConstants.YES.equalsIgnoreCase(tipVo.getFavYn())){ //스크랩중
                    apiCall = "callTalkScrapDel"; //스크랩 취소
                    isLikeOrFav = AppConstants.NO;
                } else { //스크랩취소중
                    apiCall = "callTalkScrapReg"; //스크랩 하기
                    isLikeOrFav = AppConstants.YES;
                }
            }
            //3. API 호출
            NetworkHelper.getInstance().connect(apiCall, new BeautyTipLikeCallback(this, position, isLikeOrFav, apiName),
                    "review", tipVo.getArticleNo());
        } else {
            // Logged-out users get the login popup and no API is called.
            showLoginPopup(mContext, 0);
        }
    }
}
