/*
 * Drives a search screen: the user types a keyword, picks a recent search or a suggestion, or
 * arrives with a keyword passed in the launching intent, and the activity sends search requests
 * and switches between the recent-search area, the suggestion list and a four-tab result area.
 * onCreate binds the views, and setUpViews wires the listener fields and sets the starting
 * visibilities before either a search runs or the recent list loads. Recent searches live in the
 * preference list "recent_searches", with the field recentSearches as its in-memory copy. Network
 * replies come back through callback objects that receive this activity, and a modal loading
 * dialog covers the screen while a full search is in flight.
 */
package com.alvobex.colortailor.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.BeautyTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Brand;
import com.alvobex.colortailor.module.network.gson.FreeTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.gson.Text;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.search.adapter.SearchingKeywordAdapter;
import com.alvobex.colortailor.ui.activity.search.adapter.SearchingRecentAdapter;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingBeautyTalkFragment;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingCastFragment;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingFreeTalkFragment;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingProductFragment;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchingDesignationBannerClickListener;
import unnamed.ClearAllClickListener;
import unnamed.DesignationSelectListener;
import unnamed.FocusKeyboardRunnable;
import com.bumptech.glide.Glide;
import unnamed.KeywordItemClickListener;
import unnamed.SearchClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFocusListener;
import unnamed.SearchKeywordResponseCallback;
import unnamed.SearchResponseCallback;
import unnamed.SearchTabClickListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchingRecentListener;
import unnamed.ShowKeyboardRunnable;

public class SearchingActivity extends BaseCompatActivity {

	public Context mContext;
	public ColorTailorPreference preference;
	public InputMethodManager inputMethodManager;
	public ImageView backButton; // 검색창 back 버튼
	public EditText searchText; // 검색 키워드 내용
	public ImageView clearButton; // 검색창 내용 clear 버튼
	public ConstraintLayout recentArea; // 최근검색어 레이아웃
	public Group recentGroup, noRecentGroup;
	public TextView recentAllClearText;
	public RecyclerView recentList;
	public SearchingRecentAdapter recentAdapter;
	public RecyclerView keywordList;
	public SearchingKeywordAdapter keywordAdapter;
	public ConstraintLayout noResultLayout;
	/**
	 * In-memory copy of the "recent_searches" preference list, replaced on every
	 * refreshRecentSearches call and written back after each edit.
	 */
	public ArrayList<String> recentSearches = new ArrayList<String>();
	/**
	 * Upper bound on the stored recent list, enforced in saveRecentSearch.
	 */
	public final int maxRecentSearches = 10;

	public ConstraintLayout designationLayout;
	public TextView designationText;
	public ImageView designationBanner;
	public Group designationInfoGroup;
	public Button designationSelectButton;

	public ConstraintLayout searchResultLayout;
	public RadioGroup tabGroup;
	public RadioButton productTabRadio, beautyTalkTabRadio, freeTalkTabRadio, castTabRadio;
	public SearchingProductFragment productFragment;
	public SearchingBeautyTalkFragment beautyTalkFragment;
	public SearchingFreeTalkFragment freeTalkFragment;
	public SearchingCastFragment castFragment;

	public String keyword;
	public List<Text> searchedTexts = null;
	public ProductObject productObject = null;
	public List<Brand> brands = null;
	public List<Product> products = null;
	public BeautyTalkListV4Object beautyTalkList = null;
	public FreeTalkListV4Object freeTalkList = null;

	public boolean searchPending = false;
	public boolean recentEnabled = true;
	public boolean keywordListShown = false;

	public View loadingView;
	public AppCompatDialog progressDialog;

	public boolean searchInHashtag = false;

	@Override
	public void onStart() {

		// Each lifecycle override brackets its super call with startRender and endRender for the
		// same stage, so the marks cover just the framework work of that stage.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);

		super.onStart();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searching);
		mContext = SearchingActivity.this;

		preference = ColorTailorPreference.getInstance(mContext);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// Both extras are optional: a missing keyword is null, and a missing hashtag flag reads as
		// false.
		keyword = getIntent().getStringExtra("intent_searching_keyword");
		searchInHashtag = getIntent().getBooleanExtra("intent_searching_in_hashtag", false);

		// Must run before the branch below, because search and refreshRecentSearches use views and
		// adapters created here.
		bindViews();

		// TextUtils.isEmpty treats null and "" alike, so only a real keyword skips the recent area
		// and searches at once; otherwise the screen opens on the recent list with the input
		// focused.
		if (!TextUtils.isEmpty(keyword)) {
			recentArea.setVisibility(View.GONE);
			search(keyword);
		} else {

			GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_133), getString(R.string.screen_133));

			searchText.requestFocus();
			// The 40 ms delay gives the focus request time to take effect before the runnable acts
			// on it.
			searchText.postDelayed(new FocusKeyboardRunnable(this), 40);
			refreshRecentSearches();
		}

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

	}

	@Override
	public void onDestroy() {

		searchProgressHide();
		super.onDestroy();

	}

	@Override
	public void onResume() {

		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);

		super.onResume();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);

	}

	// 로딩중 ( progress )
	// -------------------------
	public void searchProgressShow() {

		// A finishing activity can no longer show a dialog, so no loading dialog is built for it.
		if (isFinishing()) {
			return;
		}
		// The loading view is inflated once and reused by every dialog this method creates.
		if (loadingView == null) {
			loadingView = getLayoutInflater().inflate(R.layout.progress_loading, null);
		}

		// A View can have only one parent, so a view still attached to a dialog that is no longer
		// showing is detached before it goes into a new one. This step relies on progressDialog
		// having been set already, because setContentView on that dialog is the only place the
		// view gets a parent.
		if (loadingView.getParent() != null && !progressDialog.isShowing()) {
			progressDialog.findViewById(R.id.heart_frame_image).setVisibility(View.GONE);
			((ViewGroup) loadingView.getParent()).removeView(loadingView);
		}

		// A dialog that is already showing is kept, so repeated calls during one search do not
		// stack dialogs; otherwise a new non-cancelable dialog with a transparent window
		// background holds the loading view.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new AppCompatDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			progressDialog.setContentView(loadingView);
			progressDialog.show();
		}

		// The animated drawable is reloaded into the frame image on each call, even when the
		// dialog was already showing.
		ImageView motionImageView = (ImageView) progressDialog.findViewById(R.id.iv_frame_loading);
		if (motionImageView != null) {
			motionImageView.setVisibility(View.VISIBLE);
			Glide.with(this)
					.load(R.drawable.page_loading_120x120)
					.skipMemoryCache(false)
					.into(new DrawableImageViewTarget(motionImageView));
		}
	}

	/**
	 * Safe to call at any time: it does nothing when no dialog exists or the dialog is already
	 * hidden.
	 */
	public void searchProgressHide() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	// -------------------------
	// 로딩중 ( progress )


	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Moves the current field keyword to the front of the stored list. For example, with the list
	 * [a, b, c] and keyword b, the loop drops b and the insert gives [b, a, c]. An empty list
	 * simply receives the keyword.
	 */
	public final void saveRecentSearch() {
		ArrayList<String> savedSearches = preference.getStringArrayPref("recent_searches");
		if (0 < savedSearches.size()) {
			for (int i = 0; i < savedSearches.size(); i++) {
				if (savedSearches.get(i).equals(keyword)) {
					savedSearches.remove(i);
				}
			}
			savedSearches.add(0, keyword);
		} else {
			savedSearches.add(keyword);
		}
		// Only one entry is trimmed, which is enough while the stored list holds at most ten
		// before the insert. For example, ten entries plus a new keyword give eleven, and the
		// oldest (last) one is dropped.
		if (maxRecentSearches < savedSearches.size()) {
			savedSearches.remove(savedSearches.size()-1);
		}
		preference.setStringArrayPref("recent_searches", savedSearches);
	}

	/**
	 * Writes the emptied list and then reloads it, so the screen switches to the "no recent"
	 * group.
	 */
	public final void clearRecentSearches() {
		recentSearches.clear();
		preference.setStringArrayPref("recent_searches", recentSearches);
		refreshRecentSearches();
	}

	/**
	 * The parameter shadows the keyword field. List.remove drops only the first equal entry, and
	 * the refresh reloads the list from preferences rather than trusting the in-memory copy.
	 */
	public final void removeRecentSearch(String keyword) {
		recentSearches.remove(keyword);
		preference.setStringArrayPref("recent_searches", recentSearches);
		refreshRecentSearches();
	}

	/**
	 * Builds the vertical suggestion list. This must run before setUpViews attaches
	 * keywordItemListener to the adapter.
	 */
	public final void initKeywordList() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		keywordList.setLayoutManager(layoutManager);
		keywordAdapter = new SearchingKeywordAdapter(mContext);
		keywordList.setAdapter(keywordAdapter);
	}

	public final void initRecentList() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recentList.setLayoutManager(layoutManager);
		recentAdapter = new SearchingRecentAdapter(mContext);
		recentList.setAdapter(recentAdapter);
	}

	/**
	 * Resolves every view and the four result fragments from the layout's static fragment
	 * containers, then hands off to setUpViews.
	 */
	public final void bindViews() {
		backButton = findViewById(R.id.ivBackBtn);
		searchText = findViewById(R.id.etSearchText);
		clearButton = findViewById(R.id.ivSearchClear);
		recentArea = findViewById(R.id.clRecentArea);
		recentGroup = findViewById(R.id.groupRecent);
		recentAllClearText = findViewById(R.id.tvRecentAllClear);
		noRecentGroup = findViewById(R.id.groupNoRecent);
		recentList = findViewById(R.id.rvRecentList);
		keywordList = findViewById(R.id.rvAutoCompelteList);
		noResultLayout = findViewById(R.id.clNoSearchResult);

		designationLayout = findViewById(R.id.clDesignationArea);
		designationText = findViewById(R.id.tvDesignationText);
		designationBanner = findViewById(R.id.ivDesignationBanner);
		designationInfoGroup = findViewById(R.id.groupDesignationInfo);
		designationSelectButton = findViewById(R.id.btnDesignationSelect);

		searchResultLayout = findViewById(R.id.clSearchResult);
		tabGroup = findViewById(R.id.rgSearchingTab);
		productTabRadio = findViewById(R.id.rbTabProduct);
		beautyTalkTabRadio = findViewById(R.id.rbTabBeautyTalk);
		freeTalkTabRadio = findViewById(R.id.rbTabFreeTalk);
		castTabRadio = findViewById(R.id.rbTabCast);
		productFragment = (SearchingProductFragment) getSupportFragmentManager().findFragmentById(R.id.frProduct);
		beautyTalkFragment = (SearchingBeautyTalkFragment) getSupportFragmentManager().findFragmentById(R.id.frBeautyTalk);
		freeTalkFragment = (SearchingFreeTalkFragment) getSupportFragmentManager().findFragmentById(R.id.frFreeTalk);
		castFragment = (SearchingCastFragment) getSupportFragmentManager().findFragmentById(R.id.frCast);

		setUpViews();
	}

	/**
	 * Re-reads the stored list and makes the recent area visible again even if onCreate hid it.
	 * The adapter only gets data when the list is non-empty; in the empty case it keeps its old
	 * rows behind the hidden group.
	 */
	public final void refreshRecentSearches() {
		recentSearches = preference.getStringArrayPref("recent_searches");
		if (View.GONE == recentArea.getVisibility()) {
			recentArea.setVisibility(View.VISIBLE);
		}
		if (0 < recentSearches.size()) {
			noRecentGroup.setVisibility(View.GONE);
			recentGroup.setVisibility(View.VISIBLE);
			recentAdapter.setRecentData(recentSearches);
		} else {
			recentGroup.setVisibility(View.GONE);
			noRecentGroup.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The listener fields are set by field initializers, which run when the activity is
	 * constructed, so all of them are non-null by the time onCreate reaches this method.
	 */
	public final void setUpViews() {

		initKeywordList();
		initRecentList();

		backButton.setOnClickListener(this.backClearListener);
		clearButton.setOnClickListener(this.backClearListener);
		searchText.addTextChangedListener(this.searchTextWatcher);
		searchText.setOnEditorActionListener(this.editorActionListener);
		searchText.setOnFocusChangeListener(this.searchFocusListener);
		recentAllClearText.setOnClickListener(this.clearAllListener);
		recentAdapter.setOnItemClickListener(this.recentItemListener);
		designationBanner.setOnClickListener(this.bannerListener);
		designationSelectButton.setOnClickListener(this.designationSelectListener);
		keywordAdapter.setOnItemClickListener(this.keywordItemListener);

		productTabRadio.setOnClickListener(this.tabClickListener);
		beautyTalkTabRadio.setOnClickListener(this.tabClickListener);
		freeTalkTabRadio.setOnClickListener(this.tabClickListener);
		castTabRadio.setOnClickListener(this.tabClickListener);

		/* VISIBLE = 0 */
		/* INVISIBLE = 4 */
		/* GONE = 8 */
		clearButton.setVisibility(View.INVISIBLE);
		// The clear button uses INVISIBLE so it keeps its space in the search bar, while the
		// suggestion, no-result, designation and result areas use GONE and take no space until a
		// search or typing reveals them.
		keywordList.setVisibility(View.GONE);
		noResultLayout.setVisibility(View.GONE);

		designationLayout.setVisibility(View.GONE);
		searchResultLayout.setVisibility(View.GONE);
		// Product is the default tab each time the views are set up.
		showFragment((Fragment) productFragment);
	}

	/**
	 * Shows the given fragment, bolds its tab and hides the other three, each in its own
	 * transaction. commitAllowingStateLoss does not throw if the state has already been saved, but
	 * such a change may be lost when the activity is restored. An argument that matches none of
	 * the four types is only shown.
	 */
	public final void showFragment(Fragment showFragment) {
		getSupportFragmentManager().beginTransaction().show(showFragment).commitAllowingStateLoss();
		if (showFragment instanceof SearchingProductFragment) {
			productTabRadio.setTypeface(null, Typeface.BOLD);
			beautyTalkTabRadio.setTypeface(null, Typeface.NORMAL);
			freeTalkTabRadio.setTypeface(null, Typeface.NORMAL);
			castTabRadio.setTypeface(null, Typeface.NORMAL);
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) beautyTalkFragment).commitAllowingStateLoss();
			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) freeTalkFragment).commitAllowingStateLoss();
			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) castFragment).commitAllowingStateLoss();
		}
		if (showFragment instanceof SearchingBeautyTalkFragment) {
			productTabRadio.setTypeface(null, Typeface.NORMAL);
			beautyTalkTabRadio.setTypeface(null, Typeface.BOLD);
			freeTalkTabRadio.setTypeface(null, Typeface.NORMAL);
			castTabRadio.setTypeface(null, Typeface.NORMAL);
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) productFragment).commitAllowingStateLoss();
			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) freeTalkFragment).commitAllowingStateLoss();
			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) castFragment).commitAllowingStateLoss();
		}
		if (showFragment instanceof SearchingFreeTalkFragment) {
			productTabRadio.setTypeface(null, Typeface.NORMAL);
			beautyTalkTabRadio.setTypeface(null, Typeface.NORMAL);
			freeTalkTabRadio.setTypeface(null, Typeface.BOLD);
			castTabRadio.setTypeface(null, Typeface.NORMAL);
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) productFragment).commitAllowingStateLoss();
			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) beautyTalkFragment).commitAllowingStateLoss();
			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) castFragment).commitAllowingStateLoss();
		}
		if (showFragment instanceof SearchingCastFragment) {
			productTabRadio.setTypeface(null, Typeface.NORMAL);
			beautyTalkTabRadio.setTypeface(null, Typeface.NORMAL);
			freeTalkTabRadio.setTypeface(null, Typeface.NORMAL);
			castTabRadio.setTypeface(null, Typeface.BOLD);
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) productFragment).commitAllowingStateLoss();

			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) beautyTalkFragment).commitAllowingStateLoss();

			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide((Fragment) freeTalkFragment).commitAllowingStateLoss();
		}
	}

	/**
	 * Asks the server for suggestions. The callback keeps the keyword it was sent with, so it can
	 * be told apart from the text that is current when the reply arrives.
	 */
	public final void requestKeywordSuggestions(String keyword) {
		NetworkHelper.getInstance().connect("callKeywordSearchV4", new SearchKeywordResponseCallback(SearchingActivity.this, keyword), keyword);
	}

	/**
	 * Stores the keyword in the field first, because saveRecentSearch and the reply handling read
	 * it there.
	 */
	public final void search(String keyword) {
		this.keyword = keyword;

		searchProgressShow();
		// Detaching the watcher and dropping focus keep later text changes in the field from
		// reaching searchTextWatcher, and take focus off the input while results load.
		searchText.removeTextChangedListener(searchTextWatcher);
		searchText.clearFocus();

		// The two trailing nulls are passed as-is to the "callSearchAllV4" request together with
		// the keyword.
		NetworkHelper.getInstance().connect("callSearchAllV4", new SearchResponseCallback(SearchingActivity.this), keyword, null, null);
	}

	/**
	 * Each listener is a separate class that holds this activity, so it can call back into the
	 * public fields and methods above.
	 */
	public final View.OnClickListener bannerListener = new SearchingDesignationBannerClickListener(SearchingActivity.this);
	public final View.OnClickListener designationSelectListener = new DesignationSelectListener(this);

	public final View.OnFocusChangeListener searchFocusListener = new SearchFocusListener(this);

	public final SearchingKeywordAdapter.KeywordClickListener keywordItemListener = new KeywordItemClickListener(SearchingActivity.this);

	public final TextWatcher searchTextWatcher = new SearchTextWatcher(this);

	public final View.OnClickListener clearAllListener = new ClearAllClickListener(this);

	public final SearchingRecentAdapter.RecentClickListener recentItemListener = new SearchingRecentListener(this);

	public final View.OnClickListener backClearListener = new SearchClickListener(this);

	public final TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);

	/**
	 * Back steps out one layer at a time: first it closes the suggestion list, then it leaves the
	 * result area for the recent view, then in hashtag mode it returns to SearchMainActivity, and
	 * only otherwise does it use the default back behaviour.
	 */
	@Override
	public void onBackPressed() {
		/* VISIBLE = 0 */
		/* INVISIBLE = 4 */
		/* GONE = 8 */
		if (keywordList.getVisibility() == View.VISIBLE) {
			keywordListShown = false;
			searchText.setText("");
			keywordList.setVisibility(View.GONE);
			noResultLayout.setVisibility(View.GONE);
		} else if (searchResultLayout.getVisibility() == View.VISIBLE) {
			searchText.setText("");
			designationLayout.setVisibility(View.GONE);
			searchResultLayout.setVisibility(View.GONE);
			searchText.requestFocus();
			searchText.postDelayed(new ShowKeyboardRunnable(SearchingActivity.this), 40);

			// The screen-name event is logged again only when the recent list itself, not the "no
			// recent" group, is on screen.
			if (recentGroup.getVisibility() == View.VISIBLE) {
				GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_133), getString(R.string.screen_133));
			}
		} else if (searchInHashtag) {
			// SINGLE_TOP reuses an existing SearchMainActivity at the top of the stack instead of
			// stacking a new one, and the zero transitions turn off the animation. This activity
			// is not finished in this branch.
			Intent intent = new Intent(getApplicationContext(), SearchMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			overridePendingTransition(0, 0);
		} else {
			super.onBackPressed();
		}


	}

	/**
	 * Unlike the other listener fields, this one is not final, so it can be reassigned. setUpViews
	 * registers whichever instance the field holds at that moment on all four tab buttons.
	 */
	public View.OnClickListener tabClickListener = new SearchTabClickListener(this);
}
