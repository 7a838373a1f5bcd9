/*
 * Shows a ranked list of products in a RecyclerView, one row per ItemV4_Product. Each row is
 * filled by position: a new/hot/best badge for rows 0 to 10, a rank image for the first five, text
 * fields, two Glide images and four season icons. ProductViewHolder exposes its views through
 * static getters, and a tap on a row's layout reports the adapter position and item to the
 * listener. updateList swaps the list without redrawing, setList redraws, and listChanged redraws
 * on demand.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ConvertUtils;
import com.bumptech.glide.Glide;

public class HotLipGlossyAdapter extends RecyclerView.Adapter<HotLipGlossyAdapter.ProductViewHolder> {

    /**
     * Either the caller's list itself or, after setList, an existing list refilled in place; null
     * means no rows.
     */
    public List<ItemV4_Product> mDataset;

    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public OnItemClickListener clickListener;

    public Context mContext;

    public HotLipGlossyAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Only swaps the reference, so rows change only after listChanged or another notify call.
     */
    public void updateList(List<ItemV4_Product> list) {
        this.mDataset = list;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        if (mDataset == null || mDataset.size() <= 0) return 0;

        return this.mDataset.size();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.p_list_hl_01, parent, false);
        ProductViewHolder productViewHolder = new ProductViewHolder(view);

        return productViewHolder;
    }

    @TargetApi(23)
    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        setItemData(holder, mDataset.get(position), position);
    }

    /**
     * When a list already exists, that list object is emptied and refilled rather than replaced,
     * so whoever passed it earlier sees its contents change. Only when no list exists yet is the
     * new one adopted as is.
     */
    public void setList(List<ItemV4_Product> list) {
        if (mDataset != null) {
            mDataset.clear();
            mDataset.addAll(list);
        } else {
            mDataset = list;
        }
        notifyDataSetChanged();
    }

    public void listChanged() {
        notifyDataSetChanged();
    }

    private void setItemData(ProductViewHolder holder, ItemV4_Product itemV4Product, int position) {
        // Rows 0 through 10 get a badge slot; rows from 11 on hide it.
        if (position > 10) {
            ProductViewHolder.getBadgeView(holder).setVisibility(View.GONE);
        } else {
            // Clearing first means a recycled row whose item has no flag set shows an empty badge,
            // not the previous item's badge.
            ProductViewHolder.getBadgeView(holder).setImageDrawable(null);
            ProductViewHolder.getBadgeView(holder).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(itemV4Product.getNewYn()) && itemV4Product.getNewYn().equalsIgnoreCase("Y")) {
                ProductViewHolder.getBadgeView(holder).setImageResource(R.drawable.new_1);
            } else if (!TextUtils.isEmpty(itemV4Product.getHotYn()) && itemV4Product.getHotYn().equalsIgnoreCase("Y")) {
                ProductViewHolder.getBadgeView(holder).setImageResource(R.drawable.hot);
            }
            // Best is checked after new and hot, so it wins: an item with newYn "Y" and bestYn "Y"
            // shows the best badge.
            if (!TextUtils.isEmpty(itemV4Product.getBestYn()) && itemV4Product.getBestYn().equalsIgnoreCase("Y")) {
                ProductViewHolder.getBadgeView(holder).setImageResource(R.drawable.best);
            }
        }

        // Only positions 0 to 4 carry a rank image; every other position clears it, so a recycled
        // row loses its old rank.
        switch (position) {
            case 0:
                ProductViewHolder.getRankView(holder).setImageResource(R.drawable.tg_product_ranking_1);
                break;
            case 1:
                ProductViewHolder.getRankView(holder).setImageResource(R.drawable.tg_product_ranking_2);
                break;
            case 2:
                ProductViewHolder.getRankView(holder).setImageResource(R.drawable.tg_product_ranking_3);
                break;
            case 3:
                ProductViewHolder.getRankView(holder).setImageResource(R.drawable.tg_product_ranking_4);
                break;
            case 4:
                ProductViewHolder.getRankView(holder).setImageResource(R.drawable.tg_product_ranking_5);
                break;
            default:
                ProductViewHolder.getRankView(holder).setImageDrawable(null);
                break;
        }

        ProductViewHolder.getBrandNameView(holder).setText(itemV4Product.getBrandName());
        ProductViewHolder.getColorNameView(holder).setText(itemV4Product.getProductName());
        ProductViewHolder.getProductNameView(holder).setText(itemV4Product.getLineName());

        // Each null text field is set to an empty string rather than skipped, so a recycled row
        // never keeps the previous product's value.
        if (itemV4Product.getPrice() != null) {
            TextView priceView = ProductViewHolder.getPriceView(holder);
            String price = itemV4Product.getPrice();
            priceView.setText(ConvertUtils.NumberFormat(price));
        } else {
            ProductViewHolder.getPriceView(holder).setText("");
        }

        if (itemV4Product.getRating() != null) {
            ProductViewHolder.getRateView(holder).setText(itemV4Product.getRating());
        } else {
            ProductViewHolder.getRateView(holder).setText("");
        }

        if (itemV4Product.getReviewCount() != null) {
            // A count of "12" is shown as "(12)".
            ProductViewHolder.getReviewView(holder).setText("(" + itemV4Product.getReviewCount() + ")");
        } else {
            ProductViewHolder.getReviewView(holder).setText("");
        }

        // Both image paths get the image host prefixed. The color image is cropped to fill its
        // view, while the product image is fitted whole.
        Glide.with(mContext)
                .load(NetworkConst.IMAGE_HOST + itemV4Product.getColorImageUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(ProductViewHolder.getMainImageView(holder));

        Glide.with(mContext)
                .load(NetworkConst.IMAGE_HOST + itemV4Product.getProductImageUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .into(ProductViewHolder.getSubImageView(holder));
        setPersonalColor(holder, itemV4Product);
    }

    /**
     * A null list shows no season. Names match case-sensitively ("SPRING" only, not "Spring"), and
     * unknown names are ignored.
     */
    private void setPersonalColor(ProductViewHolder holder, ItemV4_Product itemV4Product) {
        // Hiding all four icons first resets a recycled row, so only seasons in this item's list
        // end up visible; a repeated name just sets the same icon visible again.
        List<String> personalColorList = itemV4Product.getProductPersonalColors();
        ProductViewHolder.getSpringView(holder).setVisibility(View.GONE);
        ProductViewHolder.getSummerView(holder).setVisibility(View.GONE);
        ProductViewHolder.getAutumnView(holder).setVisibility(View.GONE);
        ProductViewHolder.getWinterView(holder).setVisibility(View.GONE);
        if (personalColorList != null) {
            for (String color : personalColorList) {
                switch (color) {
                    case "SPRING":
                        ProductViewHolder.getSpringView(holder).setVisibility(View.VISIBLE);
                        break;
                    case "SUMMER":
                        ProductViewHolder.getSummerView(holder).setVisibility(View.VISIBLE);
                        break;
                    case "AUTUMN":
                        ProductViewHolder.getAutumnView(holder).setVisibility(View.VISIBLE);
                        break;
                    case "WINTER":
                        ProductViewHolder.getWinterView(holder).setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Receives the adapter position at click time and the item found at that position in mDataset.
     */
    public interface OnItemClickListener {
        void onProductItemClick(int position, ItemV4_Product itemV4Product);
    }

    /**
     * Looks up each view once at creation; the static getters return those fields for a given
     * holder.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView rankImage, mainImage, subImage;
        public ImageView weeklyBadgeImage;
        public ImageView springImage, summerImage, autumnImage, winterImage;

        public TextView brandNameText;
        public TextView colorNameText;
        public TextView productNameText;
        public TextView priceText, rateText, reviewText;
        public LinearLayout itemLayout;

        public ProductViewHolder(final View itemView) {
            super(itemView);
            rankImage = (ImageView) itemView.findViewById(R.id.ivRank);
            mainImage = (ImageView) itemView.findViewById(R.id.iv_main_img);
            subImage = (ImageView) itemView.findViewById(R.id.iv_sub_img);
            weeklyBadgeImage = (ImageView) itemView.findViewById(R.id.iv_weekly_hotlip_badge);
            brandNameText = (TextView) itemView.findViewById(R.id.iv_weekly_brand_name);
            productNameText = (TextView) itemView.findViewById(R.id.iv_weekly_product_name);
            springImage = (ImageView) itemView.findViewById(R.id.ivSpring);
            summerImage = (ImageView) itemView.findViewById(R.id.ivSummer);
            autumnImage = (ImageView) itemView.findViewById(R.id.ivAutumn);
            winterImage = (ImageView) itemView.findViewById(R.id.ivWinter);
            reviewText = (TextView) itemView.findViewById(R.id.tvReview);
            colorNameText = (TextView) itemView.findViewById(R.id.tv_color_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            rateText = (TextView) itemView.findViewById(R.id.tv_rate);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_weekly_hotlip_item);

            // Only the row layout ll_weekly_hotlip_item takes clicks, not the whole item view.
            bindClickListener();
        }

        public static ImageView getBadgeView(ProductViewHolder holder) {
            return holder.weeklyBadgeImage;
        }

        public static ImageView getRankView(ProductViewHolder holder) {
            return holder.rankImage;
        }

        public static ImageView getSpringView(ProductViewHolder holder) {
            return holder.springImage;
        }

        public static ImageView getSummerView(ProductViewHolder holder) {
            return holder.summerImage;
        }

        public static ImageView getAutumnView(ProductViewHolder holder) {
            return holder.autumnImage;
        }

        public static ImageView getWinterView(ProductViewHolder holder) {
            return holder.winterImage;
        }

        public static TextView getBrandNameView(ProductViewHolder holder) {
            return holder.brandNameText;
        }

        public static TextView getColorNameView(ProductViewHolder holder) {
            return holder.colorNameText;
        }

        public static TextView getProductNameView(ProductViewHolder holder) {
            return holder.productNameText;
        }

        public static TextView getPriceView(ProductViewHolder holder) {
            return holder.priceText;
        }

        public static TextView getRateView(ProductViewHolder holder) {
            return holder.rateText;
        }

        public static TextView getReviewView(ProductViewHolder holder) {
            return holder.reviewText;
        }

        public static ImageView getMainImageView(ProductViewHolder holder) {
            return holder.mainImage;
        }

        public static ImageView getSubImageView(ProductViewHolder holder) {
            return holder.subImage;
        }

        public final View.OnClickListener createClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items move. NO_POSITION, for a row being removed or not yet
                    // laid out, is ignored.
                    int position = getAdapterPosition();
                    if (clickListener != null && position != RecyclerView.NO_POSITION) {
                        clickListener.onProductItemClick(position, mDataset.get(position));
                    }
                }
            };
        }

        public final void bindClickListener() {
            itemLayout.setOnClickListener(createClickListener());
        }
    }
}
