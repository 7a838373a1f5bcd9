/*
 * Builds one mixed list for the evaluation search screen: candidate products come first and brands
 * follow. Item count and view type both come from the two lists. With no brands there are no rows
 * at all; with brands but no products, every row is a brand; with both, rows 0 to p-1 are products
 * and the rest are brands. onBindViewHolder converts a row position into the right list index. At
 * bind time, click wrappers that capture this adapter and the item are attached only if a
 * SearchItemClickListener has been set. The setters only swap references, so callers must trigger
 * the refresh themselves.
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
import com.alvobex.colortailor.vo.BrandItem;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.EvaluationProductClickListener;
import unnamed.EvaluationSearchBrandClickListener;
import com.bumptech.glide.Glide;

public class EvaluationSearchFrontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * View type ids are plain instance fields, not constants; getItemViewType, onCreateViewHolder
     * and onBindViewHolder all compare against them.
     */
    public int VIEW_TYPE_NONE = 0;
    public int VIEW_TYPE_BRAND = 1;
    public int VIEW_TYPE_PRODUCT = 2;
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public SearchItemClickListener clickListener;

    public ArrayList<BrandItem> brandItemList;
    public List<Product> candidatesProductList; // 후보상품
    public EvaluationSearchFrontAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the reference and does not notify, so the list is shown only after the caller
     * requests a refresh.
     */
    public void setBrandItemList(ArrayList<BrandItem> resultList) {
        brandItemList = resultList;
    }
    public void setCandidatesProductList(List<Product> inputCandidatesProductList) {
        candidatesProductList = inputCandidatesProductList;
    }

    @Override
    public int getItemCount() {
        // With no brands the count is 0 even when candidate products exist, so products are never
        // shown on their own.
        if (brandItemList == null || brandItemList.size() == 0) {
            return 0;
        }
        if (candidatesProductList==null || candidatesProductList.size()==0) {
            return brandItemList.size();
        }
        // Example: 2 candidate products and 5 brands give 7 rows.
        return brandItemList.size() + candidatesProductList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (brandItemList == null || brandItemList.size() == 0) {
            // NONE is returned only when there are no brands; onCreateViewHolder maps it to the
            // placeholder layout.
            return VIEW_TYPE_NONE;
        }
        if (candidatesProductList==null || candidatesProductList.size()==0) {
            return VIEW_TYPE_BRAND;
        }
        // Products take the leading positions; with 2 products, positions 0 and 1 are products and
        // position 2 onward are brands.
        if (position < candidatesProductList.size()) {
            return VIEW_TYPE_PRODUCT;
        }
        return VIEW_TYPE_BRAND;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own type is used, and the instanceof checks make sure the cast matches the
        // holder class that onCreateViewHolder built.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == VIEW_TYPE_BRAND && holder instanceof BrandViewHolder) {
            BrandViewHolder brandViewHolder = (BrandViewHolder) holder;

            // Brands follow the products, so the product count is subtracted; with 2 products, row
            // 4 shows brand index 2.
            int brandDataPosition = position;
            if (candidatesProductList != null && candidatesProductList.size() > 0) {
                brandDataPosition = position - candidatesProductList.size();
            }
            BrandItem brand = brandItemList.get(brandDataPosition);
            // The logo URL is the image host followed by the brand's circle-logo path; RESOURCE
            // caches the decoded, transformed image on disk.
            Glide.with(context)
                    .load(NetworkConst.IMAGE_HOST + brand.getBrandLogoCircle())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(brandViewHolder.getLogoImage());
            brandViewHolder.getBrandName().setText(brand.getBrandName());
            // The related-product count is inserted into a formatted string resource.
            brandViewHolder.getProductCount().setText(context.getString(R.string.relation_product_cnt, brand.getProductCnt()));
            // The click wrapper is created at bind time from this adapter and the brand, so
            // setOnItemClickListener must be called before rows bind for brand rows to get it.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(new EvaluationSearchBrandClickListener(this, brand));
            }
        } else if (itemViewType == VIEW_TYPE_PRODUCT && holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // The size check keeps the index inside the product list.
            if (candidatesProductList != null && candidatesProductList.size() > position) {
                Product candidateProduct = candidatesProductList.get(position);
                productViewHolder.bindProduct(candidateProduct);
                if (clickListener != null) {
                    holder.itemView.setOnClickListener(new EvaluationProductClickListener(this, candidateProduct));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Brand and product types each get their own layout; any other value falls through to the
        // placeholder below.
        if (viewType == VIEW_TYPE_BRAND) {
            View brandView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_brand, parent, false);
            return new BrandViewHolder(brandView);
        }
        if (viewType == VIEW_TYPE_PRODUCT) {
            View productView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_evaluation_search_product, parent, false);
            return new ProductViewHolder(productView);
        }

        // 브랜드 정보가 없으면, 빈화면을 구성한다.
        View nonView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_search_autocomplte, parent, false);
        // The placeholder reuses another adapter's keyword holder class, so it never matches the
        // BRAND or PRODUCT branches in onBindViewHolder.
        return new TalkSearchKeywordAdapter.KeywordViewHolder(nonView);
    }

    /**
     * Static because it needs nothing from the adapter, unlike ProductViewHolder, which uses the
     * adapter's context for Glide.
     */
    static class BrandViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImage;
        public TextView brandName;
        public TextView productCount;

        public BrandViewHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.ivLogoImage);
            brandName = itemView.findViewById(R.id.tvBrandName);
            productCount = itemView.findViewById(R.id.tvProductCount);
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
    class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ImageView productImage;
        public final TextView brandName;
        public final TextView lineName;
        public final TextView productName;
        public final TextView productPrice;
        public final ImageView springIcon;
        public final ImageView summerIcon;
        public final ImageView autumnIcon;
        public final ImageView winterIcon;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.ivProductImage);
            brandName = itemView.findViewById(R.id.tvBrandName);
            lineName = itemView.findViewById(R.id.tvLineName);
            productName = itemView.findViewById(R.id.tvProductName);
            productPrice = itemView.findViewById(R.id.tvProductPrice);
            springIcon = itemView.findViewById(R.id.ivSpring);
            summerIcon = itemView.findViewById(R.id.ivSummer);
            autumnIcon = itemView.findViewById(R.id.ivAutumn);
            winterIcon = itemView.findViewById(R.id.ivWinter);
        }

        public final void bindProduct(Product candidatesProduct) {
            // Clearing cancels any earlier load on this recycled image view, and hiding all four
            // season icons means only the seasons listed for this product become visible.
            Glide.with(context).clear(productImage);

            springIcon.setVisibility(View.GONE);
            summerIcon.setVisibility(View.GONE);
            autumnIcon.setVisibility(View.GONE);
            winterIcon.setVisibility(View.GONE);

            Glide.with(context)
                    .load(NetworkConst.IMAGE_HOST + candidatesProduct.getProductImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(productImage);
            // Null or empty text is shown as an empty string.
            brandName.setText(TextUtils.isEmpty(candidatesProduct.getBrandName()) ? "" : candidatesProduct.getBrandName());
            lineName.setText(TextUtils.isEmpty(candidatesProduct.getLineName()) ? "" : candidatesProduct.getLineName());
            productName.setText(TextUtils.isEmpty(candidatesProduct.getProductName()) ? "" : candidatesProduct.getProductName());
            productPrice.setText(TextUtils.isEmpty(candidatesProduct.getPrice()) ? "" : candidatesProduct.getPrice());

            // Each season name is first mapped to an index and then to an icon; unknown names map
            // to -1 and change nothing. For example, ["SPRING", "WINTER"] shows the spring and
            // winter icons, and a null list leaves all four hidden.
            List<String> productPersonalColorList = candidatesProduct.getProductPersonalColors();
            if (productPersonalColorList != null) {
                for (String personalColor : productPersonalColorList) {
                    int personalColorIndex = -1;
                    switch (personalColor) {
                        case "SPRING":
                            personalColorIndex = 0;
                            break;
                        case "SUMMER":
                            personalColorIndex = 1;
                            break;
                        case "AUTUMN":
                            personalColorIndex = 2;
                            break;
                        case "WINTER":
                            personalColorIndex = 3;
                            break;
                        default:
                            break;
                    }
                    switch (personalColorIndex) {
                        case 0:
                            springIcon.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            summerIcon.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            autumnIcon.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            winterIcon.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }
    /**
     * Two overloads separate brand clicks from product clicks.
     */
    public interface SearchItemClickListener {
        void onItemClick(BrandItem brand);
        void onItemClick(Product product);
    }
    public void setOnItemClickListener(final SearchItemClickListener listener) {
        clickListener = listener;
    }
}
