package com.alvobex.colortailor.ui.activity.search.adapter;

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
import unnamed.ProductViewClickListener;

/**
 * Talk fragment 연관상품 recycler view adapter.
 **/
public class ImageSearchProductListAdapter extends RecyclerView.Adapter<ImageSearchProductListAdapter.ProductViewHolder> {

    /**
     * productDataList stays null until setProductListData is first called.
     */
    public Context context;
    public ArrayList<Product> productDataList;
    public final ProductItemSelectListener productListener;

    //region [constructor]
    /**
     * Constructor.
     *
     * @param p_context: Context.
     */
    public ImageSearchProductListAdapter(Context p_context, ProductItemSelectListener p_productListener) {
        context = p_context;
        productListener = p_productListener;
    }
    //endregion

    //region [pubic method]
    /**
     * Adapter 데이터를 추가한다.
     *
     * @param p_list: 상품 목록.
     */
    public void addProductListData(ArrayList<Product> p_list) {

        // The old size is the index of the first appended item. For example, 5 existing items plus
        // 3 appended start at 5. productDataList must already be set, or this throws
        // NullPointerException.
        int startView = productDataList.size();

        productDataList.addAll(p_list);

        notifyItemRangeInserted(startView, p_list.size());
    }

    /**
     * STEP2. 리스트 아아템의 갯수를 반환한다.
     *
     * @return 아이템의 개수를 반환한다.
     */
    @Override
    public int getItemCount() {
        // Returns 0 while the list is null or empty.
        return (productDataList != null && productDataList.size() > 0) ? productDataList.size() : 0;
    }

    /**
     * Adapter 데이터를 설정한다.
     *
     * @param p_dataList: 상품 목록.(새로운 데이터로 교체)
     */
    public void setProductListData(ArrayList<Product> p_dataList) {
        // On the first call a copy of the caller's list is kept. Later calls clear and refill
        // that copy instead of replacing it.
        if (productDataList != null) {
            productDataList.clear();

            productDataList.addAll(p_dataList);
        } else {
            productDataList = new ArrayList<>(p_dataList);
        }
        notifyDataSetChanged();
    }
    //endregion

    //region [override]
    /**
     * STEP3. 실제 데이터를 ViewHolder에 설정한다.
     *
     * @param viewHolder viewHolder.
     * @param i position.
     */
    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder viewHolder, int position) {

        // Must run before setItemData. Badges are only ever switched to VISIBLE while binding, so
        // without this reset a recycled cell would keep the previous product's badges.
        initUi(viewHolder);

        // cell data
        setItemData(viewHolder, productDataList.get(position));

    }

    /**
     * item layout inflate
     *
     * @param parent ViewGroup.
     * @param viewType viewType.
     * @return ViewHolder.
     */
    @Override
    @NonNull
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, so layout attributes on the item's root view are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.item_talk_relation_product, null);

        return new ProductViewHolder(view);

    }


    /**
     * STEP6. VIEW가 재활용 될 때 작동하는 함수이다.
     *
     * @param viewHolder viewHolder.
     */
    @Override
    public void onViewRecycled(@NonNull ProductViewHolder viewHolder) {
        // Nothing is released here. Image requests for a reused holder are cleared at its next
        // bind instead.
        super.onViewRecycled(viewHolder);

    }

    //endregion

    //region [set item data]
    /**
     * Cell 데이터를 init UI 한다.
     *
     * @param p_holder: item holder.
     */
    private void initUi(ProductViewHolder p_holder) {

        // Cancels pending loads from the item this holder showed before, so an old image cannot
        // arrive after the new one.
        Glide.with(context).clear(ProductViewHolder.getProductColorImage(p_holder));
        Glide.with(context).clear(ProductViewHolder.getProductImage(p_holder));

        ProductViewHolder.getSpringBadge(p_holder).setVisibility(View.GONE);
        ProductViewHolder.getSummerBadge(p_holder).setVisibility(View.GONE);
        ProductViewHolder.getAutumnBadge(p_holder).setVisibility(View.GONE);
        ProductViewHolder.getWinterBadge(p_holder).setVisibility(View.GONE);

        ProductViewHolder.getBadgeImage(p_holder).setVisibility(View.GONE);
    }

    /**
     * Cell 데이터를 설정한다.
     *
     * @param p_holder: item holder.
     * @param p_product: Product.
     */
    private void setItemData(ProductViewHolder p_holder, Product p_product) {

        String colorImage = p_product.getColorImageUrl();
        String productImage = p_product.getProductImageUrl();
        String brandName = p_product.getBrandName();
        String lineName = p_product.getLineName();
        String productName = p_product.getProductName();
        String price = p_product.getPrice();
        String rating = p_product.getRating();
        String reviewCount = p_product.getReviewCount();

        Glide.with(context).clear(ProductViewHolder.getProductColorImage(p_holder));
        Glide.with(context).clear(ProductViewHolder.getProductImage(p_holder));

        // The color image is cropped to fill its view, while the product image is scaled to fit
        // whole. Neither load animates.
        Glide.with(context)
                .load(colorImage)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(ProductViewHolder.getProductColorImage(p_holder));

        Glide.with(context)
                .load(productImage)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .into(ProductViewHolder.getProductImage(p_holder));

        // item
        ProductViewHolder.getBrandNameText(p_holder).setText(TextUtils.isEmpty(brandName) ? "" : brandName);
        // Null or empty values are shown as empty text, so a reused cell never keeps the previous
        // product's text.
        ProductViewHolder.getLineNameText(p_holder).setText(TextUtils.isEmpty(lineName) ? "" : lineName);
        ProductViewHolder.getProductNameText(p_holder).setText(TextUtils.isEmpty(productName) ? "" : productName);
        ProductViewHolder.getPriceText(p_holder).setText(TextUtils.isEmpty(price) ? "" : price);

        // Missing values fall back to placeholders. Rating "4.5" with count "12" shows "4.5(12)",
        // and both missing shows "0.0(000)".
        String ratingString = TextUtils.isEmpty(rating) ? "0.0" : rating;
        String reviewCountString = TextUtils.isEmpty(reviewCount) ? "000" : reviewCount;

        ProductViewHolder.getRatingText(p_holder).setText(ratingString + "(" + reviewCountString + ")");

        // These two calls only turn badges on. Hiding them was already done in initUi.
        setPersonalColor(p_holder, p_product);

        setBadge(p_holder, p_product);
    }

    /**
     * 상품에 대한 뱃지 정보를 설정한다.
     *
     * @param p_holder: item holder.
     * @param p_product: Product.
     */
    private void setBadge(ProductViewHolder p_holder, Product p_product) {
        String bestYn = p_product.getBestYn();
        String newYn = p_product.getNewYn();

        // Best takes precedence over new, so with both set to "Y" only the best badge shows. The
        // match ignores case, so "y" also counts.
        if(!TextUtils.isEmpty(bestYn) && "Y".equalsIgnoreCase(bestYn)) {

            ProductViewHolder.getBadgeImage(p_holder).setImageResource(R.drawable.tg_product_best);
            ProductViewHolder.getBadgeImage(p_holder).setVisibility(View.VISIBLE);

        } else if(!TextUtils.isEmpty(newYn) && "Y".equalsIgnoreCase(newYn)) {
            ProductViewHolder.getBadgeImage(p_holder).setImageResource(R.drawable.tg_product_new);
            ProductViewHolder.getBadgeImage(p_holder).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 상품에 대한 personal color 설정한다.
     *
     * @param p_holder: item holder.
     * @param p_product: Product.
     */
    private void setPersonalColor(ProductViewHolder p_holder, Product p_product) {
        // A null list leaves every season badge hidden. Several seasons can show at once.
        List<String> personalColorList = p_product.getProductPersonalColors();

        if (personalColorList != null) {

            for (String personalColorCode : personalColorList) {

                // The match is case-sensitive, and codes other than the four seasons are ignored.
                // A null entry in the list would throw NullPointerException in this switch.
                switch (personalColorCode) {
                    case "SPRING":
                        ProductViewHolder.getSpringBadge(p_holder).setVisibility(View.VISIBLE);
                        break;

                    case "SUMMER":
                        ProductViewHolder.getSummerBadge(p_holder).setVisibility(View.VISIBLE);
                        break;

                    case "AUTUMN":
                        ProductViewHolder.getAutumnBadge(p_holder).setVisibility(View.VISIBLE);
                        break;

                    case "WINTER":
                        ProductViewHolder.getWinterBadge(p_holder).setVisibility(View.VISIBLE);
                        break;
                }

            }
        }
    }

    //endregion

    //region [view holder]
    /**
     * 상품 view holder. (talk 연관상품)
     **/
    public class ProductViewHolder extends RecyclerView.ViewHolder  {
        public final ImageSearchProductListAdapter adapter = ImageSearchProductListAdapter.this;

        public ConstraintLayout talkRelationLayout; // 연관상품 레이아웃
        public ImageView productColorImage; // 색상 이미지
        public ImageView productImage; // 상품 이미지
        public TextView brandNameText; // 브랜드명
        public TextView lineNameText; // 라인명
        public TextView productNameText; // 상품명
        public TextView priceText; // 상품 금액
        public TextView ratingText; // 상품 평점

        public ImageView springBadge; // 봄 뱃지
        public ImageView summerBadge; // 여름 뱃지
        public ImageView autumnBadge; // 가을 뱃지
        public ImageView winterBadge; // 겨울 뱃지

        public ImageView badgeImage; // 상품 관련 뱃지.

        /**
         * ProductViewHolder 생성자.
         *
         * @param itemView itemView.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);

            talkRelationLayout = itemView.findViewById(R.id.clTalkRelationProduct);
            productColorImage = itemView.findViewById(R.id.ivProductColor);
            productImage = itemView.findViewById(R.id.ivProduct);
            brandNameText = itemView.findViewById(R.id.tvBrandName);
            lineNameText = itemView.findViewById(R.id.tvLineName);
            productNameText = itemView.findViewById(R.id.tvProductName);
            priceText = itemView.findViewById(R.id.tvProductPrice);
            ratingText = itemView.findViewById(R.id.tvRatingAndCount);
            springBadge = itemView.findViewById(R.id.ivSpring);
            summerBadge = itemView.findViewById(R.id.ivSummer);
            autumnBadge = itemView.findViewById(R.id.ivAutumn);
            winterBadge = itemView.findViewById(R.id.ivWinter);
            badgeImage = itemView.findViewById(R.id.ivBadge);

            // The click listener is attached once when the holder is created, not on each bind.
            setupClickListener();
        }

        //region [get]
        /**
         * 색상 이미지 view를 반환함.
         *
         * @param p_holder ProductViewHolder.
         * @return 연관 상품의 색상 이미지 view.
         */
        public static ImageView getProductColorImage(ProductViewHolder p_holder) {
            return p_holder.productColorImage;
        }

        /**
         * 연관 상품 view를 반환함.
         *
         * @param p_holder ProductViewHolder.
         * @return 연관 상품 view.
         */
        public static ImageView getProductImage(ProductViewHolder p_holder) {
            return p_holder.productImage;
        }

        /**
         * 연관 상품의 가격 view 반환함.
         *
         * @param p_holder ProductViewHolder.
         * @return 연관 상품의 가격 view.
         */
        public static TextView getPriceText(ProductViewHolder p_holder) {
            return p_holder.priceText;
        }

        /**
         * 연관 상품의 평점 view 반환함.
         *
         * @param p_holder ProductViewHolder.
         * @return 연관 상품의 평점 view.
         */
        public static TextView getRatingText(ProductViewHolder p_holder) {
            return p_holder.ratingText;
        }

        /**
         * 연관 상품의 personal color 뱃지 view 반환한다.(봄)
         *
         * @param p_holder ProductViewHolder.
         * @return 연관 상품의 personal color 뱃지 view.(봄)
         */
        public static ImageView getSpringBadge(ProductViewHolder p_holder) {
            return p_holder.springBadge;
        }

        /**
         * 연관 상품의 personal color 뱃지 view 반환한다.(여름)
         *
         * @param p_holder ProductViewHolder.
         * @return 연관 상품의 personal color 뱃지 view.(여름)
         */
        public static ImageView getSummerBadge(ProductViewHolder p_holder) {
            return p_holder.summerBadge;
        }

        /**
         * 연관 상품의 personal color 뱃지 view 반환한다.(가을)
         *
         * @param p_holder ProductViewHolder.
         * @return 연관 상품의 personal color 뱃지 view.(가을)
         */
        public static ImageView getAutumnBadge(ProductViewHolder p_holder) {
            return p_holder.autumnBadge;
        }

        /**
         * 연관 상품의 personal color 뱃지 view 반환한다.(겨울)
         *
         * @param p_holder ProductViewHolder.
         * @return 연관 상품의 personal color 뱃지 view.(겨울)
         */
        public static ImageView getWinterBadge(ProductViewHolder p_holder) {
            return p_holder.winterBadge;
        }

        /**
         * 상품 관련 뱃지 view 반환한다.
         *
         * @param p_holder ProductViewHolder.
         * @return 상품 관련 뱃지 view
         */
        public static ImageView getBadgeImage(ProductViewHolder p_holder) {
            return p_holder.badgeImage;
        }

        /**
         * 브랜드 명 view 반환함.
         *
         * @param p_holder ProductViewHolder.
         * @return 브랜드 명 view.
         */
        public static TextView getBrandNameText(ProductViewHolder p_holder) {
            return p_holder.brandNameText;
        }

        /**
         * 라인명 view 반환함.
         *
         * @param p_holder ProductViewHolder.
         * @return 라인명 view.
         */
        public static TextView getLineNameText(ProductViewHolder p_holder) {
            return p_holder.lineNameText;
        }

        /**
         * 상품명 view 반환함.
         *
         * @param p_holder ProductViewHolder.
         * @return 상품명 view.
         */
        public static TextView getProductNameText(ProductViewHolder p_holder) {
            return p_holder.productNameText;
        }

        //endregion [get]

        //region [view click listener]
        /**
         * ProductView click listener를 반환한다.
         *
         * @return ProductView Click Listener.
         */
        public final View.OnClickListener createClickListener() {
            return new ProductViewClickListener(this);
        }
        //endregion [view click listener]

        //region [set click listener]

        /**
         * ProductView click listener를 설정한다.
         *
         */
        public final void setupClickListener() {
            talkRelationLayout.setOnClickListener(createClickListener());
        }
        //endregion [set click listener]
    }
    //endregion
}
