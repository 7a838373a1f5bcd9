/*
 * Shows product search results with paging state. The constructor attaches a
 * ProductListScrollListener built from this adapter to the given RecyclerView. Paging state lives
 * in public fields: page number, total pages, loading flag, threshold and load-more listener. The
 * first page comes from setSearchProDuctVoList and later pages are appended with
 * addSearchProDuctVoList; neither one notifies the adapter. Each row shows the product image, an
 * icon reflecting the review flag, its text fields and its season icons, plus a click wrapper when
 * an item listener is set.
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

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.LoadMoreListener;
import unnamed.ProductListScrollListener;
import unnamed.SearchedProductClickListener;

//상품 리스트 구성 adpater
public class EvaluationSearchedProductListAdapter extends RecyclerView.Adapter<EvaluationSearchedProductListAdapter.SearchedProductViewHolder> {
    public List<Product> searchProDuctVoList;
    public Context context;

    /**
     * Both page values start at 1; the setters store any value without a range check.
     */
    public int totalPage = 1;
    public int pageNo = 1;
    public LoadMoreListener onLoadMoreListener;
    /**
     * Changed through setLoading; this class itself never reads it.
     */
    public boolean isLoading = false;

    /**
     * Always returns false, whatever isLoading holds.
     */
    public boolean getLoaded() {
        return false;
    }

    public ItemSelectedListener onItemClickListener;
    /**
     * Fixed at 3 and not read inside this class.
     */
    public final int visibleThreshold = 3;

    /**
     * The RecyclerView is needed only to register the scroll listener; each adapter built for the
     * same view adds one more listener to it.
     */
    public EvaluationSearchedProductListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        recyclerView.addOnScrollListener(new ProductListScrollListener(this));
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    @NonNull
    @Override
    public SearchedProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row uses the same search-product layout, so there is one view type.
        View productView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_evaluation_search_product, parent, false);
        return new SearchedProductViewHolder(productView);

    }

    public class SearchedProductViewHolder extends RecyclerView.ViewHolder {
        public final ImageView productImage;
        public final ImageView writeIcon;
        public final TextView brandName;
        public final TextView lineName;
        public final TextView productName;
        public final TextView productPrice;
        public final ImageView springIcon;
        public final ImageView summerIcon;
        public final ImageView autumnIcon;
        public final ImageView winterIcon;

        public SearchedProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.ivProductImage);
            writeIcon = itemView.findViewById(R.id.ivWrite);
            brandName = itemView.findViewById(R.id.tvBrandName);
            lineName = itemView.findViewById(R.id.tvLineName);
            productName = itemView.findViewById(R.id.tvProductName);
            productPrice = itemView.findViewById(R.id.tvProductPrice);
            springIcon = itemView.findViewById(R.id.ivSpring);
            summerIcon = itemView.findViewById(R.id.ivSummer);
            autumnIcon = itemView.findViewById(R.id.ivAutumn);
            winterIcon = itemView.findViewById(R.id.ivWinter);
        }

        public final void bindProduct(Product searchProduct) {
            // Cancels any earlier load on the recycled view and hides all season icons before this
            // product's data is applied.
            Glide.with(context).clear(productImage);
            springIcon.setVisibility(View.GONE);
            summerIcon.setVisibility(View.GONE);
            autumnIcon.setVisibility(View.GONE);
            winterIcon.setVisibility(View.GONE);

            Glide.with(context)
                    .load(NetworkConst.IMAGE_HOST + searchProduct.getProductImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fitCenter()
                    .into(productImage);
          // Only the exact value "Y" shows the check icon; any other value, including null, shows
          // the write icon, and "Y".equals avoids a null dereference.
          if("Y".equals(searchProduct.getMyReviewYn())) {
              writeIcon.setImageResource(R.drawable.ap2_icon_s_check_off_42);
          } else {
              writeIcon.setImageResource(R.drawable.ic_write);
          }
            brandName.setText(TextUtils.isEmpty(searchProduct.getBrandName()) ? "" : searchProduct.getBrandName());
            lineName.setText(TextUtils.isEmpty(searchProduct.getLineName()) ? "" : searchProduct.getLineName());
            productName.setText(TextUtils.isEmpty(searchProduct.getProductName()) ? "" : searchProduct.getProductName());
            productPrice.setText(TextUtils.isEmpty(searchProduct.getPrice()) ? "" : searchProduct.getPrice());

            // The same two-step season mapping is used: name to index 0 to 3, then index to icon;
            // unknown names leave the icons unchanged.
            List<String> productPersonalColorList = searchProduct.getProductPersonalColors();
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
     * Replaces the reference without notifying, so the caller must refresh the view.
     */
    public void setSearchProDuctVoList(List<Product> searchProDuctVoList) {
        this.searchProDuctVoList = searchProDuctVoList;
    }

    /**
     * Appends into the list object set earlier, so setSearchProDuctVoList must have supplied a
     * mutable list first; for example, 20 held items plus a 20-item page give 40 rows after a
     * refresh.
     */
    public void addSearchProDuctVoList(List<Product> searchProDuctVoList) {
        this.searchProDuctVoList.addAll(searchProDuctVoList);
    }

    @Override
    public int getItemCount() {
        return searchProDuctVoList == null ? 0 : searchProDuctVoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchedProductViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The bounds check skips binding when the position is past the list's end.
        if (searchProDuctVoList != null && searchProDuctVoList.size() > position) {
            Product product = searchProDuctVoList.get(position);
            holder.bindProduct(product);
            // The wrapper captures this adapter and the product, so rows bound before a listener
            // is set get no click handler from this call.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new SearchedProductClickListener(this, product));
            }
        }
    }

    public void setLoading(boolean flag) {
        this.isLoading = flag;
    }

    public void setOnItemClickListener(ItemSelectedListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(LoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface ItemSelectedListener {
        void onItemSelected(Product item);
    }
}
