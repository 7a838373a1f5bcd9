/*
 * A product picker screen that seeds its selection from an intent extra, then lets the user toggle
 * products from a favorites front list, from paged keyword search results, or from a horizontal
 * strip of chosen items. One selectedItems list is handed to the front, searched and selected
 * adapters, so every toggle mutates that list and then notifies all three. An add button appears
 * only while the selection differs by product code and order from the snapshot taken in onCreate.
 * Listener objects are built with this activity and reach its views, adapters and requests through
 * the static accessors. onCreate must run the init methods before refreshAdapters, which wires the
 * shared list into the adapters.
 */
package com.alvobex.colortailor.ui.activity.talk.write;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductEmptyAdapter;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductFrontAdapter;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.SearchedRelationProductListAdapter;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.SelectedRelationProductListAdapter;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.TalkSearchKeywordAdapter;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.RelationProductEmptyBrandClickListener;
import com.bumptech.glide.Glide;
import unnamed.KeywordClickListener;
import unnamed.NetworkLog;
import unnamed.RelationProductBackClickListener;
import unnamed.RelationProductCallback;
import unnamed.RelationProductClearListener;
import unnamed.RelationProductAddClickListener;
import unnamed.RelationProductEditorActionListener;
import unnamed.RelationProductFavCallback;
import unnamed.RelationProductFrontClickListener;
import unnamed.RelationProductItemListener;
import unnamed.RelationProductKeywordCallback;
import unnamed.RelationProductLoadMoreListener;
import unnamed.RelationProductResponseCallback;
import unnamed.RelationProductSearchCallback;
import unnamed.RelationProductSearchWatcher;
import unnamed.RelationProductSelectListener;

/**
 * The toggle path refuses a new selection once ten items are held, and it keeps displayNumber
 * values 1-based and contiguous.
 */
public class RelationProductActivity extends BaseCompatActivity {

    /**
     * This is passed as the order argument of both product search requests.
     */
    public static final String DEFAULT_ORDER_BY = "";
    /**
     * This is the intent extra key whose serialized ArrayList of Product seeds the initial
     * selection in onCreate.
     */
    public static final String KEY_RELATION_PRODUCT = "key_relation_product";
    public static final int KEY_ACTIVITY_RESULT = 5966;


    /**
     * Inflated once on first use and reused for every loading dialog, so it may still be attached
     * to an earlier dialog.
     */
    public View loadingView;                                       // 로딩 뷰
    /**
     * A new dialog replaces this one whenever showLoadingDialog runs while it is not showing.
     */
    public AppCompatDialog loadingDialog;                                // 로딩바

    public ImageView backButton;
    public EditText searchEditText;
    public ImageView searchClearButton;
    public RecyclerView productFrontList;
    public TextView addProductButton;
    public RecyclerView selectedList;
    public RecyclerView searchedList;
    public RecyclerView autoCompleteList;
    public Group selectedListGroup;

    /**
     * Set by searchProduct and reused by requestProductPage, so later pages query the last
     * submitted keyword.
     */
    public String searchKeyword;

    public RelationProductEmptyAdapter emptyAdapter;
    public RelationProductFrontAdapter frontAdapter;
    public SearchedRelationProductListAdapter searchedAdapter;
    public SelectedRelationProductListAdapter selectedAdapter;
    public TalkSearchKeywordAdapter keywordAdapter;

    /**
     * This is a snapshot of the starting selection, and it holds the same item objects that
     * selectedItems starts with.
     */
    public List<SelectedProductItem> initialSelectedList;
    /**
     * This stays null until onCreate fills it from the intent or refreshAdapters replaces it with
     * an empty list.
     */
    public List<SelectedProductItem> selectedItems;

    /**
     * It is created with the instance, attached in initSearchViews and detached by both search
     * requests.
     */
    public TextWatcher searchTextWatcher = new RelationProductSearchWatcher(this);

    // 리스너 클래스에서 사용하는 접근 메서드
    public static void startProductSearch(RelationProductActivity activity, String keyword) {
        // Listener classes call these static helpers; each delegates to the instance or returns
        // the field as it currently stands, so a getter returns null if called before the matching
        // init method has run.
        activity.searchProduct(keyword);
    }

    public static Group getSelectedListGroup(RelationProductActivity activity) {
        return activity.selectedListGroup;
    }

    public static RecyclerView getProductFrontList(RelationProductActivity activity) {
        return activity.productFrontList;
    }

    public static ImageView getSearchClearButton(RelationProductActivity activity) {
        return activity.searchClearButton;
    }

    public static TalkSearchKeywordAdapter getKeywordAdapter(RelationProductActivity activity) {
        return activity.keywordAdapter;
    }

    public static SearchedRelationProductListAdapter getSearchedAdapter(RelationProductActivity activity) {
        return activity.searchedAdapter;
    }

    /**
     * Fetches the next page for the keyword already stored in searchKeyword.
     */
    public static void loadMoreProducts(RelationProductActivity activity) {
        activity.requestProductPage();
    }

    public static void hideLoadingDialog(RelationProductActivity activity) {
        activity.dismissLoadingDialog();
    }

    public static String getSearchKeyword(RelationProductActivity activity) {
        return activity.searchKeyword;
    }

    public static RelationProductFrontAdapter getFrontAdapter(RelationProductActivity activity) {
        return activity.frontAdapter;
    }

    public static TextWatcher getSearchTextWatcher(RelationProductActivity activity) {
        return activity.searchTextWatcher;
    }

    public static void loadBrandList(RelationProductActivity activity) {
        activity.requestBrandList();
    }

    public static RelationProductEmptyAdapter getEmptyAdapter(RelationProductActivity activity) {
        return activity.emptyAdapter;
    }

    public static EditText getSearchEditText(RelationProductActivity activity) {
        return activity.searchEditText;
    }

    public static TextView getAddProductButton(RelationProductActivity activity) {
        return activity.addProductButton;
    }

    public static List<SelectedProductItem> getSelectedItems(RelationProductActivity activity) {
        return activity.selectedItems;
    }

    public static RecyclerView getAutoCompleteList(RelationProductActivity activity) {
        return activity.autoCompleteList;
    }

    /**
     * Toggles the product and refreshes the button, the strip and all adapters.
     */
    public static void toggleProductSelection(RelationProductActivity activity, Product product) {
        activity.selectOrUnselectItem(product);
    }

    public static void searchKeyword(RelationProductActivity activity, String keyword) {
        activity.requestKeywordSearch(keyword);
    }

    public static RecyclerView getSearchedList(RelationProductActivity activity) {
        return activity.searchedList;
    }

    /**
     * Returns fresh Product copies, or null when the list is null.
     */
    public static ArrayList<Product> convertToProductList(RelationProductActivity activity, List<SelectedProductItem> list) {
        return activity.toProductList(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_relation_product);

        // If the extra is missing or cannot be cast, the failure is logged and the screen starts
        // with no selected products.
        ArrayList<Product> relationProduct = null;
        try {
            relationProduct = (ArrayList<Product>) getIntent().getSerializableExtra(KEY_RELATION_PRODUCT);
        } catch (Exception e) {
            NetworkLog.e(e.getMessage());
        }

        // 최초로 선택된 목록. 변경여부 확인하기 위해서 사용.
        this.initialSelectedList = new ArrayList<>();
        // With a null or empty extra, selectedItems stays null here and refreshAdapters later
        // gives it an empty list.
        if (null != relationProduct && relationProduct.size() > 0) {
            this.selectedItems = toSelectedItems(relationProduct);
            for (int index = 0; index < selectedItems.size(); index++) {
                SelectedProductItem selectedProductItem = selectedItems.get(index);
                // Numbers run from one, so three products get 1, 2 and 3.
                selectedProductItem.displayNumber = index + 1;
                // The same item objects go into both lists; hasSelectionChanged compares only
                // product codes, so later displayNumber changes on these shared objects do not
                // affect it.
                initialSelectedList.add(selectedProductItem);
            }
        }

        // The order matters because refreshAdapters returns early without searchedAdapter or
        // selectedAdapter, and it uses frontAdapter with no null check.
        initSearchedList();
        initSelectedList();
        setUpAutoCompelteList();
        initSearchViews();
        initFrontList();
        refreshAdapters();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public final void initSelectedList() {
        selectedListGroup = findViewById(R.id.grpSelectedList);

        // The strip is shown only when the intent supplied products; otherwise it keeps the
        // visibility the layout gives it.
        if (null != selectedItems && selectedItems.size() > 0) {
            selectedListGroup.setVisibility(View.VISIBLE);
        }

        selectedList = findViewById(R.id.rvSelectedList);
        selectedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        selectedAdapter = new SelectedRelationProductListAdapter(this);
        selectedList.setAdapter(selectedAdapter);

        selectedAdapter.setOnItemClickListener(new RelationProductItemListener(this));
    }


    public final void initFrontList() {
        productFrontList = findViewById(R.id.rvProductFront);
        productFrontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        frontAdapter = new RelationProductFrontAdapter(this);
        productFrontList.setAdapter(frontAdapter);

        frontAdapter.setOnItemClickListener(new RelationProductFrontClickListener(this));

        // This adapter is not attached to any RecyclerView here; listener classes reach it through
        // getEmptyAdapter.
        emptyAdapter = new RelationProductEmptyAdapter(this);
        emptyAdapter.setOnItemClickListener(new RelationProductEmptyBrandClickListener(this));

        // Starts the favorite products request, with this activity's callback and an empty string
        // as its argument.
        NetworkHelper.getInstance().connect("callFavRelationProduct", new RelationProductFavCallback(this), "");
    }

    /**
     * 제품을 선택한다. 이때 전달되는 Product 값과 선택된 값이 동일한지는 판단하지 않는다.
     *
     * @param product 선택한 제품 정보
     */
    public void selectItem(Product product) {

        // Does nothing before the list exists; duplicates are not checked, so callers must test
        // isSelected first.
        if (null == selectedItems) return;

        // The new item is numbered after the last one, so with three selected it becomes number 4.
        int selectedNumber = selectedItems.size() + 1;

        SelectedProductItem item = new SelectedProductItem(product);
        item.displayNumber = selectedNumber;
        selectedItems.add(item);
    }


    /**
     * 자동완성 연관 검색어
     */
    public void setUpAutoCompelteList() {
        autoCompleteList = findViewById(R.id.rvAutoCompelteList);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        // Fixed size lets the RecyclerView skip re-measuring itself when the keyword adapter's
        // contents change.
        autoCompleteList.setHasFixedSize(true);
        autoCompleteList.setLayoutManager(llm);

        keywordAdapter = new TalkSearchKeywordAdapter(this);
        autoCompleteList.setAdapter(keywordAdapter);
        autoCompleteList.setNestedScrollingEnabled(false);
        keywordAdapter.setOnItemClickListener(new KeywordClickListener(this));
    }

    /**
     * 선택되어진 항목을 해재한다.<br/>
     * 이때 항목과 일치하는게 없을 때는 아무것도 수행하지 않는다.
     *
     * @param productCode 선택해제할 제품코드
     */
    public void unSelecteItem(String productCode) {
        if (null == selectedItems) return;

        // 선택된 번호, unselecteItemIndex 뒤에 것들은 -1
        int unselecteItemIndex = -1;

        //선택된 목록을 찾고 해당 index 에 selectedItems 번호를 저장
        for (int i = 0; i < selectedItems.size(); i++) {
            // Only the first match is removed, and productCode must not be null because equals is
            // called on it.
            if (productCode.equals(selectedItems.get(i).searchProDuctVoData.getProductCode())) {
                // The removed item's displayNumber is recorded, not its list index, because the
                // renumbering below works on display numbers.
                unselecteItemIndex = selectedItems.get(i).displayNumber;
                selectedItems.remove(i);
                break;
            }
        }

        // If no product matched, the list and its numbers are left unchanged.
        if (unselecteItemIndex == -1) return;

        // The numbering closes the gap, so removing number 2 from 1, 2, 3, 4 turns 3 into 2 and 4
        // into 3.
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).displayNumber > unselecteItemIndex) {
                int value = selectedItems.get(i).displayNumber;
                selectedItems.get(i).displayNumber = value - 1;
            }
        }
    }

    /**
     * 제품을 선택하거나, 선택해제 한다.
     *
     * @param item                선택두는, 선택해제 하는 대상
     */
    public final void selectOrUnselectItem(Product item) {
        // This relies on selectedItems being non-null, which refreshAdapters ensures in onCreate.
        String targetProductCode = item.getProductCode();

        // Hides the strip once the last item is removed.
        if (isSelected(targetProductCode)) {
            unSelecteItem(targetProductCode);
            if (selectedItems.isEmpty()) {
                selectedListGroup.setVisibility(View.GONE);
            }
        } else {
            // More than nine means ten are already held, so the toast is shown and the method
            // returns before touching the button or the adapters.
            if (selectedItems.size() > 9) {
                Toast.makeText(this, getString(R.string.talk_relation_product_selected_max_msg), Toast.LENGTH_SHORT).show();
                return;
            }

            selectItem(item);
            selectedListGroup.setVisibility(View.VISIBLE);
        }

        // The button is enabled and shown only while the selection differs from the starting one,
        // and it is disabled and hidden again when the user restores it.
        if (hasSelectionChanged()) {
            addProductButton.setEnabled(true);
        } else {
            addProductButton.setEnabled(false);
        }
        // The add button starts hidden (initSearchViews); it shows once there is a change to save.
        addProductButton.setVisibility(addProductButton.isEnabled() ? View.VISIBLE : View.GONE);

        // All three adapters share selectedItems, so each is notified. The strip then scrolls to
        // the last item only when there are at least two, so with three items it scrolls to
        // position 2.
        frontAdapter.notifyDataSetChanged();
        searchedAdapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();

        //선택된 목록 선택은 0 인이후부터
        if (selectedItems.size() - 1 > 0) selectedList.smoothScrollToPosition(selectedItems.size() - 1);
    }


    @Override
    public void onBackPressed() {
        // Back leaves the screen only from the front list; from search mode it first returns to
        // the front list.
        if (productFrontList.getVisibility() == View.VISIBLE) super.onBackPressed();
        else {
            autoCompleteList.setVisibility(View.GONE);
            searchedList.setVisibility(View.GONE);
            // Setting the text to empty clears the query, and searchTextWatcher is notified of it
            // if it is still attached at that point.
            searchEditText.setText("");
            if (selectedItems != null && selectedItems.size() > 0) {
                // The strip is shown again only when there is something in it.
                selectedListGroup.setVisibility(View.VISIBLE);
            }
            productFrontList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 해당 제품이 선택되어진 제품인지 따로 유지하고 있지 않고 검색을 통해서 가져온다.<br/>
     * 그래서 선택항목을 변경할때는 selected 리스트만 변경해 주면 된다.
     *
     * @param productCode 제품코드
     * @return 선택여부
     */
    public final boolean isSelected(String productCode) {

        // Selection is decided by a linear scan over product codes, so no separate selected flag
        // has to be kept in sync.
        for (SelectedProductItem item : selectedItems) {
            if (productCode.equals(item.searchProDuctVoData.getProductCode())) {
                return true;
            }
        }
        return false;
    }

    public final void refreshAdapters() {
        // The log line is written when either adapter is null, not only when both are.
        if (null == searchedAdapter || null == selectedAdapter) {
            NetworkLog.i("둘다 널입니다.");
            return;
        }

        if (null == selectedItems) {
            selectedItems = new ArrayList<>();
        }

        // Each adapter receives this list object itself, and selectOrUnselectItem later mutates it
        // and then only calls notifyDataSetChanged.
        searchedAdapter.setSelectedInformationList(selectedItems);
        selectedAdapter.setSelectedInformationList(selectedItems);
        frontAdapter.setSelectedInformationList(selectedItems);
        frontAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // Reports this screen's name to analytics each time the activity resumes.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_116));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onDestroy() {
        // Dismisses any showing dialog before the activity goes away, so its window is not left
        // attached to a finished activity.
        dismissLoadingDialog();
        super.onDestroy();
    }

    // 자동 완성 검색어
    public final void requestKeywordSearch(final String descriptionFilter) {
        // The filter string is passed both to the callback and to the request as its argument.
        NetworkHelper.getInstance()
                .connect("callKeywordSearchV4",
                        new RelationProductKeywordCallback(this, descriptionFilter), descriptionFilter);
    }

    public final void requestBrandList() {
        // The response handling is left to RelationProductResponseCallback.
        NetworkHelper.getInstance().connect("callBrandList", new RelationProductResponseCallback(this));
    }

    public final void requestProductPage() {
        this.showLoadingDialog();
        // While the watcher is detached, edits to the search field do not reach it; this method
        // does not reattach it.
        searchEditText.removeTextChangedListener(searchTextWatcher);
        searchEditText.clearFocus();

        // The page number comes from the searched adapter, unlike searchProduct, which sends null
        // for the page.
        int nextPageNo = searchedAdapter.getPageNo();

        NetworkHelper.getInstance()
                .connect("callProductSearch",
                        new RelationProductCallback(this), searchKeyword,
                        DEFAULT_ORDER_BY, String.valueOf(nextPageNo), null
                );
    }

    /**
     * 최초 선택목록과 달라졌는지 비교한다.<br/>
     * 0개인 상태라면 최초 선택목록이 있었을 때만 달라진 것으로 판단한다.(모두 해제하여 저장 가능)
     *
     * @return 이전 목록과 다르면 true
     */
    public final boolean hasSelectionChanged() {
        // An empty selection counts as changed only if products were selected at the start, so
        // clearing them all can still be saved.
        if (null == selectedItems || selectedItems.size() == 0) return !initialSelectedList.isEmpty();

        // A different count is a change whatever the codes are.
        if (initialSelectedList.size() != selectedItems.size()) return true;

        // The comparison goes by position, so a starting [A, B] against a current [B, A] is a
        // change, while removing A and picking it again from [A] is not.
        for (int index = 0; index < selectedItems.size(); index++) {
            if (!initialSelectedList.get(index).searchProDuctVoData.getProductCode()
                    .equals(selectedItems.get(index).searchProDuctVoData.getProductCode())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Nothing is dismissed when no dialog is showing.
     */
    public final void dismissLoadingDialog() {
        // It does nothing when no dialog exists or when the dialog is already hidden.
        if (null != loadingDialog && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public final void showLoadingDialog() {
        // No dialog is shown for a finishing activity.
        if (isFinishing()) return;

        if (null == loadingView) {
            loadingView = getLayoutInflater().inflate(R.layout.progress_loading, null);
        }
        // A view cannot have two parents, so if the reused loadingView is still inside a dialog
        // that is no longer showing, it is detached first and that dialog's heart_frame_image is
        // hidden.
        if (null != loadingView.getParent() && (null == loadingDialog || !loadingDialog.isShowing())) {
            loadingDialog.findViewById(R.id.heart_frame_image).setVisibility(View.GONE);
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }

        // A dialog that is still showing is kept, so repeated calls do not stack dialogs.
        if (null == loadingDialog || !loadingDialog.isShowing()) {
            loadingDialog = new AppCompatDialog(this);
            loadingDialog.setCancelable(false);

            // The transparent window background leaves only the loading layout visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setContentView(loadingView);
            loadingDialog.show();
        }

        // The animation loads into the frame image only if the current content has that view;
        // skipMemoryCache(false) keeps Glide's memory cache in use.
        ImageView loadingImageView = loadingDialog.findViewById(R.id.iv_frame_loading);
        if (null != loadingImageView) {
            loadingImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.page_loading_120x120)
                    .skipMemoryCache(false)
                    .into(new DrawableImageViewTarget(loadingImageView));
        }
    }

    public final void initSearchViews() {
        backButton = findViewById(R.id.ivBackBtn);
        backButton.setOnClickListener(new RelationProductBackClickListener(this));

        searchClearButton = findViewById(R.id.ivSearchClear);
        searchClearButton.setOnClickListener(new RelationProductClearListener(this));
        // INVISIBLE keeps the button's space in the layout while it is hidden.
        searchClearButton.setVisibility(View.INVISIBLE);

        searchEditText = findViewById(R.id.etSearchText);
        searchEditText.addTextChangedListener(searchTextWatcher);
        searchEditText.setOnEditorActionListener(new RelationProductEditorActionListener(this));

        addProductButton = findViewById(R.id.tvAddProduct);
        // Nothing has changed yet at start, so the button stays disabled and hidden until
        // selectOrUnselectItem enables it.
        addProductButton.setEnabled(false);
        addProductButton.setVisibility(View.GONE);
        addProductButton.setOnClickListener(new RelationProductAddClickListener(this));
    }

    public final void initSearchedList() {
        searchedList = findViewById(R.id.rvSearchedList);
        searchedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter is given the RecyclerView itself as well as the context.
        searchedAdapter = new SearchedRelationProductListAdapter(this, searchedList);
        // Taps toggle selection, and reaching the end requests the next page through
        // requestProductPage.
        searchedAdapter.setOnItemClickListener(new RelationProductSelectListener(this));
        searchedAdapter.setOnLoadMoreListener(new RelationProductLoadMoreListener(this));
        searchedList.setAdapter(searchedAdapter);
    }

    public final void searchProduct(String consumerKeyword) {
        // Each submitted keyword is sent to analytics as an event.
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_8), consumerKeyword);

        // The keyword is stored before the request so that requestProductPage can fetch later
        // pages for it.
        this.searchKeyword = consumerKeyword;
        this.showLoadingDialog();
        searchEditText.removeTextChangedListener(searchTextWatcher);
        searchEditText.clearFocus();

        // A null page argument marks a fresh search, and its results go to
        // RelationProductSearchCallback rather than the paging callback.
        NetworkHelper.getInstance()
                .connect("callProductSearch",
                        new RelationProductSearchCallback(this), consumerKeyword,
                        DEFAULT_ORDER_BY, null, null
                );
    }

    /**
     * 검색항목을 선택된 제품목록 클래스로 변경한다.<br/>
     * {@link SelectedProductItem}
     *
     * @param items 검색항목 원본
     * @return 치환된 선택항목 모델
     */
    public final ArrayList<SelectedProductItem> toSelectedItems(List<Product> items) {
        // A null input gives null rather than an empty list.
        if (null == items) return null;

        ArrayList<SelectedProductItem> list = new ArrayList<>();
        for (Product origin : items) {
            // Each entry gets a new Product with only these eight fields copied, and displayNumber
            // is left at zero for the caller to assign.
            Product target = new Product();

            target.setProductCode(origin.getProductCode());
            target.setProductName(origin.getProductName());
            target.setBrandName(origin.getBrandName());
            target.setLineName(origin.getLineName());
            target.setProductImageUrl(origin.getProductImageUrl());
            target.setPrice(origin.getPrice());
            target.setRating(origin.getRating());
            target.setProductPersonalColors(origin.getProductPersonalColors());

            list.add(new SelectedProductItem(target));
        }

        return list;
    }

    /**
     * 검색 결과를 파라메터로 넘겨주기 위해서 기존 클래스로 변환한다.
     *
     * @param selectedItems 선택된 상품 목록
     * @return 치환된 제품 모델
     */
    public final ArrayList<Product> toProductList(List<SelectedProductItem> selectedItems) {
        // A null input gives null; otherwise the result is a new list of new Product objects.
        if (null == selectedItems) return null;

        ArrayList<Product> list = new ArrayList<>();
        for (SelectedProductItem origin : selectedItems) {
            // Only the same eight fields are copied back, so any other Product field keeps the
            // value a new Product() starts with.
            Product target = new Product();

            target.setProductCode(origin.searchProDuctVoData.getProductCode());
            target.setProductName(origin.searchProDuctVoData.getProductName());
            target.setBrandName(origin.searchProDuctVoData.getBrandName());
            target.setLineName(origin.searchProDuctVoData.getLineName());
            target.setProductImageUrl(origin.searchProDuctVoData.getProductImageUrl());
            target.setPrice(origin.searchProDuctVoData.getPrice());
            target.setRating(origin.searchProDuctVoData.getRating());
            target.setProductPersonalColors(origin.searchProDuctVoData.getProductPersonalColors());

            list.add(target);
        }

        return list;
    }

    /**
     * Wraps a Product copy with its position in the selection.
     */
    public static class SelectedProductItem {
        public final Product searchProDuctVoData;
        public int index;
        /**
         * This is the 1-based position shown to the user, kept contiguous by selectItem and
         * unSelecteItem.
         */
        public int displayNumber;

        public SelectedProductItem(Product searchProDuctVoData) {
            this.searchProDuctVoData = searchProDuctVoData;
        }
    }
}
