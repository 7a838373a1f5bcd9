/*
 * Binds pouch products to RecyclerView rows in one of three view types fixed at construction. In
 * RESULT_TYPE and MY_POUCH_TYPE position 0 is a header row (a sort menu, or an empty row) and row
 * n shows product n-1; DEFAULT_TYPE maps rows to products one to one. Except in MY_POUCH_TYPE the
 * constructor adds a load-more scroll listener, and updateData and addItems clear isLoading after
 * changing the list. Row clicks go to listener objects built with the adapter and the row
 * position, and mFilterType picks which sort option the header marks.
 */
package com.alvobex.colortailor.ui.activity.web.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.PouchProduct;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ConvertUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreScrollListener;
import unnamed.PouchFilterClickListener;
import unnamed.PouchItemClickListener;
import unnamed.PouchAddClickListener;
import unnamed.SearchFilterClickListener;
import unnamed.SearchPouchSortClickListener;
import unnamed.SearchPouchFilterClickListener;
import unnamed.SearchPouchPriceAscClickListener;
import unnamed.SearchPouchPriceDescClickListener;

public class SearchPouchAdapter extends RecyclerView.Adapter<SearchPouchAdapter.SearchPouchViewHolder> {


    /**
     * Fixed for the adapter's life; it decides the row layout, the header row and the index shift.
     */
    public final SearchPouchActivity.ViewType mViewType;
    public List<PouchProduct> mDataset;
    public int lastVisibleItem, totalItemCount;
    /**
     * Cleared by updateData and addItems through setLoading after new data arrives.
     */
    public boolean isLoading = false;
    public LoadMoreListener mOnLoadMoreListener;
    public int visibleThreshold = 5;
    /**
     * Sort key that the header row marks as chosen; values other than the five known keys mark the
     * score option.
     */
    public String mFilterType = "score";

    public SearchPouchClickListener clickListener;



    public SearchPouchAdapter(List<PouchProduct> myDataset, RecyclerView recyclerView, SearchPouchActivity.ViewType type) {
        mViewType = type;
        mDataset = myDataset;

        // The RecyclerView must already have a LinearLayoutManager, or this cast fails.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // load more
        if(type != SearchPouchActivity.ViewType.MY_POUCH_TYPE) {
            // The scroll listener gets this adapter and the layout manager; MY_POUCH_TYPE lists
            // never get one.
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, linearLayoutManager));
        }
    }

    /**
     * Maps each season name to an icon in two steps, name to index 0-3 and index to icon; unknown
     * names keep -1 and show nothing. Duplicates only set the same icon visible again, and icons
     * already visible are left as they are.
     */
    private void setPersonalColor(SearchPouchViewHolder holder, PouchProduct item) {
        List<String> personalList = item.getProductPersonalColors();
        if (personalList != null) {
            for (String personal : personalList) {
                int index = -1;
                switch (personal) {
                    case "SPRING":
                        index = 0;
                        break;
                    case "SUMMER":
                        index = 1;
                        break;
                    case "AUTUMN":
                        index = 2;
                        break;
                    case "WINTER":
                        index = 3;
                        break;
                }

                switch (index) {
                    case 0:
                        holder.ivSpring.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.ivSummer.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.ivAutumn.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.ivWinter.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Called before setPersonalColor on every product bind so a recycled row does not keep another
     * product's season icons.
     */
    private void clearPersonalColor(SearchPouchViewHolder holder) {
        holder.ivSpring.setVisibility(View.GONE);
        holder.ivSummer.setVisibility(View.GONE);
        holder.ivAutumn.setVisibility(View.GONE);
        holder.ivWinter.setVisibility(View.GONE);
    }

    @Override
    public SearchPouchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =null;
        // RESULT_TYPE inflates a different layout from the other two types, which share
        // item_my_pouch.
        if(mViewType == SearchPouchActivity.ViewType.RESULT_TYPE){
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.my_pouch_lip_item, parent, false);
        }else if(mViewType == SearchPouchActivity.ViewType.DEFAULT_TYPE) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_pouch, parent, false);

        }else{ //My Pouch
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_pouch, parent, false);
        }

        return new SearchPouchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SearchPouchViewHolder holder, final int position) {
        final Context mContext = holder.getRootView().getContext();


        holder.getRootView().setVisibility(View.VISIBLE);

        //필터메뉴
        if(mViewType == SearchPouchActivity.ViewType.RESULT_TYPE && position == 0){
            holder.getFilterBox().setVisibility(View.VISIBLE);
            holder.getContentLayout().setVisibility(View.GONE);

            // An empty list disables the filter box and greys its title with a down arrow.
            if(this.mDataset == null || this.mDataset.size() == 0) {
                holder.getRootView().findViewById(R.id.fillter_box).setEnabled(false);
                ((TextView)holder.getRootView().findViewById(R.id.fillter_title)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pouch_down, 0);
                ((TextView)holder.getRootView().findViewById(R.id.fillter_title)).setTextColor(
                        ResourcesCompat.getColor(mContext.getResources(), R.color.color_popup_no, null));
            }
            else{
                holder.getRootView().findViewById(R.id.fillter_box).setEnabled(true);
            }
            holder.getRootView().findViewById(R.id.fillter_box).setOnClickListener(new PouchFilterClickListener(this, holder, mContext));

            // A null mFilterType leaves the options as last drawn; an unknown value marks item2,
            // the same as "score".
            if (mFilterType != null) {
                switch (mFilterType) {
                    case "accuracy":
                        clearButton(R.id.item1, holder);
                        break;
                    case "score":
                        clearButton(R.id.item2, holder);
                        break;
                    case "review":
                        clearButton(R.id.item3, holder);
                        break;
                    case "price_asc":
                        clearButton(R.id.item4, holder);
                        break;
                    case "price_des":
                        clearButton(R.id.item5, holder);
                        break;
                    default:
                        clearButton(R.id.item2, holder);
                        break;
                }
            }

            holder.getRootView().findViewById(R.id.item1).setOnClickListener(new SearchFilterClickListener(this, position, holder));
            holder.getRootView().findViewById(R.id.item2).setOnClickListener(new SearchPouchSortClickListener(this, position, holder));
            holder.getRootView().findViewById(R.id.item3).setOnClickListener(new SearchPouchFilterClickListener(this, position, holder));
            holder.getRootView().findViewById(R.id.item4).setOnClickListener(new SearchPouchPriceAscClickListener(this, position, holder));
            holder.getRootView().findViewById(R.id.item5).setOnClickListener(new SearchPouchPriceDescClickListener(this, position, holder));
        }else if(mViewType != SearchPouchActivity.ViewType.DEFAULT_TYPE && position == 0){
            holder.getContentLayout().setVisibility(View.GONE);
        }else {
            PouchProduct item;
            if(mViewType != SearchPouchActivity.ViewType.DEFAULT_TYPE){
                // The header takes row 0 in these types, so row 3 shows product 2.
                item = this.mDataset.get(position - 1);
            }else {
                item = this.mDataset.get(position);
            }


            //결과내 검색 메뉴 숨김
            if(mViewType == SearchPouchActivity.ViewType.RESULT_TYPE){
                // The header's sort controls are in every RESULT_TYPE row layout, so product rows
                // hide them.
                holder.getFilterBox().setVisibility(View.GONE);
                holder.getSortList().setVisibility(View.GONE);
            }

            holder.getContentLayout().setVisibility(View.VISIBLE);


                // Only the exact value "Y" shows the check icon; null or any other value shows the
                // plus icon.
                if (item.getMyPouchYn() != null && item.getMyPouchYn().equals("Y")) {
                    holder.getAddButton().setImageResource(R.drawable.ic_pouch_check);
                }else{
                    holder.getAddButton().setImageResource(R.drawable.ic_pouch_plus);
                }

            // Receives the row position, which in header types is one more than the product's
            // index.
            holder.getAddButton().setOnClickListener(new PouchAddClickListener(this, position));


            holder.getBrandNameText().setText(item.getBrandName());
            // getProductImage returns the product-name TextView, so the line name goes there and
            // the product name goes into colorText.
            holder.getProductImage().setText(item.getLineName());
            holder.getColorText().setText(item.getProductName());


            if (item.getPrice() != null) {
                String price = item.getPrice();
                price = ConvertUtils.NumberFormat(price);
                holder.getPriceText().setText(price);
            } else {
                // Set to empty rather than skipped so a recycled row does not show another
                // product's price.
                holder.getPriceText().setText("");
            }


            // Passed to Glide's override as width then height, so images load at 70dp wide by
            // 125dp high.
            final int minWidth = ConvertUtils.DpToPixel(mContext, 70);
            final int maxWidth = ConvertUtils.DpToPixel(mContext, 125);

            // MY_POUCH_TYPE rows load no image here and keep the layout's own image view state.
            if(this.mViewType != SearchPouchActivity.ViewType.MY_POUCH_TYPE) {
                // A null or empty path shows the no-image placeholder instead of a request to
                // IMAGE_HOST alone.
                if (item.getProductImageUrl() != null && !"".equals(item.getProductImageUrl())) {
                    Glide.with(mContext).load(NetworkConst.IMAGE_HOST + item.getProductImageUrl())
                            .dontAnimate()
                            .fitCenter()
                            .override(minWidth, maxWidth)
                            .placeholder(R.drawable.image)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(holder.getProductImageView());

                } else {
                    holder.getProductImageView().setImageResource(R.drawable.list_01_no_img_holder);
                }

                holder.getProductImageView().setVisibility(View.VISIBLE);
            }


            clearPersonalColor(holder);
            // setPersonalColor does its own null check, but this size check calls the list first.
            if(item.getProductPersonalColors().size() > 0){
                setPersonalColor(holder, item);
            }

            // Rows without a product code get no click listener, and a recycled row's old one is cleared.
            if(item.getProductCode() != null){
                holder.getContentLayout().setOnClickListener(new PouchItemClickListener(this, position));

            }else{
                holder.getContentLayout().setOnClickListener(null);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Sets all five sort options to grey with the unchecked icon, then marks resId in the enabled
     * color with the checked icon. The checked icon gets the unchecked icon's bounds, so both draw
     * at the same size. The title above the menu then takes the chosen option's text. Resetting
     * first is what keeps exactly one option marked.
     */
    public final void clearButton(int resId, SearchPouchViewHolder holder){
        Context context = holder.getRootView().getContext();
        TextView item1 = holder.getRootView().findViewById(R.id.item1);
        TextView item2 = holder.getRootView().findViewById(R.id.item2);
        TextView item3 = holder.getRootView().findViewById(R.id.item3);
        TextView item4 = holder.getRootView().findViewById(R.id.item4);
        TextView item5 = holder.getRootView().findViewById(R.id.item5);

        item1.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorApLoginGray, null));
        item2.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorApLoginGray, null));
        item3.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorApLoginGray, null));
        item4.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorApLoginGray, null));
        item5.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorApLoginGray, null));

        // One Drawable instance with one set of bounds is shared by all five options.
        Drawable uncheck = context.getResources().getDrawable( R.drawable.ap2_icon_s_check_off_42 );
        int h = uncheck.getIntrinsicHeight();
        int w = uncheck.getIntrinsicWidth();
        uncheck.setBounds( 0, 0, w, h );
        item1.setCompoundDrawables( uncheck, null, null, null );
        item2.setCompoundDrawables( uncheck, null, null, null );
        item3.setCompoundDrawables( uncheck, null, null, null );
        item4.setCompoundDrawables( uncheck, null, null, null );
        item5.setCompoundDrawables( uncheck, null, null, null );


        TextView item = holder.getRootView().findViewById(resId);
        item.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.color_btn_enable, null));

        Drawable ufUi_4_2 = context.getResources().getDrawable( R.drawable.ap2_icon_s_check_on_42 );
        ufUi_4_2.setBounds( 0, 0, w, h );
        item.setCompoundDrawables( ufUi_4_2, null, null, null );
        item.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.color_btn_enable, null));

        ((TextView)holder.getRootView().findViewById(R.id.fillter_title)).setText(item.getText());
    }


    public void setOnItemClickListener(SearchPouchClickListener listener) {
        this.clickListener = listener;
    }
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }


    /**
     * Empties and refills the existing list object in place, so anyone holding it from getItem
     * sees the new contents; the whole list is redrawn and loading is cleared.
     */
    public void updateData(List<PouchProduct> data) {
        mDataset.clear();
        mDataset.addAll(data);
        notifyDataSetChanged();
        setLoading(false);
    }

    /**
     * The filter type is stored before the refresh so the rebound header marks the new sort
     * option.
     */
    public void updateData(String filterType, List<PouchProduct> data) {
        mFilterType = filterType;
        updateData(data);
    }

    @Override
    public int getItemCount() {
        if(mViewType != SearchPouchActivity.ViewType.DEFAULT_TYPE){
            // The header row is added only when there are products: 3 products give 4 rows, and 0
            // products give 0 rows, so no header shows on an empty list.
            return mDataset.size() > 0 ? mDataset.size() + 1 : mDataset.size();
        }else{
            return mDataset.size();
        }

    }


    public class SearchPouchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View rootView;

        public LinearLayout contentLayout;
        public ImageView productImage;
        public TextView brandNameText;
        public TextView productNameText;
        public TextView colorText;
        public TextView priceText;
        public ImageView addButton;
        public View filterBox;
        public View sortList;

        public ImageView ivSpring, ivSummer, ivAutumn, ivWinter;


        public SearchPouchViewHolder(View view) {
            super(view);
            rootView = view;
            contentLayout = itemView.findViewById(R.id.content_layout);

            productImage = itemView.findViewById(R.id.ivPouchProduct);
            brandNameText = itemView.findViewById(R.id.tvBrandName);
            productNameText = itemView.findViewById(R.id.tvProductName);
            colorText = itemView.findViewById(R.id.tvPouchSearchColor);
            priceText = itemView.findViewById(R.id.tvPouchSearchPrice);
            addButton = itemView.findViewById(R.id.ivPouchAdd);

            ivSpring = (itemView.findViewById(R.id.ivSpring));
            ivSummer = (itemView.findViewById(R.id.ivSummer));
            ivAutumn = (itemView.findViewById(R.id.ivAutumn));
            ivWinter = (itemView.findViewById(R.id.ivWinter));

            // filterBox and sortList stay null in other view types; only RESULT_TYPE binds call
            // their getters.
            if(mViewType == SearchPouchActivity.ViewType.RESULT_TYPE) {
                filterBox = itemView.findViewById(R.id.fillter_box_item);
                sortList = itemView.findViewById(R.id.sort_list);
            }
        }

        @Override
        public void onClick(View v) {
            // Reports a start and end event pair for this click to the IMQAMpmAgent instance and
            // does nothing else.
            IMQAMpmAgent.getInstance()
                    .startEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$ViewHolder",
                    "onClick");
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$ViewHolder",
                    "onClick");
        }

        public ImageView getAddButton() {
            return addButton;
        }

        public TextView getBrandNameText() {
            return brandNameText;
        }

        public TextView getProductImage() {
            return productNameText;
        }

        public TextView getColorText() {
            return colorText;
        }

        public TextView getPriceText() {
            return priceText;
        }

        public ImageView getProductImageView() {
            return productImage;
        }

        public View getRootView() {
            return rootView;
        }

        public View getFilterBox() {
            return filterBox;
        }

        public LinearLayout getContentLayout() {
            return contentLayout;
        }

        public View getSortList() {
            return sortList;
        }
    }

    /**
     * Replaces the list with a new copy, so a list passed in earlier is no longer used; null or
     * empty data leaves an empty list. Unlike updateData it does not clear isLoading.
     */
    public void swap(List<PouchProduct> data) {
        mDataset = new ArrayList<>();

        if(data != null && data.size() > 0){
            for (PouchProduct item : data) {
                mDataset.add(item);
            }
        }

        notifyDataSetChanged();
    }

    public boolean getLoaded(){
        return this.isLoading;
    }

    public void addItems(List<PouchProduct> data) {

        int position = 0;

        if(this.mViewType != SearchPouchActivity.ViewType.DEFAULT_TYPE){
            position = this.mDataset.size()-1;
        }else{
            position = this.mDataset.size();
        }
        // Taken before appending so the inserted range starts after the existing rows. Example:
        // RESULT_TYPE with 10 products has 11 rows; adding 5 gives 16, so rows 11 to 15 are
        // inserted. From an empty list the count goes 0 to 6, and the range also covers the new
        // header row.
        int oldCount = getItemCount();
        mDataset.addAll(data);

        // The new rows follow the rows counted before appending.
        notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
        setLoading(false);
    }

    public List<PouchProduct> getItem() {
        return mDataset;
    }

    /**
     * Callbacks for product rows, the pouch add button and the sort choices; one instance is held
     * in clickListener.
     */
    public interface SearchPouchClickListener {
        void onItemClick(int position, View v);
        void onPouchClick(int position, View v);
        void onSearchFilterClick(int position, String type, View v);
    }

    /**
     * The only place isLoading is written after construction in this adapter.
     */
    public void setLoading(boolean state){
        isLoading = state;
    }


}
