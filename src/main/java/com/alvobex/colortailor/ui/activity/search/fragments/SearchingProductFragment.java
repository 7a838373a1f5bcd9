/*
 * Shows product search results and lets the user re-sort or page through them. The host activity
 * passes a result set to setSearchResultProductList, which sets which areas are visible (brand
 * card, no-result area, sort bar, suggestion text, register banner and its top margin) and fills
 * the list adapter. Paging and sort state are kept as strings (pageNo, totalPage, pageSize,
 * sortCode), and requestProducts reads them to issue a "callProductSearch" network call handled by
 * a SearchProductCallback. The listener fields hold this fragment and reach its state through the
 * static accessor methods. bindViews must run before any result is set, because it finds the views
 * and setupViews creates the adapter.
 */
package com.alvobex.colortailor.ui.activity.search.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.Brand;
import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.gson.Text;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.search.adapter.ImageSearchProductListAdapter;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;
import com.google.android.material.appbar.AppBarLayout;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.BrandAreaClickListener;
import com.bumptech.glide.Glide;
import unnamed.SearchingProductOrderClickListener;
import unnamed.ProductItemClickHandler;
import unnamed.ProductScrollListener;
import unnamed.ProductItemSelectListener;
import unnamed.RegisterClickListener;
import unnamed.SearchProductCallback;

/**
 * Holds search state and view references as public fields so the separate listener and callback
 * classes can read and change them.
 */
public class SearchingProductFragment extends Fragment {

    public SearchingProductFragment() {
        // Required empty public constructor
    }

    /**
     * Search term from the latest result set; requestProducts sends it again with every sort or
     * page request.
     */
    public String keyword;

    /**
     * Paging values are copied as strings from the server's Page object. When appending,
     * requestProducts runs Integer.parseInt on pageNo, so pageNo must then hold a decimal integer.
     */
    public String totalPage = "1";
    public String pageNo = "1";
    public String pageSize = "10";
    /**
     * Null until resetOrderToPopular sets "score"; applyOrderSelection later replaces it with the
     * tag of the chosen radio button.
     */
    public String sortCode;

    /**
     * applyOrderSelection does nothing while this is 0 or equals the checked radio id. This class
     * changes it only through setSelectedOrderId.
     */
    public int selectedOrderId = 0;

    /**
     * Taken from the inflater in onCreateView; Glide, string lookups and intents all use it.
     */
    public Context context;

    /**
     * Root view stored by bindViews; applyOrderSelection searches it for the checked radio button
     * by id.
     */
    public View mView;

    public ConstraintLayout brandArea;
    public ImageView brandImage;
    public TextView brandName;
    public TextView productNum;
    public ImageView tagImage;

    public AppBarLayout appBar;
    public ConstraintLayout noSearchArea;
    public View bannerTopMargin;
    public ImageView productRegButton;

    public ConstraintLayout orderArea;
    public Button orderTitle;
    public RadioGroup orderButtons;
    public RadioButton popularButton;
    public RadioButton accuracyButton;
    public RadioButton reviewButton;
    public RadioButton lowPriceButton;
    public RadioButton highPriceButton;

    public TextView suggestion;

    public RecyclerView productList;
    public LinearLayoutManager layoutManager;
    public ImageSearchProductListAdapter productAdapter;

    /**
     * This class never reads or writes the flag directly; it changes only through isLoading and
     * setLoading.
     */
    public boolean loading = false;

    /**
     * Each listener is built when the fragment is constructed and keeps this instance, so every
     * fragment has its own set.
     */
    public final View.OnClickListener brandClickListener = new BrandAreaClickListener(this);
    public final View.OnClickListener registerClickListener = new RegisterClickListener(this);
    public final View.OnClickListener orderClickListener = new SearchingProductOrderClickListener(this);
    public final RecyclerView.OnScrollListener scrollListener = new ProductScrollListener(this);
    public final ProductItemSelectListener itemListener = new ProductItemClickHandler(this);

    /**
     * The static helpers from here on let the listener and callback classes read fields or call
     * instance methods with a fragment reference passed in.
     */
    public static TextView getBrandName(SearchingProductFragment fragment) {
        return fragment.brandName;
    }

    public static ConstraintLayout getBrandArea(SearchingProductFragment fragment) {
        return fragment.brandArea;
    }

    public static String getPageNo(SearchingProductFragment fragment) {
        return fragment.pageNo;
    }

    public static String getTotalPage(SearchingProductFragment fragment) {
        return fragment.totalPage;
    }

    public static TextView getSuggestion(SearchingProductFragment fragment) {
        return fragment.suggestion;
    }

    public static String getKeyword(SearchingProductFragment fragment) {
        return fragment.keyword;
    }

    public static ImageSearchProductListAdapter getProductAdapter(SearchingProductFragment fragment) {
        return fragment.productAdapter;
    }

    public static void showRegisterPage(SearchingProductFragment fragment) {
        fragment.openRegisterPage();
    }

    public static Context getFragmentContext(SearchingProductFragment fragment) {
        return fragment.context;
    }

    public static Button getOrderTitle(SearchingProductFragment fragment) {
        return fragment.orderTitle;
    }

    public static RadioGroup getOrderButtons(SearchingProductFragment fragment) {
        return fragment.orderButtons;
    }

    public static void runOrderSelection(SearchingProductFragment fragment) {
        fragment.applyOrderSelection();
    }

    public static boolean isLoading(SearchingProductFragment fragment) {
        return fragment.loading;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static String setPageNo(SearchingProductFragment fragment, String pageNo) {
        fragment.pageNo = pageNo;
        return pageNo;
    }

    public static String setTotalPage(SearchingProductFragment fragment, String totalPage) {
        fragment.totalPage = totalPage;
        return totalPage;
    }

    public static String setPageSize(SearchingProductFragment fragment, String pageSize) {
        fragment.pageSize = pageSize;
        return pageSize;
    }

    /**
     * Same path as a sort change; isAppend selects the next page instead of page 1.
     */
    public static void loadProducts(SearchingProductFragment fragment, boolean isAppend) {
        fragment.requestProducts(isAppend);
    }

    public static boolean setLoading(SearchingProductFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static void showProductDetail(SearchingProductFragment fragment, Product product) {
        fragment.openProductDetail(product);
    }

    public static void showBrandDetail(SearchingProductFragment fragment, String code, String name) {
        fragment.openBrandDetail(code, name);
    }

    public static int setSelectedOrderId(SearchingProductFragment fragment, int selectedOrderId) {
        fragment.selectedOrderId = selectedOrderId;
        return selectedOrderId;
    }

    /**
     * Calls to the performance agent bracket the inflation, using the class name with dots
     * replaced by slashes as the fragment identifier.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingProductFragment.class.getName().replaceAll("\\.","/"),"onCreateView");
        context = inflater.getContext();

        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_searching_product_list, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingProductFragment.class.getName().replaceAll("\\.","/"),"onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // View lookup and listener wiring happen once the view exists. Results can only be shown
        // after this.
        bindViews(view);
    }

    /**
     * Applies one full search response, replacing whatever was shown before. productObjectData and
     * its page must be non-null, or the page copy below throws.
     */
    public void setSearchResultProductList(String keyword, List<Text> textData, List<Brand> brandData, ProductObject productObjectData, List<Product> suggestionData) {
        this.keyword = keyword;

        // Only the first brand is shown. Its code is stored as the brand area's tag.
        if (brandData != null && brandData.size() > 0) { // 0개 이상일 경우에는 가장 앞의 하나만 보이도록 처리.
            brandArea.setVisibility(View.VISIBLE);
            Brand filteredBrand = brandData.get(0);
            brandArea.setTag(filteredBrand.getBrandCode());
            bindBrand(filteredBrand);
        } else {
            brandArea.setVisibility(View.GONE);
        }

        // Any text result hides the register banner; a null or empty list shows it.
        if (textData != null && textData.size() > 0) { // 0개 이상일 경우에는 배너가 뜨지 않도록 처리.
            productRegButton.setVisibility(View.GONE);
        } else {
            productRegButton.setVisibility(View.VISIBLE);
        }

        // Each new result set starts sorted by popularity, whatever sort was chosen before.
        resetOrderToPopular();

        Page currentPage = productObjectData.getPage();
        totalPage = currentPage.getTotalPage();
        pageNo = currentPage.getPageNo();
        pageSize = currentPage.getPageSize();

        List<Product> list = productObjectData.getData();
        // With an empty or null list, the no-result area and suggestion text appear, the sort bar
        // hides, and the adapter gets suggestionData instead.
        if (list != null && list.size() > 0) {
            noSearchArea.setVisibility(View.GONE);
            orderArea.setVisibility(View.VISIBLE);
            suggestion.setVisibility(View.GONE);
            // The cast needs the list to be an ArrayList at runtime; any other List type throws
            // ClassCastException.
            productAdapter.setProductListData((ArrayList<Product>) list);
        } else {
            noSearchArea.setVisibility(View.VISIBLE);
            orderArea.setVisibility(View.GONE);
            suggestion.setVisibility(View.VISIBLE);
            productAdapter.setProductListData((ArrayList<Product>) suggestionData);
        }

        // The margin shows only when neither the brand card nor the no-result area is visible and
        // the banner is showing. Example: no brand, three products, empty textData gives a visible
        // banner, so the margin is visible.
        if (View.GONE == brandArea.getVisibility() && View.GONE == noSearchArea.getVisibility()) { // 브랜드와 검색결과 없음 영역이 모두 보이지 않는 경우.
            if (View.GONE == productRegButton.getVisibility()) { // 사진상품등록유도 배너도 없는 경우에는 상단 여백을 숨김.
                bannerTopMargin.setVisibility(View.GONE);
            } else {
                bannerTopMargin.setVisibility(View.VISIBLE);
            }
        } else {
            bannerTopMargin.setVisibility(View.GONE);
        }

        // Expands the app bar without animation and scrolls to the first item, so a new result set
        // starts at the top. Any exception is printed and ignored.
        try {
            appBar.setExpanded(true, false);
            productList.scrollToPosition(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One order listener serves the title button and all five sort buttons. The adapter is created
     * only here, so it exists only after bindViews.
     */
    public final void setupViews() {
        brandArea.setOnClickListener(brandClickListener);
        productRegButton.setOnClickListener(registerClickListener);

        orderTitle.setOnClickListener(orderClickListener);
        popularButton.setOnClickListener(orderClickListener);
        accuracyButton.setOnClickListener(orderClickListener);
        reviewButton.setOnClickListener(orderClickListener);
        lowPriceButton.setOnClickListener(orderClickListener);
        highPriceButton.setOnClickListener(orderClickListener);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productList.setLayoutManager(layoutManager);
        productList.addOnScrollListener(scrollListener);
        // The item listener passes list taps back to this fragment, which opens product detail.
        productAdapter = new ImageSearchProductListAdapter(context, itemListener);
        productList.setAdapter(productAdapter);
    }

    /**
     * Runs the new sort only when a previous choice is recorded and differs from the checked
     * button. Example: popular's id is stored and low price is checked, so low price's tag becomes
     * sortCode, its label becomes the title, and page 1 is requested. This method does not update
     * selectedOrderId.
     */
    public final void applyOrderSelection() {
        try {
            int nextOrderId = orderButtons.getCheckedRadioButtonId();
            if (selectedOrderId == 0 || selectedOrderId == nextOrderId) {
                return;
            }
            RadioButton selectedView = mView.findViewById(nextOrderId);
            final String orderTitleString = selectedView.getText().toString();
            // Logs the chosen sort label under the category_21 event category.
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_21), orderTitleString);
            sortCode = selectedView.getTag().toString();
            orderTitle.setText(orderTitleString);
            // Fires the same order listener as a user tap on the title.
            orderTitle.callOnClick();
            // A new sort always reloads from the first page rather than appending.
            requestProducts(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finds every view in the inflated layout, then wires listeners and the adapter.
     */
    public final void bindViews(View currentView) {
        this.mView = currentView;

        brandArea = currentView.findViewById(R.id.clBrandArea);
        brandImage = currentView.findViewById(R.id.ivBrandImg);
        brandName = currentView.findViewById(R.id.tvBrandName);
        productNum = currentView.findViewById(R.id.tvProductNum);
        tagImage = currentView.findViewById(R.id.ivTag);

        appBar = currentView.findViewById(R.id.appBarSearchingProduct);
        Toolbar toolbar = currentView.findViewById(R.id.tbSearchingProductArea);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        noSearchArea = currentView.findViewById(R.id.clNoSearchArea);
        bannerTopMargin = currentView.findViewById(R.id.vRegBannerTopMargin);
        productRegButton = currentView.findViewById(R.id.ivReqProductReg);

        orderArea = currentView.findViewById(R.id.clOrderArea);
        orderTitle = (Button) currentView.findViewById(R.id.btnOrderTitle);
        orderButtons = (RadioGroup) currentView.findViewById(R.id.rgOrderButtons);
        popularButton = (RadioButton) currentView.findViewById(R.id.rbOrderPopular);
        accuracyButton = (RadioButton) currentView.findViewById(R.id.rbOrderAccuracy);
        reviewButton = (RadioButton) currentView.findViewById(R.id.rbOrderReview);
        lowPriceButton = (RadioButton) currentView.findViewById(R.id.rbOrderLowPrice);
        highPriceButton = (RadioButton) currentView.findViewById(R.id.rbOrderHighPrice);

        suggestion = currentView.findViewById(R.id.tvSuggestion);

        productList = currentView.findViewById(R.id.rvSearchingProduct);

        setupViews();
    }

    /**
     * Fills the brand card from one Brand.
     */
    public final void bindBrand(Brand brand) {
        // Clears any earlier Glide request on the image view before loading the new brand image,
        // so an old image is not left in place.
        Glide.with(context).clear(brandImage);
        Glide.with(context).load(brand.getBrandCircleImageUrl()).into(brandImage);
        brandName.setText(brand.getBrandName());
        String productCount = "0";
        // TextUtils.isEmpty treats null as empty, so a missing count shows as "0".
        if (!TextUtils.isEmpty(brand.getProductCount())) {
            productCount = brand.getProductCount();
        }
        productNum.setText(context.getString(R.string.searching_product_number, productCount));

        // The tag starts hidden. The event tag wins over the new-brand tag when both flags equal
        // AppConstants.YES.
        tagImage.setVisibility(View.GONE);
        if (AppConstants.YES.equals(brand.getEventYn())) {
            tagImage.setImageResource(R.drawable.tg_brand_event);
            tagImage.setVisibility(View.VISIBLE);
        } else if (AppConstants.YES.equals(brand.getNewBrandYn())) {
            tagImage.setImageResource(R.drawable.tg_brand_new);
            tagImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the default sort: "score", the popular label, an unselected title and a checked
     * popular button. selectedOrderId is left unchanged.
     */
    public final void resetOrderToPopular() {
        sortCode = "score";
        orderTitle.setText(context.getString(R.string.order_popular));
        orderTitle.setSelected(false);
        popularButton.setChecked(true);
    }

    /**
     * The host must be a SearchingActivity, or the cast throws. Example: pageNo "3" with isAppend
     * requests page "4"; otherwise page "1" is requested. Arguments follow the call name in the
     * order keyword, sortCode, page, pageSize.
     */
    public final void requestProducts(boolean isAppend) {
        ((SearchingActivity)getActivity()).searchProgressShow();
        String selectedPage = "1";
        if (isAppend) {
            selectedPage = String.valueOf(Integer.parseInt(pageNo) + 1);
        }
        NetworkHelper.getInstance().connect("callProductSearch", new SearchProductCallback(this, isAppend), keyword, sortCode, selectedPage, pageSize);
    }

    /**
     * Opens the brand page; the receiver reads the code and name from these extra keys.
     */
    public final void openBrandDetail(String code, String name) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("intent_brand_code", code);
        intent.putExtra("intent_brand_name", name);
        startActivity(intent);
    }

    /**
     * Opens the in-app web page for product registration, titled from a string resource.
     */
    public final void openRegisterPage() {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("title", getString(R.string.home_etc_add_product1));
        intent.putExtra("url", NetworkConst.WEB_REQUEST_PRODUCT);
        startActivity(intent);
    }

    /**
     * Only the product code is passed. The application context serves just to name the target
     * component, since the fragment starts the activity.
     */
    public final void openProductDetail(Product selectedProduct) {
        Intent intent = new Intent(context.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", selectedProduct.getProductCode());
        startActivity(intent);
    }

    /**
     * Render markers bracket the base onCreate, like the other lifecycle methods here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingProductFragment.class.getName().replaceAll("\\.","/"),"onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingProductFragment.class.getName().replaceAll("\\.","/"),"onCreate");
    }

    /**
     * Same agent bracketing around the base onResume.
     */
    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingProductFragment.class.getName().replaceAll("\\.","/"),"onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingProductFragment.class.getName().replaceAll("\\.","/"),"onResume");
    }

    /**
     * Same agent bracketing around the base onStart.
     */
    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingProductFragment.class.getName().replaceAll("\\.","/"),"onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingProductFragment.class.getName().replaceAll("\\.","/"),"onStart");
    }
}
