/*
 * Shows beauty talk search results as a paged list with a sort-order selector. The host passes in
 * a first page through setSearchResultBeautyTalkList. That call resets the order to "score",
 * stores the page counters and shows either the list or the no-result layout. Further requests go
 * through updateBeautyTalkList: the next page when scrolling stops on the last row, or page 1
 * again when a new order is picked or a matching activity result arrives. Replies go to
 * SearchBeautyTalkCallback, and adapter events come in through a SearchingBeautyTalkListener built
 * with this fragment.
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

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.BeautyTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.BeautyTalkListAdapter;
import com.google.android.material.appbar.AppBarLayout;

import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.Constants;
import unnamed.PostTalkActionCallback;
import unnamed.SearchBeautyTalkCallback;
import unnamed.SearchingBeautyTalkListener;
import unnamed.UserSession;

public class SearchingBeautyTalkFragment extends Fragment {
    public View mView;
    public Context context;
    /**
     * Keeps the scroll listener from asking for another page while one is pending; it is set to
     * true just before a next-page request.
     */
    public boolean loading;

    public CoordinatorLayout beautyTalkArea;
    public AppBarLayout appBar;
    public Button titleButton;
    public RadioGroup orderGroup;
    public RadioButton popularButton;
    public RadioButton latestButton;
    public RadioButton accuracyButton;
    public RadioButton manyReplyButton;
    public RadioButton latestReplyButton;
    public RecyclerView talkList;

    public LinearLayoutManager layoutManager;
    public BeautyTalkListAdapter adapter;
    public ConstraintLayout noResultLayout;

    public String keyword;
    /**
     * The page counters are kept as strings, as Page returns them, and parsed with
     * Integer.parseInt only when compared or incremented. The default "1"/"1" means no further
     * page exists until a result arrives.
     */
    public String totalPage = "1";
    public String pageNo = "1";
    public String pageSize = "10";
    /**
     * Sort key sent with every list request. resetView sets it to "score", and updateCheckedButton
     * sets it to the picked radio button's tag.
     */
    public String sortOrder;

    // id of the order button checked when the order list was opened
    public int lastCheckedId = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 23345 with result code 23347 reloads page 1, keeping the current
        // keyword and order; every other pair is ignored.
        if (23345 == requestCode) {
            if (23347 == resultCode) {
                updateBeautyTalkList(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Render timing wraps the inflate. The class name is reported with slashes, as in
        // "com/alvobex/colortailor/...".
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingBeautyTalkFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        context = inflater.getContext();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_searching_beauty_talk_list, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingBeautyTalkFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initializeFragmentLayout(view);
    }

    public final void initializeFragmentLayout(View view) {
        mView = view;
        beautyTalkArea = view.findViewById(R.id.colBeautyTalkArea);
        appBar = view.findViewById(R.id.appBarBeautyTalk);
        // Setting the support action bar casts the host to AppCompatActivity, so any other host
        // activity throws ClassCastException here.
        Toolbar toolbar = view.findViewById(R.id.tbOrderArea);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        titleButton = view.findViewById(R.id.btnOrderTitle);
        orderGroup = view.findViewById(R.id.rgOrderButtons);
        popularButton = view.findViewById(R.id.rbOrderPopular);
        latestButton = view.findViewById(R.id.rbOrderLatest);
        accuracyButton = view.findViewById(R.id.rbOrderAccuracy);
        manyReplyButton = view.findViewById(R.id.rbOrderManyReply);
        latestReplyButton = view.findViewById(R.id.rbOrderLatestReply);

        talkList = view.findViewById(R.id.rvSearchingBeautyTalk);

        noResultLayout = view.findViewById(R.id.clNoResult);

        initializeLayoutListener();
    }

    public final void initializeLayoutListener() {
        titleButton.setOnClickListener(orderClickListener);
        popularButton.setOnClickListener(orderClickListener);
        latestButton.setOnClickListener(orderClickListener);
        accuracyButton.setOnClickListener(orderClickListener);
        manyReplyButton.setOnClickListener(orderClickListener);
        latestReplyButton.setOnClickListener(orderClickListener);

        // The layout manager is created here and kept in a field because scrollListener reads its
        // child count and positions on every scroll-state change.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        talkList.setLayoutManager(layoutManager);
        talkList.addOnScrollListener(scrollListener);
        adapter = new BeautyTalkListAdapter(context, talkActionListener);
        talkList.setAdapter(adapter);
    }

    public void setSearchResultBeautyTalkList(String keyword, BeautyTalkListV4Object listObject) {
        this.keyword = keyword;
        // resetView runs first, so each new search starts on the popular order no matter what was
        // picked before; it changes only the UI and sortOrder and sends no request.
        resetView();

        Page page = listObject.getPage();
        this.totalPage = page.getTotalPage();
        this.pageNo = page.getPageNo();
        this.pageSize = page.getPageSize();

        // A null or empty data list hides the whole coordinator area, app bar included, and shows
        // only the no-result layout.
        if (null == listObject.getDataList() || listObject.getDataList().size() <= 0) {
            beautyTalkArea.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
        } else {
            noResultLayout.setVisibility(View.GONE);
            beautyTalkArea.setVisibility(View.VISIBLE);
            adapter.setBeautyTalkList(listObject.getDataList());

            try {
                // Expanding the app bar without animation and jumping to row 0 makes a new result
                // set start at its top, not at the old scroll offset.
                appBar.setExpanded(true, false);
                talkList.scrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The popular button is checked in code, not clicked, so orderClickListener does not fire and
     * no fetch starts.
     */
    public final void resetView() {
        sortOrder = "score";
        titleButton.setText(context.getString(R.string.order_popular));
        titleButton.setSelected(false);
        popularButton.setChecked(true);
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int currentDisplayCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItems = layoutManager.findFirstVisibleItemPosition();

            // The next page loads only when scrolling has stopped, the last row is visible and
            // pages remain. Example: 10 items, first visible 6, 4 children gives 6 + 4 = 10, the
            // total; with totalPage "3" and pageNo "1", page 2 is requested.
            if (!loading && newState == RecyclerView.SCROLL_STATE_IDLE && totalItemCount == firstVisibleItems + currentDisplayCount && Integer.parseInt(totalPage) > Integer.parseInt(pageNo)) {
                loading = true;
                updateBeautyTalkList(true);
            }
        }
    };

    public final void updateBeautyTalkList(boolean listUpdate) {
        ((SearchingActivity) getActivity()).searchProgressShow();

        // A refresh always asks for page 1; a next-page load asks for pageNo + 1, for example "2"
        // becomes "3". pageSize is reused from the last Page received, and pageNo itself is not
        // advanced here.
        String page = "1";
        if (listUpdate) {
            page = String.valueOf(Integer.parseInt(pageNo) + 1);
        }
        NetworkHelper.getInstance().connect("callSearchBeautyTalkList", new SearchBeautyTalkCallback(SearchingBeautyTalkFragment.this, listUpdate), keyword, sortOrder, page, pageSize);
    }

    public final View.OnClickListener orderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The title button toggles the order list open and closed. When it opens, the checked
            // id is remembered so that choosing the same order again is ignored.
            if (view == titleButton) {
                titleButton.setSelected(!titleButton.isSelected());
                if (titleButton.isSelected()) {
                    lastCheckedId = orderGroup.getCheckedRadioButtonId();
                }
                if(getActivity() != null){
                    ((BaseCompatActivity) getActivity()).bgFilterToggle(orderGroup);
                }
            } else {
                updateCheckedButton();
            }
        }
    };

    public final void updateCheckedButton() {
        try {
            int checkedId = orderGroup.getCheckedRadioButtonId();
            // lastCheckedId stays 0 until the title button has opened the list once, so radio
            // clicks before that do nothing, as does choosing the order already in effect.
            if (0 == lastCheckedId || lastCheckedId == checkedId) {
                return;
            }
            RadioButton pickedButton = (RadioButton) mView.findViewById(checkedId);
            String text = pickedButton.getText().toString();

            // 필터링 이벤트 로깅
            GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_21), text);

            // The radio button's tag holds the sort key the server expects, and its text becomes
            // the title label.
            sortOrder = pickedButton.getTag().toString();
            titleButton.setText(text);
            // The title button was selected when the list opened, so this simulated click
            // deselects it and toggles the filter background closed before page 1 is fetched in
            // the new order.
            titleButton.callOnClick();
            updateBeautyTalkList(false);
        } catch (Exception e) {
            // Failures such as a button without a tag end up here; the order and list stay as they
            // were.
            e.printStackTrace();
        }

    }

    /**
     * Adapter events go to SearchingBeautyTalkListener; like and scrap share one path and differ only in actionType.
     */
    public final SearchingBeautyTalkListener talkActionListener = new SearchingBeautyTalkListener(this);

    /**
     * Logged-in users get a GA event and a profile screen. It is their own MyActivity when the
     * stored "user_no" matches the talk's author, otherwise OtherProfileActivity for that user.
     * Guests get a separate GA event and the login popup. In each branch, subtype "R" selects
     * which GA action is sent.
     */
    public final void moveToUserProfile(TalkV4 talk) {
        String actionName;
        if (UserSession.getInstance().isLogin()) {

            // GA
            if("R".equals(talk.getArticleSubType())){
                actionName = context.getString(R.string.action_179);
            } else {
                actionName = context.getString(R.string.action_180);
            }
            GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_206), actionName, talk.getArticleNo());

            Intent i = new Intent();
            if (ColorTailorPreference.getInstance(getActivity()).getData("user_no").equals(talk.getUserNo())) {
                i.setClass(context.getApplicationContext(), MyActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                i.setClass(context.getApplicationContext(), OtherProfileActivity.class);
                i.putExtra("intent_user_no", talk.getUserNo());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(i);
        } else {

            // GA
            if("R".equals(talk.getArticleSubType())){
                actionName = context.getString(R.string.action_184);
            } else {
                actionName = context.getString(R.string.action_183);
            }
            GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_145), actionName, talk.getArticleNo());

            ((BaseCompatActivity)context).showLoginPopup(context, 0);
        }
    }

    public final void moveToProductDetail(Product product) {
        Intent i = new Intent(context.getApplicationContext(), ProductDetailActivity.class);
        i.putExtra("productCode", product.getProductCode());
        startActivity(i);
    }

    /**
     * Handles like when actionType is "LIKE" and scrap for any other value. Guests only get a GA
     * event and the login popup. For users, currentStatus is the state after the toggle: a talk
     * already liked gets "callTalkLikeDel" and NO, otherwise "callTalkLikeReg" and YES. The same
     * pattern applies to scrap with getFavYn.
     */
    public final void callTalkPostAction(int position, TalkV4 talk, String actionType) {
        if (!UserSession.getInstance().isLogin()) {

            // GA
            if ("LIKE".equals(actionType)) {
                if ("R".equals(talk.getArticleSubType())) {
                    GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_145), context.getString(R.string.action_188), talk.getArticleNo());
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_145), context.getString(R.string.action_187), talk.getArticleNo());
                }
            } else {
                if ("R".equals(talk.getArticleSubType())) {
                    GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_145), context.getString(R.string.action_186), talk.getArticleNo());
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_145), context.getString(R.string.action_185), talk.getArticleNo());
                }
            }
            ((BaseCompatActivity)context).showLoginPopup(context, 0);
        } else {
            String postUrlName;
            String currentStatus;
            if ("LIKE".equals(actionType)) {
                if (Constants.YES.equalsIgnoreCase(talk.getLikeYn())) {
                    postUrlName = "callTalkLikeDel";
                    currentStatus = Constants.NO;
                } else {
                    postUrlName = "callTalkLikeReg";
                    currentStatus = Constants.YES;
                }

                // GA
                if ("R".equals(talk.getArticleSubType())) {
                    // For subtype "R", the GA label joins brand and product code, as in
                    // "BrandA+P100", so these talks must carry a non-null product.
                    if (Constants.YES.equals(currentStatus)) {
                        GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_216), talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(), talk.getArticleNo());
                    } else {
                        GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_217), talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(), talk.getArticleNo());
                    }
                } else {
                    if (Constants.YES.equals(currentStatus)) {
                        GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_214), context.getString(R.string.category_214), talk.getArticleNo());
                    } else {
                        GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_215), context.getString(R.string.category_215), talk.getArticleNo());
                    }
                }
            } else {
                if (Constants.YES.equalsIgnoreCase(talk.getFavYn())) {
                    postUrlName = "callTalkScrapDel";
                    currentStatus = Constants.NO;
                } else {
                    postUrlName = "callTalkScrapReg";
                    currentStatus = Constants.YES;
                }

                // GA
                if ("R".equals(talk.getArticleSubType())) {
                    if (Constants.YES.equals(currentStatus)) {
                        GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_212), talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(), talk.getArticleNo());
                    } else {
                        GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_213), talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(), talk.getArticleNo());
                    }
                } else {
                    if (Constants.YES.equals(currentStatus)) {
                        GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_210), context.getString(R.string.category_210), talk.getArticleNo());
                    } else {
                        GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.category_211), context.getString(R.string.category_211), talk.getArticleNo());
                    }
                }
            }
            // The network call gets "review" and the article number in every case. The callback
            // gets the row position, the new status and the action type.
            NetworkHelper.getInstance().connect(postUrlName, new PostTalkActionCallback(SearchingBeautyTalkFragment.this, position, currentStatus, actionType), "review", talk.getArticleNo());
        }
    }

    /**
     * Opens a new SearchingActivity in hashtag mode with the tag as keyword, then finishes the
     * current host so the old search is not left on the back stack.
     */
    public final void startNewSearch(String hashTag) {
        Intent toSearchTag = new Intent(context, SearchingActivity.class);
        toSearchTag.putExtra("intent_searching_in_hashtag", true);
        toSearchTag.putExtra("intent_searching_keyword", hashTag);
        startActivity(toSearchTag);
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing wraps only the super call of each lifecycle step, reported under the
        // slash-separated class name and the step's name.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingBeautyTalkFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingBeautyTalkFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingBeautyTalkFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingBeautyTalkFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        // Same start/end render timing as onCreate and onResume, here for onStart.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingBeautyTalkFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingBeautyTalkFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }
}
