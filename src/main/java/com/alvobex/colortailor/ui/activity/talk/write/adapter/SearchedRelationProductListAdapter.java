/*
 * Shows paged product search results, one row per product with image, names, price, season icons
 * and a checkbox. The adapter holds the paging state (page number, total pages, loading flag) that
 * the caller updates through setters. At construction it registers a scroll listener, built from
 * this adapter, on the RecyclerView. Further pages are appended with addSearchProDuctVoList. Each
 * bind looks up the product code in the selected list to set the checkbox, and attaches a click
 * handler when a SearchItemSelectedListener has been set.
 */
package com.alvobex.colortailor.ui.activity.talk.write.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.LoadMoreListener;
import unnamed.RelatedProductClickListener;
import unnamed.SearchedScrollListener;

public class SearchedRelationProductListAdapter extends RecyclerView.Adapter<SearchedRelationProductListAdapter.SearchedProductViewHolder> {
    public List<Product> searchProDuctVoList;
    public Context context;


    /**
     * Paging starts at page 1 of 1; the caller updates both values through setTotalPage and
     * setPageNo.
     */
    public int totalPage = 1;
    public int pageNo = 1;

    /**
     * Loading flag, changed only through setLoading.
     */
    public boolean isLoading = false;

    public final int visibleThreshold = 3;

    public List<RelationProductActivity.SelectedProductItem> selectedInformationList;


    public int getTotalPage() {
        return totalPage;
    }

    public int getPageNo(){
        return pageNo;
    }



    public SearchedRelationProductListAdapter(Context context, RecyclerView recyclerView){
        this.context = context;

        // The scroll listener is registered once, in the constructor, so the adapter must be
        // created with the RecyclerView it will serve.
        recyclerView.addOnScrollListener(new SearchedScrollListener(this));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return searchProDuctVoList == null? 0:searchProDuctVoList.size();
    }

    /**
     * Replaces the held list reference without notifying the adapter.
     */
    public void setSearchProDuctVoList(List<Product> searchProDuctVoList) {
        this.searchProDuctVoList = searchProDuctVoList;
    }

    //페이징 처리

    public void addSearchProDuctVoList(List<Product> searchProDuctVoList){
        // Appends to the list already held, so setSearchProDuctVoList must first have been given a
        // non-null list that supports addAll; a null list here throws NullPointerException.
        this.searchProDuctVoList.addAll(searchProDuctVoList);
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @NonNull
    @Override
    public SearchedProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_selected_product, parent, false);
        return new SearchedProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchedProductViewHolder viewHolder, @SuppressLint("RecyclerView") int position){

        // Checks that the position is inside the current list before reading it.
        if(searchProDuctVoList != null && searchProDuctVoList.size() > position){
            Product product = searchProDuctVoList.get(position);
            RelationProductActivity.SelectedProductItem selectedInformation = null;

            if (selectedInformationList != null && selectedInformationList.size() > 0){

                for (RelationProductActivity.SelectedProductItem item : selectedInformationList){
                    // The loop does not stop at a match, so the last entry with the same product
                    // code decides the checkbox.
                    if (item.searchProDuctVoData.getProductCode().equals(product.getProductCode())){
                        selectedInformation = item;
                    }
                }

            }

            SearchedProductViewHolder.bind(viewHolder,product, selectedInformation);
            if (onItemClickListener != null){
                // The handler is built from this adapter and the bound product; rows bound before
                // a listener was set get none.
                viewHolder.itemView.setOnClickListener(new RelatedProductClickListener(this, product));
            }

        }

    }


    public boolean getLoaded() {
        return false;
    }

    /**
     * Only the reference is stored, so checkbox states change only when rows are bound again.
     */
    public void setSelectedInformationList(List<RelationProductActivity.SelectedProductItem> selectedInformationList) {
        this.selectedInformationList = selectedInformationList;
    }


    public class SearchedProductViewHolder extends RecyclerView.ViewHolder{

        public final ImageView checkBox;
        public final ImageView productImage;
        public final TextView brandName;
        public final TextView lineName;
        public final TextView productName;
        public final ImageView springIcon;
        public final ImageView summerIcon;
        public final ImageView autumnIcon;
        public final ImageView winterIcon;

        public final TextView priceText;

        public SearchedProductViewHolder(@NonNull View itemView) {

            super(itemView);

            productImage = itemView.findViewById(R.id.ivProductImage);
            checkBox = itemView.findViewById(R.id.ivCheckBox);
            brandName = itemView.findViewById(R.id.tvBrandName);
            lineName = itemView.findViewById(R.id.tvLineName);
            productName = itemView.findViewById(R.id.tvProductName);

            priceText = itemView.findViewById(R.id.tvProductPrice);;

            springIcon = itemView.findViewById(R.id.ivSpring);
            summerIcon = itemView.findViewById(R.id.ivSummer);
            autumnIcon = itemView.findViewById(R.id.ivAutumn);
            winterIcon = itemView.findViewById(R.id.ivWinter);

        }


        public static void bind(SearchedProductViewHolder viewHolder, Product product, RelationProductActivity.SelectedProductItem selectedInformation) {
            viewHolder.bindProduct(product, selectedInformation);
        }

        public final void bindProduct(Product product, RelationProductActivity.SelectedProductItem selectedInformation){
            // Clears the previous image request, so a recycled row does not show another product's
            // picture while loading.
            Glide.with(context).clear(productImage);

            // Hides every season icon first, because a recycled row keeps the visibility set for
            // its earlier product.
            springIcon.setVisibility(View.GONE);
            summerIcon.setVisibility(View.GONE);
            autumnIcon.setVisibility(View.GONE);
            winterIcon.setVisibility(View.GONE);

            // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
            Glide.with(context)
                    .load(NetworkConst.IMAGE_HOST + product.getProductImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fitCenter()
                    .into(productImage);

            // The box is selected only when a matched entry has displayNumber above zero;
            // otherwise it is unselected.
            if (selectedInformation != null && selectedInformation.displayNumber > 0){
                checkBox.setSelected(true);
            } else {
                checkBox.setSelected(false);
            }


            // Null or empty text becomes an empty string, so no stale text remains in a recycled
            // row.
            brandName.setText(TextUtils.isEmpty(product.getBrandName())?
                    "":product.getBrandName());
            lineName.setText(TextUtils.isEmpty(product.getLineName())?
                    "":product.getLineName());
            productName.setText(TextUtils.isEmpty(product.getProductName())?
                    "":product.getProductName());
            priceText.setText(TextUtils.isEmpty(product.getPrice())?
                    "":product.getPrice());

            List<String> colors = product.getProductPersonalColors();
            if (colors != null) {
                for (String color: colors) {
                    // Only the exact upper-case names SPRING, SUMMER, AUTUMN and WINTER show an
                    // icon; any other value is skipped.
                    switch (color) {
                        case "SPRING":
                            springIcon.setVisibility(View.VISIBLE);
                            break;
                        case "SUMMER":
                            summerIcon.setVisibility(View.VISIBLE);
                            break;
                        case "AUTUMN":
                            autumnIcon.setVisibility(View.VISIBLE);
                            break;
                        case "WINTER":
                            winterIcon.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }

    }

    public SearchItemSelectedListener onItemClickListener;

    public void setOnItemClickListener(SearchItemSelectedListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called with the tapped product through the handler attached in onBindViewHolder.
     */
    public interface SearchItemSelectedListener {
        void onItemSelected(Product product);
    }


    /**
     * Each call to setOnLoadMoreListener replaces the callback stored here.
     */
    public LoadMoreListener onLoadMoreListener;

    public void setOnLoadMoreListener(LoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

}
