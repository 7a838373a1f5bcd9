/*
 * Builds the lip-kind screen: a horizontal tag strip taken from cached session categories whose
 * parent code is "PRODUCTTYPE", above a vertical product list. onCreateView keeps the context and
 * a main-thread Handler. onViewCreated binds both lists and calls setupLists, which builds
 * SelectableTag items, attaches the adapters and listeners, and sends the first weekly request
 * with a KindWeeklyCallback. highlightTag bolds the chosen visible tag and records its code and
 * name, which the static access methods expose to other classes. The lifecycle hooks are timed
 * with IMQA start and end marks.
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
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyLipsCategory;
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipKindAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipKindTagAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.HotLipProductClickListener;
import unnamed.HomeHotLipKindTagSelectClickListener;
import unnamed.KindTagListener;
import unnamed.KindWeeklyCallback;
import unnamed.SelectableTag;
import unnamed.UserSession;

public class HotLipKindFragment extends Fragment
{
	/**
	 * Used both to pick this screen's tag group and as the type argument of the weekly request. It
	 * is a non-final static shared by all instances.
	 */
	public static String productTypeKey = "PRODUCTTYPE";

	/**
	 * Assigned in onCreateView, before onViewCreated reaches setupLists, which relies on it being
	 * set.
	 */
	public Context context;
	public RecyclerView tagListView, listView;
	public HotLipKindTagAdapter tagAdapter;
	public HotLipKindAdapter productAdapter;
	/**
	 * Tied to the main looper, so anything posted through it runs on the UI thread. A new one is
	 * made on each view creation.
	 */
	public Handler handler;

	/**
	 * Empty until highlightTag records a selection, so the first request from setupLists carries
	 * an empty code on a fresh fragment.
	 */
	public String selectedTagCode ="";
	public String selectedTagName ="";

	// Static accessors for the fragment's state
	public static Context accessContext(HotLipKindFragment fragment) {
		return fragment.context;
	}

	public static String accessSelectedTagCode(HotLipKindFragment fragment) {
		return fragment.selectedTagCode;
	}

	public static String accessSelectedTagName(HotLipKindFragment fragment) {
		return fragment.selectedTagName;
	}

	public static RecyclerView accessListView(HotLipKindFragment fragment) {
		return fragment.listView;
	}

	public static HotLipKindAdapter accessProductAdapter(HotLipKindFragment fragment) {
		return fragment.productAdapter;
	}

	/**
	 * Stores the value and hands it back, so callers can set and use it in one expression.
	 */
	public static String accessSetSelectedTagCode(HotLipKindFragment fragment, String tagCode) {
		fragment.selectedTagCode = tagCode;
		return tagCode;
	}

	public static String accessSetSelectedTagName(HotLipKindFragment fragment, String tagName) {
		fragment.selectedTagName = tagName;
		return tagName;
	}

	/**
	 * Delegates to highlightTag, so it needs the tag list view and adapter that setupLists
	 * creates.
	 */
	public static void accessHighlightTag(HotLipKindFragment fragment, int selectedIndex) {
		fragment.highlightTag(selectedIndex);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Marks the start before the inflation and the end after it, so the inflation falls inside
		// the measured span. The name uses slashes, e.g.
		// "com/alvobex/colortailor/ui/activity/home/fragment/HotLipKindFragment".
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
		context = inflater.getContext();
		handler = new Handler(Looper.getMainLooper());
		View view;

		// Not attached to the container here, because the fragment manager adds the returned view
		// itself.
		view = inflater.inflate(R.layout.fragment_hotlip_kind,container,false);
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
		return view;
	}
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// By this point onCreateView has stored the context and the inflated view is passed in, so
		// both lists can be bound.
		bindViews(view);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Start and end surround the super call with the label "onCreate", giving this step its
		// own span under the slash-style class name.
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
		super.onCreate(savedInstanceState);
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onCreate");

	}
	@Override
	public void onResume() {
		// Same bracketing labelled "onResume".
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onResume");
		super.onResume();
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onResume");
	}
	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onStart");
		super.onStart();
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onStart");
	}


	public final void bindViews(View view)
	{
		tagListView = (RecyclerView)view.findViewById(R.id.rvTagList);
		// A missing id would leave the field null and make setupLists fail on its first call to
		// that list.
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
		List<SelectableTag> lipTagList = new ArrayList<>();
		if(hotLipTagList != null) {
			for (int i = 0; i < hotLipTagList.size(); i++) {
				// Only the group whose parent code equals productTypeKey is used; equals is called
				// on the parent code, so a null one would throw. The first category of each
				// matching group is flagged selected, e.g. X, Y give X(true), Y(false).
				if (hotLipTagList.get(i).getParentCategoryCode().equals(HotLipKindFragment.productTypeKey)){
					for (int j= 0;j<hotLipTagList.get(i).getCategories().size();j++) {
						if(j==0) {
							lipTagList.add(new SelectableTag(hotLipTagList.get(i).getCategories().get(j).getCategoryName(), hotLipTagList.get(i).getCategories().get(j).getCategoryCode(), true));
						} else {
							lipTagList.add(new SelectableTag(hotLipTagList.get(i).getCategories().get(j).getCategoryName(), hotLipTagList.get(i).getCategories().get(j).getCategoryCode(), false));
						}
					}
				}
			}
		}

		// tagListener was set by a field initializer when the fragment was constructed, so the
		// adapter gets a non-null listener.
		tagAdapter = new HotLipKindTagAdapter(context,tagListener);
		tagListView.setAdapter(tagAdapter);
		tagAdapter.setTagList(lipTagList);
		// Setting List
		LinearLayoutManager listLayoutManager = new LinearLayoutManager(context);
		listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		listView.setLayoutManager(listLayoutManager);

		productAdapter = new HotLipKindAdapter(context);
		// The product click listener receives this fragment, giving it access to the fragment's
		// state.
		productAdapter.setOnItemClickListener(new HotLipProductClickListener(this));
		listView.setAdapter(productAdapter);


		// Goes out once both adapters are in place, using selectedTagCode as it stands, which is
		// still empty unless set through an accessor before this point.
		requestWeeklyHotLip(selectedTagCode, true);

	}

	public void setRandomInit()
	{
		// Chooses an index in 0 to count minus 1, e.g. 0 to 2 for three tags. With zero tags
		// nextInt(0) throws IllegalArgumentException, and tagAdapter is null before setupLists.
		int rand_tag = new Random().nextInt(tagAdapter.getItemCount());
		tagAdapter.selectTag(rand_tag);
	}
	public void flagmentUpdate(){
		// Forwards to the adapter, which exists only after setupLists.
		tagAdapter.selectedTagUpdate();
	}
	/**
	 * A field initializer, so it is built during construction, ahead of any lifecycle call that
	 * passes it on.
	 */
	public KindTagListener tagListener = new HomeHotLipKindTagSelectClickListener(this);


	public final void highlightTag(int selectedIndex)
	{
		// Every position is checked, but only those with an attached view can change, e.g. with 10
		// tags and 0 to 4 on screen, 5 to 9 are skipped.
		int itemCount = tagAdapter.getItemCount();
		// Safe to cast because setupLists sets a LinearLayoutManager on this list.
		LinearLayoutManager layoutManager = (LinearLayoutManager) tagListView.getLayoutManager();
		for(int i = 0; i < itemCount; i++)
		{
			View view = layoutManager.findViewByPosition(i);
			// Skips any position with no attached view, and the fields keep their old values if
			// the chosen tag is off screen.
			if(view==null)
			{
				continue;
			}
			RecyclerView.ViewHolder holder = tagListView.getChildViewHolder(view);
			// Relies on the tag adapter producing KindTagViewHolder rows.
			HotLipKindTagAdapter.KindTagViewHolder tagViewHolder = (HotLipKindTagAdapter.KindTagViewHolder) holder;
			if(selectedIndex == i)
			{
				// Read from the adapter list at the chosen index, so the stored values follow the
				// data rather than the label on screen.
				selectedTagCode = tagAdapter.getList().get(selectedIndex).getTagCode();
				selectedTagName = tagAdapter.getList().get(selectedIndex).getTagName();
				// Bold and selected mark the chosen box; the else branch clears both on each other
				// attached box.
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
		// Sends the request name, the fixed strings "1" and "5", "PRODUCTTYPE" and the tag code. A
		// fresh KindWeeklyCallback holding this fragment receives the result of each call.
		NetworkHelper.getInstance().connect("callWeeklyLipsV4", new KindWeeklyCallback(this), "1", "5", productTypeKey, tagCode);
	}
}
