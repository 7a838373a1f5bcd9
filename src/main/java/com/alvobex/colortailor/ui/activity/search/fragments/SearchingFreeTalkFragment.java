/*
 * Shows free-talk search results for a keyword as a paged list with a choice of sort order, and
 * handles opening user profiles, toggling likes and scraps, and jumping to a hashtag search. The
 * host passes the first page to setSearchResultFreeTalkList, which resets the order to popular and
 * stores the paging values. Later reloads and appends go through loadSearchResults, whose request
 * callback receives this fragment and whether to append. Views are found in bindViews from
 * onViewCreated, and setUpList attaches one shared click listener, a scroll listener and the
 * adapter, so most other methods depend on that having run first. Paging state, the loading flag
 * and the chosen order live in fields that the static accessors at the end read and write.
 */
package com.alvobex.colortailor.ui.activity.search.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.FreeTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.FreeTalkListAdapter;
import com.google.android.material.appbar.AppBarLayout;

import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.SearchFreeTalkRefreshListener;
import unnamed.SearchFreeTalkScrollListener;
import unnamed.AppConstants;
import unnamed.SearchFreeTalkClickListener;
import unnamed.SearchTalkListener;
import unnamed.UserSession;
import unnamed.SearchFreeTalkCallback;
import unnamed.TalkReactionCallback;
import unnamed.TalkItemActionListener;

public class SearchingFreeTalkFragment extends Fragment {

    /**
     * Keyword of the current result set; every reload, including order changes and paging, resends
     * it unchanged until setSearchResultFreeTalkList replaces it.
     */
    public String searchKeyword;
    /**
     * Server sort key sent with each request; resetOrderToPopular sets it to "score", and
     * applySelectedOrder copies it from the tag of the checked radio button.
     */
    public String orderCode;
    /**
     * Paging values are kept as strings, in the form Page returns them; loadSearchResults parses
     * pageNo, so it must hold a decimal integer whenever an append is requested.
     */
    public String totalPage = "1";
    public String pageNo = "1";
    public String pageSize = "10";
    public Context context;

    public LinearLayoutManager layoutManager;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public Button orderTitleButton;
    /**
     * Root view from onViewCreated, used to look up the checked radio button by its id.
     */
    public View mView;
    public RadioGroup orderButtonGroup;
    public RadioButton popularRadioButton, latestRadioButton, accuracyRadioButton, manyReplyRadioButton, latestReplyRadioButton;
    public RecyclerView recyclerView;
    public FreeTalkListAdapter freeTalkListAdapter;
    public ConstraintLayout noResultLayout;
    /**
     * Load-in-progress flag, exposed through setLoading and isLoadingFlag.
     */
    public boolean isLoading;
    /**
     * Radio button id recorded through setSelectedOrderId; 0 means none has been recorded, which
     * makes applySelectedOrder do nothing.
     */
    public int selectedOrderId = 0;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the first page for this request/result code pair
        if (23345 == requestCode && 23347 == resultCode) {
            loadSearchResults(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment name is sent with dots turned into slashes, for example
        // "com/alvobex/colortailor/...", and each render start is paired with an end after
        // the work it measures.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingFreeTalkFragment.class.getName().replaceAll("\\.","/"),"onCreateView");
        // Kept for later use by setUpList, the string lookups and intent building; openProfile and
        // updateTalkReaction cast it to BaseCompatActivity.
        this.context = inflater.getContext();

        View view = inflater.inflate(R.layout.fragment_searching_free_talk_list, container, false);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingFreeTalkFragment.class.getName().replaceAll("\\.","/"),"onCreateView");
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // All view lookups and list wiring happen here, so setSearchResultFreeTalkList,
        // resetOrderToPopular and the order handling must not run before this point.
        bindViews(view);
    }

    /**
     * Called with the first page of a new search. It resets the order to popular, copies the
     * server paging values, and then shows either the list or the empty layout. A null or empty
     * data list hides the list area and shows noResultLayout without touching the adapter.
     */
    public void setSearchResultFreeTalkList(String keyword, FreeTalkListV4Object freeTalkListV4Object) {
        this.searchKeyword = keyword;

        // Resetting here makes any later reload or append use "score" until another order is
        // picked.
        resetOrderToPopular();

        Page page = freeTalkListV4Object.getPage();
        totalPage = page.getTotalPage();
        pageNo = page.getPageNo();
        pageSize = page.getPageSize();

        if (freeTalkListV4Object.getDataList() != null && freeTalkListV4Object.getDataList().size() > 0) {
            noResultLayout.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);

            // The list goes to the adapter first; the app bar is then expanded without animation
            // and the list jumps to its first row, so a new result set starts at the top.
            freeTalkListAdapter.setFreeTalkList(freeTalkListV4Object.getDataList());
            try {
                appBarLayout.setExpanded(true, false);
                recyclerView.scrollToPosition(0);
            } catch (Exception e ) {
                e.printStackTrace();
            }
        } else {
            coordinatorLayout.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every order button, including the title, shares one click listener, and the adapter receives
     * talkItemActionListener for item actions. The adapter is created here, so freeTalkListAdapter
     * is null until bindViews has run.
     */
    public final void setUpList() {

        orderTitleButton.setOnClickListener(clickListener);
        popularRadioButton.setOnClickListener(clickListener);
        latestRadioButton.setOnClickListener(clickListener);
        accuracyRadioButton.setOnClickListener(clickListener);
        manyReplyRadioButton.setOnClickListener(clickListener);
        latestReplyRadioButton.setOnClickListener(clickListener);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        freeTalkListAdapter = new FreeTalkListAdapter(context, talkItemActionListener);
        recyclerView.setAdapter(freeTalkListAdapter);
    }

    /**
     * Acts only when an order id has been recorded and it differs from the checked button.
     * Example: selectedOrderId holds the latest button's id while the accuracy button is checked,
     * so orderCode becomes the accuracy button's tag, the title shows its text, and page 1 is
     * reloaded. An id of 0, or one equal to the checked id, leaves everything unchanged.
     */
    public final void applySelectedOrder() {
        try {
            int checkedRadioButtonId = orderButtonGroup.getCheckedRadioButtonId();
            if (selectedOrderId != 0 && selectedOrderId != checkedRadioButtonId) {
                // With nothing checked the id is -1, the lookup yields null, and the resulting
                // exception is caught below, so no reload happens.
                RadioButton radioButton = mView.findViewById(checkedRadioButtonId);
                String selectedOrderName = radioButton.getText().toString();
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_21), selectedOrderName);
                orderCode = radioButton.getTag().toString();
                orderTitleButton.setText(selectedOrderName);
                // Fires the shared click listener as if the title had been tapped, before the new
                // request is sent.
                orderTitleButton.callOnClick();
                loadSearchResults(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Listener objects are built during field initialization, with a reference to this fragment,
     * before any view exists.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new SearchFreeTalkRefreshListener(this);

    public final View.OnClickListener clickListener = new SearchFreeTalkClickListener(this);

    /**
     * Restores the default order. It reads context and the order views, so onCreateView and
     * bindViews must have run first.
     */
    public final void resetOrderToPopular() {
        orderCode = "score";
        orderTitleButton.setText(context.getString(R.string.order_popular));
        orderTitleButton.setSelected(false);
        popularRadioButton.setChecked(true);
    }

    public final RecyclerView.OnScrollListener scrollListener = new SearchFreeTalkScrollListener(this);

    /**
     * Looks up every view from the inflated layout, then calls setUpList, which depends on these
     * fields being set. The host activity must be an AppCompatActivity because the order toolbar
     * becomes its support action bar.
     */
    public final void bindViews(final View view) {
        mView = view;

        coordinatorLayout = view.findViewById(R.id.colFreeTalkArea);
        appBarLayout = view.findViewById(R.id.appBarFreeTalk);

        Toolbar toolbar = view.findViewById(R.id.tbOrderArea);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        orderTitleButton = view.findViewById(R.id.btnOrderTitle);
        orderButtonGroup = view.findViewById(R.id.rgOrderButtons);
        popularRadioButton = view.findViewById(R.id.rbOrderPopular);
        latestRadioButton = view.findViewById(R.id.rbOrderLatest);
        accuracyRadioButton = view.findViewById(R.id.rbOrderAccuracy);
        manyReplyRadioButton = view.findViewById(R.id.rbOrderManyReply);
        latestReplyRadioButton = view.findViewById(R.id.rbOrderLatestReply);

        recyclerView = view.findViewById(R.id.rvSearchingFreeTalk);

        noResultLayout = view.findViewById(R.id.clNoResult);

        setUpList();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingFreeTalkFragment.class.getName().replaceAll("\\.","/"), "onCreate");

        super.onCreate(savedInstanceState);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingFreeTalkFragment.class.getName().replaceAll("\\.","/"), "onCreate");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingFreeTalkFragment.class.getName().replaceAll("\\.","/"), "onResume");
        super.onResume();

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingFreeTalkFragment.class.getName().replaceAll("\\.","/"), "onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingFreeTalkFragment.class.getName().replaceAll("\\.","/"), "onStart");
        super.onStart();

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingFreeTalkFragment.class.getName().replaceAll("\\.","/"), "onStart");
    }

    /**
     * Shows the host's progress indicator, then requests results for the current keyword and
     * order; the host must be a SearchingActivity. Example: with pageNo "3" an append asks for
     * page "4", while a reload always asks for "1". A pageNo that is not an integer makes parseInt
     * throw before any request is sent.
     */
    public final void loadSearchResults(boolean isAdd) {
        ((SearchingActivity) getActivity()).searchProgressShow();

        // Next page when appending, otherwise start again from the first page
        NetworkHelper.getInstance().connect("callSearchFreeTalkList",
                new SearchFreeTalkCallback(this, isAdd),
                searchKeyword,
                orderCode,
                isAdd ? String.valueOf(Integer.parseInt(pageNo)+1) : "1",
                pageSize);
    }

    /**
     * Item action listener handed to the adapter in setUpList.
     */
    public final TalkItemActionListener talkItemActionListener = new SearchTalkListener(this);


    /**
     * Logged-in users go to their own page when userNo equals the stored "user_no" value, and
     * otherwise to the other user's profile with userNo passed as an extra. Both intents clear the
     * activities above the target. Logged-out users get an analytics event and the login popup
     * instead.
     */
    public final void openProfile(String userNo, String userName) {
        if (UserSession.getInstance().isLogin()) {
            GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_206), context.getString(R.string.action_181), userName);

            Intent intent = new Intent();
            if (ColorTailorPreference.getInstance(getActivity()).getData("user_no").equals(userNo)) {
                intent.setClass(context.getApplicationContext(), MyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setClass(context.getApplicationContext(), OtherProfileActivity.class);
                intent.putExtra("intent_user_no", userNo);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        } else {
            GlobalApplication.getmGaUtils().sendEventName(
                    context.getString(R.string.category_145),
                    context.getString(R.string.action_197), userName);
            ((BaseCompatActivity) context).showLoginPopup(context, 0);
        }
    }

    /**
     * Toggles a like or a scrap on a talk. The current flag in talkV4 is compared with YES
     * ignoring case: when it is set, the delete call is chosen and the new state is NO; otherwise
     * the register call is chosen and the new state is YES. Any type other than "LIKE" is handled
     * as a scrap, using the favorite flag.
     */
    public final void updateTalkReaction(int position, TalkV4 talkV4, String type) {
        if (UserSession.getInstance().isLogin()) {
            String apiType;
            String yn;
            if ("LIKE".equals(type)) {
                if (AppConstants.YES.equalsIgnoreCase(talkV4.getLikeYn())) {
                    yn = AppConstants.NO;
                    apiType = "callTalkLikeDel";
                } else {
                    yn = AppConstants.YES;
                    apiType = "callTalkLikeReg";
                }

                // The analytics event follows the new state, not the old one.
                if (AppConstants.YES.equals(yn)) {
                    GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_247), context.getString(R.string.category_247), talkV4.getArticleNo());
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_248), context.getString(R.string.category_248), talkV4.getArticleNo());
                }

            } else {
                if (AppConstants.YES.equalsIgnoreCase(talkV4.getFavYn())) {
                    yn = AppConstants.NO;
                    apiType = "callTalkScrapDel";
                } else {
                    yn = AppConstants.YES;
                    apiType = "callTalkScrapReg";
                }

                if (AppConstants.YES.equals(yn)) {
                    GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_245), context.getString(R.string.category_245), talkV4.getArticleNo());
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_246), context.getString(R.string.category_246), talkV4.getArticleNo());
                }

            }

            // The callback receives the row position, the new state and the type; talkV4 itself is
            // left unchanged here.
            NetworkHelper.getInstance().connect(apiType,
                    new TalkReactionCallback(this, position, yn, type),
                    "talk",
                    talkV4.getArticleNo());

        } else {
            // Logged-out taps still send one event per type, then show the login popup; no request
            // is made.
            if ("LIKE".equals(type)) {
                GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_145), context.getString(R.string.category_247), talkV4.getArticleNo());
            } else {
                GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_145), context.getString(R.string.category_245), talkV4.getArticleNo());
            }

            ((BaseCompatActivity) context).showLoginPopup(context, 0);
        }
    }

    // Accessors used by the listeners and network callbacks of this screen
    public static boolean isLoadingFlag(SearchingFreeTalkFragment fragment) {
        return fragment.isLoading;
    }

    public static String getTotalPage(SearchingFreeTalkFragment fragment) {
        return fragment.totalPage;
    }

    public static String getPageNo(SearchingFreeTalkFragment fragment) {
        return fragment.pageNo;
    }

    public static RecyclerView getRecyclerView(SearchingFreeTalkFragment fragment) {
        return fragment.recyclerView;
    }

    public static ConstraintLayout getNoResultLayout(SearchingFreeTalkFragment fragment) {
        return fragment.noResultLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout(SearchingFreeTalkFragment fragment) {
        return fragment.coordinatorLayout;
    }

    public static Context getAppContext(SearchingFreeTalkFragment fragment) {
        return fragment.context;
    }

    /**
     * Starts a fresh SearchingActivity flagged as a hashtag search for the keyword, then finishes
     * the current host, so the new activity replaces it instead of stacking on top.
     */
    public final void openKeywordSearch(String keyword) {
        Intent intent = new Intent(context, SearchingActivity.class);
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", keyword);
        startActivity(intent);
        getActivity().finish();
    }


    public static LinearLayoutManager getLayoutManager(SearchingFreeTalkFragment fragment) {
        return fragment.layoutManager;
    }

    /**
     * Each static setter writes the field and returns the value just written, so a caller can
     * assign and use it in one expression.
     */
    public static String setPageSize(SearchingFreeTalkFragment fragment, String pageSize) {
        return fragment.pageSize = pageSize;
    }

    public static String setPageNo(SearchingFreeTalkFragment fragment, String pageNo) {
        return fragment.pageNo = pageNo;
    }

    public static String setTotalPage(SearchingFreeTalkFragment fragment, String totalPage) {
        return fragment.totalPage = totalPage;
    }

    public static void callLoadSearchResults(SearchingFreeTalkFragment fragment, boolean isAdd) {
        fragment.loadSearchResults(isAdd);
    }

    public static Button getOrderTitleButton(SearchingFreeTalkFragment fragment) {
        return fragment.orderTitleButton;
    }

    public static RadioGroup getOrderButtonGroup(SearchingFreeTalkFragment fragment) {
        return fragment.orderButtonGroup;
    }

    public static void callApplySelectedOrder(SearchingFreeTalkFragment fragment) {
        fragment.applySelectedOrder();
    }

    public static FreeTalkListAdapter getFreeTalkListAdapter(SearchingFreeTalkFragment fragment) {
        return fragment.freeTalkListAdapter;
    }

    public static void callOpenProfile(SearchingFreeTalkFragment fragment, String userNo, String userName) {
        fragment.openProfile(userNo, userName);
    }

    public static boolean setLoading(SearchingFreeTalkFragment fragment, boolean isLoading) {
        fragment.isLoading = isLoading;
        return isLoading;
    }

    public static void callUpdateTalkReaction(SearchingFreeTalkFragment fragment, int position, TalkV4 talkV4, String type) {
        fragment.updateTalkReaction(position, talkV4, type);
    }

    public static void callOpenKeywordSearch(SearchingFreeTalkFragment fragment, String keyword) {
        fragment.openKeywordSearch(keyword);
    }

    /**
     * Records the id that applySelectedOrder compares with the checked button.
     */
    public static int setSelectedOrderId(SearchingFreeTalkFragment fragment, int selectedOrderId) {
        fragment.selectedOrderId = selectedOrderId;
        return selectedOrderId;
    }


}
