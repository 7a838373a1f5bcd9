/*
 * Renders ItemV4_Product rows with the same p_list_hl_01 layout and the same fields as
 * WeeklyHotLipGlossyAdapter: rank, badge, brand and names, price, rating, review count, two Glide
 * images and season icons. Data comes in through setList, updateList or addList, after which the
 * RecyclerView calls getItemCount, onCreateViewHolder and onBindViewHolder. Binding runs
 * setItemData, which finishes with setInitPersonalColors and then setPersonalColor. Every bind
 * rewrites each view because holders are reused, and the row click is attached once, in the holder
 * constructor.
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

import unnamed.LipProductClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ConvertUtils;
import com.bumptech.glide.Glide;

/**
 * 위클리 핫립스 리스트 아답터
 */
public class WeeklyHotLipKindAdapter extends RecyclerView.Adapter<WeeklyHotLipKindAdapter.KindViewHolder> {

    /**
     * Used only as the Glide.with context for the two image loads.
     */
    public Context mContext;
    /**
     * Null until setList or updateList supplies a list; getItemCount treats null as empty. setList
     * may later clear and refill this exact object, which is the caller's first list.
     */
    public List<ItemV4_Product> mDataset;
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public KindProductClickListener clickListener;

    /**
     * No list is created here, so addList cannot be the first call that supplies data.
     */
    public WeeklyHotLipKindAdapter(Context context){
        mContext = context;
    }

    /**
     * Adds nothing beyond the RecyclerView base behaviour.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Notifies just the appended range so existing rows are left alone. Example: 10 items held
     * plus 3 new gives start 10, count 3, covering positions 10 to 12. Reads mDataset's size
     * first, so a list must already be set.
     */
    public void addList(List<ItemV4_Product> dataList){
        int currentSize = mDataset.size();
        mDataset.addAll(dataList);
        notifyItemRangeInserted(currentSize, dataList.size());
    }

    @Override
    public int getItemCount() {
        // Null or empty both return 0.
        if(mDataset == null || mDataset.size() <= 0){
            return 0;
        } else {
            return mDataset.size();
        }
    }


    /**
     * Use after changing mDataset in place or after updateList, neither of which notifies.
     */
    public void listChanged(){
        notifyDataSetChanged();
    }

    @Override
    public KindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView adds the row itself and the parent only supplies
        // layout params.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.p_list_hl_01, parent, false);
        KindViewHolder vh = new KindViewHolder(view);
        return vh;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(KindViewHolder kindViewHolder, int position) {
        // The product is taken straight from mDataset at position, so the list must stay in step
        // with notify calls.
        ItemV4_Product product = mDataset.get(position);
        setItemData(kindViewHolder, product, position);
    }


    /**
     * Fills every view of one row; rank and badge depend on position since rank follows list
     * order.
     */
    private void setItemData(KindViewHolder holder, ItemV4_Product product, int position){


        // 상위 10위까지만 배지 표시
        if(position > 9){
            // Positions 10 and beyond hide the badge, also clearing any badge a recycled holder
            // still shows.
            KindViewHolder.getBadgeImage(holder).setVisibility(View.GONE);
        } else {
            // Here the badge starts visible and is hidden only when neither newYn nor hotYn is Y
            // (case ignored); new_1 takes priority over hot. Example: all flags empty hides it,
            // and hotYn Y alone shows hot.
            KindViewHolder.getBadgeImage(holder).setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(product.getNewYn()) && product.getNewYn().equalsIgnoreCase("Y")){
                KindViewHolder.getBadgeImage(holder).setImageResource(R.drawable.new_1);
            } else if(!TextUtils.isEmpty(product.getHotYn()) && product.getHotYn().equalsIgnoreCase("Y")){
                KindViewHolder.getBadgeImage(holder).setImageResource(R.drawable.hot);
            } else {
                KindViewHolder.getBadgeImage(holder).setVisibility(View.GONE);
            }

            // Applied last and forces the badge visible, so best wins over new or hot and also
            // undoes the hide above. Example: bestYn Y alone shows best.
            if(!TextUtils.isEmpty(product.getBestYn()) && product.getBestYn().equalsIgnoreCase("Y")){
                KindViewHolder.getBadgeImage(holder).setImageResource(R.drawable.best);
                KindViewHolder.getBadgeImage(holder).setVisibility(View.VISIBLE);
            }
        }

        // Position 0 maps to tg_product_ranking_1 and so on up to position 9 mapping to
        // tg_product_ranking_10; position 7, for instance, shows ranking_8. Later positions hide
        // the icon, clearing any left from reuse.
        switch (position){
            case 0 :
                KindViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_1);
                KindViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 1 :
                KindViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_2);
                KindViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 2 :
                KindViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_3);
                KindViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 3 :
                KindViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_4);
                KindViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 4 :
                KindViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_5);
                KindViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 5 :
                KindViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_6);
                KindViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 6 :
                KindViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_7);
                KindViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 7 :
                KindViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_8);
                KindViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 8 :
                KindViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_9);
                KindViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            case 9 :
                KindViewHolder.getRankImage(holder).setImageResource(R.drawable.tg_product_ranking_10);
                KindViewHolder.getRankImage(holder).setVisibility(View.VISIBLE);
                break;
            default:
                KindViewHolder.getRankImage(holder).setVisibility(View.GONE);
                break;
        }


        // The line name goes to productNameText and the product name to colorNameText.
        KindViewHolder.getBrandText(holder).setText(product.getBrandName());
        KindViewHolder.getProductNameText(holder).setText(product.getLineName());
        KindViewHolder.getColorNameText(holder).setText(product.getProductName());

        // Formatted through ConvertUtils.NumberFormat; a null price is written as empty text so a
        // reused row does not show the last product's price.
        if(product.getPrice() != null){
            String price =  product.getPrice();
            price = ConvertUtils.NumberFormat(price);
            KindViewHolder.getPriceText(holder).setText(price);
        } else {
            KindViewHolder.getPriceText(holder).setText("");
        }

        // Shown as received; null becomes empty text for the same reuse reason.
        if(product.getRating() != null){
            KindViewHolder.getRateText(holder).setText(product.getRating());
        } else {
            KindViewHolder.getRateText(holder).setText("");
        }

        if(product.getReviewCount() != null){
            // Wrapped in parentheses, so 7 displays as (7).
            KindViewHolder.getReviewText(holder).setText("("+ product.getReviewCount() +")");
        } else {
            KindViewHolder.getReviewText(holder).setText("");
        }

        // NetworkConst.IMAGE_HOST is prefixed to the product's relative path.
        // DiskCacheStrategy.RESOURCE caches the transformed result on disk, dontAnimate suppresses
        // the fade, and centerCrop fills the main view by cropping.
        Glide.with(mContext)
                .load(NetworkConst.IMAGE_HOST + product.getColorImageUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(KindViewHolder.getMainImage(holder));

        // fitCenter keeps the whole product image inside the view rather than cropping it.
        Glide.with(mContext)
                .load(NetworkConst.IMAGE_HOST + product.getProductImageUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .into(KindViewHolder.getSubImage(holder));

        // Reset must come before setPersonalColor; reversing them would hide the icons just shown.
        setInitPersonalColors(holder);
        setPersonalColor(holder, product);
    }


    private void setInitPersonalColors(KindViewHolder holder){
        KindViewHolder.getSpringImage(holder).setVisibility(View.GONE);
        KindViewHolder.getSummerImage(holder).setVisibility(View.GONE);
        KindViewHolder.getAutumnImage(holder).setVisibility(View.GONE);
        KindViewHolder.getWinterImage(holder).setVisibility(View.GONE);
    }

    /**
     * Season names map to an index, then the index to a view. Only the exact upper-case names
     * SPRING, SUMMER, AUTUMN and WINTER match; anything else leaves type at -1 and the default
     * does nothing. Repeats are harmless and a null list leaves every icon hidden. Example:
     * [SPRING, AUTUMN] shows the spring and autumn icons.
     */
    private void setPersonalColor(KindViewHolder holder, ItemV4_Product product) {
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
                        KindViewHolder.getSpringImage(holder).setVisibility(View.VISIBLE);
                        break;
                    case 1 :
                        KindViewHolder.getSummerImage(holder).setVisibility(View.VISIBLE);
                        break;
                    case 2 :
                        KindViewHolder.getAutumnImage(holder).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        KindViewHolder.getWinterImage(holder).setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Finds each child view once at creation and holds it in a public field; the static getters
     * hand these fields to setItemData and the season helpers.
     */
    public class KindViewHolder extends RecyclerView.ViewHolder{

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

        public KindViewHolder(View itemView) {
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

            // Runs last so itemLayout is already looked up when the listener is attached to it.
            bindClickListener();
        }


        public static ImageView getRankImage(KindViewHolder glossyViewHolder) {
            return glossyViewHolder.rankImage;
        }

        public static ImageView getSpringImage(KindViewHolder glossyViewHolder) { return glossyViewHolder.springImage; }

        public static ImageView getSummerImage(KindViewHolder glossyViewHolder) { return glossyViewHolder.summerImage; }

        public static ImageView getAutumnImage(KindViewHolder glossyViewHolder) { return glossyViewHolder.autumnImage; }

        public static ImageView getWinterImage(KindViewHolder glossyViewHolder) { return glossyViewHolder.winterImage; }

        public static TextView getBrandText(KindViewHolder glossyViewHolder) { return  glossyViewHolder.brandText;}

        public static TextView getColorNameText(KindViewHolder glossyViewHolder) {
            return glossyViewHolder.colorNameText;
        }

        public static TextView getProductNameText(KindViewHolder glossyViewHolder) {
            return glossyViewHolder.productNameText;
        }

        public static TextView getPriceText(KindViewHolder glossyViewHolder) {
            return glossyViewHolder.priceText;
        }

        public static TextView getRateText(KindViewHolder glossyViewHolder) {
            return glossyViewHolder.rateText;
        }

        public static TextView getReviewText(KindViewHolder glossyViewHolder) {
            return glossyViewHolder.reviewText;
        }

        public static ImageView getMainImage(KindViewHolder glossyViewHolder) {
            return glossyViewHolder.mainImage;
        }

        public static ImageView getSubImage(KindViewHolder glossyViewHolder) {
            return glossyViewHolder.subImage;
        }

        public static ImageView getBadgeImage(KindViewHolder glossyViewHolder) {
            return glossyViewHolder.badgeImage;
        }

        /**
         * A new LipProductClickListener is built around this holder on each call; the constructor
         * calls this once through bindClickListener.
         */
        public final View.OnClickListener createClickListener() {
            return new LipProductClickListener(this);
        }

        public final void bindClickListener() {
            itemLayout.setOnClickListener(createClickListener());
        }
    }

    /**
     * Sets the listener of this instance only.
     */
    public void setOnItemClickListener(WeeklyHotLipKindAdapter.KindProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes the caller's list reference with no notify; call listChanged afterwards for the
     * RecyclerView to redraw.
     */
    public void updateList(List<ItemV4_Product> dataList){
        this.mDataset = dataList;
    }

    /**
     * Copies into the held list when a different one is passed, keeping the adapter's list object;
     * otherwise adopts the given reference. Both paths end in a full notifyDataSetChanged.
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
     * Callback type for clickListener, receiving a row position and its product.
     */
    public interface KindProductClickListener {
        void onProductItemClick(int position, ItemV4_Product product);
    }

}
