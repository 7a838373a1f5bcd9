/*
 * Shows the free-talk board: a horizontal row of category chips above a vertical, paged list of
 * posts, with pull-to-refresh. onViewCreated binds the views and attaches adapters, layout
 * managers and listeners. It then loads the categories from a fixed JSON string and requests page
 * 1 of posts. Paging state is held as strings (pageNo, pageSize, startPage) together with
 * categoryCode and isLoading. loadTalks reads that state to build each request, and the static
 * accessors let the listener and callback classes read and update it. Like and scrap taps go
 * through toggleTalkAction and profile taps through openProfile, and both check the login session
 * first.
 */
package com.alvobex.colortailor.ui.activity.talk.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.alvobex.colortailor.module.network.gson.TalkCategoryV4;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.FreeTalkListAdapter;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkListCategoryAdapter;
import com.google.gson.Gson;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.UserSession;
import unnamed.FreeTalkRefreshListener;
import unnamed.FreeTalkScrollListener;
import unnamed.FreeTalkCategoryClickListener;
import unnamed.FreeTalkListCallbackImpl;
import unnamed.FreeTalkListResponseCallback;
import unnamed.TalkLikeResponseCallback;
import unnamed.CategoryItemClickListener;
import unnamed.TalkItemActionListener;

public class FreeTalkListFragment extends Fragment {

    /**
     * Set from the inflater in onCreateView. Adapters, intents and string lookups use it, and it
     * is cast to BaseCompatActivity to show the login popup.
     */
    public Context context;

    public SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new FreeTalkRefreshListener(this);

    public RecyclerView categoryRecycler;
    public TalkListCategoryAdapter categoryAdapter;

    public RecyclerView talkRecycler;
    public FreeTalkListAdapter talkAdapter;

    public Group noResultGroup;

    /**
     * None of this class's own methods change it; it is read and set only through the isLoading
     * and setLoading accessors.
     */
    public boolean isLoading;

    /**
     * Kept as a field, unlike the category row's manager, so getTalkLayoutManager can return it.
     */
    public LinearLayoutManager talkLayoutManager;
    public final RecyclerView.OnScrollListener scrollListener = new FreeTalkScrollListener(this);

    public final CategoryItemClickListener categoryListener = new FreeTalkCategoryClickListener(this);
    public final TalkItemActionListener talkListener = new FreeTalkListCallbackImpl(this);

    /**
     * Kept as decimal strings because they go straight into the network call. loadTalks parses
     * pageNo with Integer.parseInt, so pageNo must stay numeric. startPage is not read by this
     * class's methods, only through its accessors.
     */
    public String startPage = "1", pageNo = "1", pageSize = "10";
    /**
     * Starts empty, which equals the code of the first category in the fixed list, so the first
     * request sends the same value as that category.
     */
    public String categoryCode = "";
    /**
     * loadCategories clears this list and then fills it again.
     */
    public ArrayList<TalkCategoryV4.Category> categories = new ArrayList<TalkCategoryV4.Category>();

    public FreeTalkListFragment() { }

    // Accessors used by the listener and callback classes
    public static void loadTalks(FreeTalkListFragment fragment, boolean more) {
        fragment.loadTalks(more);
    }

    /**
     * Like the other setters here, it returns the value it stored.
     */
    public static String setPageSize(FreeTalkListFragment fragment, String pageSize) {
        fragment.pageSize = pageSize;
        return pageSize;
    }

    public static RecyclerView getTalkRecycler(FreeTalkListFragment fragment) {
        return fragment.talkRecycler;
    }

    public static void hideRefresh(FreeTalkListFragment fragment) {
        fragment.hideRefresh();
    }

    public static boolean isLoading(FreeTalkListFragment fragment) {
        return fragment.isLoading;
    }

    public static String getPageNo(FreeTalkListFragment fragment) {
        return fragment.pageNo;
    }

    public static String getStartPage(FreeTalkListFragment fragment) {
        return fragment.startPage;
    }

    public static FreeTalkListAdapter getTalkAdapter(FreeTalkListFragment fragment) {
        return fragment.talkAdapter;
    }

    public static Context getFragmentContext(FreeTalkListFragment fragment) {
        return fragment.context;
    }

    public static LinearLayoutManager getTalkLayoutManager(FreeTalkListFragment fragment) {
        return fragment.talkLayoutManager;
    }

    public static Group getNoResultGroup(FreeTalkListFragment fragment) {
        return fragment.noResultGroup;
    }

    public static String setPageNo(FreeTalkListFragment fragment, String pageNo) {
        fragment.pageNo = pageNo;
        return pageNo;
    }

    public static String setStartPage(FreeTalkListFragment fragment, String startPage) {
        fragment.startPage = startPage;
        return startPage;
    }

    public static void openSearch(FreeTalkListFragment fragment, String text) {
        fragment.openSearch(text);
    }

    public static boolean setLoading(FreeTalkListFragment fragment, boolean loading) {
        fragment.isLoading = loading;
        return loading;
    }

    public static void selectCategory(FreeTalkListFragment fragment, int position) {
        fragment.selectCategory(position);
    }

    public static void openProfile(FreeTalkListFragment fragment, String userNo, String userId) {
        fragment.openProfile(userNo, userId);
    }

    public static void toggleTalkAction(FreeTalkListFragment fragment, int position, TalkV4 talk, String command) {
        fragment.toggleTalkAction(position, talk, command);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FreeTalkListFragment.class.getName().replaceAll("\\.", "/"),"onCreateView");
        context = inflater.getContext();

        View view = inflater.inflate(R.layout.fragment_free_talk_list, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FreeTalkListFragment.class.getName().replaceAll("\\.", "/"),"onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindViews(view);
    }

    public final void bindViews(View view) {
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.srlPullRefresh);
        categoryRecycler = (RecyclerView) view.findViewById(R.id.rvFreeTalkCategory);
        talkRecycler = (RecyclerView) view.findViewById(R.id.rvFreeTalk);
        noResultGroup = (Group) view.findViewById(R.id.groupNoResult);
        setupViews();
    }

    /**
     * Adapters and layout managers are attached before loadCategories and loadTalks run, so
     * loadCategories finds a non-null categoryAdapter.
     */
    public final void setupViews() {
        refreshLayout.setColorSchemeResources(R.color.color_ff008f);
        refreshLayout.setOnRefreshListener(refreshListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        categoryRecycler.setLayoutManager(layoutManager);
        categoryAdapter = new TalkListCategoryAdapter(context, categoryListener);
        categoryRecycler.setAdapter(categoryAdapter);

        talkLayoutManager = new LinearLayoutManager(context);
        talkLayoutManager.setOrientation(RecyclerView.VERTICAL);
        talkRecycler.setLayoutManager(talkLayoutManager);
        talkRecycler.addOnScrollListener(scrollListener);

        talkAdapter = new FreeTalkListAdapter(context, talkListener);
        talkRecycler.setAdapter(talkAdapter);

        loadCategories();
        loadTalks(false);
    }

    /**
     * Parses a fixed JSON string with Gson instead of calling the server. This yields four
     * categories with the codes "", "D", "Q" and "I", in that order.
     */
    public final void loadCategories() {

        String jsonResult = "{\"data\":[{\"code\":\"\",\"name\":\"전체\"},{\"code\":\"D\",\"name\":\"일상\"},{\"code\":\"Q\",\"name\":\"질문\"},{\"code\":\"I\",\"name\":\"정보\"}]}";
        Gson gson = new Gson();
        TalkCategoryV4 response = gson.fromJson(jsonResult, TalkCategoryV4.class);
        // Each call replaces the contents, so calling this again does not list any category twice.
        categories.clear();
        categories.addAll(response.getData());

        // The check matters only if this runs before setupViews; when called from setupViews the
        // adapter is already set.
        if (categoryAdapter != null) {
            categoryAdapter.setCategoryDatas(categories);
        }
    }

    /**
     * Marks one category bold and selected and records its code. Only laid-out items are touched:
     * positions with no attached view are skipped. This method does not reload the list.
     */
    public final void selectCategory(int position) {

        // Loops over every adapter position. findViewByPosition returns null for items not
        // currently laid out, so those items keep their previous look. If the chosen position
        // itself has no view, categoryCode is left unchanged.
        int size = categoryAdapter.getItemCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) categoryRecycler.getLayoutManager();

        for (int i = 0; i < size; i++) {
            View view = layoutManager.findViewByPosition(i);

            if (view == null) {
                continue;
            }

            // getChildViewHolder returns the holder the adapter created for that view, and this
            // cast requires it to be a CategoryViewHolder.
            TalkListCategoryAdapter.CategoryViewHolder viewHolder = (TalkListCategoryAdapter.CategoryViewHolder) categoryRecycler.getChildViewHolder(view);

            if (position == i) {
                viewHolder.tvCategoryItem.setSelected(true);
                viewHolder.tvCategoryItem.setTypeface(null, Typeface.BOLD);

                // Only this branch updates categoryCode, which loadTalks sends on its next call.
                categoryCode = viewHolder.getCategoryCode();

            } else {
                viewHolder.tvCategoryItem.setSelected(false);
                viewHolder.tvCategoryItem.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * Shows the host's progress indicator and then requests one page; the host must be a
     * TalkMainActivity or the cast throws. With more=true the page is pageNo plus one (pageNo "3"
     * requests "4"); otherwise it is "1". pageNo itself is not changed here, only through
     * setPageNo.
     */
    public final void loadTalks(boolean more) {
        String localPageNo;

        ((TalkMainActivity) getActivity()).talkProgressShow();

        if (more) {
            localPageNo = String.valueOf(Integer.parseInt(pageNo) + 1);
        } else {
            localPageNo = "1";
        }

        // The callback is told whether this was a load-more request. The request carries the page
        // number, pageSize and the current categoryCode.
        NetworkHelper.getInstance().connect("callFreeTalkList", new FreeTalkListResponseCallback(this, more), localPageNo, pageSize, categoryCode);
    }

    /**
     * Starts a hashtag search for the text and then finishes the host activity, so pressing back
     * from the search does not return to this list.
     */
    public final void openSearch(String text) {
        Intent intent = new Intent(context, SearchingActivity.class);
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", text);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * A logged-in user gets an analytics event and a profile screen. That is MyActivity when
     * userNo matches the stored user_no, otherwise OtherProfileActivity with userNo as an extra,
     * and both use CLEAR_TOP. A logged-out user gets a different event and the login popup with
     * request code 0.
     */
    public final void openProfile(String userNo, String userId) {
        if (UserSession.getInstance().isLogin()) {
            GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_206), context.getString(R.string.action_181),userId);

            Intent i = new Intent();
            if (ColorTailorPreference.getInstance(getActivity()).getData("user_no").equals(userNo)) {
                i.setClass(this.context.getApplicationContext(), MyActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                i.setClass(this.context.getApplicationContext(), OtherProfileActivity.class);
                i.putExtra("intent_user_no", userNo);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(i);
        } else {
            GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_145), context.getString(R.string.action_197),userId);
            ((BaseCompatActivity) context).showLoginPopup(context, 0);
        }
    }

    /**
     * The command "LIKE" toggles the like; any other command toggles the scrap. The request is the
     * opposite of the post's current state. inputYn is the state being requested, and it is passed
     * to the callback with position and command.
     */
    public final void toggleTalkAction(int position, TalkV4 talk, String command) {
        // When logged out, this logs an event naming the attempted action, shows the login popup,
        // and sends no request.
        if (!UserSession.getInstance().isLogin()) {

            if ("LIKE".equals(command)) {
                GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_145), this.context.getString(R.string.category_247),talk.getArticleNo());
            } else {
                GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_145), this.context.getString(R.string.category_245),talk.getArticleNo());
            }

            ((BaseCompatActivity) context).showLoginPopup(context, 0);
            return;
        }

        String networkCode = "";
        String inputYn;

        if ("LIKE".equals(command)) {
            // Example: getLikeYn returns "y" and AppConstants.YES matches it ignoring case, so the
            // like is removed: inputYn becomes NO and callTalkLikeDel is sent. Any other value,
            // including null, registers a like.
            if (AppConstants.YES.equalsIgnoreCase(talk.getLikeYn())) {
                inputYn = AppConstants.NO;
                networkCode = "callTalkLikeDel";
            } else {
                inputYn = AppConstants.YES;
                networkCode = "callTalkLikeReg";
            }

            // Analytics records the requested state, with one event for adding and another for
            // removing.
            if (AppConstants.YES.equals(inputYn)) {
                GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_247), this.context.getString(R.string.category_247),talk.getArticleNo());
            } else {
                GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_248), this.context.getString(R.string.category_248),talk.getArticleNo());
            }

        } else {
            if (AppConstants.YES.equalsIgnoreCase(talk.getFavYn())) {
                inputYn = AppConstants.NO;
                networkCode = "callTalkScrapDel";
            } else {
                inputYn = AppConstants.YES;
                networkCode = "callTalkScrapReg";
            }

            if (AppConstants.YES.equals(inputYn)) {
                GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_245), this.context.getString(R.string.category_245),talk.getArticleNo());
            } else {
                GlobalApplication.getmGaUtils().sendEventName(this.context.getString(R.string.category_246), this.context.getString(R.string.category_246),talk.getArticleNo());
            }
        }

        // Both toggles send the same arguments: the literal "talk" and the article number.
        NetworkHelper.getInstance().connect(networkCode, new TalkLikeResponseCallback(this, position, inputYn, command), "talk", talk.getArticleNo());
    }

    /**
     * Does nothing before bindViews sets refreshLayout, or when the spinner is not showing.
     */
    public final void hideRefresh() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for this exact request and result code pair; any other result
        // does nothing beyond the super call.
        if (23345 == requestCode && 23347 == resultCode) {
            loadTalks(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call in MPM render start and end marks, tagged
        // with the slash-separated class name and the method name.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FreeTalkListFragment.class.getName().replaceAll("\\.", "/"),"onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FreeTalkListFragment.class.getName().replaceAll("\\.", "/"),"onCreate");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FreeTalkListFragment.class.getName().replaceAll("\\.", "/"),"onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FreeTalkListFragment.class.getName().replaceAll("\\.", "/"),"onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(FreeTalkListFragment.class.getName().replaceAll("\\.", "/"),"onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(FreeTalkListFragment.class.getName().replaceAll("\\.", "/"),"onStart");
    }
}
