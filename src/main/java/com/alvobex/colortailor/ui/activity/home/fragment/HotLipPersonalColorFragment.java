/*
 * Builds the personal-color screen: a horizontal tag strip taken from cached session categories
 * whose parent code is "TONETYPE", with a vertical list driven by toneAdapter. onCreateView stores
 * the context and a main-thread Handler. onViewCreated binds the lists and runs setupLists, which
 * builds the tags, attaches adapters and listeners, and sends the first weekly request with a
 * PersonalColorWeeklyCallback. highlightTag records the chosen tag's code and name even when its
 * view is off screen, and bolds it when it is attached. Static access methods let other classes
 * reach these fields, and each lifecycle hook is timed with IMQA marks.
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
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipPersonalColorAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipPersonalColorTagAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.HomeHotLipPersonalColorProductClickListener;
import unnamed.PersonalColorTagClickListener;
import unnamed.PersonalColorTagListener;
import unnamed.PersonalColorWeeklyCallback;
import unnamed.HotLipPersonalColorTagItem;
import unnamed.UserSession;

public class HotLipPersonalColorFragment extends Fragment {
	/**
	 * Filters this screen's tag group from the session list and is sent as the type with each
	 * weekly request. Non-final and static, so shared by all instances.
	 */
	public static String toneTypeKey = "TONETYPE";
	public String pageNo = "1";
	public String pageSize = "10";
	public String extraParam = "";
	/**
	 * Filled in onCreateView, before onViewCreated calls setupLists, which builds its layout
	 * managers and adapters with it.
	 */
	public Context context;
	public RecyclerView tagListView, listView;
	public HotLipPersonalColorTagAdapter tagAdapter;
	public HotLipPersonalColorAdapter toneAdapter;
	/**
	 * Created on each onCreateView and bound to the main looper, so posted work runs on the UI
	 * thread.
	 */
	public Handler handler;

	/**
	 * Both start empty; highlightTag fills them, so the first request from setupLists sends an
	 * empty code on a fresh fragment.
	 */
	public String selectedTagCode ="";
	public String selectedTagName ="";

	// Static accessors for the fragment's state
	public static Context accessContext(HotLipPersonalColorFragment fragment) {
		return fragment.context;
	}

	public static String accessSelectedTagCode(HotLipPersonalColorFragment fragment) {
		return fragment.selectedTagCode;
	}

	public static String accessSelectedTagName(HotLipPersonalColorFragment fragment) {
		return fragment.selectedTagName;
	}

	public static RecyclerView accessListView(HotLipPersonalColorFragment fragment) {
		return fragment.listView;
	}

	/**
	 * Exposes toneAdapter, the adapter of the lower list.
	 */
	public static HotLipPersonalColorAdapter accessToneAdapter(HotLipPersonalColorFragment fragment) {
		return fragment.toneAdapter;
	}

	/**
	 * Returns what it stored, so the assignment can be used inline.
	 */
	public static String accessSetSelectedTagCode(HotLipPersonalColorFragment fragment, String tagCode) {
		fragment.selectedTagCode = tagCode;
		return tagCode;
	}

	public static String accessSetSelectedTagName(HotLipPersonalColorFragment fragment, String tagName) {
		fragment.selectedTagName = tagName;
		return tagName;
	}

	/**
	 * Calls highlightTag, which needs the adapter and tag list view from setupLists.
	 */
	public static void accessHighlightTag(HotLipPersonalColorFragment fragment, int selectedIndex) {
		fragment.highlightTag(selectedIndex);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Start and end wrap the super call so its work falls inside the measured span. The name
		// uses slashes, e.g.
		// "com/alvobex/colortailor/ui/activity/home/fragment/HotLipPersonalColorFragment".
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
		super.onCreate(savedInstanceState);
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Same start/end bracketing as onCreate, labelled "onCreateView", with the inflation
		// inside the span.
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
		context = inflater.getContext();
		handler = new Handler(Looper.getMainLooper());
		View view;

		// attachToRoot is false because the fragment manager attaches the returned view.
		view = inflater.inflate(R.layout.fragment_hotlip_personal, container, false);
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
		return view;
	}
	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onResume");
		super.onResume();
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onResume");
	}
	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(HotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onStart");
		super.onStart();
		IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(HotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onStart");
	}
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// onCreateView has finished by now, so context is set before the lists are built.
		bindViews(view);
	}


	public final void bindViews(View view) {
		tagListView = (RecyclerView) view.findViewById(R.id.rvTagList);
		listView = (RecyclerView) view.findViewById(R.id.rvList);
		setupLists();
	}

	public final void setupLists() {
		// Setting Tag List
		LinearLayoutManager tagLayoutManager = new LinearLayoutManager(context);
		tagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		tagListView.setLayoutManager(tagLayoutManager);
		// Creating Tag List
		List<MainDataV4_WeeklyLipsCategory> hotLipTagList = UserSession.getInstance().getHotLipTags();
		List<HotLipPersonalColorTagItem> lipTagList = new ArrayList<>();
		if(hotLipTagList != null) {
			for (int i = 0; i < hotLipTagList.size(); i++) {
				// Keeps only groups whose parent code equals toneTypeKey; a null parent code would
				// throw because equals is called on it. The first category per matching group is
				// marked selected, e.g. P, Q, R give P(true), Q(false), R(false).
				if (hotLipTagList.get(i).getParentCategoryCode().equals(HotLipPersonalColorFragment.toneTypeKey)){
					for (int j= 0;j<hotLipTagList.get(i).getCategories().size();j++) {
						if(j==0) {
							lipTagList.add(new HotLipPersonalColorTagItem(hotLipTagList.get(i).getCategories().get(j).getCategoryName(), hotLipTagList.get(i).getCategories().get(j).getCategoryCode(), true));
						} else {
							lipTagList.add(new HotLipPersonalColorTagItem(hotLipTagList.get(i).getCategories().get(j).getCategoryName(), hotLipTagList.get(i).getCategories().get(j).getCategoryCode(), false));
						}
					}
				}
			}
		}

		// tagListener already exists because field initializers run at construction.
		tagAdapter = new HotLipPersonalColorTagAdapter(context, tagListener);
		tagListView.setAdapter(tagAdapter);
		tagAdapter.setTagList(lipTagList);
		// Setting List
		LinearLayoutManager listLayoutManager = new LinearLayoutManager(context);
		listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		listView.setLayoutManager(listLayoutManager);

		toneAdapter = new HotLipPersonalColorAdapter(context);
		// The click listener is given this fragment so it can read the fragment's state.
		toneAdapter.setOnItemClickListener(new HomeHotLipPersonalColorProductClickListener(this));
		listView.setAdapter(toneAdapter);


		// Issued after both adapters are attached, with the stored code, which is still empty
		// unless set beforehand.
		requestWeeklyHotLip(selectedTagCode, true);

	}


	public void setRandomInit() {
		// Random index from 0 to count minus 1, e.g. 0 to 4 for five tags; zero tags make
		// nextInt(0) throw IllegalArgumentException, and tagAdapter is null before setupLists.
		int rand_tag = new Random().nextInt(tagAdapter.getItemCount());
		tagAdapter.selectTag(rand_tag);
	}

	public void flagmentUpdate(){
		// Needs setupLists to have created tagAdapter.
		tagAdapter.selectedTagUpdate();
	}

	/**
	 * Initialized with the field declarations, ahead of any lifecycle callback.
	 */
	public PersonalColorTagListener tagListener = new PersonalColorTagClickListener(this);

	public final void highlightTag(int selectedIndex)
	{
		int itemCount = tagAdapter.getItemCount();
		LinearLayoutManager layoutManager = (LinearLayoutManager) tagListView.getLayoutManager();
		// Every position is visited; e.g. with 7 tags, only 0 to 2 attached and selectedIndex 5,
		// position 5 still sets the code and name from the list but no box is restyled.
		for(int i = 0; i < itemCount; i++)
		{
			View view = layoutManager.findViewByPosition(i);
			// Positions with no attached view are skipped and keep their old look, but the code
			// and name are still stored if the chosen tag is off screen.
			if(view==null)
			{
				if(selectedIndex == i)
				{
					selectedTagCode = tagAdapter.getList().get(selectedIndex).getTagCode();
					selectedTagName = tagAdapter.getList().get(selectedIndex).getTagName();
				}
				continue;
			}
			RecyclerView.ViewHolder holder = tagListView.getChildViewHolder(view);
			// Relies on the tag adapter creating TagViewHolder rows.
			HotLipPersonalColorTagAdapter.TagViewHolder tagViewHolder = (HotLipPersonalColorTagAdapter.TagViewHolder) holder;
			if(selectedIndex == i)
			{
				selectedTagCode = tagAdapter.getList().get(selectedIndex).getTagCode();
				selectedTagName = tagAdapter.getList().get(selectedIndex).getTagName();
				tagViewHolder.tvWeeklyTagBox.setSelected(true);
				tagViewHolder.tvWeeklyTagBox.setTypeface(null, Typeface.BOLD);
				// For an attached chosen tag, the code from the list is replaced with the text
				// form of the box's view tag, so that view tag decides the stored code.
				selectedTagCode = tagViewHolder.tvWeeklyTagBox.getTag().toString();
			}
			else
			{
				tagViewHolder.tvWeeklyTagBox.setSelected(false);
				tagViewHolder.tvWeeklyTagBox.setTypeface(null, Typeface.NORMAL);
			}
		}
	}

	public void requestWeeklyHotLip(String tagCode, boolean isError) {
		// Sends the request name, the fixed strings "1" and "5", "TONETYPE" and the tag code, with
		// a new PersonalColorWeeklyCallback holding this fragment for each call.
		NetworkHelper.getInstance().connect("callWeeklyLipsV4", new PersonalColorWeeklyCallback(this), "1", "5", toneTypeKey, tagCode);
	}

}
