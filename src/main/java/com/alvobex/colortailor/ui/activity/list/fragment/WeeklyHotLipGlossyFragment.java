/*
 * Shows a horizontal strip of tags and a vertical list for the glossy type. Tags come from the
 * session's hot-lip categories, and list pages load behind a loading dialog. When the view is
 * created, bindViews finds both recyclers and setupRecyclers fills the tags, takes the first tag
 * as current and calls requestWeeklyHotLip, which works out the page number and posts a
 * GlossyRequestTask 500 ms later. The scroll, tag-click and item-click listeners and the request
 * task are each given this fragment, and the public getters and setters expose the shared paging
 * state (pageNo, pageSize, loading, tagCode, categoryCode) to them.
 */
package com.alvobex.colortailor.ui.activity.list.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipGlossyAdapter;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipGlossyTagAdapter;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.GlossyItemClickListener;
import unnamed.GlossyRequestTask;
import unnamed.GlossyScrollListener;
import unnamed.WeeklyHotLipGlossyTagSelectClickListener;
import unnamed.HotLipTagItem;
import com.bumptech.glide.Glide;
import unnamed.WeeklyGlossyTagClickListener;
import unnamed.UserSession;

public class WeeklyHotLipGlossyFragment extends Fragment {

    public Context hostContext;
    public WeeklyHotLipGlossyTagAdapter tagAdapter;
    public WeeklyHotLipGlossyAdapter glossyAdapter;
    public RecyclerView tagRecycler;
    public RecyclerView listRecycler;

    /**
     * Static, so every instance shares it; setupRecyclers keeps only tag groups whose parent
     * category code equals this value.
     */
    public static String glossyType = "GLOSSYTYPE";
    public String categoryCode;
    /**
     * Both stay empty until setupRecyclers picks the first tag, and stay empty if no group
     * matches; tagName is the label sent with analytics events.
     */
    public String tagCode = "";
    public String tagName = "";
    /**
     * Last loaded page as a decimal string; requestWeeklyHotLip parses it, so it must stay
     * numeric, and only setPageNo changes it here.
     */
    public String pageNo = "1";
    public String pageSize = "10";
    public boolean loading;

    /**
     * Page number for the next request: reset to "1" on every requestWeeklyHotLip call and raised
     * only for load-more.
     */
    public String reqPageNo = "1";

    public AppCompatDialog loadingDialog;
    /**
     * Inflated once and reused as the content of every dialog showLoading creates.
     */
    public View loadingView;

    public LinearLayoutManager layoutManager;

    public WeeklyHotLipGlossyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Render timing is reported under the class name with dots turned to slashes, e.g.
        // "com/alvobex/colortailor/ui/activity/list/fragment/WeeklyHotLipGlossyFragment".
        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .startFragmentRender(WeeklyHotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");

        // Kept because setupRecyclers and showLoading build layout managers, adapters and the
        // dialog with this context, so it must be set before onViewCreated runs.
        hostContext = inflater.getContext();

        View convertView = inflater.inflate(R.layout.fragment_hotlip, container, false);

        // Closes the span opened above, so the timing covers only the layout inflation.
        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .endFragmentRender(WeeklyHotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");


        return convertView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Runs for every new view, so the tags are rebuilt and page 1 is requested again each time
        // the view is recreated.
        bindViews(view);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The onCreate, onResume and onStart overrides each wrap the super call in a start/end
        // render pair labeled with the lifecycle method name.
        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .startFragmentRender(WeeklyHotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onCreate");

        super.onCreate(savedInstanceState);

        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .endFragmentRender(WeeklyHotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onCreate");

    }

    @Override
    public void onResume() {

        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .startFragmentRender(WeeklyHotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onResume");

        super.onResume();

        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .endFragmentRender(WeeklyHotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onResume");

    }

    @Override
    public void onStart() {

        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .startFragmentRender(WeeklyHotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onStart");

        super.onStart();

        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .endFragmentRender(WeeklyHotLipGlossyFragment.class.getName().replaceAll("\\.", "/"), "onStart");

    }

    public final void bindViews(View views) {

        tagRecycler = (RecyclerView) views.findViewById(R.id.rvTagList);
        listRecycler = (RecyclerView) views.findViewById(R.id.rvList);

        // Must come after both lookups because setupRecyclers uses both recycler fields.
        setupRecyclers();
    }

    public final void setupRecyclers() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecycler.setLayoutManager(linearLayoutManager);

        List<MainDataV4_WeeklyLipsCategory> hotliptags = UserSession.getInstance().getHotLipTags();
        List<HotLipTagItem> items = new ArrayList<>();
        HotLipTagItem item;
        if (hotliptags != null) {
            for (int i = 0; i < hotliptags.size(); i++) {
                // Each matching group adds all its categories, and because j restarts at 0 per
                // group, each group's first category is marked selected; e.g. matching groups of 3
                // and 2 categories give 5 items with items 0 and 3 selected.
                if (hotliptags.get(i).getParentCategoryCode().equals(getGlossyType())) {
                    for (int j = 0; j < hotliptags.get(i).getCategories().size(); j++) {
                        if (j == 0) {//first item on select
                            item = new HotLipTagItem(hotliptags.get(i).getCategories().get(j).getCategoryName(), hotliptags.get(i).getCategories().get(j).getCategoryCode(), true);
                        } else {
                            item = new HotLipTagItem(hotliptags.get(i).getCategories().get(j).getCategoryName(), hotliptags.get(i).getCategories().get(j).getCategoryCode(), false);
                        }
                        items.add(item);
                    }
                }
            }
        }

        // tagClickListener is a field initializer, so it already exists when this runs.
        tagAdapter = new WeeklyHotLipGlossyTagAdapter(hostContext, tagClickListener);
        tagRecycler.setAdapter(tagAdapter);
        tagAdapter.setTagList(items);

        layoutManager = new LinearLayoutManager(hostContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRecycler.setLayoutManager(layoutManager);

        glossyAdapter = new WeeklyHotLipGlossyAdapter(hostContext);
        glossyAdapter.setOnItemClickListener(new GlossyItemClickListener(this));

        listRecycler.setAdapter(glossyAdapter);
        listRecycler.addOnScrollListener(scrollListener);

        // With no matching tags, tagCode and tagName keep their current values, yet the first
        // request below is still sent.
        if (items.size() > 0) {
            tagCode = items.get(0).getTagCode();
            tagName = items.get(0).getTagName();
        }

        // isFirst true skips the analytics event and isLoadMore false asks for page 1.
        requestWeeklyHotLip(false, true);
    }

    /**
     * Field initializers run at construction in textual order, before any lifecycle method, so
     * both listeners are ready for setupRecyclers.
     */
    public final RecyclerView.OnScrollListener scrollListener = new GlossyScrollListener(this);

    public WeeklyGlossyTagClickListener tagClickListener = new WeeklyHotLipGlossyTagSelectClickListener(this);

    public final void dismissLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showLoading() {
        // The host must be a WeeklyHotLipActivity or the cast throws ClassCastException; nothing
        // is shown while that activity is finishing.
        WeeklyHotLipActivity activity = (WeeklyHotLipActivity) getActivity();
        if (activity.isFinishing())
            return;
        if (loadingView == null) {
            LayoutInflater inflater = getLayoutInflater();
            loadingView = inflater.inflate(R.layout.progress_loading, null);
        }
        // A view can have only one parent, so when the reused view is still attached to an earlier
        // dialog that is no longer showing, that dialog's heart_frame_image is hidden and the view
        // is detached before going into a new dialog.
        if (loadingView.getParent() != null && (loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog.findViewById(R.id.heart_frame_image).setVisibility(View.GONE);
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        // A new non-cancelable dialog with a transparent window background is built only when none
        // is showing; a call while one is visible keeps that dialog and only repeats the image
        // load below.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new AppCompatDialog(hostContext);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setContentView(loadingView);
            loadingDialog.show();
        }
        ImageView imageView = (ImageView) loadingDialog.findViewById(R.id.iv_frame_loading);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the image request to this fragment's lifecycle.
            Glide.with(this).load(R.drawable.page_loading_120x120).skipMemoryCache(false).into(new DrawableImageViewTarget(imageView));
        }
    }

    /**
     * Makes the tag at position bold and selected and the rest plain. The loop skips positions
     * with no laid-out view, so those tags keep whatever state their holders already have.
     */
    public final void highlightTag(int position) {

        final int listCount = tagAdapter.getItemCount();
        LinearLayoutManager lm = (LinearLayoutManager) tagRecycler.getLayoutManager();
        for (int i = 0; i < listCount; i++) {
            View view = lm.findViewByPosition(i);
            if (view == null) {
                continue;
            }
            // The cast holds because every child of tagRecycler comes from the tag adapter set in
            // setupRecyclers.
            WeeklyHotLipGlossyTagAdapter.TagViewHolder holder = (WeeklyHotLipGlossyTagAdapter.TagViewHolder) tagRecycler.getChildViewHolder(view);
            if (position == i) {
                holder.tvWeeklyTagBox.setSelected(true);
                holder.tvWeeklyTagBox.setTypeface(null, Typeface.BOLD);
            } else {
                holder.tvWeeklyTagBox.setSelected(false);
                holder.tvWeeklyTagBox.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    public void requestWeeklyHotLip(boolean isLoadMore, boolean isFirst) {
        // The first load sends no analytics event; later calls report the current tagName.
        if (!isFirst) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_home_14), getString(R.string.action_home_10), tagName);
        }

        // Example: pageNo "3" with isLoadMore gives reqPageNo "4", otherwise "1"; pageNo itself is
        // not advanced here, and a non-numeric pageNo makes Integer.parseInt throw
        // NumberFormatException.
        reqPageNo = "1";

        if (isLoadMore)
            reqPageNo = String.valueOf(Integer.parseInt(pageNo) + 1);

        showLoading();
        // The dialog goes up first and the request task runs 500 ms later on the calling thread's
        // Looper, which new Handler() requires that thread to have.
        new Handler().postDelayed(new GlossyRequestTask(this, isLoadMore), 500);
    }


    public static String getGlossyType() {
        return glossyType;
    }

    public Context getHostContext() {
        return hostContext;
    }

    public RecyclerView getListRecycler() {
        return listRecycler;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    public WeeklyHotLipGlossyAdapter getGlossyAdapter() {
        return glossyAdapter;
    }

    public boolean isLoading() {
        return loading;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getTagCode() {
        return tagCode;
    }

    /**
     * Each setter stores its argument and returns that same value.
     */
    public String setTagCode(String tagCode) {
        this.tagCode = tagCode;
        return tagCode;
    }

    public String getPageSize() {
        return pageSize;
    }


    public String setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return pageNo;
    }

    public String setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
        return categoryCode;
    }

    public String setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return pageSize;
    }

    public boolean setLoading(boolean loading) {
        this.loading = loading;
        return loading;
    }
}
