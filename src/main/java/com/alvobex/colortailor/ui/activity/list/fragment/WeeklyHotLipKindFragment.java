/*
 * Shows a horizontal tag strip and a vertical product list for the product type. Tags are built
 * from the session's hot-lip categories, and list pages load behind a loading dialog.
 * onViewCreated calls bindViews, which looks up both recyclers and calls setupRecyclers; that
 * fills the tags, takes the first as current and calls requestWeeklyHotLip, which works out the
 * page number and schedules a WeeklyHotLipRequestTask 500 ms later. The load-more scroll listener,
 * the tag and item click listeners and the request task each receive this fragment, and the public
 * getters and setters expose the shared paging fields and the list adapter and layout manager to
 * them.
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
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipKindAdapter;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipKindTagAdapter;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.HotLipTagItem;
import com.bumptech.glide.Glide;
import unnamed.KindItemClickListener;
import unnamed.KindTagClickListener;
import unnamed.WeeklyHotLipKindLoadMoreScrollListener;
import unnamed.OnTagItemClickListener;
import unnamed.UserSession;
import unnamed.WeeklyHotLipRequestTask;

public class WeeklyHotLipKindFragment extends Fragment {
    /**
     * Static and shared by every instance; only tag groups whose parent category code equals it
     * become tags.
     */
    public static String productType = "PRODUCTTYPE";
    public Context hostContext;
    public WeeklyHotLipKindTagAdapter tagAdapter;
    public WeeklyHotLipKindAdapter kindAdapter;
    public RecyclerView tagRecycler;
    public RecyclerView listRecycler;

    public String categoryCode;
    /**
     * Set from the first tag in setupRecyclers and left unchanged when no group matches;
     * setTagCode and setTagName replace them later.
     */
    public String tagCode = "";
    public String tagName = "";
    /**
     * Last loaded page as a decimal string; requestWeeklyHotLip parses it, so it must stay
     * numeric.
     */
    public String pageNo = "1";
    public String pageSize = "10";
    public boolean loading;

    /**
     * Page number for the next request, recomputed on every requestWeeklyHotLip call.
     */
    public String reqPageNo = "1";

    public AppCompatDialog loadingDialog;
    /**
     * Inflated once and carried from dialog to dialog by showLoading.
     */
    public View loadingView;

    public LinearLayoutManager layoutManager;

    public WeeklyHotLipKindFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Render timing is keyed by the class name with dots replaced by slashes, e.g.
        // "com/alvobex/colortailor/ui/activity/list/fragment/WeeklyHotLipKindFragment".
        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .startFragmentRender(WeeklyHotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");

        // setupRecyclers and showLoading use this context for their layout managers, adapters and
        // dialog, so it must be set before onViewCreated.
        hostContext = inflater.getContext();

        View convertView = inflater.inflate(R.layout.fragment_hotlip, container, false);

        // Paired with the start call above, so the measured span covers the inflation only.
        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .endFragmentRender(WeeklyHotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");


        return convertView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Runs for each new view, so the tag list is rebuilt and page 1 fetched again whenever the
        // view is recreated.
        bindViews(view);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // onCreate, onResume and onStart each bracket their super call with a start/end render
        // pair named after the lifecycle method.
        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .startFragmentRender(WeeklyHotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onCreate");

        super.onCreate(savedInstanceState);

        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .endFragmentRender(WeeklyHotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onCreate");

    }

    @Override
    public void onResume() {

        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .startFragmentRender(WeeklyHotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onResume");

        super.onResume();

        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .endFragmentRender(WeeklyHotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onResume");

    }

    @Override
    public void onStart() {

        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .startFragmentRender(WeeklyHotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onStart");

        super.onStart();

        IMQAMpmAgent.getInstance()
                .setActivityContext(getContext())
                .endFragmentRender(WeeklyHotLipKindFragment.class.getName().replaceAll("\\.", "/"), "onStart");

    }

    public final void bindViews(View views) {

        tagRecycler = (RecyclerView) views.findViewById(R.id.rvTagList);
        listRecycler = (RecyclerView) views.findViewById(R.id.rvList);

        // Relies on both recycler fields set just above.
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
                // Every matching group adds all its categories, and j restarts at 0 per group, so
                // each group's first category is flagged selected; e.g. matching groups of 2 and 4
                // categories give 6 items with items 0 and 2 selected.
                if (hotliptags.get(i).getParentCategoryCode().equals(getProductType())) {
                    for (int j = 0; j < hotliptags.get(i).getCategories().size(); j++) {
                        if (j == 0) {
                            item = new HotLipTagItem(hotliptags.get(i).getCategories().get(j).getCategoryName(), hotliptags.get(i).getCategories().get(j).getCategoryCode(), true);
                        } else {
                            item = new HotLipTagItem(hotliptags.get(i).getCategories().get(j).getCategoryName(), hotliptags.get(i).getCategories().get(j).getCategoryCode(), false);
                        }
                        items.add(item);
                    }
                }
            }
        }

        // tagClickListener is created during construction, so it is not null here.
        tagAdapter = new WeeklyHotLipKindTagAdapter(hostContext, tagClickListener);
        tagRecycler.setAdapter(tagAdapter);
        tagAdapter.setTagList(items);

        layoutManager = new LinearLayoutManager(hostContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRecycler.setLayoutManager(layoutManager);
        // The scroll listener is added before the adapter is set; it is given this fragment and
        // reads state through it.
        listRecycler.addOnScrollListener(scrollListener);

        kindAdapter = new WeeklyHotLipKindAdapter(hostContext);
        kindAdapter.setOnItemClickListener(new KindItemClickListener(this));
        listRecycler.setAdapter(kindAdapter);
        // With an empty tag list the codes keep their current values and the request below is
        // still sent.
        if (items.size() > 0) {
            tagCode = items.get(0).getTagCode();
            tagName = items.get(0).getTagName();
        }


        // isFirst true skips the analytics event, and isLoadMore false requests page 1.
        requestWeeklyHotLip(false, true);

    }

    /**
     * Field initializers run in textual order when the fragment is constructed, before
     * onCreateView, so both listeners exist before setupRecyclers uses them.
     */
    public final RecyclerView.OnScrollListener scrollListener = new WeeklyHotLipKindLoadMoreScrollListener(this);

    public OnTagItemClickListener tagClickListener = new KindTagClickListener(this);

    public final void dismissLoading() {
        // Safe to call when no dialog exists or it is already hidden; it then does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showLoading() {
        // Assumes the host is a WeeklyHotLipActivity, otherwise the cast throws; while that
        // activity is finishing no dialog is shown.
        WeeklyHotLipActivity activity = (WeeklyHotLipActivity) getActivity();
        if (activity.isFinishing())
            return;
        if (loadingView == null) {
            LayoutInflater inflater = getLayoutInflater();
            loadingView = inflater.inflate(R.layout.progress_loading, null);
        }
        // A view may have only one parent, so when the reused view still sits in an earlier dialog
        // that is not showing, that dialog's heart_frame_image is hidden and the view is removed
        // before it goes into a new dialog.
        if (loadingView.getParent() != null && (loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog.findViewById(R.id.heart_frame_image).setVisibility(View.GONE);
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        // Only when no dialog is showing is a new non-cancelable one with a transparent window
        // built; repeated calls while it is visible keep it and only restart the image load.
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
            // Glide.with(this) binds the image load to this fragment's lifecycle.
            Glide.with(this).load(R.drawable.page_loading_120x120).skipMemoryCache(false).into(new DrawableImageViewTarget(imageView));
        }
    }

    /**
     * Selects and bolds the tag at position and clears the others. Positions with no attached
     * view are skipped.
     */
    public final void highlightTag(int position) {

        final int listCount = tagAdapter.getItemCount();
        LinearLayoutManager lm = (LinearLayoutManager) tagRecycler.getLayoutManager();
        for (int i = 0; i < listCount; i++) {
            View view = lm.findViewByPosition(i);
            if (view == null) {
                continue;
            }
            // Holds because tagRecycler's children are created by the tag adapter installed in
            // setupRecyclers.
            WeeklyHotLipKindTagAdapter.KindTagViewHolder holder = (WeeklyHotLipKindTagAdapter.KindTagViewHolder) tagRecycler.getChildViewHolder(view);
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
        // Only non-first loads report an analytics event, labeled with the current tagName.
        if (!isFirst) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_home_14), getString(R.string.action_home_10), tagName);
        }

        // Example: pageNo "5" with isLoadMore yields reqPageNo "6", otherwise "1"; pageNo is not
        // changed here, and a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        reqPageNo = "1";
        if (isLoadMore)
            reqPageNo = String.valueOf(Integer.parseInt(pageNo) + 1);

        showLoading();
        // The dialog is shown first and the task runs 500 ms later on the calling thread's Looper,
        // which new Handler() needs that thread to have.
        new Handler().postDelayed(new WeeklyHotLipRequestTask(this, isLoadMore), 500);

    }

    public static String getProductType() {
        return productType;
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

    public WeeklyHotLipKindAdapter getKindAdapter() {
        return kindAdapter;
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
     * These setters store the argument and hand the same value back.
     */
    public String setTagCode(String tagCode) {
        this.tagCode = tagCode;
        return tagCode;
    }

    public String setTagName(String tagName) {
        this.tagName = tagName;
        return tagName;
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
