/*
 * Runs the pouch product search. It fetches the saved-product list, text searches and keyword
 * searches through NetworkHelper, naming an endpoint and passing a callback object. Those
 * callbacks come back through searchDefaultLips, searchLips and the static setters, which store
 * products, total count and the keyword fragment, and the matching fragment is swapped into
 * R.id.container. The query field is the shared search state: newSearchPouchList sets it, paging
 * requests reuse it with the first '#' stripped, and ignoreTextChange guards edits the activity
 * makes to the search box itself. A receiver for "search.pouch.status" lives from onCreate to
 * onDestroy.
 */
package com.alvobex.colortailor.ui.activity.web;

import android.os.Build;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.PouchProduct;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.BasePouchFragment;
import unnamed.DefaultLoadMoreCallback;
import unnamed.MyPouchSearchCallback;
import unnamed.NetworkLog;
import unnamed.PouchUpdateReceiver;
import unnamed.ReviewKeywordFragment;
import unnamed.SearchBackClickListener;
import unnamed.SearchFocusChangeListener;
import unnamed.SearchPouchCallback;
import unnamed.SearchPouchClearClickListener;
import unnamed.SearchPouchEditorActionListener;
import unnamed.SearchPouchFragment;
import unnamed.SearchPouchResultFragment;
import unnamed.SearchPouchResponseCallback;
import unnamed.SearchPouchLoadMoreResponseCallback;
import unnamed.SearchPouchTextWatcher;

/**
 * Pouch product search screen. The container holds one of three fragments: the default list
 * (SearchPouchFragment), search results (SearchPouchResultFragment) or ReviewKeywordFragment. Back
 * navigation depends on which one is showing.
 */
public class SearchPouchActivity extends BaseCompatActivity  implements SearchPouchResultFragment.SearchPouchFragmentListener, SearchPouchFragment.SearchPouchListener {
    /**
     * Kept as a string because NetworkHelper.connect takes string arguments; it is the requested
     * page size for product searches.
     */
    public static final String SEARCH_PAGE_SIZE = "20";
    /**
     * Sort order used when getSearchData starts a search; fragments pass other orders through
     * searchProduct and searchLoadMore.
     */
    public static final String DEFAULT_ORDER_BY = "score";
    public SearchPouchFragment defaultFragment;
    public EditText searchText;
    public String query = "";
    /**
     * True only while the activity itself sets the search box text; exposed through
     * isIgnoreTextChange.
     */
    public boolean ignoreTextChange = false;
    public SearchPouchResultFragment searchFragment;
    public ReviewKeywordFragment myPouchFragment;
    /**
     * Cached so onBackPressed can rebuild the default fragment without a new request. Filled
     * through setProducts and setTotalCount, it stays null (and totalCount 0) until those are
     * called.
     */
    public ArrayList<PouchProduct> products;
    public int totalCount;
    public TextView statusText;
    /**
     * Starts as an empty product, so it is non-null before any setSelectedItem call.
     */
    public PouchProduct selectedProduct;
    /**
     * Built at field initialisation with this activity; registration happens in onCreate.
     */
    public BroadcastReceiver statusReceiver = new PouchUpdateReceiver(this);
    public Handler handler;
    public Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pouch);
        handler = new Handler(Looper.getMainLooper());
        gson = new GsonBuilder().create();
        IntentFilter filter = new IntentFilter();
        filter.addAction("search.pouch.status");
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from within the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(statusReceiver, filter);
        selectedProduct = new PouchProduct();
        searchText = (EditText) findViewById(R.id.search_text);
        searchText.addTextChangedListener(new SearchPouchTextWatcher(this));
        searchText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchText.setOnEditorActionListener(new SearchPouchEditorActionListener(this));
        findViewById(R.id.clear_button).setOnClickListener(new SearchPouchClearClickListener(this));
        statusText = (TextView) findViewById(R.id.tvStatus);

        // The first saved-product request starts before the back listener is set; its result comes
        // back through MyPouchSearchCallback.
        requestMyPouch();

        findViewById(R.id.ivBackBtn).setOnClickListener(new SearchBackClickListener(this));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. unregisterReceiver throws for a receiver that
        // is not registered, so this must stay the only unregister call.
        unregisterReceiver(statusReceiver);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token, so searchText must already be bound from the layout.
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }

    public final void requestMyPouch() {
        NetworkHelper networkHelper = NetworkHelper.getInstance();
        // Same endpoint as searchDefaultLoadMore, but with an empty argument where that method
        // sends an offset.
        networkHelper.connect("callMyPouchSearch", new MyPouchSearchCallback(this), "");
    }

    @Override
    public void searchDefaultLoadMore(int offset) {
        progressON();
        NetworkHelper networkHelper = NetworkHelper.getInstance();
        networkHelper.connect("callMyPouchSearch", new DefaultLoadMoreCallback(this), String.valueOf(offset));
    }

    @Override
    public void searchLoadMore(String orderBy, int pageNo) {
        progressON();

        // The progress indicator is turned on before the request; the load-more callback receives
        // the response.
        NetworkHelper networkHelper = NetworkHelper.getInstance();
        networkHelper.connect("callPouchProductSearch",
                new SearchPouchLoadMoreResponseCallback(this),
                query.replaceFirst("#", ""),
                orderBy,
                String.valueOf(pageNo),
                SEARCH_PAGE_SIZE);
    }

    @Override
    public void searchProduct(String orderBy) {
        // Starts over from page 1 with the current query and the new order.
        newSearchPouchList(query, orderBy);
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();

        // The visible fragment picks the branch. A null result (nothing added yet) fails every
        // instanceof check and falls to the default back behaviour.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null && (fragment instanceof SearchPouchResultFragment || fragment instanceof ReviewKeywordFragment )) {
            // Clears the box under the ignoreTextChange guard, so clearing it does not count as
            // user input.
            setSearchTextEmpty(true);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (defaultFragment != null) {
                defaultFragment = null;
            }
            // Rebuilt from the cached products and totalCount, which are still null and 0 if the
            // saved-product response has not arrived.
            defaultFragment = SearchPouchFragment.newInstance(products, totalCount);
            // commitAllowingStateLoss lets the swap proceed even after the activity state is
            // saved, at the cost of not restoring it.
            fragmentTransaction.replace(R.id.container, defaultFragment).commitAllowingStateLoss();

            statusText.setText(getString(R.string.my_scrap_product));
        } else if (fragment instanceof SearchPouchFragment) {
            // With the default list showing, back leaves the screen.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void searchDefaultProduct() {

    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        //ga- PAGE
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_my_04), getString(R.string.page_my_04));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void popupOkHandler(int position) {

    }


    public static Handler getHandler(SearchPouchActivity activity) {
        return activity.handler;
    }

    public static EditText getSearchText(SearchPouchActivity activity) {
        return activity.searchText;
    }

    public static TextView getStatusText(SearchPouchActivity activity) {
        return activity.statusText;
    }

    public static ArrayList getProducts(SearchPouchActivity activity) {
        return activity.products;
    }

    public static SearchPouchFragment getDefaultFragment(SearchPouchActivity activity) {
        return activity.defaultFragment;
    }

    /**
     * Uses a fresh Gson rather than the gson field, so callers need no activity instance.
     */
    public static Object fromJson(String responseData, Type type) {
        return new Gson().fromJson(responseData, type);
    }

    public static SearchPouchResultFragment getSearchFragment(SearchPouchActivity activity){
        return activity.searchFragment;
    }

    public static ReviewKeywordFragment getMyPouchFragment(SearchPouchActivity activity){
        return activity.myPouchFragment;
    }

    public static Gson getGson(SearchPouchActivity activity) { return activity.gson; }

    public static boolean isIgnoreTextChange(SearchPouchActivity activity) {
        return activity.ignoreTextChange;
    }

    public static String getQuery(SearchPouchActivity activity) {
        return activity.query;
    }

    /**
     * Each static setter returns the value it stored, like an assignment expression.
     */
    public static String setQuery(SearchPouchActivity activity, String query){
        activity.query = query;
        return query;
    }

    public static ReviewKeywordFragment setMyPouchFragment(SearchPouchActivity activity,ReviewKeywordFragment fragment) {
        activity.myPouchFragment = fragment;
        return fragment;
    }

    public static ArrayList setProducts(SearchPouchActivity activity,ArrayList products) {
        activity.products = products;
        return products;
    }

    public static int setTotalCount(SearchPouchActivity activity,int totalCount) {
        activity.totalCount = totalCount;
        return totalCount;
    }

    public void getSearchData(final String query) {
        // The field is cleared here and set to the new text by newSearchPouchList at the end, once
        // the box already shows it.
        this.query = "";
        // The same guard as in setSearchTextEmpty, so putting the query into the box is not
        // treated as typing.
        ignoreTextChange = true;

        EditText searchText = this.searchText;
        if (searchText != null) {
            searchText.setText(query);
        }

        ignoreTextChange = false;
        // Analytics failures are only logged, so the search below still runs.
        try {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_136), query);
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
        newSearchPouchList(query, DEFAULT_ORDER_BY);
    }

    public void newSearchPouchList(final String query, String sort) {
        hideKeyboard();

        // The clear button is visible only when the query has at least one character.
        if (query.length() > 0) {
            findViewById(R.id.clear_button).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.clear_button).setVisibility(View.GONE);
        }

        this.query = query;

        // Resets paging on an existing result fragment so later searchLoadMore calls count on from
        // page 1 of this new query.
        BasePouchFragment fragment = searchFragment;
        if (fragment != null) {
            fragment.pageNo = 1;
        }
        progressON();

        NetworkHelper networkHelper = NetworkHelper.getInstance();
        // Always asks for page "1" with SEARCH_PAGE_SIZE items, sorted by the given order.
        networkHelper.connect("callPouchProductSearch",
                new SearchPouchCallback(this),
                this.query.replaceFirst("#", ""),
                sort,
                "1",
                SEARCH_PAGE_SIZE);

    }

    public final void searchKeyword(String keyword) {
        // The keyword is sent as given, without the '#' stripping used for product searches.
        NetworkHelper.getInstance().connect("callKeywordSearchV4", new SearchPouchResponseCallback(this), keyword);
    }

    public static void searchKeywordFromBridge(SearchPouchActivity activity,String keyword) {
        activity.searchKeyword(keyword);
    }

    /**
     * true empties the box and false shows the stored query. It does nothing if searchText is not
     * bound yet.
     */
    public final void setSearchTextEmpty(boolean isEmpty) {
        EditText searchText = this.searchText;
        if (searchText == null) {
            return;
        }

        // Keeps the text watcher from reacting to text set here
        ignoreTextChange = true;
        if (isEmpty) {
            searchText.setText("");
        } else {
            searchText.setText(query);
        }
        ignoreTextChange = false;
    }

    /**
     * Shows a page of search results. searchFragment is not cleared on back navigation, so a
     * non-null searchFragment may not be the fragment on screen.
     */
    public void searchLips(List<PouchProduct> list, int totalCount) {
        statusText.setText(getString(R.string.my_scrap_search));

        if (searchFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
            // When it is not on screen, a fresh fragment built with the new list and total
            // replaces whatever is showing.
            if (!(currentFragment instanceof SearchPouchResultFragment)) {
                searchFragment = SearchPouchResultFragment.newInstance(list, totalCount);
                replaceFragment(searchFragment);
            }
            else {
                // When it is already showing, only the list is passed; totalCount is not updated
                // in this branch.
                searchFragment.setSearchData(list);
            }
        } else {
            // On the first search the box is refilled with query before the result fragment
            // appears.
            setSearchTextEmpty(false);
            searchFragment = SearchPouchResultFragment.newInstance(list, totalCount);
            replaceFragment(searchFragment);
        }
    }

    public void searchDefaultLips(List<PouchProduct> list, int totalCount) {
        // An existing default fragment just gets the new list; otherwise the box is cleared and a
        // new fragment is shown.
        if (defaultFragment != null) {
            defaultFragment.setSearchData(list);
        } else {
            setSearchTextEmpty(true);
            defaultFragment = SearchPouchFragment.newInstance(list, totalCount);
            replaceFragment(defaultFragment);

        }
    }


    /**
     * Every container swap goes through here or onBackPressed; both use commitAllowingStateLoss,
     * so they also work after state is saved.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    public static void addFragmentFromBridge(SearchPouchActivity activity,Fragment fragment) {
        activity.replaceFragment(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10000 refreshes the default list, and only when that fragment exists;
        // other codes are ignored here.
        if (requestCode == 10000) {
            SearchPouchFragment fragment = defaultFragment;
            if(fragment != null){
                 fragment.refresh();
            }
        }
    }

    public void setSelectedItem(PouchProduct product) {
        this.selectedProduct = product;
    }

    public enum ViewType{
        DEFAULT_TYPE,
        RESULT_TYPE,
        MY_POUCH_TYPE;
    }

}
