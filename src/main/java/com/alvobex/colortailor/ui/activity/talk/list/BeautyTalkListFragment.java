/*
 * Shows a pull-to-refresh, category-filtered, paged list of talk posts inside a TalkMainActivity
 * host. Once the view is inflated, bindViews finds the widgets and setupLists wires up the
 * adapters and the four listener objects, then starts the category request and the first page
 * request. The listener and network callback objects are separate classes that receive this
 * fragment, and the static call, get and set methods expose its fields and actions to them.
 * Through these, page, sort, pageSize, loading and the views are shared between the fragment and
 * its callbacks. Row actions open search, profiles or product detail, or toggle like and scrap
 * through NetworkHelper.
 */
package com.alvobex.colortailor.ui.activity.talk.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.TalkCategoryV4;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.BeautyTalkListAdapter;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkListCategoryAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

import unnamed.BeautyTalkRefreshListener;
import unnamed.BeautyTalkScrollListener;
import unnamed.BeautyTalkCategoryListener;
import unnamed.BeautyTalkListCallbackImpl;
import unnamed.TalkCategoryResponseCallback;
import unnamed.BeautyTalkLoadCallback;
import unnamed.TalkActionCallback;
import unnamed.BeautyTipListener;
import unnamed.AppConstants;
import unnamed.UserSession;
import unnamed.CategoryItemClickListener;

/**
 * 신규 뷰티톡 리스트 화면
 */
public class BeautyTalkListFragment extends Fragment {
    /**
     * Set from the inflater in onCreateView, so it is null until then; openProfile and
     * handleTalkAction cast it to BaseCompatActivity to show the login popup.
     */
    public Context context;
    /**
     * Kept as text and read or replaced only through getSort and setSort in the shown code.
     */
    public String sort = "1";
    /**
     * loadTalkList reads this to work out the next page but never writes it; it changes only
     * through setPage. It must hold a numeric string because loadTalkList parses it with
     * Integer.parseInt.
     */
    public String page = "1";    // 더보기(무한 스크롤)를 위해 page(p) 변수 계속 따로 기억하자
    /**
     * Sent with every list request; setPageSize can change it between requests.
     */
    public String pageSize = "10";
    /**
     * selectCategory sets this from the chosen row; PRODUCT and BEAUTY are special values that
     * loadTalkList turns into a sub-category code instead.
     */
    public String categoryCode = "";   // '' : 사용하지 않음 (all)
    /**
     * Starts empty and nothing in this class fills it; getCategories hands out this same list
     * object.
     */
    public ArrayList<TalkCategoryV4.Category> categories = new ArrayList<TalkCategoryV4.Category>();

    public SwipeRefreshLayout refreshLayout;
    /**
     * In-flight flag for list requests, read and written only through isLoading and setLoading in
     * the shown code.
     */
    public boolean loading;
    // category
    public RecyclerView categoryRecyclerView;
    public TalkListCategoryAdapter categoryAdapter;

    public RecyclerView talkRecyclerView;
    public LinearLayoutManager talkLayoutManager;
    public BeautyTalkListAdapter talkAdapter;
    /**
     * Empty-state views, handed out through getNoResultGroup so a callback can show or hide them.
     */
    public Group noResultGroup;

    public BeautyTalkListFragment() {
        // Required empty public constructor
    }

    // Accessors used by the listeners and network callbacks
    public static void callLoadTalkList(BeautyTalkListFragment fragment, boolean isNext) {
        // Lets the listener objects start a list load; isNext true requests the page after the
        // stored one, false restarts at page one.
        fragment.loadTalkList(isNext);
    }

    /**
     * Returns the field itself rather than a copy, so a caller that adds to it changes the
     * fragment's category data.
     */
    public static ArrayList getCategories(BeautyTalkListFragment fragment) {
        return fragment.categories;
    }

    public static TalkListCategoryAdapter getCategoryAdapter(BeautyTalkListFragment fragment) {
        return fragment.categoryAdapter;
    }

    public static Group getNoResultGroup(BeautyTalkListFragment fragment) {
        return fragment.noResultGroup;
    }

    public static RecyclerView getTalkRecyclerView(BeautyTalkListFragment fragment) {
        return fragment.talkRecyclerView;
    }

    public static void callHideRefresh(BeautyTalkListFragment fragment) {
        fragment.hideRefresh();
    }

    public static boolean isLoading(BeautyTalkListFragment fragment) {
        return fragment.loading;
    }

    public static String getPage(BeautyTalkListFragment fragment) {
        return fragment.page;
    }

    public static String getSort(BeautyTalkListFragment fragment) {
        return fragment.sort;
    }

    public static BeautyTalkListAdapter getTalkAdapter(BeautyTalkListFragment fragment) {
        return fragment.talkAdapter;
    }

    public static Context getViewContext(BeautyTalkListFragment fragment) {
        return fragment.context;
    }

    public static LinearLayoutManager getTalkLayoutManager(BeautyTalkListFragment fragment) {
        return fragment.talkLayoutManager;
    }

    /**
     * Each setter stores the value and returns it unchanged, so a caller can assign and use it in
     * one expression.
     */
    public static String setPageSize(BeautyTalkListFragment fragment, String pageSize) {
        fragment.pageSize = pageSize;
        return pageSize;
    }

    public static String setPage(BeautyTalkListFragment fragment, String page) {
        fragment.page = page;
        return page;
    }

    public static String setSort(BeautyTalkListFragment fragment, String sort) {
        fragment.sort = sort;
        return sort;
    }

    public static void callHandleTalkAction(BeautyTalkListFragment fragment, int position, TalkV4 item, String type) {
        fragment.handleTalkAction(position, item, type);
    }

    public static boolean setLoading(BeautyTalkListFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static void callOpenSearch(BeautyTalkListFragment fragment, String hashTag) {
        fragment.openSearch(hashTag);
    }

    /**
     * Selecting only restyles rows and updates categoryCode; selectCategory does not reload the
     * list itself.
     */
    public static void callSelectCategory(BeautyTalkListFragment fragment, int pos) {
        fragment.selectCategory(pos);
    }

    public static void callOpenProfile(BeautyTalkListFragment fragment, String userNo, String beautyNo, String subCa) {
        fragment.openProfile(userNo, beautyNo, subCa);
    }

    public static void callOpenProductDetail(BeautyTalkListFragment fragment, Product product) {
        fragment.openProductDetail(product);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page one only when both the request code and the result code match these
        // values; any other result leaves the list as it is.
        if (23345 == requestCode && 23347 == resultCode){
            loadTalkList(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Performance markers wrap the inflate step under the class name with dots replaced by
        // slashes, e.g. com/alvobex/colortailor/ui/activity/talk/list/BeautyTalkListFragment.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(BeautyTalkListFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");

        // The inflater's context is kept for the adapters, intents and string lookups used later.
        context = inflater.getContext();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_beauty_talk_list, container, false);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(BeautyTalkListFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // All setup, including the first network requests, starts here after inflation, so the
        // views exist before bindViews looks them up.
        bindViews(view);
    }

    /**
     * Needs bindViews to have set all four view fields first. The listener fields it attaches are
     * already built, because field initializers run when the fragment is constructed, before any
     * lifecycle callback.
     */
    public final void setupLists() {

        refreshLayout.setColorSchemeResources(R.color.color_ff008f);
        refreshLayout.setOnRefreshListener(refreshListener);

        // build category list
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(context);
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new TalkListCategoryAdapter(context, categoryClickListener);
        categoryRecyclerView.setAdapter(categoryAdapter);

        // build contents list
        talkLayoutManager = new LinearLayoutManager(context);
        // Unlike the category layout manager, this one is kept in a field so getTalkLayoutManager
        // can hand it out.
        talkLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        talkRecyclerView.setLayoutManager(talkLayoutManager);
        talkRecyclerView.addOnScrollListener(scrollListener);
        talkAdapter = new BeautyTalkListAdapter(context, talkClickListener);
        talkRecyclerView.setAdapter(talkAdapter);

        // api calls
        requestCategories();
        // Both requests start here with categoryCode still empty, so the first list is fetched
        // with no category filter.
        loadTalkList(false);
    }

    public final void hideRefresh() {
        // refreshLayout is null until bindViews runs, and only a spinner that is actually showing
        // is stopped.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    public final void bindViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srlPullRefresh);
        categoryRecyclerView = (RecyclerView) view.findViewById(R.id.rvBeautyTalkCategory);
        talkRecyclerView = (RecyclerView) view.findViewById(R.id.rvBeautyTalk);
        noResultGroup = (Group) view.findViewById(R.id.groupNoResult);
        setupLists();
    }


    /**
     * 통합 검색으로 이동...
     */
    public final void openSearch(String hashTag) {
        // Opens the search screen in hashtag mode with the tag as keyword, then finishes the host
        // activity, so going back does not return to this list.
        Intent intent = new Intent(context, SearchingActivity.class);
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", hashTag);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * 카테고리 목록 조회 api
     */
    public final void requestCategories() {
        // The response goes to TalkCategoryResponseCallback, which is given this fragment.
        NetworkHelper.getInstance().connect("callBeautyTalkCategoryList", new TalkCategoryResponseCallback(this));
    }

    /**
     * 카테고리 선택
     */

    public final void selectCategory(int pos) {

        // Walks every adapter position, but findViewByPosition returns null for rows not currently
        // laid out, so only on-screen holders are restyled, and only a visible row can supply the
        // new categoryCode. Example: with 6 categories and row 2 on screen, pos 2 makes row 2 bold
        // and selected, stores its code, and sets the rest to normal. If pos is out of range,
        // categoryCode stays unchanged.
        int count = categoryAdapter.getItemCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) categoryRecyclerView.getLayoutManager();
        for (int i = 0; i < count; i++) {
            View currentView = layoutManager.findViewByPosition(i);
            if (currentView != null) {
                TalkListCategoryAdapter.CategoryViewHolder currentHolder =
                    (TalkListCategoryAdapter.CategoryViewHolder) categoryRecyclerView.getChildViewHolder(currentView);
                if (pos == i) {
                    currentHolder.tvCategoryItem.setSelected(true);
                    currentHolder.tvCategoryItem.setTypeface(null, Typeface.BOLD);
                    this.categoryCode = currentHolder.getCategoryCode();
                } else {
                    currentHolder.tvCategoryItem.setSelected(false);
                    currentHolder.tvCategoryItem.setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * 뷰티톡 리스트 호출
     */
    public final void loadTalkList(boolean isNext) {
        ((TalkMainActivity) getActivity()).talkProgressShow();
        // The page to request is one past the stored page when loading more, otherwise 1; e.g.
        // page "3" with isNext sends "4", while page itself stays "3" here.
        String p = "";
        if (isNext) p = String.valueOf(Integer.parseInt(page) + 1);
        else p = "1";

        String caCode = "";
        String subCaCode = "";
        // Two category codes map to a sub-category instead: PRODUCT sends subCaCode "R" and BEAUTY
        // sends "T", both with an empty caCode. Any other code, including the empty all value,
        // goes out as caCode with an empty subCaCode.
        if (TextUtils.equals("PRODUCT", categoryCode)) {
            subCaCode = "R";
        } else if (TextUtils.equals("BEAUTY", categoryCode)) {
            subCaCode = "T";
        } else caCode = categoryCode;


        // Arguments go in the order page, pageSize, caCode, subCaCode, and BeautyTalkLoadCallback
        // receives this fragment and isNext.
        NetworkHelper.getInstance().connect("callBeautyTalkList", new BeautyTalkLoadCallback(this, isNext), p, pageSize, caCode, subCaCode);
    }

    public final void openProfile(String userNo, String beautyNo, String subCa) {
        // Logged-in users go to a profile and others get the login popup. In both branches an
        // analytics event is sent first: its action string depends on whether subCa is "R", and
        // beautyNo is the last argument.
        if (UserSession.getInstance().isLogin()) {

            if ("R".equals(subCa)) {
                GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_206),
                    this.context.getString(R.string.action_179), beautyNo);
            } else {
                GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_206),
                    this.context.getString(R.string.action_180), beautyNo);
            }
            // 프로필 화면 이동
            Intent intent = new Intent();

            // The stored user number decides the target. If it equals userNo, MyActivity opens;
            // otherwise OtherProfileActivity opens with userNo as an extra. Both use
            // FLAG_ACTIVITY_CLEAR_TOP, so if the target is already in the task, the activities
            // above it are cleared.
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
            if ("R".equals(subCa)) {
                GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_145),
                    this.context.getString(R.string.action_184), beautyNo);
            } else {
                GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_145),
                    this.context.getString(R.string.action_183), beautyNo);
            }
            // 로그인 팝업
            ((BaseCompatActivity) context).showLoginPopup(context, 0);
        }
    }

    public final void openProductDetail(Product product) {
        Intent intent = new Intent(context.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", product.getProductCode());
        startActivity(intent);
    }

    /**
     * 좋아요/스크랩 액션 핸들러
     */
    public final void handleTalkAction(int position, TalkV4 item, String type) {
        // Logged-out users only trigger an analytics event and the login popup. The action string
        // depends on whether type is LIKE and whether the article sub-type is "R"; any type other
        // than LIKE is handled as scrap.
        if (!UserSession.getInstance().isLogin()) {
            if ("LIKE".equals(type)) {
                if ("R".equals(item.getArticleSubType())) {
                    GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_145),
                        this.context.getString(R.string.action_188), item.getArticleNo());
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_145),
                        this.context.getString(R.string.action_187), item.getArticleNo());
                }
            } else {
                if ("R".equals(item.getArticleSubType())) {
                    GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_145),
                        this.context.getString(R.string.action_186), item.getArticleNo());
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_145),
                        this.context.getString(R.string.action_185), item.getArticleNo());
                }
            }
            ((BaseCompatActivity) context).showLoginPopup(context, 0);
        } else {
            // Api info
            String api;
            String yn;

            // Toggles from the current state. If likeYn equals AppConstants.YES ignoring case, the
            // like is removed (yn NO, callTalkLikeDel); otherwise it is added (yn YES,
            // callTalkLikeReg). yn is therefore the state after the request.
            if ("LIKE".equals(type)) {
                if (AppConstants.YES.equalsIgnoreCase(item.getLikeYn())) {
                    yn = AppConstants.NO;
                    api = "callTalkLikeDel";
                } else {
                    yn = AppConstants.YES;
                    api = "callTalkLikeReg";
                }
                // For sub-type "R" the analytics action is the product's brand name and product
                // code joined by "+", so these items must carry a product; other articles repeat
                // the category string as the action.
                if ("R".equals(item.getArticleSubType())) {
                    if (AppConstants.YES.equals(yn)) {
                        GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_216),
                            item.getProduct().getBrandName() + "+" + item.getProduct().getProductCode(), item.getArticleNo());

                    } else {
                        GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_217),
                            item.getProduct().getBrandName() + "+" + item.getProduct().getProductCode(), item.getArticleNo());

                    }
                } else {
                    if (AppConstants.YES.equals(yn)) {
                        GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_214),
                            this.context.getString(R.string.category_214), item.getArticleNo());
                    } else {
                        GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_215),
                            this.context.getString(R.string.category_215), item.getArticleNo());
                    }
                }

            } else {
                // Same toggle for scrap, driven by favYn and the scrap register/delete APIs.
                if (AppConstants.YES.equalsIgnoreCase(item.getFavYn())) {
                    yn = AppConstants.NO;
                    api = "callTalkScrapDel";
                } else {
                    yn = AppConstants.YES;
                    api = "callTalkScrapReg";
                }
                if ("R".equals(item.getArticleSubType())) {
                    if (AppConstants.YES.equals(yn)) {
                        GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_212),
                            item.getProduct().getBrandName() + "+" + item.getProduct().getProductCode(), item.getArticleNo());

                    } else {
                        GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_213),
                            item.getProduct().getBrandName() + "+" + item.getProduct().getProductCode(), item.getArticleNo());

                    }
                } else {
                    if (AppConstants.YES.equals(yn)) {
                        GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_210),
                            this.context.getString(R.string.category_210), item.getArticleNo());

                    } else {
                        GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_211),
                            this.context.getString(R.string.category_211), item.getArticleNo());

                    }
                }
            }

            // The literal "review" is sent for both like and scrap; TalkActionCallback is given
            // the row position, the new yn state and the type.
            NetworkHelper.getInstance().connect(api, new TalkActionCallback(this, position, yn, type), "review", item.getArticleNo());

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate, onStart and onResume each bracket the super call with start and end render
        // markers under the same slash-separated class name.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(BeautyTalkListFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(BeautyTalkListFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(BeautyTalkListFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(BeautyTalkListFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(BeautyTalkListFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(BeautyTalkListFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    /**
     * These listener objects are built together with the fragment and hold a reference to it;
     * setupLists attaches them to the refresh layout, the lists and the adapters.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new BeautyTalkRefreshListener(this);
    public final RecyclerView.OnScrollListener scrollListener = new BeautyTalkScrollListener(this);
    public final CategoryItemClickListener categoryClickListener = new BeautyTalkCategoryListener(this);
    /**
     * Passed to the talk adapter, which uses it for row actions.
     */
    public final BeautyTipListener talkClickListener = new BeautyTalkListCallbackImpl(this);
}
