/*
 * Binds a list of ItemV4_Product records into RecyclerView rows built from the p_list_hl_01
 * layout, showing rank, badge, brand, names, price, rating, review count, two images and season
 * icons. Callers supply the list through setList, updateList or addList, and the RecyclerView then
 * calls getItemCount, onCreateViewHolder and onBindViewHolder. Binding goes through setItemData,
 * which ends with setInitPersonalColors followed by setPersonalColor. Because holders are
 * recycled, each bind sets every view it touches, including hidden and empty states. Row clicks
 * are wired once per holder when it is created, not during binding.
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

import unnamed.GlossyItemClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ConvertUtils;
import com.bumptech.glide.Glide;

/**
 * 위클리 핫립스 리스트 아답터
 */
public class WeeklyHotLipGlossyAdapter extends RecyclerView.Adapter<WeeklyHotLipGlossyAdapter.GlossyViewHolder> {

    /**
     * Context given to Glide.with for both image loads; inflation uses the parent's context
     * instead.
     */
    public Context mContext;
    /**
     * Backing list, null until setList or updateList runs, and getItemCount reports 0 while it is
     * null. After the first setList this is the caller's own list object, and a later setList
     * clears and refills that same object.
     */
    public List<ItemV4_Product> mDataset;
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public GlossyProductClickListener clickListener;

    /**
     * Only the context is stored; a list must be supplied through setList or updateList before
     * addList is called.
     */
    public WeeklyHotLipGlossyAdapter(Context context){
        mContext = context;
    }

    /**
     * Only defers to the RecyclerView base class; nothing else happens on attach.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Appends and notifies only the inserted range, so rows already shown are not rebound.
     * Example: with 20 items held and 5 added, start is 20 and count is 5, covering positions 20
     * to 24. mDataset must already be set because its size is read first.
     */
    public void addList(List<ItemV4_Product> dataList){
        int currentSize = mDataset.size();
        mDataset.addAll(dataList);
        notifyItemRangeInserted(currentSize, dataList.size());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report 0, so nothing is shown before data arrives.
        if(mDataset == null || mDataset.size() <= 0){
            return 0;
        } else {
            return mDataset.size();
        }
    }


    /**
     * Full refresh for callers that changed mDataset in place or swapped it through updateList.
     */
    public void listChanged(){
        notifyDataSetChanged();
    }

    @Override
    public GlossyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.p_list_hl_01, parent, false);
        GlossyViewHolder vh = new GlossyViewHolder(view);
        return vh;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(GlossyViewHolder glossyViewHolder, int position) {
        // position indexes mDataset directly, so the list must not change without a matching
        // notify call.
        ItemV4_Product product = mDataset.get(position);
        setItemData(glossyViewHolder, product, position);
    }


    /**
     * Writes every view of the row from one product; position drives rank and badge because rank
     * follows list order.
     */
    private void setItemData(GlossyViewHolder holder, ItemV4_Product product, int position){


        // 상위 10위까지만 배지 표시
        if(position > 9){
            // Rows past the tenth never show a badge, and hiding it here clears a badge left over
            // from the holder's earlier use.
            GlossyViewHolder.getBadgeImage(holder).setVisibility(View.GONE);
        } else {
            // Starts hidden and becomes visible only when a flag below is Y (case ignored): newYn
            // gives new_1, otherwise hotYn gives hot. Example: all flags empty at position 3
            // leaves the badge hidden.
            GlossyViewHolder.getBadgeImage(holder).setVisibility(View.GONE);

            if(!TextUtils.isEmpty(product.getNewYn()) && product.getNewYn().equalsIgnoreCase("Y")){
                GlossyViewHolder.getBadgeImage(holder).setImageResource(R.drawable.new_1);
                GlossyViewHolder.getBadgeImage(holder).setVisibility(View.VISIBLE);
            } else if(!TextUtils.isEmpty(product.getHotYn()) && product.getHotYn().equalsIgnoreCase("Y")){
                GlossyViewHolder.getBadgeImage(holder).setImageResource(R.drawable.hot);
                GlossyViewHolder.getBadgeImage(holder).setVisibility(View.VISIBLE);
            }

            // Checked apart from the new/hot chain and applied last, so best replaces either
            // image. Example: newYn Y and bestYn Y shows best.
            if(!TextUtils.isEmpty(product.getBestYn()) && product.getBestYn().equalsIgnoreCase("Y")){
                GlossyViewHolder.getBadgeImage(holder).setImageResource(R.drawable.best);
                GlossyViewHolder.getBadgeImage(holder).setVisibility(View.VISIBLE);
            }
        }

        // Index 0 shows tg_product_ranking_1 up to index 9 showing tg_product_ranking_10; position
        // 4, for instance, shows ranking_5. Any later position hides the icon, which also clears
        // one left on a recycled holder.
        switch (position){
            case 0 :
                GlossyViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_1);
                GlossyViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 1 :
                GlossyViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_2);
                GlossyViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 2 :
                GlossyViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_3);
                GlossyViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 3 :
                GlossyViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_4);
                GlossyViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 4 :
                GlossyViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_5);
                GlossyViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 5 :
                GlossyViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_6);
                GlossyViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 6 :
                GlossyViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_7);
                GlossyViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 7 :
                GlossyViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_8);
                GlossyViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 8 :
                GlossyViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_9);
                GlossyViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 9 :
                GlossyViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_10);
                GlossyViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            default:
                GlossyViewHolder.getRankImage(holder).setVisibility(View.GONE);
                break;
        }


        // productNameText receives the line name, while colorNameText receives the product name.
        GlossyViewHolder.getBrandText(holder).setText(product.getBrandName());
        GlossyViewHolder.getProductNameText(holder).setText(product.getLineName());
        GlossyViewHolder.getColorNameText(holder).setText(product.getProductName());

        // The price string is passed through ConvertUtils.NumberFormat before display. Null fields
        // are written as empty text, not skipped, so a recycled row never keeps the previous
        // product's values.
        if(product.getPrice() != null){
            String price =  product.getPrice();
            price = ConvertUtils.NumberFormat(price);
            GlossyViewHolder.getPriceText(holder).setText(price);
        } else {
            GlossyViewHolder.getPriceText(holder).setText("");
        }

        if(product.getRating() != null){
            GlossyViewHolder.getRateText(holder).setText(product.getRating());
        } else {
            GlossyViewHolder.getRateText(holder).setText("");
        }

        if(product.getReviewCount() != null){
            // The count is wrapped in parentheses: 12 shows as (12).
            GlossyViewHolder.getReviewText(holder).setText("("+ product.getReviewCount() +")");
        } else {
            GlossyViewHolder.getReviewText(holder).setText("");
        }

        // URL is the product's path appended to NetworkConst.IMAGE_HOST. dontAnimate skips Glide's
        // transition, DiskCacheStrategy.RESOURCE keeps the decoded, transformed image on disk, and
        // centerCrop fills the view by cropping overflow.
        Glide.with(mContext)
                .load(NetworkConst.IMAGE_HOST + product.getColorImageUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(GlossyViewHolder.getMainImage(holder));

        // fitCenter scales the product image to fit wholly inside the view rather than cropping
        // it.
        Glide.with(mContext)
                .load(NetworkConst.IMAGE_HOST + product.getProductImageUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .into(GlossyViewHolder.getSubImage(holder));

        // Order matters: all four season icons are hidden first and setPersonalColor then reveals
        // only the listed ones, so stale icons from a recycled row disappear.
        setInitPersonalColors(holder);
        setPersonalColor(holder, product);
    }


    private void setInitPersonalColors(GlossyViewHolder holder){
        GlossyViewHolder.getSpringImage(holder).setVisibility(View.GONE);
        GlossyViewHolder.getSummerImage(holder).setVisibility(View.GONE);
        GlossyViewHolder.getAutumnImage(holder).setVisibility(View.GONE);
        GlossyViewHolder.getWinterImage(holder).setVisibility(View.GONE);
    }

    /**
     * Two switches map each name to an index and the index to a view. Matching is exact and
     * case-sensitive on SPRING, SUMMER, AUTUMN and WINTER; any other value keeps type at -1 and
     * hits the default, changing nothing. Duplicates just show the same icon again, and a null
     * list leaves all four hidden. Example: [SUMMER, WINTER] shows the summer and winter icons.
     */
    private void setPersonalColor(GlossyViewHolder holder, ItemV4_Product product) {
        List<String> colorList = product.getProductPersonalColors();
        if(colorList != null ){
            for(String s : colorList){
                int type = -1;
                switch (s){
                    case "SPRING" :
                        type = 0;
                        break;
                    case "SUMMER" :
                        type = 1;
                        break;
                    case "AUTUMN" :
                        type = 2;
                        break;
                    case "WINTER" :
                        type = 3;
                        break;
                }

                switch (type) {
                    case 0 :
                        GlossyViewHolder.getSpringImage(holder).setVisibility(View.VISIBLE);
                        break;
                    case 1 :
                        GlossyViewHolder.getSummerImage(holder).setVisibility(View.VISIBLE);
                        break;
                    case 2 :
                        GlossyViewHolder.getAutumnImage(holder).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        GlossyViewHolder.getWinterImage(holder).setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Looks up each child view of p_list_hl_01 once per holder and keeps it in a public field; the
     * static getters return these fields to the binding code.
     */
    public class GlossyViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout itemLayout;
        public ImageView rankImage;
        public ImageView mainImage;
        public ImageView subImage;
        public ImageView badgeImage;
        public TextView brandText;
        public TextView productNameText;

        public ImageView springImage;
        public ImageView summerImage;
        public ImageView autumnImage;
        public ImageView winterImage;

        public TextView reviewText;
        public TextView colorNameText;
        public TextView priceText;
        public TextView rateText;

        public GlossyViewHolder(View itemView) {
            super(itemView);

            rankImage = (ImageView)itemView.findViewById(R.id.ivRank);
            mainImage = (ImageView)itemView.findViewById(R.id.iv_main_img);
            subImage = (ImageView)itemView.findViewById(R.id.iv_sub_img);
            badgeImage = (ImageView)itemView.findViewById(R.id.iv_weekly_hotlip_badge);
            brandText = (TextView)itemView.findViewById(R.id.iv_weekly_brand_name);
            productNameText = (TextView)itemView.findViewById(R.id.iv_weekly_product_name);
            springImage = (ImageView)itemView.findViewById(R.id.ivSpring);
            summerImage = (ImageView)itemView.findViewById(R.id.ivSummer);
            autumnImage = (ImageView)itemView.findViewById(R.id.ivAutumn);
            winterImage = (ImageView)itemView.findViewById(R.id.ivWinter);
            reviewText = (TextView)itemView.findViewById(R.id.tvReview);
            colorNameText = (TextView)itemView.findViewById(R.id.tv_color_name);
            priceText = (TextView)itemView.findViewById(R.id.tv_price);
            rateText = (TextView)itemView.findViewById(R.id.tv_rate);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_weekly_hotlip_item);

            // itemLayout must be assigned above before this call, since the click listener is set
            // on it.
            bindClickListener();
        }


        public static ImageView getRankImage(GlossyViewHolder glossyViewHolder) {
            return glossyViewHolder.rankImage;
        }

        public static ImageView getSpringImage(GlossyViewHolder glossyViewHolder) { return glossyViewHolder.springImage; }

        public static ImageView getSummerImage(GlossyViewHolder glossyViewHolder) { return glossyViewHolder.summerImage; }

        public static ImageView getAutumnImage(GlossyViewHolder glossyViewHolder) { return glossyViewHolder.autumnImage; }

        public static ImageView getWinterImage(GlossyViewHolder glossyViewHolder) { return glossyViewHolder.winterImage; }

        public static TextView getBrandText(GlossyViewHolder glossyViewHolder) { return  glossyViewHolder.brandText;}

        public static TextView getColorNameText(GlossyViewHolder glossyViewHolder) {
            return glossyViewHolder.colorNameText;
        }

        public static TextView getProductNameText(GlossyViewHolder glossyViewHolder) {
            return glossyViewHolder.productNameText;
        }

        public static TextView getPriceText(GlossyViewHolder glossyViewHolder) {
            return glossyViewHolder.priceText;
        }

        public static TextView getRateText(GlossyViewHolder glossyViewHolder) {
            return glossyViewHolder.rateText;
        }

        public static TextView getReviewText(GlossyViewHolder glossyViewHolder) {
            return glossyViewHolder.reviewText;
        }

        public static ImageView getMainImage(GlossyViewHolder glossyViewHolder) {
            return glossyViewHolder.mainImage;
        }

        public static ImageView getSubImage(GlossyViewHolder glossyViewHolder) {
            return glossyViewHolder.subImage;
        }

        public static ImageView getBadgeImage(GlossyViewHolder glossyViewHolder) {
            return glossyViewHolder.badgeImage;
        }

        /**
         * Each call builds a new GlossyItemClickListener around this holder; bindClickListener
         * calls it once, from the constructor.
         */
        public final View.OnClickListener createClickListener() {
            return new GlossyItemClickListener(this);
        }

        public final void bindClickListener() {
            itemLayout.setOnClickListener(createClickListener());
        }
    }

    /**
     * Sets the listener of this instance only.
     */
    public void setOnItemClickListener(WeeklyHotLipGlossyAdapter.GlossyProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Adopts the caller's list reference with no notify call, so the RecyclerView sees the change
     * only after listChanged or another notify.
     */
    public void updateList(List<ItemV4_Product> dataList){
        this.mDataset = dataList;
    }

    /**
     * With a different list already held, its contents are replaced in place so the adapter keeps
     * its current list object; with none held, or the same object passed, the reference is
     * adopted. A full notifyDataSetChanged follows either way.
     */
    public void setList(List<ItemV4_Product> dataList){
        if(mDataset != null && mDataset != dataList) {
            mDataset.clear();
            mDataset.addAll(dataList);
        } else{
            this.mDataset = dataList;
        }
        notifyDataSetChanged();
    }

    /**
     * Callback type held in clickListener; receives a row position and its product.
     */
    public interface GlossyProductClickListener {
        void onProductItemClick(int position, ItemV4_Product product);
    }
}
