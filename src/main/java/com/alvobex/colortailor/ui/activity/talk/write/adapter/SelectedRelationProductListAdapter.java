/*
 * Lists the related products the user has selected as RecyclerView rows, each showing the product
 * image, brand, line and product name plus a close icon. The owner supplies the
 * SelectedProductItem list with setSelectedInformationList and a ProductClickListener with
 * setOnItemClickListener. onBindViewHolder takes the Product out of each item and fills the row
 * through the view holder. It then sends row taps to onItemClickClicked and close-icon taps to
 * onItemClosed. The inner view holder reads the adapter's context and listener directly.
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
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class SelectedRelationProductListAdapter extends RecyclerView.Adapter<SelectedRelationProductListAdapter.RelationProductViewHolder> {
    public Context context;

    /**
     * Null means no rows: getItemCount then returns 0, so nothing is drawn before a list is set.
     */
    public List<RelationProductActivity.SelectedProductItem> selectedInformationList;

    public ProductClickListener onItemClickListener;

    public SelectedRelationProductListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (selectedInformationList == null) {
            return 0;
        } else {
            return selectedInformationList.size();
        }
    }

    public void setOnItemClickListener(ProductClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Only stores the reference and does not notify, so the caller must trigger a refresh for the
     * rows to change; later edits to the same list appear on the next bind.
     */
    public void setSelectedInformationList(List<RelationProductActivity.SelectedProductItem> list) {
        this.selectedInformationList = list;
    }

    /**
     * Both callbacks receive the bound row's Product rather than its position, so the owner
     * identifies the item to open or remove by the product itself.
     */
    public interface ProductClickListener {
        void onItemClickClicked(Product product);

        void onItemClosed(Product product);
    }

    @Override
    @NonNull
    public RelationProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bottom_show_relation_product, parent, false);
        return new RelationProductViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RelationProductViewHolder holder, int position) {
        // The position indexes the list set last, and the Product captured here is the one both
        // lambdas pass back.
        Product product = selectedInformationList.get(position).searchProDuctVoData;
        SelectedRelationProductListAdapter.RelationProductViewHolder.bindItem(holder, product, position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                onItemClickListener.onItemClickClicked(product);
            });


            // This replaces the close listener that bindProduct just set, and both call
            // onItemClosed with the same product.
            RelationProductViewHolder.getCloseButton(holder).setOnClickListener((v) -> {
                onItemClickListener.onItemClosed(product);
            });
        }
    }

    /**
     * Non-static so bindProduct can reach the adapter's context for Glide and its listener for the
     * close icon.
     */
    public class RelationProductViewHolder extends RecyclerView.ViewHolder {
        public final ImageView productImage;
        public final ImageView closeButton;
        public final TextView brandNameText;
        public final TextView lineNameText;
        public final TextView productNameText;

        public RelationProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.ivProductImage);
            closeButton = itemView.findViewById(R.id.ivClose);
            brandNameText = itemView.findViewById(R.id.tvBrandName);
            lineNameText = itemView.findViewById(R.id.tvLineName);
            productNameText = itemView.findViewById(R.id.tvProductName);
        }

        public static void bindItem(RelationProductViewHolder holder, Product product, int position) {
            holder.bindProduct(product, position);
        }

        public static ImageView getCloseButton(RelationProductViewHolder holder) {
            return holder.closeButton;
        }

        public final void bindProduct(Product product, int position) {
            // The product's image path is appended to IMAGE_HOST. RESOURCE disk caching keeps the
            // decoded, fitted image rather than the downloaded original, and into() drops any
            // earlier load still pending on this reused ImageView.
            Glide.with(context)
                    .load(NetworkConst.IMAGE_HOST + product.getProductImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fitCenter()
                    .into(productImage);

            if (onItemClickListener != null) {
                closeButton.setOnClickListener((v) -> {
                    onItemClickListener.onItemClosed(product);
                });
            }
            brandNameText.setText(product.getBrandName());
            lineNameText.setText(product.getLineName());
            productNameText.setText(product.getProductName());
        }
    }
}
