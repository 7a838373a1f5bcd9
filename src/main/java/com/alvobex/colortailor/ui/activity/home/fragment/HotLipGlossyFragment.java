/*
 * Builds the glossy-lip screen: a horizontal strip of tags taken from the session's cached hot-lip
 * categories whose parent code is "GLOSSYTYPE", and a vertical product list under it. onCreateView
 * keeps the context and a main-thread Handler and inflates the layout. onViewCreated then binds
 * both lists, and setupLists fills the tag strip, attaches the adapters and listeners, and sends
 * the first weekly request to NetworkHelper with a GlossyWeeklyCallback. highlightTag restyles the
 * attached tag boxes and stores the chosen tag's code and name. The static access methods let
 * outside classes read and write that state, and each lifecycle hook is bracketed by IMQA render
 * marks.
 */
package com.alvobex.colortailor.ui.activity.home.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyLipsCategory;
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipGlossyAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipGlossyTagAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.HomeHotLipGlossyProductClickListener;
import unnamed.GlossyWeeklyCallback;
import unnamed.HomeHotLipGlossyTagSelectClickListener;
import unnamed.TagItem;
import unnamed.TagItemListener;
import unnamed.UserSession;

public class HotLipGlossyFragment extends Fragment {
	/**
	 * Parent category code that filters this fragment's tags out of the session list, and the type
	 * sent with each weekly request. It is a non-final static, so changing it affects every
	 * instance.
	 */
	public static String glossyTypeKey = "GLOSSYTYPE";
	public String pageNo = "1";
	public String pageSize = "10";
	public String extraParam = "";
	/**
	 * Set in onCreateView, so it is in place before setupLists runs from onViewCreated and builds
	 * layout managers and adapters with it.
	 */
	public Context context;
	public RecyclerView tagListView, listView;
	public HotLipGlossyTagAdapter tagAdapter;
	public HotLipGlossyAdapter productAdapter;
	public ArrayList<ItemV4_Product> products = new ArrayList<>();
	/**
	 * Bound to the main looper, so work posted through it runs on the UI thread. It is recreated
	 * on each onCreateView.
	 */
	public Handler handler;

	/**
	 * Both start empty and are filled by highlightTag from the adapter list, so a fresh fragment's
	 * first request carries an empty tag code.
	 */
	public String selectedTagCode ="";
	public String selectedTagName ="";

	// Static accessors for the fragment's state
	public static Context accessContext(HotLipGlossyFragment fragment) {
		return fragment.context;
	}

	public static String accessSelectedTagCode(HotLipGlossyFragment fragment) {
		return fragment.selectedTagCode;
	}

	public static String accessSelectedTagName(HotLipGlossyFragment fragment) {
		return fragment.selectedTagName;
	}

	public static RecyclerView accessListView(HotLipGlossyFragment fragment) {
		return fragment.listView;
	}

	public static HotLipGlossyAdapter accessProductAdapter(HotLipGlossyFragment fragment) {
		return fragment.productAdapter;
	}

	/**
	 * Each setter returns the value it was given, so a caller can assign and use it in one
	 * expression.
	 */
	public static String accessSetSelectedTagCode(HotLipGlossyFragment fragment, String tagCode) {
		fragment.selectedTagCode = tagCode;
		return tagCode;
	}

	public static String accessSetSelectedTagName(HotLipGlossyFragment fragment, String tagName) {
		fragment.selectedTagName = tagName;
		return tagName;
	}

	/**
	 * Goes through highlightTag, so the same rules apply; the views and adapter must already exist
	 * from setupLists.
	 */
	public static void accessHighlightTag(HotLipGlossyFragment fragment, int selectedIndex) {
		fragment.highlightTag(selectedIndex);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The start and end marks wrap the super call so its work falls inside the measured span.
		// The name swaps dots for slashes, e.g.
		// "com/alvobex/colortailor/ui/activity/home/fragment/HotLipGlossyFragment".
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
		super.onCreate(savedInstanceState);
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
	}
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
		// Taken from the inflater before inflation so that every later list and adapter uses the
		// same context.
		context = inflater.getContext();
		handler = new Handler(Looper.getMainLooper());
		View view;

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_hotlip_glossy,container,false);
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
		return view;
	}
	@Override
	public void onResume() {
		// Same bracketing as onCreate, labelled "onResume", so each lifecycle step gets its own
		// span under one fragment name.
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onResume");
		super.onResume();
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onResume");
	}
	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onStart");
		super.onStart();
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onStart");
	}
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// Runs after onCreateView has returned, so context and the inflated view both exist when
		// the lists are built.
		bindViews(view);
	}


	public final void bindViews(View view)
	{
		tagListView = (RecyclerView)view.findViewById(R.id.rvTagList);
		// If either id were missing from the layout, findViewById would return null and setupLists
		// would fail on its first call to that list.
		listView = (RecyclerView)view.findViewById(R.id.rvList);
		setupLists();
	}

	public final void setupLists()
	{
		// Setting Tag List
		LinearLayoutManager tagLayoutManager = new LinearLayoutManager(context);
		tagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		tagListView.setLayoutManager(tagLayoutManager);
		// Creating Tag List
		List<MainDataV4_WeeklyLipsCategory> hotLipTagList = UserSession.getInstance().getHotLipTags();
		List<TagItem> lipTagList = new ArrayList<>();
		if(hotLipTagList != null) {
			for (int i = 0; i < hotLipTagList.size(); i++) {
				// Only groups whose parent code equals glossyTypeKey contribute; a null parent
				// code would throw, since equals is called on it. In each group the first category
				// is flagged selected, e.g. categories A, B, C give A(true), B(false), C(false);
				// two matching groups would each add a flagged first item.
				if (hotLipTagList.get(i).getParentCategoryCode().equals(HotLipGlossyFragment.glossyTypeKey)){
					for (int j= 0;j<hotLipTagList.get(i).getCategories().size();j++) {
						if(j==0) {
							lipTagList.add(new TagItem(hotLipTagList.get(i).getCategories().get(j).getCategoryName(), hotLipTagList.get(i).getCategories().get(j).getCategoryCode(), true));
						} else {
							lipTagList.add(new TagItem(hotLipTagList.get(i).getCategories().get(j).getCategoryName(), hotLipTagList.get(i).getCategories().get(j).getCategoryCode(), false));
						}
					}
				}
			}
		}


		// tagListener was built as a field initializer during construction, so it is non-null
		// here.
		tagAdapter = new HotLipGlossyTagAdapter(context,tagListener);
		tagListView.setAdapter(tagAdapter);
		tagAdapter.setTagList(lipTagList);
		// Setting List
		LinearLayoutManager listLayoutManager = new LinearLayoutManager(context);
		listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		listView.setLayoutManager(listLayoutManager);

		productAdapter = new HotLipGlossyAdapter(context);
		// The product click listener holds this fragment, so item taps can reach its fields.
		productAdapter.setOnItemClickListener(new HomeHotLipGlossyProductClickListener(this));
		listView.setAdapter(productAdapter);


		// Sent only after both adapters are attached. It uses the stored code, which is still
		// empty on a fresh fragment because the first-item flag above is never copied into
		// selectedTagCode.
		requestWeeklyHotLip(selectedTagCode, true);

	}


	public void setRandomInit() {
		// Picks a uniform index from 0 to count minus 1, e.g. 0 to 3 with four tags; with no tags
		// nextInt(0) throws IllegalArgumentException, and before setupLists tagAdapter is null.
		int rand_tag = new Random().nextInt(tagAdapter.getItemCount());
		tagAdapter.selectTag(rand_tag);
	}
	public void flagmentUpdate(){
		// Delegates to the adapter, so it needs setupLists to have run first.
		tagAdapter.selectedTagUpdate();
	}
	public TagItemListener tagListener = new HomeHotLipGlossyTagSelectClickListener(this);

	public final void highlightTag(int selectedIndex)
	{
		// Walks every adapter position but can restyle only attached views; e.g. with 8 tags and
		// positions 0 to 3 on screen, positions 4 to 7 are skipped.
		int itemCount = tagAdapter.getItemCount();
		// The cast holds because setupLists installs a LinearLayoutManager on this list.
		LinearLayoutManager layoutManager = (LinearLayoutManager) tagListView.getLayoutManager();
		for(int i = 0; i < itemCount; i++)
		{
			View view = layoutManager.findViewByPosition(i);
			// Skips any position with no attached view, and the stored code and name stay
			// unchanged if the selected tag is off screen.
			if(view==null)
			{
				continue;
			}
			RecyclerView.ViewHolder holder = tagListView.getChildViewHolder(view);
			// The cast depends on the tag adapter creating GlossyTagViewHolder instances for every
			// row.
			HotLipGlossyTagAdapter.GlossyTagViewHolder tagViewHolder = (HotLipGlossyTagAdapter.GlossyTagViewHolder) holder;
			if(selectedIndex == i)
			{
				// Code and name come from the adapter list at the chosen index, not from the view.
				selectedTagCode = tagAdapter.getList().get(selectedIndex).getTagCode();
				selectedTagName = tagAdapter.getList().get(selectedIndex).getTagName();
				// Selected state plus bold marks the chosen box, and each other attached box is
				// reset below, so at most one visible box looks chosen.
				tagViewHolder.tvWeeklyTagBox.setSelected(true);
				tagViewHolder.tvWeeklyTagBox.setTypeface(null, Typeface.BOLD);
			}
			else
			{
				tagViewHolder.tvWeeklyTagBox.setSelected(false);
				tagViewHolder.tvWeeklyTagBox.setTypeface(null, Typeface.NORMAL);
			}
		}
	}

	public void requestWeeklyHotLip(String tagCode, boolean isError)
	{
		// Passes the request name, the fixed strings "1" and "5", "GLOSSYTYPE" and the given tag
		// code to NetworkHelper. The response goes to a new GlossyWeeklyCallback that holds this
		// fragment, so each call gets its own callback.
		NetworkHelper.getInstance().connect("callWeeklyLipsV4", new GlossyWeeklyCallback(this), "1", "5", glossyTypeKey, tagCode);
	}

}
