/*
 * Shows a ranked list of ItemV4_Product entries. Each row holds rank and badge images, brand,
 * product and line names, price, rating, review count, two images loaded through Glide, and one
 * icon for each of the product's personal-color seasons. onBindViewHolder passes the item and its
 * position to setItemData, which fills every view of the row and ends with setPersonalColor. Data
 * arrives through setList, which notifies the RecyclerView. It can also arrive through updateList,
 * which only swaps the reference, so listChanged must follow. Each holder attaches a click
 * listener built from itself to its row layout once, when the holder is created.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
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

import unnamed.ConvertUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.KindClickListener;

public class HotLipKindAdapter extends RecyclerView.Adapter<HotLipKindAdapter.KindViewHolder> {

    /**
     * Null until a list is supplied. getItemCount then reports 0, so binding is not requested
     * until data exists.
     */
    public List<ItemV4_Product> mDataset;

    public Context mContext;

    public HotLipKindAdapter(Context context) {
        mContext = context;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onBindViewHolder(KindViewHolder holder, int position) {
        ItemV4_Product hotlipKindData = mDataset.get(position);
        setItemData(holder, hotlipKindData, position);
    }


    @Override
    public KindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.p_list_hl_01, parent, false);
        return  new KindViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    private void setItemData(KindViewHolder holder, ItemV4_Product item, int pos) {

        // Badges apply to positions 0 through 10, which is eleven rows. From position 11 on, the
        // badge view is hidden.
        if (pos > 10) {
            holder.getBadgeImage(holder).setVisibility(View.GONE);
        } else {
            // The drawable is cleared before the flags are checked. A row with no flag set then
            // shows an empty badge rather than the image a reused view last held.
            holder.getBadgeImage(holder).setImageDrawable(null);
            holder.getBadgeImage(holder).setVisibility(View.VISIBLE);
            // The checks ignore case and treat a null or empty flag as unset. New takes priority
            // over Hot. Best is checked afterwards and replaces either one, so an item with newYn
            // "Y" and bestYn "y" shows the best badge.
            if (!TextUtils.isEmpty(item.getNewYn()) && item.getNewYn().equalsIgnoreCase("Y")) {
                holder.getBadgeImage(holder).setImageResource(R.drawable.new_1);
            } else if (!TextUtils.isEmpty(item.getHotYn()) && item.getHotYn().equalsIgnoreCase("Y")) {
                holder.getBadgeImage(holder).setImageResource(R.drawable.hot);
            }

            if (!TextUtils.isEmpty(item.getBestYn()) && item.getBestYn().equalsIgnoreCase("Y")) {
                holder.getBadgeImage(holder).setImageResource(R.drawable.best);
            }
        }

        // Positions 0 to 4 get ranking images 1 to 5. Every later position clears the image so
        // that a reused view does not keep an old rank.
        switch (pos) {
            case 0:
                holder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_1);
                break;
            case 1:
                holder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_2);
                break;
            case 2:
                holder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_3);
                break;
            case 3:
                holder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_4);
                break;
            case 4:
                holder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_5);
                break;
            default:
                holder.getRankImage(holder).setImageDrawable(null);
                break;
        }

        // The color-name view receives the product name, and the product-name view receives the
        // line name.
        holder.getBrandName(holder).setText(item.getBrandName());
        holder.getColorName(holder).setText(item.getProductName());
        holder.getProductName(holder).setText(item.getLineName());

        // Price, rating and review count are each written when the item has a non-null value and
        // cleared otherwise.
        if (item.getPrice() != null) {
            String price = item.getPrice();
            // The raw price string goes through ConvertUtils.NumberFormat before it is displayed.
            price = ConvertUtils.NumberFormat(price);

            holder.getPriceText(holder).setText(price);
        } else {
            holder.getPriceText(holder).setText("");
        }

        if (item.getRating() != null)
            holder.getRateText(holder).setText(item.getRating());
        else
            holder.getRateText(holder).setText("");
        // The count is wrapped in parentheses, so a review count of 12 is shown as "(12)".
        if (item.getReviewCount() != null)
            holder.getReviewText(holder).setText("(" + item.getReviewCount() + ")");
        else
            holder.getReviewText(holder).setText("");

        // Both URLs are formed by appending the item's path to NetworkConst.IMAGE_HOST.
        // dontAnimate skips the transition, and the RESOURCE disk strategy caches the decoded,
        // transformed image. The color image is center-cropped to fill its view. The product image
        // is fit inside its view without cropping.
        Glide.with(mContext).load(NetworkConst.IMAGE_HOST + item.getColorImageUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(holder.getMainImage(holder));
        Glide.with(mContext).load(NetworkConst.IMAGE_HOST + item.getProductImageUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).fitCenter().into(holder.getSubImage(holder));

        // 퍼스널 컬러 적용
        setPersonalColor(holder, item);
    }

    /**
     *  퍼스널컬러 적용
     */
    private void setPersonalColor(KindViewHolder holder, ItemV4_Product item){
        // All four icons are hidden first, because the holder may still show a previous product's
        // seasons. The loop then reveals one icon for each recognized value. Unknown strings are
        // ignored, a repeated value only sets the same icon again, and a null list leaves all four
        // hidden.
        List<String> personalColor = item.getProductPersonalColors();
        holder.getSpringImage(holder).setVisibility(View.GONE);
        holder.getSummerImage(holder).setVisibility(View.GONE);
        holder.getAutumnImage(holder).setVisibility(View.GONE);
        holder.getWinterImage(holder).setVisibility(View.GONE);
        if(personalColor != null) {
            for (String s : personalColor) {
                switch (s) {
                    case "SPRING":
                        holder.getSpringImage(holder).setVisibility(View.VISIBLE); // 봄
                        break;
                    case "SUMMER":
                        holder.getSummerImage(holder).setVisibility(View.VISIBLE); // 여름
                        break;
                    case "AUTUMN":
                        holder.getAutumnImage(holder).setVisibility(View.VISIBLE); // 가을
                        break;
                    case "WINTER":
                        holder.getWinterImage(holder).setVisibility(View.VISIBLE); // 겨울
                        break;
                }
            }
        }
    }


    public class KindViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that receives the holder, such as the KindClickListener created below, reach
         * the outer adapter.
         */
        public final HotLipKindAdapter adapter = HotLipKindAdapter.this;

        public ImageView rankImage;
        public ImageView mainImage;
        public ImageView subImage;
        public ImageView badgeImage;

        public TextView brandName;
        public TextView colorName;
        public TextView productName;
        public TextView priceText;
        public TextView rateText;
        public TextView reviewText;

        public ImageView springImage;
        public ImageView summerImage;
        public ImageView autumnImage;
        public ImageView winterImage;

        public LinearLayout itemLayout;

        public KindViewHolder(View itemView) {
            super(itemView);

            rankImage = (ImageView) itemView.findViewById(R.id.ivRank);
            mainImage = (ImageView) itemView.findViewById(R.id.iv_main_img);
            subImage = (ImageView) itemView.findViewById(R.id.iv_sub_img);
            badgeImage = (ImageView) itemView.findViewById(R.id.iv_weekly_hotlip_badge);

            springImage = (ImageView) itemView.findViewById(R.id.ivSpring);
            summerImage = (ImageView) itemView.findViewById(R.id.ivSummer);
            autumnImage = (ImageView) itemView.findViewById(R.id.ivAutumn);
            winterImage = (ImageView) itemView.findViewById(R.id.ivWinter);

            brandName = (TextView) itemView.findViewById(R.id.iv_weekly_brand_name);
            colorName = (TextView) itemView.findViewById(R.id.tv_color_name);
            productName = (TextView) itemView.findViewById(R.id.iv_weekly_product_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            rateText = (TextView) itemView.findViewById(R.id.tv_rate);
            reviewText = (TextView) itemView.findViewById(R.id.tvReview);

            // itemLayout is the row's click target. Its listener is attached here, once per
            // holder, and not on each bind.
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_weekly_hotlip_item);

            //call OnClick Listener
            bindClickListener();
        }

        /**
         * Each call creates a new KindClickListener that wraps this holder.
         */
        public final View.OnClickListener createClickListener() {
            return new KindClickListener(this);
        }

        public final void bindClickListener() {
            itemLayout.setOnClickListener(createClickListener());
        }

        /**
         * These static accessors take the holder as an argument. setItemData and setPersonalColor
         * call them through the holder instance itself.
         */
        public static ImageView getBadgeImage(KindViewHolder holder) {
            return holder.badgeImage;
        }

        public static ImageView getRankImage(KindViewHolder holder) {
            return holder.rankImage;
        }

        // 퍼 컬러
        public static ImageView getSpringImage(KindViewHolder holder) { return holder.springImage; }

        public static ImageView getSummerImage(KindViewHolder holder) { return holder.summerImage; }

        public static ImageView getAutumnImage(KindViewHolder holder) { return holder.autumnImage; }

        public static ImageView getWinterImage(KindViewHolder holder) { return holder.winterImage; }


        public static TextView getBrandName(KindViewHolder holder) {
            return holder.brandName;
        }

        public static TextView getColorName(KindViewHolder holder) {
            return holder.colorName;
        }

        public static TextView getProductName(KindViewHolder holder) {
            return holder.productName;
        }

        public static TextView getPriceText(KindViewHolder holder) {
            return holder.priceText;
        }

        public static TextView getRateText(KindViewHolder holder) {
            return holder.rateText;
        }

        public static TextView getReviewText(KindViewHolder holder) {
            return holder.reviewText;
        }

        public static ImageView getMainImage(KindViewHolder holder) {
            return holder.mainImage;
        }

        public static  ImageView getSubImage(KindViewHolder holder) {
            return holder.subImage;
        }
    }

    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public HotLipKindAdapter.OnProductItemClickListener clickListener;

    /**
     * The callback receives a position and a product.
     */
    public interface OnProductItemClickListener {
        void onProductItemClick(int position, ItemV4_Product vo);
    }

    public void setOnItemClickListener(HotLipKindAdapter.OnProductItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView. Call listChanged afterwards
     * so the rows reflect the new list.
     */
    public void updateList(List<ItemV4_Product> list) {
        this.mDataset = list;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or an empty list, so the adapter can be attached before any data
        // arrives.
        return (mDataset != null && mDataset.size() > 0) ? mDataset.size() : 0;
    }

    /**
     * The first call keeps the caller's list object. Each later call clears that object and copies
     * the new entries into it, and then every row is redrawn.
     */
    public void setList(List<ItemV4_Product> list) {

        if (this.mDataset != null){
            this.mDataset.clear();
            this.mDataset.addAll(list);
        } else {
            this.mDataset = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Forces a full rebind. Use it after updateList or after the held list was changed in place.
     */
    public void listChanged(){
        notifyDataSetChanged();
    }

}
