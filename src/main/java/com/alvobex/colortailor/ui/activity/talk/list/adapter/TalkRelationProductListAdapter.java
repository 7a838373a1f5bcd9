/*
 * Shows a list of Product records as RecyclerView rows, each with two images, brand, line, name,
 * price, rating, season badges and a best/new badge. setProductListData stores the list and
 * triggers a rebind. RecyclerView then calls onCreateViewHolder, which inflates a row and attaches
 * its click listener once, and onBindViewHolder for each visible position. Each bind first resets
 * the row in initUi and then fills it in setItemData. That order matters because the badge steps
 * only ever make views visible. mContext is shared by row inflation and every Glide load and
 * clear.
 */
package com.alvobex.colortailor.ui.activity.talk.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Product;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.ProductItemSelectListener;
import unnamed.RelationProductClickListener;

/**
 * 관련 상품 정보를 노출하는 Adapter
 */
public class TalkRelationProductListAdapter extends RecyclerView.Adapter<TalkRelationProductListAdapter.RelationProductViewHolder> {

    /**
     * Used both to inflate each row and as the Glide request scope for every image load and clear.
     */
    public Context mContext;
    /**
     * Stays null until the first setProductListData call; getItemCount reports zero rows for null,
     * so no bind reads it before a list is set.
     */
    public ArrayList<Product> mRelationProductDataList;

    /**
     * talk 화면에서 관련 상품 누를 때 이벤트
     */
    public final ProductItemSelectListener mTalkRelationProductListener;

    /**
     * Leaves the product list unset, so the adapter shows no rows until setProductListData is
     * called.
     */
    public TalkRelationProductListAdapter(Context context, ProductItemSelectListener talkRelationProductListener) {
        this.mContext = context;
        this.mTalkRelationProductListener = talkRelationProductListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RelationProductViewHolder holder, int position) {
        // Must run before setItemData because the badge methods never hide anything; a recycled
        // row that showed a SPRING product and is rebound to a WINTER-only product would otherwise
        // show both spring and winter badges.
        initUi(holder);
        // RecyclerView passes positions from 0 to getItemCount() - 1, so this get stays in range
        // as long as the list has not changed since the last notify.
        setItemData(holder, mRelationProductDataList.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull RelationProductViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        if (mRelationProductDataList != null && mRelationProductDataList.size() > 0) {
            return mRelationProductDataList.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RelationProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent ViewGroup, so layout_ attributes on the root element
        // of the item layout are not applied to it.
        View view = View.inflate(mContext, R.layout.item_talk_relation_product, null);
        // The holder constructor attaches the click listener, so each row is wired once here
        // rather than on every bind.
        return new RelationProductViewHolder(view);
    }

    /**
     * The first call keeps the caller's list object itself, so later changes the caller makes to
     * that list reach the adapter after a notify. Later calls with another list copy into the held list. A null
     * list is accepted only while none is held; once a list is held, addAll(null) throws.
     */
    public void setProductListData(ArrayList<Product> productList) {
        // The identity check matters when the caller passes back the list already held: clearing
        // that same object first would leave addAll copying an emptied list, and every row would
        // be lost.
        if (mRelationProductDataList != null && mRelationProductDataList != productList) {
            mRelationProductDataList.clear();
            mRelationProductDataList.addAll(productList);
        } else {
            mRelationProductDataList = productList;
        }
        // Runs on both branches and rebinds every visible row.
        notifyDataSetChanged();
    }

    private void initUi(RelationProductViewHolder holder) {
        // Cancels any pending load into these ImageViews, so an image from the product this holder
        // showed earlier cannot arrive after the rebind.
        Glide.with(mContext).clear(RelationProductViewHolder.getProductColorImage(holder));
        Glide.with(mContext).clear(RelationProductViewHolder.getProductImage(holder));

        // Hides all four season badges and the best/new badge, so the later steps need only show
        // the ones the new product calls for.
        RelationProductViewHolder.getSpringBadge(holder).setVisibility(View.GONE);
        RelationProductViewHolder.getSummerBadge(holder).setVisibility(View.GONE);
        RelationProductViewHolder.getAutumnBadge(holder).setVisibility(View.GONE);
        RelationProductViewHolder.getWinterBadge(holder).setVisibility(View.GONE);
        RelationProductViewHolder.getBadgeImage(holder).setVisibility(View.GONE);
    }

    /**
     * 관련 상품 정보값 세팅
     *
     * @param holder      각 item view 값에 접근을 위한 holder
     * @param productData 관련 상품 정보값 contents
     */
    private void setItemData(RelationProductViewHolder holder, Product productData) {
        String productColorURL = productData.getColorImageUrl();
        String productImageURL = productData.getProductImageUrl();
        String brandName = productData.getBrandName();
        String lineName = productData.getLineName();
        String productName = productData.getProductName();
        String productPrice = productData.getPrice();
        String productRating = productData.getRating();
        String productReviewCount = productData.getReviewCount();

        Glide.with(mContext).clear(RelationProductViewHolder.getProductColorImage(holder));
        Glide.with(mContext).clear(RelationProductViewHolder.getProductImage(holder));
        // centerCrop fills the color swatch view and crops the overflow. The product image below
        // uses fitCenter and keeps the whole picture inside its view. DiskCacheStrategy.RESOURCE
        // stores the decoded, transformed result on disk rather than the source data.
        Glide.with(mContext)
                .load(productColorURL)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(RelationProductViewHolder.getProductColorImage(holder));

        Glide.with(mContext)
                .load(productImageURL)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .into(RelationProductViewHolder.getProductImage(holder));

        // Each text falls back to "" when null or empty, so a recycled TextView is always
        // overwritten and never keeps the previous product's text.
        RelationProductViewHolder.getBrandText(holder).setText(!TextUtils.isEmpty(brandName) ? brandName : "");
        RelationProductViewHolder.getLineNameText(holder).setText(!TextUtils.isEmpty(lineName) ? lineName : "");
        RelationProductViewHolder.getProductNameText(holder).setText(!TextUtils.isEmpty(productName) ? productName : "");
        RelationProductViewHolder.getPriceText(holder).setText(!TextUtils.isEmpty(productPrice) ? productPrice : "");
        // Only null or empty values get defaults; other values are used as given. For example,
        // rating "4.5" with a null review count shows "4.5(000)", and both empty shows "0.0(000)".
        if (TextUtils.isEmpty(productRating)) {
            productRating = "0.0";
        }
        if (TextUtils.isEmpty(productReviewCount)) {
            productReviewCount = "000";
        }
        RelationProductViewHolder.getRatingText(holder).setText(productRating + "(" + productReviewCount + ")");

        // Called after initUi has hidden every badge, so these two methods only add visibility.
        setPersonalColor(holder, productData);
        setBadge(holder, productData);
    }

    /**
     * 상품의 어울리는 퍼스널 컬러 세팅
     *
     * @param holder      각 item view 값에 접근을 위한 holder
     * @param productData 관련 상품 정보값 contents
     */
    private void setPersonalColor(RelationProductViewHolder holder, Product productData) {
        List<String> personalColors = productData.getProductPersonalColors();
        // A null list leaves all season badges hidden from initUi.
        if (personalColors != null) {
            for (String color : personalColors) {
                int colorCode = -1;
                // Matching is exact and case-sensitive: "spring" or any other value leaves
                // colorCode at -1, which matches no case below, so no badge appears. Entries must
                // be non-null, since a switch on a null String throws NullPointerException. A
                // repeated season just sets the same badge visible again.
                switch (color) {
                    case "SPRING":
                        colorCode = 0;
                        break;
                    case "SUMMER":
                        colorCode = 1;
                        break;
                    case "AUTUMN":
                        colorCode = 2;
                        break;
                    case "WINTER":
                        colorCode = 3;
                        break;
                }

                // Turns the code from the first switch into the matching badge; several seasons in
                // the list can show several badges at once.
                switch (colorCode) {
                    case 0:
                        RelationProductViewHolder.getSpringBadge(holder).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        RelationProductViewHolder.getSummerBadge(holder).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        RelationProductViewHolder.getAutumnBadge(holder).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        RelationProductViewHolder.getWinterBadge(holder).setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * 관련 상품 뱃지 세팅 (best, new)
     *
     * @param holder      각 item view 값에 접근을 위한 holder
     * @param productData 관련 상품 정보값 contents
     */
    private void setBadge(RelationProductViewHolder holder, Product productData) {
        String isBest = productData.getBestYn();
        String isNew = productData.getNewYn();
        // Best is checked first, so a product with both flags "Y" shows only the best badge.
        // equalsIgnoreCase also accepts "y". With neither flag set, the badge stays hidden from
        // initUi.
        if (!TextUtils.isEmpty(isBest) && "Y".equalsIgnoreCase(isBest)) {
            RelationProductViewHolder.getBadgeImage(holder).setImageResource(R.drawable.tg_product_best);
            RelationProductViewHolder.getBadgeImage(holder).setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(isNew) && "Y".equalsIgnoreCase(isNew)) {
                RelationProductViewHolder.getBadgeImage(holder).setImageResource(R.drawable.tg_product_new);
                RelationProductViewHolder.getBadgeImage(holder).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An inner class of the adapter that looks up each child view once per inflated row, so binds
     * do not repeat findViewById.
     */
    public class RelationProductViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;
        public ImageView productColorImage;
        public ImageView productImage;
        public ImageView springBadge;
        public ImageView summerBadge;
        public ImageView autumnBadge;
        public ImageView winterBadge;
        public ImageView badgeImage;
        public TextView brandText;
        public TextView lineNameText;
        public TextView productNameText;
        public TextView priceText;
        public TextView ratingText;

        /**
         * Every view ID must exist in item_talk_relation_product; the adapter dereferences each of
         * these fields during bind.
         */
        public RelationProductViewHolder(View item) {
            super(item);
            rootLayout = item.findViewById(R.id.clTalkRelationProduct);
            productColorImage = item.findViewById(R.id.ivProductColor);
            productImage = item.findViewById(R.id.ivProduct);
            brandText = item.findViewById(R.id.tvBrandName);
            lineNameText = item.findViewById(R.id.tvLineName);
            productNameText = item.findViewById(R.id.tvProductName);
            priceText = item.findViewById(R.id.tvProductPrice);
            ratingText = item.findViewById(R.id.tvRatingAndCount);

            springBadge = item.findViewById(R.id.ivSpring);
            summerBadge = item.findViewById(R.id.ivSummer);
            autumnBadge = item.findViewById(R.id.ivAutumn);
            winterBadge = item.findViewById(R.id.ivWinter);
            badgeImage = item.findViewById(R.id.ivBadge);

            // click listener
            bindClickListener();
        }

        /**
         * These static accessors take the holder explicitly, and the adapter reads every row view
         * through them rather than through the fields.
         */
        public static ImageView getProductColorImage(RelationProductViewHolder holder) {
            return holder.productColorImage;
        }

        public static ImageView getProductImage(RelationProductViewHolder holder) {
            return holder.productImage;
        }

        public static TextView getPriceText(RelationProductViewHolder holder) {
            return holder.priceText;
        }

        public static TextView getRatingText(RelationProductViewHolder holder) {
            return holder.ratingText;
        }

        public static ImageView getSpringBadge(RelationProductViewHolder holder) {
            return holder.springBadge;
        }

        public static ImageView getSummerBadge(RelationProductViewHolder holder) {
            return holder.summerBadge;
        }

        public static ImageView getAutumnBadge(RelationProductViewHolder holder) {
            return holder.autumnBadge;
        }

        public static ImageView getWinterBadge(RelationProductViewHolder holder) {
            return holder.winterBadge;
        }

        public static ImageView getBadgeImage(RelationProductViewHolder holder) {
            return holder.badgeImage;
        }

        public static TextView getBrandText(RelationProductViewHolder holder) {
            return holder.brandText;
        }

        public static TextView getLineNameText(RelationProductViewHolder holder) {
            return holder.lineNameText;
        }

        public static TextView getProductNameText(RelationProductViewHolder holder) {
            return holder.productNameText;
        }

        /**
         * The listener sits on the row's root ConstraintLayout and is set once per holder, since
         * only the constructor calls this.
         */
        public final void bindClickListener() {
            rootLayout.setOnClickListener(createClickListener());
        }

        /**
         * Each call builds a new RelationProductClickListener around this holder; what a tap does
         * is decided by that class.
         */
        public final View.OnClickListener createClickListener() {
            return new RelationProductClickListener(this);
        }
    }
}
