/*
 * Shows the products linked to a talk post as rows with a thumbnail, brand, line name and product
 * name. The list is filled through add or setRelationProductsList, and neither sends a change
 * notification, so the caller must refresh the adapter. Row taps are wired to
 * RelationProductClickAction only when a RelationProductClickListener was set before that row was
 * bound.
 */
package com.alvobex.colortailor.ui.activity.talk.detail.adapter;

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

import unnamed.RelationProductClickAction;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class TalkDetailRelationProductsAdapter extends RecyclerView.Adapter<TalkDetailRelationProductsAdapter.RelationProductViewHolder> {

    public Context context;

    public List<Product> relationProductsList;

    public RelationProductClickListener onItemClickListener;

    public TalkDetailRelationProductsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Creates the list on first use, then appends to it. If a list came from
     * setRelationProductsList, the product is appended to that caller-owned list.
     */
    public void add(Product product) {
        if (relationProductsList == null) {
            relationProductsList = new ArrayList<>();
        }
        relationProductsList.add(product);
    }

    @Override
    public int getItemCount() {
        // Returns zero for both a null and an empty list.
        return relationProductsList != null && relationProductsList.size() > 0 ? relationProductsList.size() : 0;
    }

    public void setOnItemClickListener(RelationProductClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Keeps the given reference as is; a null argument makes getItemCount report zero.
     */
    public void setRelationProductsList(List<Product> data) {
        relationProductsList = data;
    }

    @Override
    public void onBindViewHolder(@NonNull RelationProductViewHolder holder, int position) {
        Product product = relationProductsList.get(position);
        RelationProductViewHolder.bindProduct(holder, product);
        // The listener is checked at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they are rebound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new RelationProductClickAction(this, product));
        }
    }

    @NonNull
    @Override
    public RelationProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_detail_relation_product, parent, false);
        return new RelationProductViewHolder(view);
    }

    /**
     * Inner (non-static) holder, so bindProduct can use the outer adapter's context for Glide.
     */
    public class RelationProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnailImage;
        private TextView brandText;
        private TextView productNameText;
        private TextView colorText;

        public RelationProductViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnailImage = itemView.findViewById(R.id.ivThumbnail);
            brandText = itemView.findViewById(R.id.tvBrand);
            productNameText = itemView.findViewById(R.id.tvProduct);
            colorText = itemView.findViewById(R.id.tvProductColor);
        }

        public static void bindProduct(RelationProductViewHolder holder, Product product) {
            holder.bindProduct(product);
        }

        public final void bindProduct(Product product) {
            // The stored image URL is relative and gets NetworkConst.IMAGE_HOST prefixed.
            // DiskCacheStrategy.RESOURCE caches only the decoded, transformed image on disk.
            Glide.with(context)
                    .load(NetworkConst.IMAGE_HOST + product.getProductImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(thumbnailImage);
            brandText.setText(product.getBrandName());
            // The view named for the product name shows the line name, and the color view shows
            // the product name.
            productNameText.setText(product.getLineName());
            colorText.setText(product.getProductName());
        }
    }

    public interface RelationProductClickListener {
        void onItemClick(Product product);
    }
}
