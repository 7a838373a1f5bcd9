/*
 * Shows a horizontal strip of tone-type tags above a vertical list of weekly hot lip items, and
 * reloads the list when a tag is picked or more pages are needed. Once the view exists, bindViews
 * finds both RecyclerViews and setUpLists does the rest. It builds the tags from the session's hot
 * lip categories, wires the adapters and listeners, and starts the first request for the first
 * tag. requestWeeklyHotLip shows a blocking loading dialog and hands the fetch to a task posted
 * 500 ms later. Paging and tag state live in public fields, which the static accessors below read
 * and write.
 */
package com.alvobex.colortailor.ui.activity.list.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyLipsCategory;
import com.alvobex.colortailor.ui.activity.list.WeeklyHotLipActivity;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipPersonalColorAdapter;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipPersonalColorTagAdapter;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.HotLipTagItem;
import unnamed.UserSession;
import unnamed.WeeklyHotLipItemClickListener;
import com.bumptech.glide.Glide;
import unnamed.HotLipScrollListener;
import unnamed.HotLipTagClickListener;
import unnamed.WeeklyLipsRequestTask;
import unnamed.WeeklyPersonalColorTagClickListener;

public class WeeklyHotLipPersonalColorFragment extends Fragment {
    /**
     * Set from the inflater in onCreateView and null before that; setUpLists and showLoadingDialog
     * build their layout managers, adapters and dialog from it.
     */
    public Context context;
    public boolean loading;
    /**
     * Paging state is kept as decimal strings; pageNo goes through Integer.parseInt on load-more,
     * so it must stay numeric.
     */
    public String pageNo = "1";
    public String pageSize = "10";
    public String totalPage = "1";
    public WeeklyHotLipPersonalColorAdapter listAdapter;
    public WeeklyHotLipPersonalColorTagAdapter tagAdapter;
    public RecyclerView listRecyclerView;
    public RecyclerView tagRecyclerView;
    public LinearLayoutManager listLayoutManager;
    public String categoryName = "";
    public String categoryCode;
    /**
     * Code and name of the current tag; setUpLists seeds both from the first tag item, and tagName
     * is the label sent with the analytics event in requestWeeklyHotLip.
     */
    public String tagCode = "";
    public String tagName = "";
    /**
     * Static and non-final, so every instance shares one value; setUpLists keeps only tag groups
     * whose parent category code equals it.
     */
    public static String toneTypeCategoryCode = "TONETYPE";
    /**
     * Page for the pending request: "1" for a fresh load, or pageNo plus one for load-more;
     * requestWeeklyHotLip does not change pageNo itself.
     */
    public String reqPageNo = "1";
    /**
     * The content view is inflated once and moved into each new dialog by showLoadingDialog.
     */
    public AppCompatDialog loadingDialog;
    public View loadingView;
    public Handler handler;

    /**
     * Static accessors and setters over the instance fields; each setter returns the value it just
     * stored.
     */
    public static Context getFragmentContext(WeeklyHotLipPersonalColorFragment fragment) {
        return fragment.context;
    }

    public static LinearLayoutManager getListLayoutManager(WeeklyHotLipPersonalColorFragment fragment) {
        return fragment.listLayoutManager;
    }

    public static WeeklyHotLipPersonalColorAdapter getListAdapter(WeeklyHotLipPersonalColorFragment fragment) {
        return fragment.listAdapter;
    }

    public static RecyclerView getListRecyclerView(WeeklyHotLipPersonalColorFragment fragment) {
        return fragment.listRecyclerView;
    }

    public static boolean isLoading(WeeklyHotLipPersonalColorFragment fragment) {
        return fragment.loading;
    }

    public static String getPageNo(WeeklyHotLipPersonalColorFragment fragment) {
        return fragment.pageNo;
    }

    public static String getCategoryCode(WeeklyHotLipPersonalColorFragment fragment) {
        return fragment.categoryCode;
    }

    public static String getTagCode(WeeklyHotLipPersonalColorFragment fragment) {
        return fragment.tagCode;
    }

    /**
     * Delegates to hideLoadingDialog, which does nothing when no dialog is showing.
     */
    public static void dismissLoadingDialog(WeeklyHotLipPersonalColorFragment fragment) {
        fragment.hideLoadingDialog();
    }

    public static String getPageSize(WeeklyHotLipPersonalColorFragment fragment) {
        return fragment.pageSize;
    }

    public static String getToneTypeCategoryCode() {
        return toneTypeCategoryCode;
    }

    public static String setCategoryCode(WeeklyHotLipPersonalColorFragment fragment, String categoryCode) {
        fragment.categoryCode = categoryCode;
        return categoryCode;
    }

    public static String setTagCode(WeeklyHotLipPersonalColorFragment fragment, String tagCode) {
        fragment.tagCode = tagCode;
        return tagCode;
    }

    public static String setTagName(WeeklyHotLipPersonalColorFragment fragment, String tagName) {
        fragment.tagName = tagName;
        return tagName;
    }

    public static String setPageSize(WeeklyHotLipPersonalColorFragment fragment, String pageSize) {
        fragment.pageSize = pageSize;
        return pageSize;
    }

    public static boolean setLoading(WeeklyHotLipPersonalColorFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static String setPageNo(WeeklyHotLipPersonalColorFragment fragment, String pageNo) {
        fragment.pageNo = pageNo;
        return pageNo;
    }

    /**
     * Delegates to highlightTag, which restyles only the tag views currently laid out.
     */
    public static void selectTag(WeeklyHotLipPersonalColorFragment fragment, int position) {
        fragment.highlightTag(position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Render timing brackets the inflate. The class name is reported with dots replaced by
        // slashes, e.g.
        // "com/alvobex/colortailor/ui/activity/list/fragment/WeeklyHotLipPersonalColorFragment".
        IMQAMpmAgent.getInstance().setActivityContext(this.getContext()).startFragmentRender(WeeklyHotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // Context and the main-thread handler are assigned here, so code that reads them must run
        // after onCreateView.
        context = inflater.getContext();
        handler = new Handler(Looper.getMainLooper());

        View view = inflater.inflate(R.layout.fragment_hotlip, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(this.getContext()).endFragmentRender(WeeklyHotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding runs setUpLists, which at once shows the loading dialog and schedules the first
        // request.
        bindViews(view);
    }

    public void requestWeeklyHotLip(boolean loadMore, boolean isClickTag) {
        // The analytics event goes out only when isClickTag is false; the first load from
        // setUpLists passes true, so it sends none.
        if (!isClickTag) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_home_14), getString(R.string.action_home_10), tagName);
        }

        reqPageNo = "1";
        if (loadMore) {
            // For example, pageNo "3" requests page "4"; a non-numeric pageNo throws
            // NumberFormatException here.
            reqPageNo = String.valueOf(Integer.parseInt(pageNo) + 1);
        }

        showLoadingDialog();
        // The no-argument Handler binds to the calling thread's looper; the task gets the loadMore
        // flag and runs 500 ms later, after the dialog is already visible.
        new Handler().postDelayed(new WeeklyLipsRequestTask(this, loadMore), 500);
    }

    /**
     * Built at field initialisation with this fragment and attached to the item list in
     * setUpLists.
     */
    public final RecyclerView.OnScrollListener scrollListener = new HotLipScrollListener(this);

    public WeeklyPersonalColorTagClickListener tagClickListener = new HotLipTagClickListener(this);


    /**
     * Dismisses only a dialog that exists and is showing; otherwise nothing happens.
     */
    public final void hideLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public final void showLoadingDialog() {
        // No dialog is shown while the host is finishing; the cast assumes the host is a
        // WeeklyHotLipActivity.
        if (((WeeklyHotLipActivity)getActivity()).isFinishing()) {
            return;
        }
        if (loadingView == null) {
            // Inflated once with no parent and reused by every later dialog.
            loadingView = getLayoutInflater().inflate(R.layout.progress_loading, null);
        } else {
            // A reused view still attached to an earlier dialog that is no longer showing is
            // detached first. setContentView on the new dialog would throw for a view that already
            // has a parent. The heart image in the old dialog is hidden before the view is
            // removed.
            if (loadingView.getParent() != null && (loadingDialog == null || !loadingDialog.isShowing())) {
                loadingDialog.findViewById(R.id.heart_frame_image).setVisibility(View.GONE);
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            }
        }

        // A new dialog is built only when none is showing, so repeated calls during loading reuse
        // the visible one. It ignores back-press cancel, and colour 0 makes its window background
        // fully transparent.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            int transparentColor = 0;
            loadingDialog = new AppCompatDialog(this.context);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(transparentColor));
            loadingDialog.setContentView(loadingView);
            loadingDialog.show();
        }

        // Runs for both new and reused dialogs. If the layout has the frame image, it is made
        // visible and Glide loads the loading drawable into it, with the memory cache left in use.
        ImageView frameImage = (ImageView) loadingDialog.findViewById(R.id.iv_frame_loading);
        if (frameImage != null) {
            frameImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(R.drawable.page_loading_120x120)
                    .skipMemoryCache(false)
                    .into(new DrawableImageViewTarget(frameImage));
        }
    }

    public final void setUpLists() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(layoutManager);

        // Only groups whose parent code equals toneTypeCategoryCode contribute. Each of their
        // child categories becomes one tag, and the first child of each such group gets true as
        // the third argument.
        List<MainDataV4_WeeklyLipsCategory> personItemList = UserSession.getInstance().getHotLipTags();

        List<HotLipTagItem> itemList = new ArrayList<HotLipTagItem>();
        for(int i = 0 ; i < personItemList.size() ; i++) {
            if (personItemList.get(i).getParentCategoryCode().equals(toneTypeCategoryCode)) {
                for (int j = 0 ; j < personItemList.get(i).getCategories().size() ; j++) {
                    if (j == 0)
                        itemList.add(new HotLipTagItem(personItemList.get(i).getCategories().get(j).getCategoryName(), personItemList.get(i).getCategories().get(j).getCategoryCode(), true));
                    else
                        itemList.add(new HotLipTagItem(personItemList.get(i).getCategories().get(j).getCategoryName(), personItemList.get(i).getCategories().get(j).getCategoryCode(), false));
                }
            }
        }

        // The tag adapter gets the shared tagClickListener, so tag taps go through that listener.
        tagAdapter = new WeeklyHotLipPersonalColorTagAdapter(this.context, tagClickListener);
        tagRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setTagList(itemList);

        // The item list scrolls vertically, and this layout manager is kept in a field for the
        // static accessor.
        listLayoutManager = new LinearLayoutManager(this.context);
        listLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        listRecyclerView.setLayoutManager(listLayoutManager);

        listAdapter = new WeeklyHotLipPersonalColorAdapter(this.context);

        listAdapter.setOnItemClickListener(new WeeklyHotLipItemClickListener(this));
        listRecyclerView.setAdapter(listAdapter);

        listRecyclerView.addOnScrollListener(scrollListener);

        // Needs at least one matching child category, since get(0) throws
        // IndexOutOfBoundsException on an empty itemList.
        tagCode = itemList.get(0).getTagCode();
        tagName = itemList.get(0).getTagName();
        requestWeeklyHotLip(false, true);
    }

    public final void bindViews(View view) {
        tagRecyclerView = view.findViewById(R.id.rvTagList);
        listRecyclerView = view.findViewById(R.id.rvList);
        setUpLists();
    }

    /**
     * Walks all tag positions and skips those with no attached view, so every tag currently laid
     * out is restyled.
     */
    public final void highlightTag(int position) {
        int totalItemCount = tagAdapter.getItemCount();
        // The cast relies on the tag list keeping the LinearLayoutManager set in setUpLists.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) tagRecyclerView.getLayoutManager();

        for ( int i = 0; i < totalItemCount; i++ ) {
            View item = layoutManager.findViewByPosition(i);

            if ( item == null )
                continue;

            WeeklyHotLipPersonalColorTagAdapter.PersonalColorTagViewHolder viewHolder = (WeeklyHotLipPersonalColorTagAdapter.PersonalColorTagViewHolder) tagRecyclerView.getChildViewHolder(item);

            // Only the matching position becomes selected and bold, and every other laid-out tag
            // is reset to normal, so a position outside the range clears all of them.
            if (position == i) {
                viewHolder.tvWeeklyTagBox.setSelected(true);
                viewHolder.tvWeeklyTagBox.setTypeface(null, Typeface.BOLD);
            } else {
                viewHolder.tvWeeklyTagBox.setSelected(false);
                viewHolder.tvWeeklyTagBox.setTypeface(null, Typeface.NORMAL);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets its super call with start and end render events named
        // after the callback.
        IMQAMpmAgent.getInstance().setActivityContext(this.getContext()).startFragmentRender(WeeklyHotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(this.getContext()).endFragmentRender(WeeklyHotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(this.getContext()).startFragmentRender(WeeklyHotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(this.getContext()).endFragmentRender(WeeklyHotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(this.getContext()).startFragmentRender(WeeklyHotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(this.getContext()).endFragmentRender(WeeklyHotLipPersonalColorFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }
}
