/*
 * Shows the products already chosen, one row each with a thumbnail, brand, line, product name and
 * a delete icon. The list comes from setRelationProductsList or grows through add, and rows are
 * bound from it by position. The delete icon gets a handler, built from this adapter and the row's
 * product, only when a ListItemClosedListener was set before binding.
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
import com.alvobex.colortailor.module.network.gson.Product;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.RelationProductListDeleteClickListener;

// 선택된 제품 목록 나오는 RecyclerView Adapter
public class RelationProductListAdapter extends RecyclerView.Adapter<RelationProductListAdapter.ListProductViewHolder> {
    public List<Product> relationProductsList;
    public Context context;

    public RelationProductListAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return relationProductsList!=null && relationProductsList.size()>0?relationProductsList.size():0;
    }

    public void setRelationProductsList(List<Product> relationProductsList) {
        this.relationProductsList = relationProductsList;
    }

    /**
     * Creates the list on first use; add makes no notify call, so the caller must refresh the
     * adapter for the new row to appear.
     */
    public void add(Product product){
        if(relationProductsList == null) relationProductsList = new ArrayList<>();
        relationProductsList.add(product);
    }
    
    
    /**
     * Declared as an inner class so bindProduct can use the adapter's context for Glide.
     */
    public class ListProductViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView deleteIcon;


        // 브랜드 이름
        public TextView brandText;

        // 라인 이름
        public TextView productText;

        // 제품 이름
        public TextView colorText;



        public static void bind(ListProductViewHolder viewHolder, Product product) {
            viewHolder.bindProduct(product);
        }

        /**
         * Gives onBindViewHolder access to the delete icon so it can attach the close handler.
         */
        public static ImageView getDeleteIcon(ListProductViewHolder viewHolder){
            return viewHolder.deleteIcon;
        }

        public ListProductViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteIcon = itemView.findViewById(R.id.ivDelete);
            thumbnail = itemView.findViewById(R.id.ivThumbnail);

            brandText = itemView.findViewById(R.id.tvBrand);
            productText = itemView.findViewById(R.id.tvProduct);
            colorText = itemView.findViewById(R.id.tvProductColor);
        }
        public final void bindProduct(Product product){

            Glide.with(context)
                    .load(NetworkConst.IMAGE_HOST + product.getProductImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(thumbnail);

            // The texts are set as returned, without the empty-text check the search adapters use.
            brandText.setText(product.getBrandName());
            productText.setText(product.getLineName());
            colorText.setText(product.getProductName());


        }
    }

    public ListItemClosedListener onItemClickListener;

    public void setOnItemClickListener(ListItemClosedListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ListItemClosedListener {
        void onItemClosed(Product product);
    }


    @NonNull
    @Override
    public ListProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_write_relation_product,parent,false);
        return (new ListProductViewHolder(v));
    }

    @Override
    public void onBindViewHolder(@NonNull ListProductViewHolder holder, int position) {

        // The position is in range because getItemCount returned the size of this same list.
        Product product = relationProductsList.get(position);
        ListProductViewHolder.bind(holder, product);
        if (onItemClickListener != null){
            // Only the delete icon gets the handler, so tapping elsewhere in the row does nothing
            // here.
            ListProductViewHolder.getDeleteIcon(holder).setOnClickListener(new RelationProductListDeleteClickListener(this, product));
        }


    }
}
