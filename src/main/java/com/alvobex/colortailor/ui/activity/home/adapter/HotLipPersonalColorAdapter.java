/*
 * Shows a ranked list of ItemV4_Product entries in the same row layout and with the same per-row
 * content as HotLipKindAdapter. The click listener on each row is a WeeklyLipsClickListener.
 * onBindViewHolder hands the item and its position to setItemData. setItemData sets the badge and
 * rank images by position and flags, fills the text fields, starts the two Glide image loads, and
 * finally updates the season icons through setPersonalColor. setList replaces the contents and
 * notifies the RecyclerView. updateList only swaps the reference and needs listChanged afterwards.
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
import unnamed.WeeklyLipsClickListener;

public class HotLipPersonalColorAdapter extends RecyclerView.Adapter<HotLipPersonalColorAdapter.PersonalColorViewHolder> {

    /**
     * Null until data is supplied. getItemCount reports 0 in that case, so no bind reads it.
     */
    public List<ItemV4_Product> mDataset;

    public Context mContext;

    public HotLipPersonalColorAdapter(Context context) {
        mContext = context;
    }

    @Override
    public HotLipPersonalColorAdapter.PersonalColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.p_list_hl_01, parent, false);
        return  new HotLipPersonalColorAdapter.PersonalColorViewHolder(view);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onBindViewHolder(PersonalColorViewHolder holder, int position) {
        ItemV4_Product hotlipPersonalColorData = mDataset.get(position);
        setItemData(holder, hotlipPersonalColorData, position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so the adapter can be attached before data arrives.
        return (mDataset != null && mDataset.size() > 0) ? mDataset.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    private void setItemData(PersonalColorViewHolder holder, ItemV4_Product item, int pos) {

        // Only positions 0 through 10 carry a badge. The badge view is hidden from position 11
        // onward.
        if (pos > 10) {
            holder.getBadgeImage(holder).setVisibility(View.GONE);
        } else {
            // The drawable is cleared first. A product with no flag set then shows a blank badge
            // instead of the image left by a reused view.
            holder.getBadgeImage(holder).setImageDrawable(null);
            holder.getBadgeImage(holder).setVisibility(View.VISIBLE);
            // The flags are compared without regard to case, and null or empty counts as unset.
            // New wins over Hot. Best is checked last and overrides both, so hotYn "Y" with bestYn
            // "Y" shows the best badge.
            if (!TextUtils.isEmpty(item.getNewYn()) && item.getNewYn().equalsIgnoreCase("Y")) {
                holder.getBadgeImage(holder).setImageResource(R.drawable.new_1);
            } else if (!TextUtils.isEmpty(item.getHotYn()) && item.getHotYn().equalsIgnoreCase("Y")) {
                holder.getBadgeImage(holder).setImageResource(R.drawable.hot);
            }

            if (!TextUtils.isEmpty(item.getBestYn()) && item.getBestYn().equalsIgnoreCase("Y")) {
                holder.getBadgeImage(holder).setImageResource(R.drawable.best);
            }
        }

        // Rank images exist for the top five only. For example, position 2 shows
        // tg_product_ranking_3, and position 5 and later show none.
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

        // Each of price, rating and review count is applied when non-null and cleared otherwise.
        if (item.getPrice() != null) {
            String price = item.getPrice();
            // The price string goes through ConvertUtils.NumberFormat before it is displayed.
            price = ConvertUtils.NumberFormat(price);
            holder.getPriceText(holder).setText(price);
        } else {
            holder.getPriceText(holder).setText("");
        }

        if (item.getRating() != null)
            holder.getRateText(holder).setText(item.getRating());
        else
            holder.getRateText(holder).setText("");

        // The count is shown inside parentheses, so 7 reviews appear as "(7)".
        if (item.getReviewCount() != null)
            holder.getReviewText(holder).setText("(" + item.getReviewCount() + ")");
        else
            holder.getReviewText(holder).setText("");

        // The image URL is NetworkConst.IMAGE_HOST followed by the item's color image path. The
        // image is center-cropped, loaded without an animation, and cached on disk as the
        // transformed resource.
        Glide.with(mContext).load(NetworkConst.IMAGE_HOST + item.getColorImageUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(holder.getMainImage(holder));

        // The product image uses the same host prefix and caching, but is fit inside the view
        // instead of cropped.
        Glide.with(mContext).load(NetworkConst.IMAGE_HOST + item.getProductImageUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).fitCenter().into(holder.getSubImage(holder));

        // 퍼스널 컬러 적용
        setPersonalColor(holder, item);
    }

    /**
     *  퍼스널컬러 적용
     */
    private void setPersonalColor(HotLipPersonalColorAdapter.PersonalColorViewHolder holder, ItemV4_Product item){
        // All four icons are hidden before the list is read, because a reused holder may still
        // show another product's seasons.
        holder.getSpringImage(holder).setVisibility(View.GONE);
        holder.getSummerImage(holder).setVisibility(View.GONE);
        holder.getAutumnImage(holder).setVisibility(View.GONE);
        holder.getWinterImage(holder).setVisibility(View.GONE);
        // Each recognized season name reveals its icon. Other strings are skipped, and a null list
        // leaves every icon hidden.
        List<String> personalColor = item.getProductPersonalColors();
        if (personalColor != null) {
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

    public class PersonalColorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that receives the holder, such as the WeeklyLipsClickListener below, reach the
         * outer adapter.
         */
        public final HotLipPersonalColorAdapter adapter = HotLipPersonalColorAdapter.this;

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

        public PersonalColorViewHolder(View itemView) {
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

            // itemLayout is the view that takes row clicks. Its listener is attached once, when
            // the holder is created, not on each bind.
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_weekly_hotlip_item);

            //call OnClick Listener
            bindClickListener();
        }

        /**
         * Each call wraps this holder in a new WeeklyLipsClickListener.
         */
        public final View.OnClickListener createClickListener() {
            return new WeeklyLipsClickListener(this);
        }

        public final void bindClickListener() {
            itemLayout.setOnClickListener(createClickListener());
        }

        /**
         * These static accessors take the holder explicitly, and setItemData calls them through
         * that same holder.
         */
        public static ImageView getBadgeImage(PersonalColorViewHolder holder) {
            return holder.badgeImage;
        }

        public static ImageView getRankImage(PersonalColorViewHolder holder) {
            return holder.rankImage;
        }

        public static ImageView getSpringImage(PersonalColorViewHolder holder) { return holder.springImage; }

        public static ImageView getSummerImage(PersonalColorViewHolder holder) { return holder.summerImage; }

        public static ImageView getAutumnImage(PersonalColorViewHolder holder) { return holder.autumnImage; }

        public static ImageView getWinterImage(PersonalColorViewHolder holder) { return holder.winterImage; }

        public static TextView getBrandName(PersonalColorViewHolder holder) {
            return holder.brandName;
        }

        public static TextView getColorName(PersonalColorViewHolder holder) {
            return holder.colorName;
        }

        public static TextView getProductName(PersonalColorViewHolder holder) {
            return holder.productName;
        }

        public static TextView getPriceText(PersonalColorViewHolder holder) {
            return holder.priceText;
        }

        public static TextView getRateText(PersonalColorViewHolder holder) {
            return holder.rateText;
        }

        public static TextView getReviewText(PersonalColorViewHolder holder) {
            return holder.reviewText;
        }

        public static ImageView getMainImage(PersonalColorViewHolder holder) {
            return holder.mainImage;
        }

        public static  ImageView getSubImage(PersonalColorViewHolder holder) {
            return holder.subImage;
        }
    }

    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public HotLipPersonalColorAdapter.PersonalColorItemClickListener clickListener;

    /**
     * The callback receives a position and a product.
     */
    public interface PersonalColorItemClickListener {
        void onProductItemClick(int position, ItemV4_Product vo);
    }

    public void setOnItemClickListener(HotLipPersonalColorAdapter.PersonalColorItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView. listChanged must follow for the
     * rows to update.
     */
    public void updateList(List<ItemV4_Product> list) {
        this.mDataset = list;
    }



    /**
     * The first call keeps the caller's list object. Later calls clear that object and copy the
     * new entries in, so the first list passed in is changed too, and then every row is redrawn.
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
