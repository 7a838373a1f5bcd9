/*
 * Binds a ranked list of ItemV4_Product entries to rows inflated from p_list_hl_01. setList,
 * updateList and addList change the backing list, and a RecyclerView notification follows, either
 * inside the method or from a later listChanged call. onBindViewHolder passes each product and its
 * position to setItemData. That method sets the badge and rank image from the position, fills the
 * text views, loads two images with Glide and shows one icon per matching season. Each
 * ProductViewHolder caches its child views and attaches a ProductClickListener built around itself
 * to the row layout, while setOnItemClickListener stores a ProductItemClickListener in
 * clickListener.
 */
package com.alvobex.colortailor.ui.activity.list.adapter;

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
import unnamed.ProductClickListener;

public class WeeklyHotLipPersonalColorAdapter extends RecyclerView.Adapter<WeeklyHotLipPersonalColorAdapter.ProductViewHolder> {

    /**
     * Null until setList or updateList supplies a list; getItemCount treats null as empty, while
     * addList and onBindViewHolder read it directly.
     */
    public List<ItemV4_Product> mDataset;
    public Context mContext;

    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public ProductItemClickListener clickListener;

    /**
     * Looks up every child view once at construction, so binding only sets values; the static
     * getters hand back those cached views.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public ImageView rankImage;
        public ImageView mainImage;
        public ImageView subImage;
        public ImageView badgeImage;
        public ImageView springImage;
        public ImageView summerImage;
        public ImageView autumnImage;
        public ImageView winterImage;
        public TextView brandName;
        public TextView productName;
        public TextView price;
        public TextView rate;
        public TextView reviewCount;
        public TextView colorName;
        public LinearLayout itemLayout;

        public ProductViewHolder(View itemView) {

            super(itemView);

            rankImage = (ImageView) itemView.findViewById(R.id.ivRank);
            mainImage = (ImageView) itemView.findViewById(R.id.iv_main_img);
            subImage = (ImageView) itemView.findViewById(R.id.iv_sub_img);
            badgeImage = (ImageView) itemView.findViewById(R.id.iv_weekly_hotlip_badge);
            brandName = (TextView) itemView.findViewById(R.id.iv_weekly_brand_name);
            productName = (TextView) itemView.findViewById(R.id.iv_weekly_product_name);
            springImage = (ImageView) itemView.findViewById(R.id.ivSpring);
            summerImage = (ImageView) itemView.findViewById(R.id.ivSummer);
            autumnImage = (ImageView) itemView.findViewById(R.id.ivAutumn);
            winterImage = (ImageView) itemView.findViewById(R.id.ivWinter);
            reviewCount = (TextView) itemView.findViewById(R.id.tvReview);
            colorName = (TextView) itemView.findViewById(R.id.tv_color_name);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            rate = (TextView) itemView.findViewById(R.id.tv_rate);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_weekly_hotlip_item);

            // Runs after the lookups because it needs itemLayout; every holder's row layout gets
            // its own ProductClickListener built around that holder.
            bindClickListener();
        }

        static public ImageView getBadgeImage(ProductViewHolder holder) {
            return holder.badgeImage;
        }

        static public ImageView getRankImage(ProductViewHolder holder) {
            return holder.rankImage;
        }

        static public ImageView getSpringImage(ProductViewHolder holder) {
            return holder.springImage;
        }

        static public ImageView getSummerImage(ProductViewHolder holder) {
            return holder.summerImage;
        }

        static public ImageView getAutumnImage(ProductViewHolder holder) {
            return holder.autumnImage;
        }

        static public ImageView getWinterImage(ProductViewHolder holder) {
            return holder.winterImage;
        }

        static public TextView getBrandName(ProductViewHolder holder) {
            return holder.brandName;
        }

        static public TextView getColorName(ProductViewHolder holder) {
            return holder.colorName;
        }

        static public TextView getProductName(ProductViewHolder holder) {
            return holder.productName;
        }

        static public TextView getPriceView(ProductViewHolder holder) {
            return holder.price;
        }

        static public TextView getRateView(ProductViewHolder holder) {
            return holder.rate;
        }

        static public TextView getReviewCountView(ProductViewHolder holder) {
            return holder.reviewCount;
        }

        static public ImageView getMainImage(ProductViewHolder holder) {
            return holder.mainImage;
        }

        static public ImageView getSubImage(ProductViewHolder holder) {
            return holder.subImage;
        }

        public final View.OnClickListener createClickListener() {
            return new ProductClickListener(this);
        }

        public final void bindClickListener() {

            itemLayout.setOnClickListener(createClickListener());
        }
    }

    public interface ProductItemClickListener {

        void onProductItemClick(int position, ItemV4_Product product);
    }

    public void setOnItemClickListener(ProductItemClickListener listener) {

        this.clickListener = listener;
    }

    public WeeklyHotLipPersonalColorAdapter(Context context) {

        this.mContext = context;
    }

    public void addList(List<ItemV4_Product> list) {

        // The size is taken before appending so the insertion notice covers exactly the new rows.
        // With 20 items held and 10 added, rows 20 to 29 are announced and the existing rows are
        // not rebound. mDataset must already be non-null.
        int startIndex = mDataset.size();

        mDataset.addAll(list);
        notifyItemRangeInserted(startIndex, list.size());
    }

    public void listChanged() {

        // Rebinds every row; pair it with updateList, which changes the data without telling the
        // RecyclerView.
        notifyDataSetChanged();
    }

    public void updateList(List<ItemV4_Product> list) {

        // Only swaps the reference and sends no notification, so the screen keeps showing the old
        // rows until listChanged or another notify call runs.
        mDataset = list;
    }

    /**
     * Hides all four season icons so setPersonalColor starts from a blank state; a recycled holder
     * would otherwise keep icons from the product it showed before.
     */
    private void setInitPersonalColors(ProductViewHolder holder) {

        ProductViewHolder.getSpringImage(holder).setVisibility(View.GONE);
        ProductViewHolder.getSummerImage(holder).setVisibility(View.GONE);
        ProductViewHolder.getAutumnImage(holder).setVisibility(View.GONE);
        ProductViewHolder.getWinterImage(holder).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Reports 0 for a null or empty list, so nothing is drawn before data arrives.
        if(mDataset != null && mDataset.size() > 0) {
            count = mDataset.size();
        }
        return count;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        // Binding is delegated to setItemData together with the position, which drives the badge
        // and rank choices.
        ItemV4_Product itemV4_product = mDataset.get(position);

        setItemData(holder, itemV4_product, position);
    }

    private void setItemData(final ProductViewHolder holder, ItemV4_Product itemV4_product, int position) {

        // Badges are limited to positions 0 to 9; from position 10 on the badge is hidden whatever
        // the flags say.
        if (position > 9) {
            ProductViewHolder.getBadgeImage(holder).setVisibility(View.GONE);
        } else {
            ProductViewHolder.getBadgeImage(holder).setVisibility(View.VISIBLE);

            // The new flag wins over the hot flag, each matched case-insensitively against Y; with
            // neither set, the badge is hidden.
            if (!TextUtils.isEmpty(itemV4_product.getNewYn()) && itemV4_product.getNewYn().equalsIgnoreCase("Y")) {

                ProductViewHolder.getBadgeImage(holder).setImageResource(R.drawable.new_1);
            } else if (!TextUtils.isEmpty(itemV4_product.getHotYn()) && itemV4_product.getHotYn().equalsIgnoreCase("Y")) {
                ProductViewHolder.getBadgeImage(holder).setImageResource(R.drawable.hot);
            } else {
                ProductViewHolder.getBadgeImage(holder).setVisibility(View.GONE);
            }

            // Checked after the new/hot choice and re-shows the badge, so best overrides both:
            // newYn Y with bestYn y at position 3 shows the best image.
            if (!TextUtils.isEmpty(itemV4_product.getBestYn()) && itemV4_product.getBestYn().equalsIgnoreCase("Y")) {
                ProductViewHolder.getBadgeImage(holder).setImageResource(R.drawable.best);
                ProductViewHolder.getBadgeImage(holder).setVisibility(View.VISIBLE);
            }
        }

        // Positions 0 to 9 each get their own ranking drawable, position 0 showing
        // tg_product_ranking_1 and so on. A later position hides the rank image, which also clears
        // one left visible by a recycled top-ten row.
        switch (position) {
            case 0:

                ProductViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_1);
                ProductViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);

                break;
            case 1:

                ProductViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_2);
                ProductViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;

            case 2:
                ProductViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_3);
                ProductViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);

                break;

            case 3:
                ProductViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_4);
                ProductViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);

                break;

            case 4:
                ProductViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_5);
                ProductViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;

            case 5:

                ProductViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_6);
                ProductViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);

                break;

            case 6:

                ProductViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_7);
                ProductViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;

            case 7:
                ProductViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_8);
                ProductViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 8:

                ProductViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_9);
                ProductViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 9:

                ProductViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_10);
                ProductViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;

            default:
                ProductViewHolder.getRankImage(holder).setVisibility(View.GONE);
        }

        // The brand view gets the brand name, the color-name view gets the product name, and the
        // product-name view gets the line name.
        ProductViewHolder.getBrandName(holder).setText(itemV4_product.getBrandName());
        ProductViewHolder.getColorName(holder).setText(itemV4_product.getProductName());
        ProductViewHolder.getProductName(holder).setText(itemV4_product.getLineName());

        // A null price, rating or review count clears that view's text.
        if (itemV4_product.getPrice() != null) {

            String price = itemV4_product.getPrice();
            price = ConvertUtils.NumberFormat(price);

            ProductViewHolder.getPriceView(holder).setText(price);
        } else {
            ProductViewHolder.getPriceView(holder).setText("");
        }

        if (itemV4_product.getRating() != null) {
            ProductViewHolder.getRateView(holder).setText(itemV4_product.getRating());
        } else {
            ProductViewHolder.getRateView(holder).setText("");
        }

        if (itemV4_product.getReviewCount() != null) {
            // A review count of 42 is shown as (42).
            String strReviewCount = "(" + itemV4_product.getReviewCount() + ")";
            ProductViewHolder.getReviewCountView(holder).setText(strReviewCount);
        } else {
            ProductViewHolder.getReviewCountView(holder).setText("");
        }

        // Image paths are relative and get NetworkConst.IMAGE_HOST prepended. The color image is
        // cropped to fill its view and the product image is scaled to fit inside its view. Both
        // load without a fade-in and cache the transformed result on disk.
        Glide.with(mContext).load(NetworkConst.IMAGE_HOST + itemV4_product.getColorImageUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(ProductViewHolder.getMainImage(holder));

        Glide.with(mContext).load(NetworkConst.IMAGE_HOST + itemV4_product.getProductImageUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .into(ProductViewHolder.getSubImage(holder));

        // The reset must come first because setPersonalColor only ever turns icons on.
        setInitPersonalColors(holder);
        setPersonalColor(holder, itemV4_product);
    }

    private void setPersonalColor(final ProductViewHolder holder, ItemV4_Product itemV4_product) {

        // A null list leaves all four icons hidden by the earlier reset.
        List<String> items = itemV4_product.getProductPersonalColors();

        if (items != null) {

            for (String item : items) {

                int seasonIndex = -1;

                // Matching is exact and case-sensitive. Any other string keeps seasonIndex at -1
                // and shows nothing, and a repeated season only sets the same icon visible again.
                // For [SPRING, WINTER], the first and last icons show.
                switch (item) {
                    case "SPRING":
                        seasonIndex = 0;
                        break;
                    case "SUMMER":
                        seasonIndex = 1;
                        break;
                    case "AUTUMN":
                        seasonIndex = 2;
                        break;
                    case "WINTER":
                        seasonIndex = 3;
                        break;

                }

                switch (seasonIndex) {
                    case -1:
                        break;
                    case 0:
                        ProductViewHolder.getSpringImage(holder).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ProductViewHolder.getSummerImage(holder).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ProductViewHolder.getAutumnImage(holder).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ProductViewHolder.getWinterImage(holder).setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /** 새롭게 List 를 설정 **/
    public void setList(List<ItemV4_Product> items) {

        // When a different list is already held, it is cleared and refilled from items, so the
        // adapter keeps its own list object. On first use, or when the held list is passed again,
        // items itself is kept. notifyDataSetChanged then rebinds all rows.
        if (this.mDataset != null && this.mDataset != items) {

            this.mDataset.clear();
            this.mDataset.addAll(items);

        } else {
            this.mDataset = items;
        }

        notifyDataSetChanged();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row is inflated from p_list_hl_01 without attaching it to parent, since
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.p_list_hl_01, parent, false);

        return new ProductViewHolder(view);
    }
}
