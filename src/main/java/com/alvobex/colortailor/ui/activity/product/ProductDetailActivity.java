/*
 * Shows one product's detail screen: the product code comes from the launching intent (with ".do"
 * removed) or from saved state, and onCreate binds every view. The first onResume locks clicks and
 * posts a ProductDetailRefreshTask 100 ms later; results from login and evaluation screens
 * (request codes 10002, 10003, 10004) post the same task again. setProductDetail renders from the
 * productDetail field, which outside callbacks fill through assignProductDetail before calling
 * accessSetProductDetail. It fans out to helpers for price, images, rating bars, the same-line
 * list, the similar and suggested grids, a featured review and a beauty tip. Most click handlers
 * read productDetail, so they rely on clickLocked staying true until a load has rendered.
 */
package com.alvobex.colortailor.ui.activity.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.ProductDetailV4Object;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.MyColorChipActivity;
import com.alvobex.colortailor.ui.activity.product.adapter.BeautyTipListThumbnailAdapter;
import com.alvobex.colortailor.ui.activity.product.adapter.ProductTagAdapter;
import com.alvobex.colortailor.ui.activity.product.adapter.RatingReviewAdapter;
import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkListThumbnailAdapter;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.willy.ratingbar.BaseRatingBar;
import com.zhpan.indicator.IndicatorView;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ConvertUtils;
import unnamed.BaseActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ClickGuard;
import unnamed.EvaluationChoiceNewWriteListener;
import unnamed.EvaluationWriteClickListener;
import com.bumptech.glide.Glide;
import unnamed.NetworkLog;
import unnamed.ProductBackClickListener;
import unnamed.ProductBeautyDescClickListener;
import unnamed.ProductBeautyProfileClickListener;
import unnamed.ProductBeautyScrapClickListener;
import unnamed.ProductDetailCallback;
import unnamed.ProductDetailClickListener;
import unnamed.ProductDetailDialogClickListener;
import unnamed.ProductDetailDismissListener;
import unnamed.ProductDetailLikeClickListener;
import unnamed.ProductDetailNewEvaluationListener;
import unnamed.ProductDetailRefreshRunnable;
import unnamed.ProductDetailRefreshTask;
import unnamed.ProductDetailScrollRunnable;
import unnamed.ProductDetailTalkClickListener;
import unnamed.ProductEvaluationWriteCallback;
import unnamed.ProductHashtagClickListener;
import unnamed.ProductHomeClickListener;
import unnamed.ProductImagePageChangeListener;
import unnamed.ProductItemClickListener;
import unnamed.ProductLikeClickListener;
import unnamed.ProductMenuCancelListener;
import unnamed.ProductMoreClickListener;
import unnamed.ProductPouchDeleteCallback;
import unnamed.ProductPouchResponseCallback;
import unnamed.ProductRelationClickListener;
import unnamed.ProductReviewCallback;
import unnamed.ProductReviewClickListener;
import unnamed.ProductReviewThumbnailListener;
import unnamed.ProductSameColorScrollRunnable;
import unnamed.ProductScrapAddCallback;
import unnamed.ProductScrapClickListener;
import unnamed.ProductScrapDeleteCallback;
import unnamed.ProductTagClickListener;
import unnamed.ProductTalkThumbnailListener;
import unnamed.RatingReviewMediaClickListener;
import unnamed.SameColorAdapter;
import unnamed.SimilarItemAdapter;
import unnamed.SimilarItemClickListener;
import unnamed.SuggestItemClickListener;
import unnamed.SuggestProductAdapter;
import unnamed.TabPagerAdapter;
import unnamed.ThumbnailSelectListener;
import unnamed.UserSession;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Simple class name, usable as a log tag.
     */
    public final String TAG = ProductDetailActivity.class.getSimpleName();
    /**
     * Code of the product shown here, with any ".do" suffix removed in onCreate; it is put back
     * from saved state in onRestoreInstanceState and passed to the "callProductDetailV4" request.
     */
    public String productCode;
    public ViewPager imagePager;
    /**
     * Added to imagePager in onCreate; it is built at field initialisation, so it exists before
     * any view is bound.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ProductImagePageChangeListener(this);
    public TextView priceView, capacityView, productNameView, lineNameView, lineDescView, brandNameView, reviewCountView;
    public TextView evaluationBrandView, reviewProductNameView, reviewProductColorView;
    public BaseRatingBar productRatingBar, evaluationRatingBar;
    public TextView productRatingView, evaluationRatingView;
    public DotsIndicator productIndicator;
    public ViewPager2 reviewTalkPager, beautyTalkPager;
    public IndicatorView dotsIndicatorView, beautyIndicatorView;
    public ConstraintLayout dotsIndicatorLayout, beautyDotsLayout;
    public RelativeLayout lineDescLayout;
    public ImageView productImage;
    public TextView postingTimeView, beautyPostingTimeView;
    public ImageView userProfileImage, beautyProfileImage;
    public TextView userNicknameView, beautyNicknameView;
    public TextView personalColorNameView, beautyPersonalColorNameView;
    public TextView beautyProductCount;
    public TextView beautyUserDesc;
    public Group personalColorGroup, beautyPersonalColorGroup;
    public ImageView personalColorImage, beautyPersonalColorImage;
    public Group ratingGroup;
    public ConstraintLayout ratingLayout;
    public ConstraintLayout profileLayout,beautyProfileLayout, relationProductLayout, evaluationProductLayout, evaluationLayout,beautyTalkListItemLayout;
    public TextView goodDescView, badDescView, tipDescView;
    public Group goodGroup, badGroup, tipGroup;
    public ImageView personalColor1stImage, personalColor2ndImage, personalColor3rdImage, personalColor4thImage;
    public TextView personalColor1stView, personalColor2ndView, personalColor3rdView, personalColor4thView;
    public LinearLayout personalColorArea;
    public TextView sameColorMoreText, moreLikeView, moreBrandView, tvLikeCount, tvLikeCount_beauty;
    public TextView commentCountView, viewCountView, beautyViewCountView, beautyCommentCountView;
    public LinearLayout brandLayout;
    public ImageView eventImage, scrapImage, likeImage, beautyScrapImage, beautyLikeImage;
    public TextView moreEvaluationButton, tvMoreEvaluation_beauty;
    public ImageView pouchButton, beautyScrapButton;
    public TextView beautyEvaluationButton, beautyMoreView;
    public View itemEndView, listEndView;
    /**
     * Article numbers of the featured review and beauty tip, set in showReview and showBeautyTip
     * and exposed to listener classes through the static getters below.
     */
    public String reviewArticleNo, beautyTipArticleNo;
    /**
     * Brand name and product code of the product attached to the featured review; showReview
     * resets both to "" before filling them, so a review without a product leaves them empty
     * rather than stale.
     */
    public String reviewBrandName, reviewProductCode;
    /**
     * Brand name recorded by showBeautyTip, taken from the product itself rather than from the
     * tip.
     */
    public String beautyBrandName;

    public NestedScrollView scrollView;
    /**
     * Product code recorded by showBeautyTip; "" when productDetail has no code.
     */
    public String beautyProductCode;
    /**
     * Full same-line product list from the first load, kept so the same-colour toggle in onClick
     * can show every item.
     */
    public List<ItemV4_Product> sameLineProducts;
    public ImageView sameColorMoreImage;
    public FlexboxLayout hashTagLayout, beautyHashTagLayout;
    public ImageView backButton;
    public ImageView homeButton;
    public LinearLayout sameColorMoreLayout;
    public DrawerLayout drawerLayout;
    public ListView sameColorListView;
    /**
     * Adapter of sameColorListView; it stays null until setSameLineProducts runs, and the
     * same-colour toggle in onClick does nothing while it is null.
     */
    public SameColorAdapter sameColorAdapter;
    public LinearLayout similarProductsLayout;
    public LinearLayout suggestBrandLayout;
    public TalkListThumbnailAdapter talkThumbnailAdapter;
    public BeautyTipListThumbnailAdapter beautyTipAdapter;

    /**
     * First sameColorDisplayCount items of the same-line list, built only when that list is longer
     * than the limit; it stays null otherwise.
     */
    public List<ItemV4_Product> sameColorAllProducts = null;
    /**
     * Number of same-line products shown before the list is expanded; with 8 products, 5 are shown
     * and the expand row appears, and with 5 or fewer all are shown.
     */
    public int sameColorDisplayCount = 5;

    /**
     * Set in onCreate only when the intent carries a non-empty "turnType" extra; turnType then
     * holds that value.
     */
    public Boolean hasTurnType = false;
    public String turnType = "";

    /**
     * One-shot flag: the first setProductDetail posts a ProductDetailScrollRunnable and clears it,
     * so later reloads keep the current scroll position.
     */
    public Boolean initialScrollPending = true;
    /**
     * Product code and brand name recorded on the first render; while lastProductCode is empty,
     * onResume sends no screen-name event.
     */
    public String lastProductCode = "";
    public String lastBrandName = "";
    /**
     * Glide manager bound to this activity in onCreate and released in onDestroy.
     */
    public RequestManager mGlideRequestManager;

    public boolean resumeLoadPending = true;    // Flag to indicate whether reloading data is needed when resuming the activity
    /**
     * Set when the login screen opened by the evaluation button returns OK (request 10003); the
     * next setProductDetail clears it and posts a ProductDetailRefreshRunnable.
     */
    public boolean reloadPending = false;

    /**
     * Set to true again before each scheduled refresh, so onClick ignores taps while data is
     * reloading; the static setClickLocked lets outside callbacks release it.
     */
    public boolean clickLocked = true;     // Blocks clicks until the product detail has been loaded
    public LinearLayout likeLipsLayout;
    public LinearLayout ratingItemLayout;
    public View moreEvaluation1View;

    /**
     * Selection listeners for the review and beauty-tip thumbnail pagers; they are handed to the
     * adapters built in showReview and showBeautyTip.
     */
    public final ThumbnailSelectListener reviewClickListener = new ProductReviewThumbnailListener(this);
    public final ThumbnailSelectListener beautyClickListener = new ProductTalkThumbnailListener(this);
    /**
     * Last loaded detail object; the render helpers and most click handlers read it directly, so
     * it must be assigned before setProductDetail runs.
     */
    public ProductDetailV4Object productDetail;

    public RecyclerView reviewTagsView;

    /**
     * One bar per star value, filled by showRatingItems with that value's share of all reviews, in
     * percent.
     */
    public ProgressBar scoreBar1, scoreBar2, scoreBar3, scoreBar4, scoreBar5;

    /**
     * Loading layout, inflated once and reused by each dialog that showLoading creates.
     */
    public View progressView;
    /**
     * Current loading dialog; showLoading replaces it only when it is null or no longer showing.
     */
    public AppCompatDialog loadingDialog;

    /**
     * Static accessors give the listener and callback classes access to this activity's fields and
     * non-public flows: they read state, start requests and dialogs, and write productDetail and
     * clickLocked.
     */
    public static ProductDetailV4Object getProductDetail(ProductDetailActivity activity) {
        return activity.productDetail;
    }

    public static String getProductCode(ProductDetailActivity activity) {
        return activity.productCode;
    }

    public static void accessStartEvaluation(ProductDetailActivity activity) {
        activity.startEvaluation();
    }

    public static String getReviewArticleNo(ProductDetailActivity activity) {
        return activity.reviewArticleNo;
    }

    public static ImageView getScrapImage(ProductDetailActivity activity) {
        return activity.scrapImage;
    }

    public static String getReviewBrandName(ProductDetailActivity activity) {
        return activity.reviewBrandName;
    }

    public static String getReviewProductCode(ProductDetailActivity activity) {
        return activity.reviewProductCode;
    }

    public static ImageView getLikeImage(ProductDetailActivity activity) {
        return activity.likeImage;
    }

    public static String getBeautyTipArticleNo(ProductDetailActivity activity) {
        return activity.beautyTipArticleNo;
    }

    public static ImageView getBeautyScrapImage(ProductDetailActivity activity) {
        return activity.beautyScrapImage;
    }

    public static ImageView getBeautyLikeImage(ProductDetailActivity activity) {
        return activity.beautyLikeImage;
    }

    public static List<ItemV4_Product> getSameLineProducts(ProductDetailActivity activity) {
        return activity.sameLineProducts;
    }

    public static LinearLayout getLikeLipsLayout(ProductDetailActivity activity) {
        return activity.likeLipsLayout;
    }

    public static void accessShowMenuDialog(ProductDetailActivity activity) {
        activity.showMenuDialog();
    }

    /**
     * Starts a new detail request, which also shows the loading dialog.
     */
    public static void accessRequestProductDetail(ProductDetailActivity activity) {
        activity.requestProductDetail();
    }

    public static void accessDismissLoading(ProductDetailActivity activity) {
        activity.dismissLoading();
    }

    public static NestedScrollView getScrollView(ProductDetailActivity activity) {
        return activity.scrollView;
    }

    /**
     * Stores the object as the current detail and returns it, so a caller can assign and use the
     * value in one expression; nothing is rendered until setProductDetail is called.
     */
    public static ProductDetailV4Object assignProductDetail(ProductDetailActivity activity, ProductDetailV4Object object) {
        activity.productDetail = object;
        return object;
    }

    public static void accessShowContinueEvaluationDialog(ProductDetailActivity activity, String pCode) {
        activity.showContinueEvaluationDialog(pCode);
    }

    public static void accessShowNewEvaluationDialog(ProductDetailActivity activity, String message) {
        activity.showNewEvaluationDialog(message);
    }

    public static void accessSearchHashTag(ProductDetailActivity activity, String text) {
        activity.searchHashTag(text);
    }

    public static void accessStartProductDetail(ProductDetailActivity activity, String pCode, String turnType) {
        activity.startProductDetail(pCode, turnType);
    }

    public static void accessSendPouchStatus(ProductDetailActivity activity, String productCode, String myPouchYn) {
        activity.sendPouchStatus(productCode, myPouchYn);
    }

    /**
     * Renders the screen from productDetail, so a caller is expected to have run
     * assignProductDetail first.
     */
    public static void accessSetProductDetail(ProductDetailActivity activity, ProductDetailV4Object object) {
        activity.setProductDetail(object);
    }

    public static void accessRequestArticleAction(ProductDetailActivity activity, String subject, String type, String code) {
        activity.requestArticleAction(subject, type, code);
    }

    /**
     * Writes the lock flag and returns the value it was given.
     */
    public static boolean setClickLocked(ProductDetailActivity activity, boolean clickLocked) {
        activity.clickLocked = clickLocked;
        return clickLocked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The CREATED render span opens before super.onCreate and closes at the end of this
        // method, so it covers layout inflation and all the view lookups below.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // One Glide manager for the activity's lifetime; onDestroy calls its onDestroy.
        mGlideRequestManager = Glide.with(this);
        // Initialize data
        hasTurnType = false;
        // Reset before reading the intent, so a recreated activity never carries an old turn type.
        turnType = "";
        // Intent extras are read only on a fresh start; after recreation the product code comes
        // back through onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            // Initialize members with parameter
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            // The ".do" suffix is stripped from the passed code, so "P1234.do" becomes "P1234"; a
            // code without the suffix is used as given.
            productCode = extras.getString("productCode").replace(".do", "");
            // turnType is taken only when present and non-empty; otherwise hasTurnType stays false
            // and turnType stays "".
            if (extras.getString("turnType") != null && !"".equals(extras.getString("turnType"))) {
                turnType = extras.getString("turnType");
                hasTurnType = true;
            }
        }

        // Initialize view
        backButton = (ImageView) findViewById(R.id.ivBackBtn);
        // Back and home buttons use their own listener classes; most other buttons below pass this
        // activity and go through the onClick switch.
        backButton.setOnClickListener(new ProductBackClickListener(this));
        homeButton = findViewById(R.id.home_btn);
        homeButton.setOnClickListener(new ProductHomeClickListener(this));
        sameColorMoreText = (TextView) findViewById(R.id.sameColor_more_tv);
        sameColorMoreImage = (ImageView) findViewById(R.id.ivSameColorMoreImage);
        sameColorMoreLayout = (LinearLayout) findViewById(R.id.sameColor_more);
        // The expand/collapse row of the same-colour list; its clicks go to the sameColor_more
        // case in onClick.
        sameColorMoreLayout.setOnClickListener(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        sameColorListView = (ListView) findViewById(R.id.same_color_list);
        // Item taps on the same-colour list go to ProductItemClickListener, not to onClick.
        sameColorListView.setOnItemClickListener(new ProductItemClickListener(this));
        imagePager = (ViewPager) findViewById(R.id.image_pager);
        // Page changes of the product image pager are reported to pageChangeListener.
        imagePager.addOnPageChangeListener(pageChangeListener);

        productIndicator = (DotsIndicator) findViewById(R.id.indicatorProductDetail);
        priceView = (TextView) findViewById(R.id.lip_price);
        capacityView = (TextView) findViewById(R.id.lip_capacity);
        productNameView = (TextView) findViewById(R.id.lip_product_name);
        lineNameView = (TextView) findViewById(R.id.lip_line_name);
        lineDescView = (TextView) findViewById(R.id.tvLineDesc);
        lineDescLayout = (RelativeLayout) findViewById(R.id.tvLineDesclayout);
        brandNameView = (TextView) findViewById(R.id.tvBrand);
        eventImage = (ImageView) findViewById(R.id.ivProductEvent);
        evaluationBrandView = (TextView) findViewById(R.id.tvEvaluationBrand);
        brandLayout = (LinearLayout) findViewById(R.id.llBrand);
        brandLayout.setOnClickListener(this);
        reviewCountView = (TextView) findViewById(R.id.tvReviewCount);
        reviewTagsView = findViewById(R.id.rvReviewTags);
        scoreBar1 = (ProgressBar) findViewById(R.id.pbScore1);
        scoreBar2 = (ProgressBar) findViewById(R.id.pbScore2);
        scoreBar3 = (ProgressBar) findViewById(R.id.pbScore3);
        scoreBar4 = (ProgressBar) findViewById(R.id.pbScore4);
        scoreBar5 = (ProgressBar) findViewById(R.id.pbScore5);
        likeLipsLayout = (LinearLayout) findViewById(R.id.open_like_lips);
        profileLayout = (ConstraintLayout) findViewById(R.id.clProfile);
        userProfileImage = (ImageView) findViewById(R.id.ivUserProfile);
        userNicknameView = (TextView) findViewById(R.id.tvUserNickname);
        personalColorImage = (ImageView) findViewById(R.id.ivPersonalColor);
        personalColorNameView = (TextView) findViewById(R.id.tvPersonalColor);
        personalColorGroup = (Group) findViewById(R.id.groupPersonalColor);
        postingTimeView = (TextView) findViewById(R.id.tvPostingTime);
        reviewTalkPager = (ViewPager2) findViewById(R.id.vpBeautyTalkThumbnail);
        dotsIndicatorView = (IndicatorView) findViewById(R.id.icvDots);
        dotsIndicatorLayout = (ConstraintLayout) findViewById(R.id.clDotsIndicator);
        evaluationProductLayout = (ConstraintLayout) findViewById(R.id.clEvaluationProduct);
        productImage = (ImageView) findViewById(R.id.ivProduct);
        brandNameView = (TextView) findViewById(R.id.tvBrand);
        reviewProductNameView = (TextView) findViewById(R.id.tvProduct);
        reviewProductColorView = (TextView) findViewById(R.id.tvProductColor);
        ratingLayout = (ConstraintLayout) findViewById(R.id.clRating);
        productRatingBar = (BaseRatingBar) findViewById(R.id.srbProductRating);
        evaluationRatingBar = (BaseRatingBar) findViewById(R.id.srbEvaluationRating);
        productRatingView = (TextView) findViewById(R.id.tvProductRating);
        evaluationRatingView = (TextView) findViewById(R.id.tvEvaluationRating);
        ratingGroup = (Group) findViewById(R.id.groupRating);
        evaluationLayout = (ConstraintLayout) findViewById(R.id.clEvaluation);
        goodDescView = (TextView) findViewById(R.id.tvGoodDesc);
        goodGroup = (Group) findViewById(R.id.groupGood);
        badDescView = (TextView) findViewById(R.id.tvBadDesc);
        badGroup = (Group) findViewById(R.id.groupBad);
        tipDescView = (TextView) findViewById(R.id.tvTipDesc);
        tipGroup = (Group) findViewById(R.id.groupTip);
        hashTagLayout = (FlexboxLayout) findViewById(R.id.fbHashTag);
        tvLikeCount = (TextView) findViewById(R.id.tvLikeCount);
        commentCountView = (TextView) findViewById(R.id.tvCommentCount);
        viewCountView = (TextView) findViewById(R.id.tvViewCount);
        scrapImage = (ImageView) findViewById(R.id.ivScrap);
        likeImage = (ImageView) findViewById(R.id.ivLike);
        itemEndView = findViewById(R.id.vItemEnd);
        listEndView = findViewById(R.id.vListEnd);
        moreEvaluationButton = (TextView) findViewById(R.id.tvMoreEvaluation);
        // Opens the full evaluation list through onClick; showReview hides this button when the
        // review count is "0" or "1".
        moreEvaluationButton.setOnClickListener(this);
        moreEvaluation1View = findViewById(R.id.tvMoreEvaluation1);
        ratingItemLayout = findViewById(R.id.llRatingItem);
        //################################## Mapping Beauty Tip view ###################################
        beautyProfileLayout = (ConstraintLayout) findViewById(R.id.clProfile_beauty);
        // Views below belong to the beauty-tip card that showBeautyTip fills; they mirror the
        // review card above with _beauty ids.
        relationProductLayout = (ConstraintLayout) findViewById(R.id.clRelationProduct_beauty);
        beautyProfileImage = (ImageView) findViewById(R.id.ivUserProfile_beauty);
        beautyNicknameView = (TextView) findViewById(R.id.tvUserNickname_beauty);
        beautyPersonalColorImage = (ImageView) findViewById(R.id.ivPersonalColor_beauty);
        beautyPersonalColorNameView = (TextView) findViewById(R.id.tvPersonalColor_beauty);
        beautyPersonalColorGroup = (Group) findViewById(R.id.groupPersonalColor_beauty);
        beautyPostingTimeView = (TextView) findViewById(R.id.tvPostingTime_beauty);
        beautyProductCount = (TextView) findViewById(R.id.tvProductCount_beauty);
        beautyUserDesc = (TextView) findViewById(R.id.tvUserDesc_beauty);
        beautyMoreView = (TextView) findViewById(R.id.tvBeautyMore_beauty);
        beautyTalkPager = (ViewPager2) findViewById(R.id.vpBeautyTalkThumbnail_beauty);
        beautyIndicatorView = (IndicatorView) findViewById(R.id.icvDots_beauty);
        beautyDotsLayout = (ConstraintLayout) findViewById(R.id.clDotsIndicator_beauty);
        beautyHashTagLayout = (FlexboxLayout) findViewById(R.id.fbHashTag_beauty);
        tvLikeCount_beauty = (TextView) findViewById(R.id.tvLikeCount_beauty);
        beautyCommentCountView = (TextView) findViewById(R.id.tvCommentCount_beauty);
        beautyViewCountView = (TextView) findViewById(R.id.tvViewCount_beauty);
        beautyScrapImage = (ImageView) findViewById(R.id.ivScrap_beauty);
        beautyLikeImage = (ImageView) findViewById(R.id.ivLike_beauty);
        tvMoreEvaluation_beauty = (TextView) findViewById(R.id.tvMoreEvaluation_beauty);
        tvMoreEvaluation_beauty.setOnClickListener(this);
        pouchButton = (ImageView) findViewById(R.id.ivBPouch);
        // Pouch and scrap buttons; onClick toggles their state on the server according to
        // productDetail, and setPouch and setScrap pick their icons.
        pouchButton.setOnClickListener(this);
        beautyScrapButton = (ImageView) findViewById(R.id.ivBScrap);
        beautyScrapButton.setOnClickListener(this);
        beautyEvaluationButton = (TextView) findViewById(R.id.tvBEvaluation);
        beautyEvaluationButton.setOnClickListener(this);
        moreLikeView = (TextView) findViewById(R.id.tvMoreLike);
        moreLikeView.setOnClickListener(this);
        moreBrandView = (TextView) findViewById(R.id.tvMoreBrand);
        moreBrandView.setOnClickListener(this);
        // The overflow button is bound by id here without keeping a field; its listener class
        // handles the tap.
        findViewById(R.id.more_button).setOnClickListener(new ProductMoreClickListener(this));

        scrollView = (NestedScrollView) findViewById(R.id.scroll);
        personalColorArea = (LinearLayout) findViewById(R.id.clProductPersonalColorArea);
        personalColor1stView = (TextView) findViewById(R.id.tvPersonalColor1st);
        personalColor2ndView = (TextView) findViewById(R.id.tvPersonalColor2nd);
        personalColor3rdView = (TextView) findViewById(R.id.tvPersonalColor3rd);
        personalColor4thView = (TextView) findViewById(R.id.tvPersonalColor4th);
        personalColor1stImage = (ImageView) findViewById(R.id.ivPersonalColor1st);
        personalColor2ndImage = (ImageView) findViewById(R.id.ivPersonalColor2nd);
        personalColor3rdImage = (ImageView) findViewById(R.id.ivPersonalColor3rd);
        personalColor4thImage = (ImageView) findViewById(R.id.ivPersonalColor4th);
        // Card of the featured review; setProductDetail shows it only when productDetail has a
        // review.
        beautyTalkListItemLayout = findViewById(R.id.clBeautyTalkListEvaluationItem);
        similarProductsLayout = (LinearLayout) findViewById(R.id.llSimilarProducts);
        suggestBrandLayout = (LinearLayout) findViewById(R.id.llSuggestBrand);
        // Closes the CREATED render span opened at the top of onCreate.
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        // The STARTED render span wraps only the superclass call.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // mContext is pointed at this activity on every resume; showLoading builds its dialog from
        // it and setSameLineProducts passes it to SameColorAdapter.
        mContext = this;
        // A pending push-direct flag is cleared once this screen has been resumed.
        if (UserSession.getInstance().isPushDirectGaShow()) {
            UserSession.getInstance().setPushDirectGaShow(false);
        }
        // A screen-name event is sent on resume only after the first render has recorded
        // lastProductCode; the first render sends its own event, formatted with "brand+code".
        if (!lastProductCode.isEmpty()) {
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_home_5), getString(R.string.page_home_5, lastBrandName + "+" + lastProductCode));
        }
        // resumeLoadPending starts true and is cleared here, so only the first resume of this
        // instance schedules a load; later resumes reuse the loaded data.
        if (resumeLoadPending) {
            clickLocked = true;
            resumeLoadPending = false;
            Handler mHandler = new Handler();
            // The refresh runs 100 ms later on the main thread, after onResume has returned;
            // clicks stay locked until then.
            mHandler.postDelayed(new ProductDetailRefreshTask(this), 100);
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the product code is saved; a recreated activity has resumeLoadPending true again
        // and reloads everything else.
        outState.putString("productCode", productCode);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this after onStart and before onResume, so a restored code is in place
        // before onResume schedules the refresh.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key keeps the current productCode instead of writing null.
            if (savedInstanceState.getString("productCode") != null) {
                productCode = savedInstanceState.getString("productCode");
            }
        }
    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed before the superclass teardown, so it does not outlive
        // the activity's window.
        dismissLoading();
        // Stops and releases the Glide requests made through mGlideRequestManager.
        mGlideRequestManager.onDestroy();
        super.onDestroy();
    }

    public final void requestProductDetail() {
        // The loading dialog is shown before the request starts; dismissLoading, reachable through
        // accessDismissLoading, is the matching close.
        showLoading();
        // Asks the network helper for "callProductDetailV4" with the current productCode; the
        // response goes to a ProductDetailCallback bound to this activity.
        NetworkHelper.getInstance().connect("callProductDetailV4", new ProductDetailCallback(this), productCode);
    }

    public final void showLoading() {
        // Nothing is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The layout is inflated once and reused by every later dialog.
        if (progressView == null) {
            progressView = getLayoutInflater().inflate(R.layout.progress_loading, null);
        }
        // A View can have only one parent, so if the reused layout is still attached to an earlier
        // dialog that is no longer showing, it is detached before a new dialog takes it as
        // content.
        if (progressView.getParent() != null && (loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog.findViewById(R.id.heart_frame_image).setVisibility(View.GONE);
            ((ViewGroup) progressView.getParent()).removeView(progressView);
        }
        // A new non-cancelable dialog with a transparent window background is built only when none
        // is showing; a repeat call while one is visible keeps that dialog and only restarts the
        // animation below.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new AppCompatDialog(mContext);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setContentView(progressView);
            loadingDialog.show();
        }
        // The loading image is looked up in whichever dialog is current and, if present, made
        // visible and given the animated drawable through Glide with the memory cache left on.
        ImageView pbLoading = loadingDialog.findViewById(R.id.iv_frame_loading);
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.page_loading_120x120).skipMemoryCache(false).into(new DrawableImageViewTarget(pbLoading));
        }
    }

    /**
     * Dismisses the loading dialog when it is showing, including while the activity is finishing.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void requestWritePossible() {
        // progressON is inherited; it runs before the "callEvaluationProductSearch" request, whose
        // result goes to ProductEvaluationWriteCallback.
        progressON();
        NetworkHelper.getInstance().connect("callEvaluationProductSearch", new ProductEvaluationWriteCallback(this));
    }

    public void productEvaluationWrite() {
        // Ten fields of productDetail are copied into a Product, which is passed to the write
        // screen as the extra "intent_talk_write_product".
        Product product = new Product();
        product.setProductCode(productDetail.getProductCode());
        product.setProductName(productDetail.getProductName());
        product.setProductImageUrl(productDetail.getProductImageUrl());
        product.setLineName(productDetail.getLineName());
        product.setBrandName(productDetail.getBrandName());
        product.setPrice(productDetail.getPrice());
        product.setReviewCount(productDetail.getReviewCount());
        product.setProductType(productDetail.getProductType());
        product.setProductPersonalColors(productDetail.getProductPersonalColors());
        product.setRating(productDetail.getRating());

        Intent intent = new Intent(this, BeautyTalkEvaluationWriteActivity.class);
        intent.putExtra("intent_talk_write_product", product);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing write screen in the task to the top and
        // clears the activities above it, so no second copy is stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 10004: onActivityResult reloads this screen when the write screen returns
        // any result other than RESULT_OK.
        startActivityForResult(intent, 10004);
    }

    public final void checkTalkTemp() {
        // Sends "callTalkTempCheck" with the type "review"; ProductReviewCallback gets the
        // response, and the static helpers for the continue and new evaluation dialogs are open to
        // it.
        NetworkHelper.getInstance().connect("callTalkTempCheck", new ProductReviewCallback(this), "review");
    }

    public final void addScrap() {
        // Scrap and pouch calls send productDetail's product code, not the productCode field, and
        // each response goes to its own callback class.
        NetworkHelper.getInstance().connect("callScrapAddV4", new ProductScrapAddCallback(this), productDetail.getProductCode());
    }

    public final void deleteScrap() {
        NetworkHelper.getInstance().connect("callScrapDelV4", new ProductScrapDeleteCallback(this), productDetail.getProductCode());
    }

    public final void addPouch() {
        NetworkHelper.getInstance().connect("callPouchAddV4", new ProductPouchResponseCallback(this), productDetail.getProductCode());
    }

    public final void deletePouch() {
        NetworkHelper.getInstance().connect("callPouchDelV4", new ProductPouchDeleteCallback(this), productDetail.getProductCode());
    }

    public final void sendPouchStatus(String productCode, String myPouchYn) {
        // Broadcast with action "search.pouch.status" so other screens can update their pouch
        // state; "myPouchWho" carries this class's name so receivers can tell where the change
        // came from.
        Intent intent = new Intent("search.pouch.status");
        intent.putExtra("myPouchWho", ProductDetailActivity.class.getName());
        intent.putExtra("productCode", productCode);
        intent.putExtra("myPouchYn", myPouchYn);
        sendBroadcast(intent);
    }

    public void setPouch() {
        // Only "Y" shows the added-to-pouch icon; any other value shows the add icon.
        if (productDetail.getMyPouchYn().equals("Y")) {
            pouchButton.setImageResource(R.drawable.ic_added_pouch);
        } else {
            pouchButton.setImageResource(R.drawable.ic_add_pouch);
        }
    }

    public void setScrap() {
        // Same rule for the scrap button: "Y" shows the selected icon, any other value the plain
        // one.
        if (productDetail.getFavYn().equals("Y")) {
            beautyScrapButton.setImageResource(R.drawable.ic_selected_scrap);
        } else {
            beautyScrapButton.setImageResource(R.drawable.ic_scrap);
        }
    }

    public final void showRatingItems() {
        // Set value to UI area
        if (productDetail.getRatingItems()!=null){
            if (productDetail.getRatingItems().size() > 0){
                ratingItemLayout.setVisibility(View.VISIBLE);
                // Only indexes 0, 1 and 2 have rows (tvRt1 to tvRt3), so items past the third are
                // ignored.
                for (int i = 0; i<productDetail.getRatingItems().size(); i++){
                    switch (i){
                        case 0:
                            // Each of name, text and percent is written only when non-null, so a
                            // missing field keeps the row's current text.
                            if (productDetail.getRatingItems().get(i).getItemName() != null){
                                ((TextView) findViewById(R.id.tvRt1title)).setText(productDetail.getRatingItems().get(i).getItemName());
                            }
                            if (productDetail.getRatingItems().get(i).getItemText() != null){
                                ((TextView) findViewById(R.id.tvRt1content)).setText(productDetail.getRatingItems().get(i).getItemText());
                            }
                            // The percent is shown with a "%" suffix, so 45 becomes "45%".
                            if (productDetail.getRatingItems().get(i).getPercent() != null){
                                ((TextView) findViewById(R.id.tvRt1percent)).setText(productDetail.getRatingItems().get(i).getPercent()+"%");
                            }
                            break;
                        case 1:
                            if (productDetail.getRatingItems().get(i).getItemName() != null){
                                ((TextView) findViewById(R.id.tvRt2title)).setText(productDetail.getRatingItems().get(i).getItemName());
                            }
                            if (productDetail.getRatingItems().get(i).getItemText() != null){
                                ((TextView) findViewById(R.id.tvRt2content)).setText(productDetail.getRatingItems().get(i).getItemText());
                            }
                            if (productDetail.getRatingItems().get(i).getPercent() != null){
                                ((TextView) findViewById(R.id.tvRt2percent)).setText(productDetail.getRatingItems().get(i).getPercent()+"%");
                            }
                            break;
                        case 2:
                            if (productDetail.getRatingItems().get(i).getItemName() != null){
                                ((TextView) findViewById(R.id.tvRt3title)).setText(productDetail.getRatingItems().get(i).getItemName());
                            }
                            if (productDetail.getRatingItems().get(i).getItemText() != null){
                                ((TextView) findViewById(R.id.tvRt3content)).setText(productDetail.getRatingItems().get(i).getItemText());
                            }
                            if (productDetail.getRatingItems().get(i).getPercent() != null){
                                ((TextView) findViewById(R.id.tvRt3percent)).setText(productDetail.getRatingItems().get(i).getPercent()+"%");
                            }
                            break;
                    }
                }
            } else {
                ratingItemLayout.setVisibility(View.GONE);
            }
        } else {
            ratingItemLayout.setVisibility(View.GONE);
        }
        // Each bar is set only when both its count and the review count are non-empty.
        if (!TextUtils.isEmpty(productDetail.getRating1Count()) && !TextUtils.isEmpty(productDetail.getReviewCount())) {
            // The update is skipped only when both strings are "0"; count "0" with review count
            // "5" sets the bar to 0.
            if (!productDetail.getRating1Count().equals("0") || !productDetail.getReviewCount().equals("0")) {
                // Integer percentage with truncation: 3 one-star ratings out of 8 reviews gives
                // 300 / 8 = 37.
                scoreBar1.setProgress((Integer.parseInt(productDetail.getRating1Count()) * 100) / Integer.parseInt(productDetail.getReviewCount()));
            }
        }
        if (!TextUtils.isEmpty(productDetail.getRating2Count()) && !TextUtils.isEmpty(productDetail.getReviewCount())) {
            if (!productDetail.getRating2Count().equals("0") || !productDetail.getReviewCount().equals("0")) {
                // Same rule for two-star ratings: a count of 1 out of 3 reviews gives 100 / 3 =
                // 33.
                scoreBar2.setProgress((Integer.parseInt(productDetail.getRating2Count()) * 100) / Integer.parseInt(productDetail.getReviewCount()));
            }

        }
        if (!TextUtils.isEmpty(productDetail.getRating3Count()) && !TextUtils.isEmpty(productDetail.getReviewCount())) {
            if (!productDetail.getRating3Count().equals("0") || !productDetail.getReviewCount().equals("0")) {
                // Same rule for three-star ratings.
                scoreBar3.setProgress((Integer.parseInt(productDetail.getRating3Count()) * 100) / Integer.parseInt(productDetail.getReviewCount()));
            }
        }
        if (!TextUtils.isEmpty(productDetail.getRating4Count()) && !TextUtils.isEmpty(productDetail.getReviewCount())) {
            if (!productDetail.getRating4Count().equals("0") || !productDetail.getReviewCount().equals("0")) {
                // Same rule for four-star ratings.
                scoreBar4.setProgress((Integer.parseInt(productDetail.getRating4Count()) * 100) / Integer.parseInt(productDetail.getReviewCount()));
            }
        }
        if (!TextUtils.isEmpty(productDetail.getRating5Count()) && !TextUtils.isEmpty(productDetail.getReviewCount())) {
            if (!productDetail.getRating5Count().equals("0") || !productDetail.getReviewCount().equals("0")) {
                // Same rule for five-star ratings: a count of 8 out of 8 reviews gives 100.
                scoreBar5.setProgress((Integer.parseInt(productDetail.getRating5Count()) * 100) / Integer.parseInt(productDetail.getReviewCount()));
            }
        }
    }

    public final void showReviewMedias() {

        final List<Media> reviewMedias = productDetail.getReviewMedias();
        // With no media list the strip becomes INVISIBLE, not GONE, so it still takes its space in
        // the layout.
        if (reviewMedias == null) {
            reviewTagsView.setVisibility(View.INVISIBLE);
        } else {
            // Nested scrolling is turned off so the horizontal strip's scrolling is not passed on
            // to the enclosing NestedScrollView.
            reviewTagsView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(BaseCompatActivity.mContext);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            reviewTagsView.setHasFixedSize(true);
            reviewTagsView.setLayoutManager(layoutManager);
            // A new adapter is built on each call, and taps on review media go to
            // RatingReviewMediaClickListener.
            final RatingReviewAdapter reviewAdapter = new RatingReviewAdapter(reviewMedias);
            reviewTagsView.setAdapter(reviewAdapter);
            reviewAdapter.setOnItemClickListener(new RatingReviewMediaClickListener(this));
        }
    }

    public final void setProductTags(List<String> hashTags) {
        RecyclerView beautyHashTagView = findViewById(R.id.rvProductTags);
        beautyHashTagView.setHasFixedSize(true);

        // A flexbox layout manager lays tags out in rows from the start edge and wraps to a new
        // row when one is full.
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(this);
        linearLayoutManager.setFlexWrap(FlexWrap.WRAP);
        linearLayoutManager.setFlexDirection(FlexDirection.ROW);

        linearLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        linearLayoutManager.setAlignItems(AlignItems.FLEX_START);
        beautyHashTagView.setLayoutManager(linearLayoutManager);
        ProductTagAdapter beautyHashTagAdapter = new ProductTagAdapter();
        beautyHashTagAdapter.setTagList(hashTags);
        // Tag taps go to ProductTagClickListener; a new adapter replaces the old one on each call.
        beautyHashTagAdapter.setOnItemClickListener(new ProductTagClickListener(this));
        beautyHashTagView.setAdapter(beautyHashTagAdapter);
    }

    public final void setPersonalColors(List<String> hashTags) {
        // A null or empty list hides the whole personal-colour area.
        if (hashTags != null && hashTags.size() > 0) {
            personalColorArea.setVisibility(View.VISIBLE);
            for (int i = 0; i < hashTags.size(); i++) {
                // Values are upper-cased before matching, so "spring" and "Spring" both match
                // "SPRING".
                String hashTag = hashTags.get(i).toUpperCase();
                // Only four slots exist; a fifth or later season is ignored, and slots past the
                // list's size are left as they are.
                switch (i) {
                    case 0:
                        setPersonalColor(hashTag, personalColor1stView, personalColor1stImage);
                        break;
                    case 1:
                        setPersonalColor(hashTag, personalColor2ndView, personalColor2ndImage);
                        break;
                    case 2:
                        setPersonalColor(hashTag, personalColor3rdView, personalColor3rdImage);
                        break;
                    case 3:
                        setPersonalColor(hashTag, personalColor4thView, personalColor4thImage);
                        break;
                    default:
                        break;
                }

            }

        } else {
            personalColorArea.setVisibility(View.GONE);
        }

    }

    public final void setPersonalColor(String hashTag, TextView personalColorView, ImageView personalColorImage) {
        // Exact match on the upper-cased season; an unknown value leaves that slot's text, colour,
        // icon and visibility as they were.
        switch (hashTag) {
            case "SPRING":
                personalColorView.setText(getString(R.string.desc_profile_personal_color_spring));
                personalColorView.setTextColor(Color.parseColor("#ffbaba"));
                personalColorImage.setImageResource(R.drawable.ic_spring);
                personalColorView.setVisibility(View.VISIBLE);
                personalColorImage.setVisibility(View.VISIBLE);
                break;
            case "SUMMER":
                personalColorView.setText(getString(R.string.desc_profile_personal_color_summer));
                personalColorView.setTextColor(Color.parseColor("#73e9e4"));
                personalColorImage.setImageResource(R.drawable.ic_summer);
                personalColorView.setVisibility(View.VISIBLE);
                personalColorImage.setVisibility(View.VISIBLE);
                break;
            case "AUTUMN":
                personalColorView.setText(getString(R.string.desc_profile_personal_color_autumn));
                personalColorView.setTextColor(Color.parseColor("#ff8a75"));
                personalColorImage.setImageResource(R.drawable.ic_fall);
                personalColorView.setVisibility(View.VISIBLE);
                personalColorImage.setVisibility(View.VISIBLE);
                break;
            case "WINTER":
                personalColorView.setText(getString(R.string.desc_profile_personal_color_winter));
                personalColorView.setTextColor(Color.parseColor("#9293ff"));
                personalColorImage.setImageResource(R.drawable.ic_winter);
                personalColorView.setVisibility(View.VISIBLE);
                personalColorImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled for 10002 and 10003; 10004 (the evaluation write screen) is
        // handled for every other result.
        if (RESULT_OK == resultCode) {
            // 10003 is the login started by the evaluation button; besides the delayed refresh it
            // sets reloadPending, so setProductDetail posts a ProductDetailRefreshRunnable once
            // that refresh renders.
            if (10003 == requestCode) {
                if (UserSession.getInstance().isLogin()) {
                    reloadPending = true;
                    clickLocked = true;
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new ProductDetailRefreshTask(this), 100);
                }
            } else if (10002 == requestCode) {
                if (UserSession.getInstance().isLogin()) {
                    clickLocked = true;
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new ProductDetailRefreshTask(this), 100);
                }
            }
        } else {
            // Each path locks clicks first, so nothing reads productDetail before the refreshed
            // data arrives, and each refresh needs a logged-in session.
            if (10004 == requestCode) {
                if (UserSession.getInstance().isLogin()) {
                    clickLocked = true;
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new ProductDetailRefreshTask(this), 100);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every exit path, including the early returns, closes the "onClick" event opened here.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
        // While locked, every button routed here is ignored.
        if (clickLocked) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
            return;
        }
        switch (v.getId()) {
            // The brand logo and the brand row share this case; the logo's listener is wired only
            // in setProductDetail.
            case R.id.brand_logo_layout:
            case R.id.llBrand: {
                // ClickGuard rejects a second tap on the same view within 1000 ms; each case below
                // checks it first.
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
                    return;
                }
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_2), productDetail.getBrandName());
                Intent brandIntent = new Intent(this, BrandDetailActivity.class);
                // The brand code is passed as a String, built with toString on the value from
                // productDetail.
                brandIntent.putExtra("intent_brand_code", productDetail.getBrandCode().toString ());
                brandIntent.putExtra("intent_brand_name", productDetail.getBrandName());
                startActivity(brandIntent);
            }
            break;
            case R.id.ivBPouch: {
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
                    return;
                }
                // Logged in: "N" adds to the pouch, any other non-null value removes it, and null
                // does nothing. Logged out: the code is stored in the session and a login popup
                // with request 10002 is shown.
                if (UserSession.getInstance().isLogin()) {
                    if (productDetail.getMyPouchYn() != null){
                        if (productDetail.getMyPouchYn().equals("N")){
                            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_25),
                                    productDetail.getBrandName() + "+" + productCode);
                            addPouch();
                        } else {
                            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_26),
                                    productDetail.getBrandName() + "+" + productCode);
                            deletePouch();
                        }
                    }
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_8), getString(R.string.action_product_detail_10));
                    UserSession.getInstance().setLoginProductCode(productCode);
                    showLoginPopup(this, 10002);
                }
            }
            break;
            case R.id.ivBScrap: {
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
                    return;
                }
                // Unlike the pouch, a null favourite flag is treated like "N" and adds the scrap;
                // any other non-null value deletes it.
                if (UserSession.getInstance().isLogin()) {
                    if (productDetail.getFavYn() != null){
                        if (productDetail.getFavYn().equals("N")) {
                            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_27),
                                    productDetail.getBrandName() + "+" + productCode);
                            addScrap();
                        } else {
                            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_28),
                                    productDetail.getBrandName() + "+" + productCode);
                            deleteScrap();
                        }
                    } else {
                        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_27),
                                productDetail.getBrandName() + "+" + productCode);
                        addScrap();
                    }
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_8), getString(R.string.action_product_detail_11));
                    UserSession.getInstance().setLoginProductCode(productCode);
                    showLoginPopup(this, 10002);
                }
            }
            break;
            case R.id.tvBEvaluation: {
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
                    return;
                }
                // Logged out, the login popup uses request 10003, so a successful login both
                // refreshes and, through reloadPending, posts the follow-up runnable.
                if (UserSession.getInstance().isLogin()) {
                    startEvaluation();
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_8), getString(R.string.action_product_detail_12));
                    UserSession.getInstance().setLoginProductCode(productCode);
                    showLoginPopup(this, 10003);
                }
            }
            break;
            case R.id.tvMoreEvaluation:
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
                    return;
                }
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_15), productDetail.getBrandName() + "+" + productCode);
                Intent moreEvaIntent = new Intent(BaseCompatActivity.mContext, OtherEvaluationListActivity.class);
                // The article number comes from productDetail.getReview(); this button is made
                // visible only inside showReview, which runs only when a review exists.
                moreEvaIntent.putExtra("intent_talk_other_evaluation_article_no", productDetail.getReview().getArticleNo());
                moreEvaIntent.putExtra("intent_talk_other_evaluation_product_code", productDetail.getProductCode());
                moreEvaIntent.putExtra("intent_talk_other_evaluation_brand_name", productDetail.getBrandName());
                startActivity(moreEvaIntent);
                break;
            case R.id.tvMoreEvaluation_beauty:
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
                    return;
                }
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_24), productDetail.getBrandName() + "+" + productCode);
                Intent moreBeautyTipIntent = new Intent(BaseCompatActivity.mContext, BeautyTipListActivity.class);
                // The beauty-tip list opens with an empty filter and this product's code.
                moreBeautyTipIntent.putExtra("intent_beauty_tip_filter", "");
                moreBeautyTipIntent.putExtra("productCode", productDetail.getProductCode());
                startActivity(moreBeautyTipIntent);
                break;
            case R.id.tvMoreLike:
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
                    return;
                }
                Intent intent = new Intent(BaseCompatActivity.mContext, MyColorChipActivity.class);
                // Colour, glossy and pearl values of this product are passed to
                // MyColorChipActivity, with "intent_my_colorchip" false.
                intent.putExtra("intent_color", productDetail.getColor());
                intent.putExtra("intent_glossy", productDetail.getGlossy());
                intent.putExtra("intent_pearl", productDetail.getPearl());
                intent.putExtra("intent_my_colorchip", false);
                startActivity(intent);
                break;
            case R.id.tvMoreBrand:
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
                    return;
                }
                Intent brandIntentMore = new Intent(BaseCompatActivity.mContext, BrandDetailActivity.class);
                // This path passes the brand code as returned by productDetail, without toString.
                brandIntentMore.putExtra("intent_brand_code", productDetail.getBrandCode());
                brandIntentMore.putExtra("intent_brand_name", productDetail.getBrandName());
                startActivity(brandIntentMore);
                break;
            case R.id.sameColor_more:
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");
                    return;
                }
                // The toggle depends on the adapter's count versus sameColorDisplayCount: at or
                // below it, the adapter is given sameLineProducts and the row switches to the
                // close label with an up arrow; above it, the adapter is given the short list
                // again and the row returns to the total label with a down arrow.
                if (sameColorAdapter != null) {
                    if (sameColorAdapter.getCount() > sameColorDisplayCount) {
                        if (sameColorAllProducts != null) {
                            sameColorAdapter.addAll(sameColorAllProducts);
                            ((SameColorAdapter) sameColorListView.getAdapter()).notifyDataSetChanged();
                            // The list's height is recomputed from its children after each data
                            // change.
                            SameColorAdapter.setListViewHeightBasedOnChildren(sameColorListView);
                        }
                        // After collapsing, a ProductSameColorScrollRunnable is posted to the
                        // scroll view so it runs after the pending layout pass.
                        scrollView.post(new ProductSameColorScrollRunnable(this));
                        sameColorMoreText.setText(R.string.product_detail_same_total);
                        sameColorMoreImage.setImageResource(R.drawable.ic_down);
                    } else {
                        // The analytics event is sent only when the list is expanded.
                        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_4), productDetail.getBrandName() + "+" + productCode);
                        sameColorAdapter.addAll(sameLineProducts);
                        ((SameColorAdapter) sameColorListView.getAdapter()).notifyDataSetChanged();
                        SameColorAdapter.setListViewHeightBasedOnChildren(sameColorListView);
                        sameColorMoreText.setText(R.string.product_detail_same_close);
                        sameColorMoreImage.setImageResource(R.drawable.ic_up);
                    }
                }
                break;
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity", "onClick");

    }

    public final void setSimilarProducts(List<ItemV4_Product> similarItemList) {
        // Grid of similar products; the item listener gets the adapter too, so it can look up the
        // tapped item.
        SimilarItemAdapter similarItemAdapter = new SimilarItemAdapter(this, similarItemList);
        GridView gridView = (GridView) findViewById(R.id.more_like_list);
        gridView.setAdapter(similarItemAdapter);
        gridView.setOnItemClickListener(new SimilarItemClickListener(this, similarItemAdapter));
    }

    public final void setSuggestProducts(List<ItemV4_Product> suggestItemList) {
        // Same arrangement for the suggested-products grid.
        SuggestProductAdapter suggestProductAdapter = new SuggestProductAdapter(this, suggestItemList);
        GridView gridView = (GridView) findViewById(R.id.more_brand_list);
        gridView.setAdapter(suggestProductAdapter);
        gridView.setOnItemClickListener(new SuggestItemClickListener(this, suggestProductAdapter));
    }

    public final void setProductDetail(ProductDetailV4Object product) {
        // Analytics and the brand-logo load are inside a try block, so an exception there is
        // printed and the rest of the screen is still filled.
        try {
            // Only the first render records the code and brand and sends the screen-name event;
            // onResume sends it on later resumes.
            if (lastProductCode.isEmpty() && lastBrandName.isEmpty()) {
                lastProductCode = productDetail.getProductCode();
                lastBrandName = productDetail.getBrandName();
                GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_home_5), getString(R.string.page_home_5, lastBrandName + "+" + lastProductCode));
            }
            // Set brand image.
            if (!isFinishing()) {
                // The brand logo is loaded only while the activity is not finishing.
                Glide.with(BaseCompatActivity.mContext).load(productDetail.getBrandImageUrl()).into((ImageView) findViewById(R.id.brand_logo_image));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The brand logo becomes clickable only once data is loaded; its taps take the brand case
        // in onClick.
        findViewById(R.id.brand_logo_layout).setOnClickListener(this);

        // Price and capacity are written only when non-null; the price is passed through
        // ConvertUtils.NumberFormat before display.
        if (productDetail.getPrice() != null) {
            String price = productDetail.getPrice();
            price = ConvertUtils.NumberFormat(price);
            priceView.setText(price);
        }
        if (productDetail.getCapacity() != null) {
            capacityView.setText(productDetail.getCapacity());
        }
        productNameView.setText(productDetail.getProductName());
        lineNameView.setText(productDetail.getLineName());
        brandNameView.setText(productDetail.getBrandName());
        // An empty or "0" similar-product count hides the "more similar" link; otherwise the count
        // is placed in its label, so "12" is shown through the product_detail_more_similar format.
        if (productDetail.getSimilarProductCount().isEmpty() || productDetail.getSimilarProductCount().equals("0")) {
            moreLikeView.setVisibility(View.GONE);
        } else {
            moreLikeView.setVisibility(View.VISIBLE);
            moreLikeView.setText(getString(R.string.product_detail_more_similar, productDetail.getSimilarProductCount()));
        }

        if (!TextUtils.isEmpty(productDetail.getLineDesc())) {
            // The line description and its container are shown together or hidden together.
            lineDescView.setVisibility(View.VISIBLE);
            lineDescLayout.setVisibility(View.VISIBLE);
            lineDescView.setText(productDetail.getLineDesc());
        } else {
            lineDescView.setVisibility(View.GONE);
            lineDescLayout.setVisibility(View.GONE);
        }
        // Images
        String[] args = new String[]{productDetail.getProductImageUrl(), productDetail.getColorImageUrl()};
        // Two pages: the product image first, then the colour image; the dots indicator is bound
        // to the pager after the adapter is set.
        TabPagerAdapter fragmentStatePagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), args);
        imagePager.setAdapter(fragmentStatePagerAdapter);
        productIndicator.setViewPager(imagePager);

        // The event badge is shown only when the brand's event flag is exactly "Y"; empty or any
        // other value hides it.
        if (!TextUtils.isEmpty(productDetail.getBrand().getEventYn())) {
            if (productDetail.getBrand().getEventYn().equals("Y")) {
                eventImage.setVisibility(View.VISIBLE);
            } else {
                eventImage.setVisibility(View.GONE);
            }
        } else {
            eventImage.setVisibility(View.GONE);
        }
        // The review area is shown when the parsed review count is above 0, and the count text is
        // the number followed by a string suffix, so "12" becomes "12" plus that suffix.
        if (AppUtils.parseInt(productDetail.getReviewCount()) > 0) {
            findViewById(R.id.llRevieArea).setVisibility(View.VISIBLE);
            reviewCountView.setText(productDetail.getReviewCount() + getString(R.string.product_detail_user_evaluation_num));
        } else {
            findViewById(R.id.llRevieArea).setVisibility(View.GONE);
        }

        setPersonalColors(productDetail.getProductPersonalColors());
        if (productDetail.getTags() != null) {
            // Product tags are set only when the list is non-null; an empty list still gets an
            // adapter with no items.
            setProductTags(productDetail.getTags());
        }
        // A null or empty same-line list hides its section; otherwise setSameLineProducts fills
        // it.
        if (productDetail.getSameLineProducts() != null) {
            if (productDetail.getSameLineProducts().size() == 0) {
                likeLipsLayout.setVisibility(View.GONE);
            } else {
                likeLipsLayout.setVisibility(View.VISIBLE);
                setSameLineProducts(productDetail.getSameLineProducts());
            }
        } else {
            likeLipsLayout.setVisibility(View.GONE);
        }

        showRatingItems();
        // The star bar is set only when the rating string is non-empty.
        if (!TextUtils.isEmpty(productDetail.getRating())) {
            setProductRating(AppUtils.parseFloat(productDetail.getRating()));
        }
        showReviewMedias();

        // The review card and the beauty-tip card below are each shown only when their object
        // exists, and their show methods run only then.
        if (productDetail.getReview() != null) {
            beautyTalkListItemLayout.setVisibility(View.VISIBLE);
            showReview();
        } else {
            beautyTalkListItemLayout.setVisibility(View.GONE);
        }
        if (productDetail.getSimilarProducts() != null) {
            if (productDetail.getSimilarProducts().size() == 0) {
                similarProductsLayout.setVisibility(View.GONE);
            } else {
                similarProductsLayout.setVisibility(View.VISIBLE);
                // At most four similar products are shown: 7 items give subList(0, 4), 3 items
                // give subList(0, 3).
                int lenth = 4;
                if (productDetail.getSimilarProducts().size()>4){
                    lenth = 4;
                } else {
                    lenth = productDetail.getSimilarProducts().size();
                }
                setSimilarProducts(productDetail.getSimilarProducts().subList(0, lenth));
            }
        } else {
            similarProductsLayout.setVisibility(View.GONE);
        }
        if (productDetail.getSuggestProducts() != null) {
            if (productDetail.getSuggestProducts().size() == 0) {
                suggestBrandLayout.setVisibility(View.GONE);
            } else {
                suggestBrandLayout.setVisibility(View.VISIBLE);
                // Same four-item cap for suggested products.
                int lenth = 4;
                if (productDetail.getSuggestProducts().size()>4){
                    lenth = 4;
                } else {
                    lenth = productDetail.getSuggestProducts().size();
                }
                setSuggestProducts(productDetail.getSuggestProducts().subList(0, lenth));
            }
        } else {
            suggestBrandLayout.setVisibility(View.GONE);
        }
        if (productDetail.getBeautyTip() != null) {
            findViewById(R.id.llBeautyEvaluation).setVisibility(View.VISIBLE);
            showBeautyTip();
        } else {
            findViewById(R.id.llBeautyEvaluation).setVisibility(View.GONE);
        }
        // Pouch and scrap icons follow the flags in the newly loaded detail.
        setPouch();
        setScrap();
        // The first render posts a ProductDetailScrollRunnable, which runs after layout; later
        // renders skip it.
        if (initialScrollPending) {
            initialScrollPending = false;
            scrollView.post(new ProductDetailScrollRunnable(this));
        }
        // The runnable is posted with 0 delay, so it runs after this method and the current
        // message have finished.
        if (reloadPending) {
            reloadPending = false;
            Handler refreshHandler = new Handler();
            refreshHandler.postDelayed(new ProductDetailRefreshRunnable(this), 0);
        }
    }

    public final void setSameLineProducts(List<ItemV4_Product> list) {
        // The list is built only while it has no adapter, so reloads keep the first same-line
        // list.
        if (sameColorListView.getAdapter() == null) {
            sameLineProducts = list;
            // With 8 products, the first 5 go into sameColorAllProducts, the adapter shows those 5
            // and the expand row appears.
            if (sameLineProducts.size() > sameColorDisplayCount) {
                sameColorAllProducts = new ArrayList<ItemV4_Product>();
                for (int i = 0; i < sameColorDisplayCount; i++) {
                    sameColorAllProducts.add(list.get(i));
                }

                // The current product's code is passed to the adapter along with the items.
                sameColorAdapter = new SameColorAdapter(mContext, sameColorAllProducts, productDetail.getProductCode());
                sameColorMoreLayout.setVisibility(View.VISIBLE);
                sameColorMoreText.setText(R.string.product_detail_same_total);
                sameColorMoreImage.setImageResource(R.drawable.ic_down);
            } else {
                // With 5 or fewer products all are shown, the expand row is hidden and the
                // vEmptySpace view is shown instead.
                sameColorAdapter = new SameColorAdapter(mContext, sameLineProducts, productDetail.getProductCode());
                sameColorMoreLayout.setVisibility(View.GONE);
                findViewById(R.id.vEmptySpace).setVisibility(View.VISIBLE);
            }
            sameColorListView.setAdapter(sameColorAdapter);
            // Height is set from the children because the list sits inside the scroll view.
            SameColorAdapter.setListViewHeightBasedOnChildren(sameColorListView);
        }
    }

    public final void startProductDetail(String pCode, String turnType) {
        // Opens another instance of this activity for the given code; turnType is put in the
        // intent even when it is null or empty, and onCreate ignores it in those cases.
        Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", pCode);
        intent.putExtra("turnType", turnType);
        startActivity(intent);
    }

    public void turnInteractionEvent(ProductDetailV4Object product, String type) {
        try {
            String productTitle = "";
            // The title is the line name, a space, then the product name, so line "Velvet" and
            // name "Rose 03" give "Velvet Rose 03"; without a line name it is just the product
            // name.
            if (product.getLineName() != null) {
                if (!"".equals(product.getLineName())) {
                    productTitle = product.getLineName() + " ";
                }
            }

            productTitle += product.getProductName();

        } catch (Exception e) {
            // Any exception while building the title is logged through NetworkLog.e and not
            // rethrown.
            NetworkLog.e(e.toString());
        }

    }

    public final void setProductRating(float rating) {
        // Rounds the rating to a half step from its first decimal: temp is the rating times ten,
        // truncated, temp2 the whole part and temp3 the tenths digit.
        int temp = (int) (rating * 10);
        int temp2 = temp / 10;
        int temp3 = temp - (temp2 * 10);
        float trueRate = 0f;
        // Round the first decimal to a whole or half star
        switch (temp3) {
            // Tenths 0 to 2 round down: 3.2 gives 3.0.
            case 0:
            case 1:
            case 2:
                trueRate = temp2;
                break;
            // Tenths 3 to 6 become a half: 3.4 and 3.6 both give 3.5.
            case 3:
            case 4:
            case 5:
            case 6:
                String rate = temp2 + ".5";
                trueRate = Float.parseFloat(rate);
                break;
            // Tenths 7 to 9 round up: 3.7 gives 4.0.
            case 7:
            case 8:
            case 9:
                temp2 = temp2 + 1;
                trueRate = Float.parseFloat(temp2 + "");
                break;
            default:
                break;
        }

        // The text shows the raw rating string, while the bar shows the rounded value.
        productRatingView.setText(productDetail.getRating());
        productRatingBar.setRating(trueRate);
    }

    public final void searchHashTag(String text) {
        Intent intent = new Intent(getApplicationContext(), SearchingActivity.class);
        // Opens the search screen in hashtag mode with the tag text, then finish() closes this
        // detail screen.
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", text);
        startActivity(intent);
        finish();
    }

    public final void setHashTags(FlexboxLayout tagContainerLayout, List<String> list) {
        // Old tags are removed first, so repeated renders do not stack duplicates.
        tagContainerLayout.removeAllViews();
        List<String> hash = new ArrayList<>(list);
        for (int i = 0; i < hash.size(); i++) {
            final String inputTag = hash.get(i);
            // Empty or null tags are skipped, so ["lip", "", "matte"] adds two views.
            if (!TextUtils.isEmpty(inputTag)) {
                tagContainerLayout.addView(createHashTagView(inputTag));
            }
        }
    }

    public final View createHashTagView(String hashTag) {
        TextView tag = new TextView(BaseCompatActivity.mContext);
        tag.setGravity(Gravity.CENTER);
        // The visible text gets a "#" prefix, while the view's tag keeps the raw text without it.
        tag.setText("#" + hashTag);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        // The typeface is loaded from the asset "NotoSans-DemiLight.otf" each time a tag view is
        // made.
        tag.setTypeface(Typeface.createFromAsset(BaseCompatActivity.mContext.getAssets(), "NotoSans-DemiLight.otf"), Typeface.NORMAL);
        tag.setBackgroundResource(R.drawable.talk_list_hashtag_bg);

        tag.setTextColor(ResourcesCompat.getColor(BaseCompatActivity.mContext.getResources(), R.color.color_333333, null));
        tag.setTag(hashTag);
        // Padding is 16 dp at start and end, 6 dp at top and 7 dp at bottom, all converted to
        // pixels.
        ViewCompat.setPaddingRelative(tag, ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 16), ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 6), ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 16), ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 7));
        final FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 4 dp at the sides and 8 dp on top, with none below.
        layoutParams.setMargins(ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 4), ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 8), ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 4), 0);
        tag.setLayoutParams(layoutParams);
        // Each tag gets its own listener carrying its raw text.
        tag.setOnClickListener(new ProductHashtagClickListener(this, hashTag));
        return tag;
    }

    public final void showReview() {
        // Every value is read from productDetail.getReview(), so this must run only when a review
        // exists, as setProductDetail checks.
        reviewArticleNo = productDetail.getReview().getArticleNo();
        String articleSubType = productDetail.getReview().getArticleSubType();    // beauty talk review type
        String userProfileImageUrl = productDetail.getReview().getUserProfileImageUrl();    // user profile image
        String userNickname = productDetail.getReview().getUserNickname();  // user nickname
        String userPersonalColor = productDetail.getReview().getUserPersonalColor();
        String userPersonalColorName = productDetail.getReview().getUserPersonalColorName();
        String createTimeStr = productDetail.getReview().getCreateTimeStr();  // create time str
        // The cast requires the media list to be an ArrayList at runtime.
        ArrayList<Media> media = (ArrayList<Media>) productDetail.getReview().getMedias();
        Product reviewProduct = productDetail.getReview().getProduct();
        String productMainImageUrl = "";
        // Without a product on the review, the product image URL stays "" and the brand, line,
        // code and name all stay "".
        if (reviewProduct != null) {
            productMainImageUrl = reviewProduct.getProductImageUrl();
        }
        reviewBrandName = "";
        reviewProductCode = "";
        String reviewLineName = "";
        String reviewProductName = "";
        if (reviewProduct != null) {
            reviewBrandName = reviewProduct.getBrandName();
            reviewLineName = reviewProduct.getLineName();
            reviewProductCode = reviewProduct.getProductCode();
            reviewProductName = reviewProduct.getProductName();
        }
        String rating = productDetail.getReview().getUserRating();
        String firstYn = productDetail.getReview().getFirstYn();
        String goodText = productDetail.getReview().getGood();
        String badText = productDetail.getReview().getBad();
        String beautyTipHeaderText = productDetail.getReview().getHeader();
        List<String> hashTag = productDetail.getReview().getTags();
        String likeCount = productDetail.getReview().getLikeCount();  // like count str
        String commentCount = productDetail.getReview().getCommentCount();    // comment count str
        String viewCount = productDetail.getReview().getReadCount();    // view count str
        String favYn = productDetail.getReview().getFavYn(); // scrap status
        String likeYn = productDetail.getReview().getLikeYn(); // like status

        String moreEvaluationStr = productDetail.getReviewCount() + getString(R.string.product_detail_more_evaluation);
        // The "more evaluations" button and its companion view are hidden when the review count is
        // "0" or "1"; with "5" the button reads "5" followed by the more-evaluation suffix.
        if (productDetail.getReviewCount().equals("1") || productDetail.getReviewCount().equals("0")) {
            moreEvaluationButton.setVisibility(View.GONE);
            moreEvaluation1View.setVisibility(View.GONE);
        } else {
            moreEvaluation1View.setVisibility(View.VISIBLE);
            moreEvaluationButton.setVisibility(View.VISIBLE);
            moreEvaluationButton.setText(moreEvaluationStr);
        }
        // Disable over-scroll on the view pager2's inner RecyclerView
        View walk = reviewTalkPager.getChildAt(0);
        // A ViewPager2's first child is its internal RecyclerView; over-scroll is turned off there
        // when that child exists.
        if (walk instanceof RecyclerView) {
            walk.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        // A fresh adapter is attached on every render.
        talkThumbnailAdapter = new TalkListThumbnailAdapter(BaseCompatActivity.mContext, reviewClickListener);
        reviewTalkPager.setAdapter(talkThumbnailAdapter);
        // Any pending Glide load on the profile image is cleared before the new load, so an older
        // request cannot overwrite it.
        Glide.with(BaseCompatActivity.mContext).clear(userProfileImage);
        // The profile image is circle-cropped and falls back to the holder image both while
        // loading and on error.
        Glide.with(BaseCompatActivity.mContext).load(userProfileImageUrl).placeholder(R.drawable.profile_img_holder_200).error(R.drawable.profile_img_holder_200).circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(userProfileImage);
        profileLayout.setOnClickListener(new ProductReviewClickListener(this));

        // Set user nickname
        userNicknameView.setText(userNickname);
        // Set user personal color
        if (TextUtils.isEmpty(userPersonalColor) || TextUtils.isEmpty(userPersonalColorName)) {
            // The personal-colour group is shown only when both the colour key and its display
            // name are non-empty.
            personalColorGroup.setVisibility(View.GONE);
        } else {
            personalColorGroup.setVisibility(View.VISIBLE);
            setUserPersonalColor(personalColorImage, personalColorNameView, userPersonalColor, userPersonalColorName);
        }
        // Set posting time str
        postingTimeView.setText(createTimeStr);
        // Set media
        setReviewMedia(reviewTalkPager, dotsIndicatorView, dotsIndicatorLayout, talkThumbnailAdapter, media);
        // Set product image
        Glide.with(this).clear(productImage);
        // The product image from the review is cleared and reloaded with centre crop; disk caching
        // stores only the decoded resource.
        Glide.with(this).load(productMainImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(productImage);
        evaluationBrandView.setText(reviewBrandName);
        reviewProductNameView.setText(reviewLineName);
        reviewProductColorView.setText(reviewProductName);
        // Set rating numbers
        if (TextUtils.isEmpty(rating) && AppConstants.NO.equals(firstYn)) {
            // The whole rating layout is hidden only when the rating is empty and firstYn equals
            // AppConstants.NO; an empty rating with any other firstYn keeps it visible.
            ratingLayout.setVisibility(View.GONE);
        } else {
            ratingLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(rating)) {
            // The star group itself is hidden whenever the rating string is empty.
            ratingGroup.setVisibility(View.GONE);
        } else {
            ratingGroup.setVisibility(View.VISIBLE);
            float reviewRating = AppUtils.parseFloat(rating);
            evaluationRatingBar.setRating(reviewRating);
            // The bar gets the full value, while the text keeps only the part before the first
            // dot, so "4.5" shows 4.5 stars and the text "4".
            String[] ratingSplitArray = rating.split("\\.");
            evaluationRatingView.setText(ratingSplitArray[0]);
        }
        // Set good, bad
        setTextGroup(goodText, goodDescView, goodGroup);
        // The good, bad and header texts each hide their group when empty.
        setTextGroup(badText, badDescView, badGroup);
        setTextGroup(beautyTipHeaderText, tipDescView, tipGroup);

        // Hashtags are shown only for a non-empty list; otherwise the flexbox is hidden.
        if (hashTag != null && hashTag.size() > 0) {
            hashTagLayout.setVisibility(View.VISIBLE);
            setHashTags(hashTagLayout, hashTag);
        } else {
            hashTagLayout.setVisibility(View.GONE);
        }
        // Set like count
        setCount(likeCount, tvLikeCount);
        // Set comment count
        setCount(commentCount, commentCountView);
        // Set view count
        setCount(viewCount, viewCountView);
        // Set scrap status
        scrapImage.setSelected(AppConstants.YES.equals(favYn));
        // Scrap and like icons are selected only when their flag equals AppConstants.YES; each
        // gets a listener bound to this activity.
        scrapImage.setOnClickListener(new ProductScrapClickListener(this));
        // Set like status
        likeImage.setSelected(AppConstants.YES.equals(likeYn));
        likeImage.setOnClickListener(new ProductLikeClickListener(this));

        // Taps on the product area and on the review body go to two separate listener classes.
        evaluationProductLayout.setOnClickListener(new ProductDetailClickListener(this));
        evaluationLayout.setOnClickListener(new ProductDetailTalkClickListener(this));
    }

    public final void showBeautyTip() {
        // Every value here comes from productDetail.getBeautyTip(), so this must run only when a
        // beauty tip exists.
        beautyTipArticleNo = productDetail.getBeautyTip().getArticleNo();
        String userProfileImageUrl = productDetail.getBeautyTip().getUserProfileImageUrl();
        String userNickname = productDetail.getBeautyTip().getUserNickname();
        String userPersonalColor = productDetail.getBeautyTip().getUserPersonalColor();
        String userPersonalColorName = productDetail.getBeautyTip().getUserPersonalColorName();
        String createTimeStr = productDetail.getBeautyTip().getCreateTimeStr();
        ArrayList<Media> media = (ArrayList<Media>) productDetail.getBeautyTip().getMedias();
        String beautyTipHeaderText = productDetail.getBeautyTip().getHeader();
        beautyBrandName = "";
        // Brand name and product code for the tip come from the product shown on this screen,
        // defaulting to "" when null.
        if (productDetail.getBrandName() != null) {
            beautyBrandName = productDetail.getBrandName();
        }
        beautyProductCode = "";
        if (productDetail.getProductCode() != null) {
            beautyProductCode = productDetail.getProductCode();
        }
        List<String> hashTag = productDetail.getBeautyTip().getTags();
        String relationProductCountStr = productDetail.getBeautyTip().getRelationProductCount(); // relation product count str
        String likeCount = productDetail.getBeautyTip().getLikeCount();  // like count str
        String commentCount = productDetail.getBeautyTip().getCommentCount();    // comment count str
        String viewCount = productDetail.getBeautyTip().getReadCount();    // view count str
        String favYn = productDetail.getBeautyTip().getFavYn(); // scrap status
        String likeYn = productDetail.getBeautyTip().getLikeYn(); // like status

        // Disable over-scroll on the view pager2's inner RecyclerView
        View walk = beautyTalkPager.getChildAt(0);
        // As in showReview, over-scroll is turned off on the pager's internal RecyclerView when
        // that child exists.
        if (walk instanceof RecyclerView) {
            walk.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        beautyTipAdapter = new BeautyTipListThumbnailAdapter(BaseCompatActivity.mContext, beautyClickListener);
        beautyTalkPager.setAdapter(beautyTipAdapter);
        Glide.with(BaseCompatActivity.mContext).clear(beautyProfileImage);
        // The profile image gets the same circle crop and holder fallback as the review card.
        Glide.with(BaseCompatActivity.mContext).load(userProfileImageUrl).placeholder(R.drawable.profile_img_holder_200).error(R.drawable.profile_img_holder_200).circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(beautyProfileImage);
        beautyProfileLayout.setOnClickListener(new ProductBeautyProfileClickListener(this));
        // Set user nickname
        beautyNicknameView.setText(userNickname);
        // Set user personal color
        if (TextUtils.isEmpty(userPersonalColor) || TextUtils.isEmpty(userPersonalColorName)) {
            // Same rule as the review card: both colour key and name must be non-empty.
            beautyPersonalColorGroup.setVisibility(View.GONE);
        } else {
            beautyPersonalColorGroup.setVisibility(View.VISIBLE);
            setUserPersonalColor(beautyPersonalColorImage, beautyPersonalColorNameView, userPersonalColor, userPersonalColorName);
        }
        // Set posting time str
        beautyPostingTimeView.setText(createTimeStr);
        // Set media
        setBeautyTipMedia(beautyTalkPager, beautyIndicatorView, beautyDotsLayout, beautyTipAdapter, media);
        // Set user text
        beautyUserDesc.setText(beautyTipHeaderText);
        // Hashtags appear only for a non-empty list.
        if (hashTag != null && hashTag.size() > 0) {
            beautyHashTagLayout.setVisibility(View.VISIBLE);
            setHashTags(beautyHashTagLayout, hashTag);
        } else {
            beautyHashTagLayout.setVisibility(View.GONE);
        }
        // Set relation product count
        if (TextUtils.isEmpty(relationProductCountStr) || (Integer.parseInt(relationProductCountStr) <= 0)) {
            // The related-product row is hidden when the count is empty or parses to 0 or less;
            // "3" shows the row with 3 in the talk_relation_product_count format.
            relationProductLayout.setVisibility(View.GONE);
        } else {
            relationProductLayout.setVisibility(View.VISIBLE);
            beautyProductCount.setText(BaseCompatActivity.mContext.getString(R.string.talk_relation_product_count, relationProductCountStr));
        }
        // Set like count
        setCount(likeCount, tvLikeCount_beauty);
        // Set comment count
        setCount(commentCount, beautyCommentCountView);
        // Set view count
        setCount(viewCount, beautyViewCountView);
        // Set scrap status
        beautyScrapImage.setSelected(AppConstants.YES.equals(favYn));
        // Scrap and like states follow AppConstants.YES, each with its own listener class.
        beautyScrapImage.setOnClickListener(new ProductBeautyScrapClickListener(this));
        // Set like status
        beautyLikeImage.setSelected(AppConstants.YES.equals(likeYn));
        beautyLikeImage.setOnClickListener(new ProductDetailLikeClickListener(this));

        // The description text and the "more" label share one listener class, each through its own
        // instance.
        beautyUserDesc.setOnClickListener(new ProductBeautyDescClickListener(this));
        beautyMoreView.setOnClickListener(new ProductBeautyDescClickListener(this));
        relationProductLayout.setOnClickListener(new ProductRelationClickListener(this));
    }

    public final void setCount(String value, TextView tv) {
        // Empty or null shows "0", and 1000 or more is capped at "999+", so "1500" becomes "999+"
        // while "42" is shown as is.
        if (!TextUtils.isEmpty(value)) {
            if (Integer.parseInt(value) >= 1000) {
                value = "999+";
            }
        } else {
            value = "0";
        }
        tv.setText(value);
    }

    public final void setTextGroup(String tagDesc, TextView tvTip, Group tipGroup) {
        // Empty or null text hides the whole group; otherwise the group is shown and the text is
        // set.
        if (TextUtils.isEmpty(tagDesc)) {
            tipGroup.setVisibility(View.GONE);
        } else {
            tipGroup.setVisibility(View.VISIBLE);
            tvTip.setText(tagDesc);
        }
    }

    public final void setUserPersonalColor(ImageView ivPersonalColor, TextView tvPersonalColor, String personalColor, String personalColorName) {
        // The key is upper-cased first, so "winter" matches "WINTER".
        personalColor = personalColor.toUpperCase();
        switch (personalColor) {
            case "SUMMER":
                tvPersonalColor.setTextColor(ResourcesCompat.getColor(BaseCompatActivity.mContext.getResources(), R.color.color_73e9e4, null));
                ivPersonalColor.setImageResource(R.drawable.ic_summer);
                break;
            case "AUTUMN":
                tvPersonalColor.setTextColor(ResourcesCompat.getColor(BaseCompatActivity.mContext.getResources(), R.color.color_ff8a75, null));
                ivPersonalColor.setImageResource(R.drawable.ic_fall);
                break;
            case "WINTER":
                tvPersonalColor.setTextColor(ResourcesCompat.getColor(BaseCompatActivity.mContext.getResources(), R.color.color_9293ff, null));
                ivPersonalColor.setImageResource(R.drawable.ic_winter);
                break;
            // SPRING and any unrecognised key share the spring colour and icon, unlike
            // setPersonalColor, which leaves an unknown slot unchanged.
            case "SPRING":
            default:
                tvPersonalColor.setTextColor(ResourcesCompat.getColor(BaseCompatActivity.mContext.getResources(), R.color.color_ffbaba, null));
                ivPersonalColor.setImageResource(R.drawable.ic_spring);
                break;
        }
        // The display name is written whatever the key.
        tvPersonalColor.setText(personalColorName);
    }

    public final void setReviewMedia(ViewPager2 talkPager, IndicatorView indicatorView, ConstraintLayout indicatorLayout, TalkListThumbnailAdapter talkAdapter, ArrayList<Media> items) {
        // No media hides the pager, indicator area and dots; one item shows the pager but leaves
        // the dots INVISIBLE so their space is kept; two or more show the dots.
        if (items != null && items.size() > 0) {
            talkPager.setVisibility(View.VISIBLE);
            indicatorLayout.setVisibility(View.VISIBLE);
            if (items.size() > 1) {
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.INVISIBLE);
            }
        } else {
            talkPager.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
        }
        // The adapter gets the list in every case, including null or empty.
        talkAdapter.setMediaData(items);
        // The indicator is restyled with 4 dp gaps and height, two slider widths (4 dp and 14 dp)
        // and two colours, then bound to the pager.
        indicatorView.setIndicatorStyle(4)
                .setSliderGap(ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 4))
                .setSlideMode(4)
                .setSliderHeight(ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 4))
                .setSliderColor(Color.parseColor("#cccccc"), Color.parseColor("#333333"))
                .setSliderWidth(ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 4), ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 14))
                .setupWithViewPager(talkPager);
    }

    public final void setBeautyTipMedia(ViewPager2 talkPager, IndicatorView indicatorView, ConstraintLayout indicatorLayout, BeautyTipListThumbnailAdapter talkAdapter, ArrayList<Media> items) {
        // Same visibility rules as setReviewMedia: none hides everything, one item keeps the dots
        // invisible, two or more show them.
        if (items != null && items.size() > 0) {
            talkPager.setVisibility(View.VISIBLE);
            indicatorLayout.setVisibility(View.VISIBLE);
            if (items.size() > 1) {
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.INVISIBLE);
            }
        } else {
            talkPager.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
        }
        // The beauty-tip adapter gets the list whatever its size, and the indicator is then styled
        // and bound exactly as in setReviewMedia.
        talkAdapter.setMediaData(items);
        indicatorView.setIndicatorStyle(4)
                .setSliderGap(ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 4))
                .setSlideMode(4)
                .setSliderHeight(ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 4))
                .setSliderColor(Color.parseColor("#cccccc"), Color.parseColor("#333333"))
                .setSliderWidth(ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 4), ConvertUtils.DpToPixel(BaseCompatActivity.mContext, 14))
                .setupWithViewPager(talkPager);
    }

    public final void showNewEvaluationDialog(String message) {
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // screen stays open.
        try {
            AlertDialog.Builder alert_confirm = new AlertDialog.Builder(BaseCompatActivity.mContext);
            LayoutInflater inflater = (LayoutInflater) BaseCompatActivity.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.dialog_confirm, null);
            alert_confirm.setView(layout);
            alert_confirm.setCancelable(true);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
            TextView tvBody = (TextView) layout.findViewById(R.id.tvBody);
            TextView tvCancel = (TextView) layout.findViewById(R.id.tvCancel);
            TextView tvConfirm = (TextView) layout.findViewById(R.id.tvConfirm);
            // Title, body and both button labels come from fixed string resources.
            tvTitle.setText(getString(R.string.product_popup_evaluation_title2));
            tvBody.setText(getString(R.string.product_popup_eveluation_desc2));
            tvCancel.setText(getString(R.string.button_cancel_text));
            tvConfirm.setText(getString(R.string.button_new_evaluation_text));
            final AlertDialog alert = alert_confirm.create();
            // The window background is transparent so only the inflated layout's own background
            // shows.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //배경을 투명하게 해줌.
            alert.show();
            // The dialog font is changed after show().
            GlobalApplication.getInstance().changeDialogFont(alert);
            // Cancel gets ProductDetailDismissListener and confirm gets
            // ProductDetailNewEvaluationListener; both receive the dialog so they can close it.
            tvCancel.setOnClickListener(new ProductDetailDismissListener(this, alert));
            tvConfirm.setOnClickListener(new ProductDetailNewEvaluationListener(this, alert));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showContinueEvaluationDialog(String pCode) {
        try {
            AlertDialog.Builder alert_confirm = new AlertDialog.Builder(BaseCompatActivity.mContext);
            LayoutInflater inflater = (LayoutInflater) BaseCompatActivity.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.dialog_confirm, null);
            alert_confirm.setView(layout);
            alert_confirm.setCancelable(true);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
            TextView tvBody = (TextView) layout.findViewById(R.id.tvBody);
            TextView tvCancel = (TextView) layout.findViewById(R.id.tvCancel);
            TextView tvConfirm = (TextView) layout.findViewById(R.id.tvConfirm);
            tvTitle.setText(getString(R.string.product_popup_evaluation_title1));
            tvBody.setText(getString(R.string.product_popup_eveluation_desc1));
            // Here the cancel slot is labelled as a new write and the confirm slot as continuing
            // the saved evaluation.
            tvCancel.setText(getString(R.string.button_new_write_text));
            tvConfirm.setText(getString(R.string.button_continue_evaluation_text));
            final AlertDialog alert = alert_confirm.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //배경을 투명하게 해줌.
            alert.show();
            GlobalApplication.getInstance().changeDialogFont(alert);
            // The new-write choice goes to EvaluationChoiceNewWriteListener; continuing goes to
            // EvaluationWriteClickListener with the given product code.
            tvCancel.setOnClickListener(new EvaluationChoiceNewWriteListener(this, alert));
            tvConfirm.setOnClickListener(new EvaluationWriteClickListener(this, pCode, alert));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showMenuDialog() {
        // Same dialog pattern with the default two-item layout; errors are printed and swallowed.
        try {
            AlertDialog.Builder alert_confirm = new AlertDialog.Builder(BaseCompatActivity.mContext);
            LayoutInflater inflater = (LayoutInflater) BaseCompatActivity.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.dialog_default, null);
            alert_confirm.setView(layout);
            alert_confirm.setCancelable(true);
            TextView tvModify = (TextView) layout.findViewById(R.id.tvItem1st);
            TextView tvShare = (TextView) layout.findViewById(R.id.tvItem2nd);
            TextView tvCancel = (TextView) layout.findViewById(R.id.tvItemCancel);
            tvModify.setText(getString(R.string.popup_product_modify));
            tvShare.setText(getString(R.string.popup_product_share));
            tvCancel.setText(getString(R.string.button_cancel_text));
            final AlertDialog alert = alert_confirm.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();
            GlobalApplication.getInstance().changeDialogFont(alert);
            // The first item and the cancel item each get a ProductMenuCancelListener, while the
            // share item gets ProductDetailDialogClickListener; all three receive the dialog.
            tvModify.setOnClickListener(new ProductMenuCancelListener(this, alert));
            tvShare.setOnClickListener(new ProductDetailDialogClickListener(this, alert));
            tvCancel.setOnClickListener(new ProductMenuCancelListener(this, alert));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startEvaluation() {
        // If the user has already reviewed this product ("Y"), an alert is shown and nothing else
        // happens; null or any other value continues.
        if (productDetail.getMyReviewYn() != null && productDetail.getMyReviewYn().equals("Y")) {
            GlobalApplication.getInstance().showAlert(BaseCompatActivity.mContext, getString(R.string.product_popup_complete_evaluation));
            return;
        }
        // Logs the evaluation start as "brand+code", then checks for a saved draft through
        // checkTalkTemp.
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_product_detail_29), productDetail.getBrandName() + "+" + productCode);
        checkTalkTemp();
    }

}
