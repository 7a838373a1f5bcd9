/*
 * Feeds a RecyclerView with one header row from item_relation_product_no_item at the top, followed
 * by one row per brand from the list given to setBrandItemList. The header holder is created for
 * position 0 and never receives data. Each later position binds the brand one index earlier: Glide
 * loads its circular logo, and the name and product count are filled in. A click handler is
 * attached to brand rows only if a listener was set before the row was bound.
 */
package com.alvobex.colortailor.ui.activity.talk.write.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.vo.BrandItem;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.EmptyBrandClickListener;
import com.bumptech.glide.Glide;

public class RelationProductEmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<BrandItem> brandItemList;
    public int VIEW_TYPE_HEADER = 0;
    public int VIEW_TYPE_ITEM = 1;

    public RelationProductEmptyAdapter(Context c) {
        this.context = c;
    }

    @Override
    public int getItemCount() {
        // The header row is counted even for a null or empty list, so the count is never below 1;
        // with 2 brands it is 3.
        if (brandItemList == null || brandItemList.size() == 0) {
            return 1;
        } else {
            return brandItemList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and these two numbers must match the ones tested in
        // onCreateViewHolder.
        return (position == 0) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        int type = holder.getItemViewType();
        if (type == VIEW_TYPE_ITEM && holder instanceof EmptyBrandViewHolder){

            // 맨 위에 붙은 No items selected 제외
            if (position > 0 && position <= brandItemList.size()){

                // Positions 1 to size map to list indexes 0 to size-1, so position 2 shows the
                // brand at index 1.
                EmptyBrandViewHolder brandViewHolder = (EmptyBrandViewHolder) holder;
                BrandItem brandItem = brandItemList.get(position-1);

                Glide.with(context)
                        .load(NetworkConst.IMAGE_HOST + brandItem.getBrandLogoCircle())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(brandViewHolder.getLogoImage());

                brandViewHolder.getBrandName().setText(brandItem.getBrandName());
                // The count is formatted into the relation_product_cnt string resource rather than
                // shown as a bare number.
                brandViewHolder.getProductCount().setText(context.getString(R.string.relation_product_cnt, brandItem.getProductCnt()));

                // item click 처리
                if (clickListener != null) {
                    // The handler is built from this adapter and the bound brand; rows bound
                    // before a listener was set get no handler until they are bound again.
                    brandViewHolder.itemView.setOnClickListener(new EmptyBrandClickListener(this, brandItem));
                }

            }


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_product_no_item, parent, false);
            return new EmptyHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_brand, parent, false);
            return new EmptyBrandViewHolder(view);
        }
    }

    /**
     * Only the reference is stored and no notify call is made, so the caller must refresh the
     * adapter itself.
     */
    public void setBrandItemList(ArrayList<BrandItem> brandItemList) {
        this.brandItemList = brandItemList;
    }

    // 브랜드를 클릭했을 때
    public interface EmptyItemClickListener {
        void onItemClick(BrandItem brandItem);
    }

    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public EmptyItemClickListener clickListener;

    public void setOnItemClickListener(EmptyItemClickListener listener) {
        clickListener = listener;
    }

    // 헤더
    static class EmptyHeaderViewHolder extends RecyclerView.ViewHolder {
        public EmptyHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    // 브랜드
    static class EmptyBrandViewHolder extends RecyclerView.ViewHolder {

        public ImageView logoImage;
        public TextView brandName;
        public TextView productCount;

        /**
         * Looks up the three views once for each inflated row, so binding does not search the
         * layout again.
         */
        public EmptyBrandViewHolder(View view) {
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

}
