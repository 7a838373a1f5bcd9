/*
 * Builds one mixed list of candidate products followed by brands, using the two lists set on the
 * adapter. getItemCount, getItemViewType and onBindViewHolder must agree on that layout: product
 * rows take the first positions, and brand rows take the rest, offset by the number of products. A
 * product row is shown checked by looking up its product code in the list of selected items. Brand
 * and product rows each get a click handler only when a FrontItemClickListener was set before
 * binding. The product holder clears and reloads its image and season icons on every bind, so
 * recycled rows show nothing from their previous item.
 */
package com.alvobex.colortailor.ui.activity.talk.write.adapter;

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
import com.alvobex.colortailor.vo.BrandItem;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.FrontBrandClickListener;
import com.bumptech.glide.Glide;
import unnamed.RelationProductFrontItemClickListener;

// 브랜드, 제품 목록 나오는 RecyclerView Adapter
public class RelationProductFrontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<BrandItem> brandItemList;
    public List<Product> candidatesProductList;

    /**
     * A product row is shown checked when an entry here has the same product code and a
     * displayNumber above zero.
     */
    public List<RelationProductActivity.SelectedProductItem> selectedInformationList;
    /**
     * These numbers are shared by getItemViewType and onCreateViewHolder and must stay distinct.
     */
    public int VIEW_TYPE_NONE = 0;
    public int VIEW_TYPE_BRAND = 1;
    public int VIEW_TYPE_PRODUCT = 2;

    public RelationProductFrontAdapter(Context c) {
        this.context = c;
    }

    @Override
    public int getItemCount() {

        // With no brands there are no rows at all, even when candidate products are present.
        if (brandItemList == null || brandItemList.size() == 0){
            return 0;
        }

        else if (candidatesProductList == null || candidatesProductList.size() == 0){
            return brandItemList.size();
        }

        else {
            // Products come first, then brands, so 3 products and 2 brands give 5 rows.
            return brandItemList.size() + candidatesProductList.size();
        }

    }

    @Override
    public int getItemViewType(int position) {

        if (brandItemList == null || brandItemList.size() == 0){
            return VIEW_TYPE_NONE;   // 검색 결과 아무것도 없을 때
        }

        else if (candidatesProductList == null || candidatesProductList.size() == 0){
            // With no candidate products every row is a brand, and the position is used directly
            // as the brand index.
            return VIEW_TYPE_BRAND; // 검색 결과 브랜드만 있을 때
        }

        else {

            // With 3 products, positions 0 to 2 are products and positions 3 and 4 are brands.
            if (position < candidatesProductList.size()){   // 검색 결과 브랜드, 제품 둘 다 있을 때
                return VIEW_TYPE_PRODUCT;
            }

            else {
                return VIEW_TYPE_BRAND;
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = holder.getItemViewType();

        if (type == VIEW_TYPE_BRAND && holder instanceof FrontBrandViewHolder){

            FrontBrandViewHolder brandViewHolder = (FrontBrandViewHolder) holder;

            int adapterPosition = position;

            if (candidatesProductList != null && candidatesProductList.size() > 0) { // 제품 검색 결과도 있을 때
                // Skips past the product rows: with 3 products, position 4 reads brand index 1.
                adapterPosition = position - candidatesProductList.size();
            }

            BrandItem brandItem = brandItemList.get(adapterPosition);

            // 로고 이미지 처리
            Glide.with(context)
                    .load(NetworkConst.IMAGE_HOST + brandItem.getBrandLogoCircle())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(brandViewHolder.getLogoImage());

            brandViewHolder.getBrandName().setText(brandItem.getBrandName());

            // The count is formatted into the relation_product_cnt string resource.
            brandViewHolder.getProductCount().setText(context.getString(R.string.relation_product_cnt, brandItem.getProductCnt()));

            // item click 처리
            if (clickListener != null) {
                // The handler is built from this adapter and the bound brand, and its listener
                // interface has a brand overload.
                brandViewHolder.itemView.setOnClickListener(new FrontBrandClickListener(this, brandItem));
            }

        }

        else if (type == VIEW_TYPE_PRODUCT && holder instanceof FrontProductViewHolder){

            FrontProductViewHolder productViewHolder = (FrontProductViewHolder) holder;

            // Checks that the position falls inside the product list before reading it.
            if (candidatesProductList != null && candidatesProductList.size() > position) {

                Product product = candidatesProductList.get(position);

                RelationProductActivity.SelectedProductItem selectedInformation = null;

                // 선택된 리스트에 해당하는 아이템이 있는지 확인
                if (selectedInformationList != null && selectedInformationList.size() > 0){

                    // The loop does not stop at a match, so if several entries share a product
                    // code, the last one decides the checkbox.
                    for (RelationProductActivity.SelectedProductItem item : selectedInformationList){
                        if (item.searchProDuctVoData.getProductCode().equals(product.getProductCode())){
                            selectedInformation = item;
                        }
                    }

                }

                // Passes null when no selected entry matched, which leaves the checkbox
                // unselected.
                FrontProductViewHolder.bind(productViewHolder, product, selectedInformation);


                // item click 처리
                if (clickListener != null) {
                    // The handler is built from this adapter and the bound product, which matches
                    // the product overload of the listener.
                    productViewHolder.itemView.setOnClickListener(new RelationProductFrontItemClickListener(this, product));
                }

            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BRAND) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_brand, parent, false);
            return new FrontBrandViewHolder(view);
        }

        else if (viewType == VIEW_TYPE_PRODUCT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_selected_product, parent, false);
            return new FrontProductViewHolder(view);
        }

        else {
            // Any other view type, VIEW_TYPE_NONE among them, gets the keyword holder from
            // TalkSearchKeywordAdapter with the autocomplete layout, and onBindViewHolder leaves
            // it unbound.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_search_autocomplte, parent, false);
            return new TalkSearchKeywordAdapter.KeywordViewHolder(view);
        }

    }

    /**
     * These setters only store references; the caller must notify the adapter, and must set both
     * lists before the next layout so count and positions agree.
     */
    public void setBrandItemList(ArrayList<BrandItem> brandItemList) {
        this.brandItemList = brandItemList;
    }

    public void setCandidatesProductList(List<Product> candidatesProductList) {
        this.candidatesProductList = candidatesProductList;
    }

    /**
     * There are two overloads, one for brand rows and one for product rows, so a single listener
     * can handle both kinds of row.
     */
    public interface FrontItemClickListener {
        void onItemClick(BrandItem brandItem);
        void onItemClick(Product product);
    }

    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public FrontItemClickListener clickListener;

    public void setOnItemClickListener(FrontItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Only the reference is stored, so checkboxes update only when rows are bound again.
     */
    public void setSelectedInformationList(List<RelationProductActivity.SelectedProductItem> selectedInformationList) {
        this.selectedInformationList = selectedInformationList;
    }

    // 브랜드 영역
         static class FrontBrandViewHolder extends RecyclerView.ViewHolder {

            public ImageView logoImage;
            public TextView brandName;
            public TextView productCount;

            /**
             * Looks up the logo, name and count views once for each inflated brand row.
             */
            public FrontBrandViewHolder(View view) {
                super(view);
                logoImage = view.findViewById(R.id.ivLogoImage);
                brandName = view.findViewById(R.id.tvBrandName);
                productCount = view.findViewById(R.id.tvProductCount);
            }

            public ImageView getLogoImage() {
                return logoImage;
            }

            public TextView getBrandName() {
                return brandName;
            }

            public TextView getProductCount() {
                return productCount;
            }
        }

        // 제품 영역
        class FrontProductViewHolder extends RecyclerView.ViewHolder {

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

            /**
             * Looks up every view of the product layout once, so bindProduct can reset and fill
             * them on each bind.
             */
            public FrontProductViewHolder(@NonNull View itemView) {

                super(itemView);

                productImage = itemView.findViewById(R.id.ivProductImage);
                checkBox = itemView.findViewById(R.id.ivCheckBox);
                brandName = itemView.findViewById(R.id.tvBrandName);
                lineName = itemView.findViewById(R.id.tvLineName);
                productName = itemView.findViewById(R.id.tvProductName);

                priceText = itemView.findViewById(R.id.tvProductPrice);

                springIcon = itemView.findViewById(R.id.ivSpring);
                summerIcon = itemView.findViewById(R.id.ivSummer);
                autumnIcon = itemView.findViewById(R.id.ivAutumn);
                winterIcon = itemView.findViewById(R.id.ivWinter);

            }

            public static void bind(FrontProductViewHolder productViewHolder, Product product, RelationProductActivity.SelectedProductItem selectedInformation) {
                productViewHolder.bindProduct(product, selectedInformation);
            }

            public final void bindProduct(Product product, RelationProductActivity.SelectedProductItem selectedInformation){

                // Clears any pending or shown image first, so a recycled row does not keep the
                // previous product's picture while the new one loads.
                Glide.with(context).clear(productImage);

                // Hides all four season icons before showing the listed ones, because a recycled
                // row keeps the visibility it had for its previous product.
                springIcon.setVisibility(View.GONE);
                summerIcon.setVisibility(View.GONE);
                autumnIcon.setVisibility(View.GONE);
                winterIcon.setVisibility(View.GONE);

                Glide.with(context)
                        .load(NetworkConst.IMAGE_HOST + product.getProductImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(productImage);

                // Only a matched entry with displayNumber above zero selects the box; a match with
                // 0 or less, or no match, leaves it unselected.
                if (selectedInformation != null && selectedInformation.displayNumber > 0){
                    checkBox.setSelected(true);
                } else {
                    checkBox.setSelected(false);
                }


                // Null or empty text becomes an empty string, so a recycled row never keeps old
                // text.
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
                        // Only the four exact upper-case names show an icon; other values are
                        // ignored, and a repeated name just sets the same icon visible again.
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
}
