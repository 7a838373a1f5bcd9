/*
 * Shows the results of a search by photo, with colour, surface, effect and order filters applied
 * to later pages. onCreate decodes the photo bytes from the arguments, and onViewCreated binds the
 * views, wires the shared listeners and the list adapter, then sends the first request. Later
 * pages go through requestPage, which does nothing until a non-empty photoKey has been set through
 * setPhotoKey. requestPage builds its filter values from the selected state of the chip and filter
 * buttons and the checked order radio button. The static accessors let the listener and callback
 * classes read and write the fragment's fields, such as pageNo, pagingEnabled and checkOrderId.
 * showProducts then either replaces or appends the adapter's list, depending on pageNo.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;
import com.alvobex.colortailor.ui.activity.search.adapter.ImageSearchProductListAdapter;

import java.util.ArrayList;

public class ImageSearchResultFragment extends ScreenTrackingFragment {

    /**
     * Bundle key under which newInstance stores the image bytes and onCreate reads them back.
     */
    private static final String ARG_DISPLAY_IMAGE = "displayImage";

    /**
     * Decoded in onCreate and shown in lipImageView by setListeners; it stays null when no bytes
     * were passed or they could not be decoded.
     */
    public Bitmap photoBitmap;
    public View rootView;
    public Context mContext;

    /**
     * Built at field initialisation with a reference to this fragment, and attached to scrollView
     * in setListeners.
     */
    public NestedScrollView.OnScrollChangeListener onScrollChangeListener = new ResultScrollChangeListener(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            byte[] displayImage = getArguments().getByteArray(ARG_DISPLAY_IMAGE);
            if (displayImage != null) {
                // decodeByteArray returns null for bytes it cannot decode, so photoBitmap can
                // still be null on this branch.
                photoBitmap = BitmapFactory.decodeByteArray(displayImage, 0, displayImage.length);
            } else {
                photoBitmap = null;
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContext is set here, so onResume, initRecyclerView and openProductDetail all depend on
        // onCreateView having run first.
        mContext = inflater.getContext();
        return inflater.inflate(R.layout.fragment_image_search_result, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalApplication.getmGaUtils().screenName(mContext.getString(R.string.screen_131), mContext.getString(R.string.screen_131));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Views are bound before the first request so that noResultLayout and lipsRecycler exist
        // when results are shown.
        initView(view);
        requestPhotoPicking();
    }

    /**
     * A null array is accepted: onCreate then leaves photoBitmap null.
     */
    public static ImageSearchResultFragment newInstance(byte[] displayImage) {
        ImageSearchResultFragment photoResultFragment = new ImageSearchResultFragment();
        Bundle args = new Bundle();
        args.putByteArray(ARG_DISPLAY_IMAGE, displayImage);
        photoResultFragment.setArguments(args);
        return photoResultFragment;
    }

    // Accessors used by the listener and callback classes of this fragment.
    public static NestedScrollView getScrollView(ImageSearchResultFragment fragment) {
        return fragment.scrollView;
    }

    public static int getPageNo(ImageSearchResultFragment fragment) {
        return fragment.pageNo;
    }

    /**
     * Pre-increment, so the new value is returned: pageNo 1 becomes 2 and 2 is returned.
     */
    public static int incrementPageNo(ImageSearchResultFragment fragment) {
        return ++fragment.pageNo;
    }

    public static Button getSemiMattButton(ImageSearchResultFragment fragment) {
        return fragment.semiMattButton;
    }

    public static Button getSemiGlossyButton(ImageSearchResultFragment fragment) {
        return fragment.semiGlossyButton;
    }

    public static Button getGlossyButton(ImageSearchResultFragment fragment) {
        return fragment.glossyButton;
    }

    public static Button getPearllessButton(ImageSearchResultFragment fragment) {
        return fragment.pearllessButton;
    }

    public static Button getPearlyButton(ImageSearchResultFragment fragment) {
        return fragment.pearlyButton;
    }

    public static Button getMetallicButton(ImageSearchResultFragment fragment) {
        return fragment.metallicButton;
    }

    public static boolean isPagingEnabled(ImageSearchResultFragment fragment) {
        return fragment.pagingEnabled;
    }

    public static RadioGroup getOrderRadioGroup(ImageSearchResultFragment fragment) {
        return fragment.orderRadioGroup;
    }

    public static int getChipIndex(ImageSearchResultFragment fragment) {
        return fragment.chipIndex;
    }

    public static ImageView getDropDownArrow(ImageSearchResultFragment fragment) {
        return fragment.dropDownArrow;
    }

    public static void handleOrderSelect(ImageSearchResultFragment fragment) {
        fragment.orderSelect();
    }

    public static ArrayList<ImageButton> getColorChipButtons(ImageSearchResultFragment fragment) {
        return fragment.colorChipButtons;
    }

    public static ArrayList<Button> getSurfaceButtons(ImageSearchResultFragment fragment) {
        return fragment.surfaceButtons;
    }

    public static ArrayList<Button> getEffectButtons(ImageSearchResultFragment fragment) {
        return fragment.effectButtons;
    }

    public static View getRootView(ImageSearchResultFragment fragment) {
        return fragment.rootView;
    }

    public static ImageButton getColorChipLeft(ImageSearchResultFragment fragment) {
        return fragment.colorChipLeft;
    }

    public static ImageButton getColorChipMiddle(ImageSearchResultFragment fragment) {
        return fragment.colorChipMiddle;
    }

    public static ImageButton getColorChipRight(ImageSearchResultFragment fragment) {
        return fragment.colorChipRight;
    }

    public static Button getMattButton(ImageSearchResultFragment fragment) {
        return fragment.mattButton;
    }

    public static void dispatchSelectSurface(ImageSearchResultFragment fragment, Button button) {
        fragment.selectSurface(button);
    }

    public static void dispatchSelectEffect(ImageSearchResultFragment fragment, Button button) {
        fragment.selectEffect(button);
    }

    /**
     * Like the other setters below, this returns the value it assigns, so a caller can use it
     * inside an expression.
     */
    public static int setCheckOrderId(ImageSearchResultFragment fragment, int id) {
        fragment.checkOrderId = id;
        return id;
    }

    public static int setOrderCode(ImageSearchResultFragment fragment, int code) {
        fragment.orderCode = code;
        return code;
    }

    public static int setLastOrder(ImageSearchResultFragment fragment, int order) {
        fragment.lastOrder = order;
        return order;
    }

    public static void dispatchRequestPage(ImageSearchResultFragment fragment, int page) {
        fragment.requestPage(page);
    }

    public static int setPageNo(ImageSearchResultFragment fragment, int page) {
        fragment.pageNo = page;
        return page;
    }

    public static int setChipIndex(ImageSearchResultFragment fragment, int index) {
        fragment.chipIndex = index;
        return index;
    }

    public static boolean setPagingEnabled(ImageSearchResultFragment fragment, boolean enabled) {
        fragment.pagingEnabled = enabled;
        return enabled;
    }

    public static String setPhotoKey(ImageSearchResultFragment fragment, String key) {
        fragment.photoKey = key;
        return key;
    }

    public static void dispatchShowProducts(ImageSearchResultFragment fragment, ArrayList list) {
        fragment.showProducts(list);
    }

    public static void dispatchOpenProductDetail(ImageSearchResultFragment fragment, Product product) {
        fragment.openProductDetail(product);
    }

    public static void dispatchSelectColorChip(ImageSearchResultFragment fragment, ImageButton button) {
        fragment.selectColorChip(button);
    }

    public NestedScrollView scrollView;

    public LinearLayout noResultLayout;
    public RecyclerView lipsRecycler;

    /**
     * Every field looked up here is dereferenced in setListeners without a null check, so each id
     * must exist in the inflated layout.
     */
    public final void initView(View view) {
        scrollView = view.findViewById(R.id.nestedScrollView);
        lipImageView = view.findViewById(R.id.ivLipView);
        colorChipLeft = view.findViewById(R.id.ibColorChipLeft);
        colorChipMiddle = view.findViewById(R.id.ibColorChipMiddle);
        colorChipRight = view.findViewById(R.id.ibColorChipRight);

        mattButton = view.findViewById(R.id.btnMatt);
        semiMattButton = view.findViewById(R.id.btnSemiMatt);
        semiGlossyButton = view.findViewById(R.id.btnSemiGlossy);
        glossyButton = view.findViewById(R.id.btnGlossy);
        pearllessButton = view.findViewById(R.id.btnPearlless);
        pearlyButton = view.findViewById(R.id.btnPearly);
        metallicButton = view.findViewById(R.id.btnMetallic);

        orderSelectArea = view.findViewById(R.id.rlPickingOrderSelectArea);
        selectedOrderText = view.findViewById(R.id.tvSelectedOrderType);
        dropDownArrow = view.findViewById(R.id.ivDropDownArrow);

        orderRadioGroup = view.findViewById(R.id.rgOrderButtons);
        accuracyRadio = view.findViewById(R.id.rbOrderAccuracy);
        popularRadio = view.findViewById(R.id.rbOrderPopular);
        reviewRadio = view.findViewById(R.id.rbOrderReview);
        lowPriceRadio = view.findViewById(R.id.rbOrderLowPrice);
        highPriceRadio = view.findViewById(R.id.rbOrderHighPrice);

        noResultLayout = view.findViewById(R.id.llNoResultLip);
        lipsRecycler = view.findViewById(R.id.rvSearchLipsList);

        // setListeners runs first because it fills the button lists and shows the photo;
        // initRecyclerView then installs the adapter that showProducts reads.
        setListeners();
        initRecyclerView();
    }

    public ImageView lipImageView;
    public ImageButton colorChipLeft, colorChipMiddle, colorChipRight;
    public Button mattButton, semiMattButton, semiGlossyButton, glossyButton;
    public Button pearllessButton, pearlyButton, metallicButton;
    public LinearLayout orderSelectArea;
    public TextView selectedOrderText;
    public ImageView dropDownArrow;
    public RadioGroup orderRadioGroup;
    public RadioButton accuracyRadio, popularRadio, reviewRadio, lowPriceRadio, highPriceRadio;


    /**
     * orderCode and lastOrder are written only through the static setters; nothing shown in this
     * class reads them.
     */
    public int orderCode = 0;
    public int lastOrder = 0;
    /**
     * Starts at 1; showProducts appends only when pageNo is above 1, and requestPage never changes
     * it.
     */
    public int pageNo = 1;
    public int chipIndex = 0;
    /**
     * Stays false until setPagingEnabled is called; until then showProducts does not switch the
     * list and the no-result layout back to visible and gone.
     */
    public boolean pagingEnabled = false;
    /**
     * Filled in setListeners in left, middle, right order, which is the order getSelectedColorHex
     * scans.
     */
    public ArrayList<ImageButton> colorChipButtons = new ArrayList<>();
    public ArrayList<Button> surfaceButtons = new ArrayList<>();
    public ArrayList<Button> effectButtons = new ArrayList<>();

    /**
     * Passed to the adapter in initRecyclerView so that a tapped product reaches this fragment.
     */
    public final ProductItemSelectListener productListener = new ResultProductSelectListener(this);
    /**
     * One listener serves the colour chips and all seven surface and effect buttons.
     */
    public View.OnClickListener chipListener = new ChipClickListener(this);
    /**
     * One listener serves the order area and all five order radio buttons.
     */
    public View.OnClickListener orderClickListener = new OrderClickListener(this);

    public final void setListeners() {
        scrollView.setOnScrollChangeListener(onScrollChangeListener);
        // May set a null bitmap, which leaves the image view empty.
        lipImageView.setImageBitmap(photoBitmap);

        colorChipLeft.setOnClickListener(chipListener);
        colorChipMiddle.setOnClickListener(chipListener);
        colorChipRight.setOnClickListener(chipListener);
        colorChipButtons.add(colorChipLeft);
        colorChipButtons.add(colorChipMiddle);
        colorChipButtons.add(colorChipRight);

        mattButton.setOnClickListener(chipListener);
        semiMattButton.setOnClickListener(chipListener);
        semiGlossyButton.setOnClickListener(chipListener);
        glossyButton.setOnClickListener(chipListener);
        surfaceButtons.add(mattButton);
        surfaceButtons.add(semiMattButton);
        surfaceButtons.add(semiGlossyButton);
        surfaceButtons.add(glossyButton);

        pearllessButton.setOnClickListener(chipListener);
        pearlyButton.setOnClickListener(chipListener);
        metallicButton.setOnClickListener(chipListener);
        effectButtons.add(pearllessButton);
        effectButtons.add(pearlyButton);
        effectButtons.add(metallicButton);

        orderSelectArea.setOnClickListener(orderClickListener);
        accuracyRadio.setOnClickListener(orderClickListener);
        popularRadio.setOnClickListener(orderClickListener);
        reviewRadio.setOnClickListener(orderClickListener);
        lowPriceRadio.setOnClickListener(orderClickListener);
        highPriceRadio.setOnClickListener(orderClickListener);
    }



    /**
     * Colour chips act as single choice. Tapping the selected chip returns at once with no
     * request; any other chip clears all chips, selects itself, logs its code and reloads page 1.
     */
    public final void selectColorChip(ImageButton view){

        try {
            if(view.isSelected()){
                return;
            }
            for(ImageButton chipButton : colorChipButtons){
                chipButton.setSelected(false);
            }
            view.setSelected(true);

            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_103), getChipCode());
            requestPage(1);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void initRecyclerView() {
        // Turning off nested scrolling leaves scrolling to the enclosing NestedScrollView, whose
        // listener is attached in setListeners.
        lipsRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lipsRecycler.setLayoutManager(linearLayoutManager);
        ImageSearchProductListAdapter productAdapter =
                new ImageSearchProductListAdapter(requireContext(), productListener);
        lipsRecycler.setAdapter(productAdapter);
    }

    /**
     * Surface buttons toggle independently, but at least one must stay selected. With only Matt
     * selected, tapping Matt clears it, finds no surface selected, selects it again and returns
     * without logging or a request. With Matt and Glossy selected, tapping Matt leaves Glossy, so
     * the names are logged and page 1 is reloaded.
     */
    public final void selectSurface(Button view){
        try {
            if(view.isSelected()){
                view.setSelected(false);

                if (mattButton.isSelected()
                        || semiMattButton.isSelected()
                        || semiGlossyButton.isSelected()
                        || glossyButton.isSelected())
                {

                }else{
                    view.setSelected(true);
                    return;
                }
            }else{
                view.setSelected(true);
            }


            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_104), getSurfaceNames());

            requestPage(1);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Effect buttons follow the same toggle rule as selectSurface: deselecting the last selected
     * effect is undone and returns with no request.
     */
    public final void selectEffect(Button view){
        try {
            if(view.isSelected()){
                view.setSelected(false);

                // 모두 선택이 안돼 있는 경우 마지막 선택값 아무것도 변화 안함
                if(pearllessButton.isSelected() || pearlyButton.isSelected() || metallicButton.isSelected()){

                }else{
                    view.setSelected(true);
                    return;
                }
            }else{
                view.setSelected(true);
            }

            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_261), getEffectNames());
            requestPage(1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String photoKey;

    /**
     * First request. It sends the bitmap held by GlobalApplication, not photoBitmap, with every
     * filter null, and PhotoUploadCallback handles the reply. Nothing is sent when no bitmap is
     * held, and the progress is turned off again.
     */
    public final void requestPhotoPicking(){

        ((ImageSearchCameraActivity)requireActivity()).progressON();

        // With no bitmap held there is nothing to send, so the progress is closed again here
        // rather than by a callback.
        if(GlobalApplication.getInstance().getPhotoResultBitmap() == null){
            ((ImageSearchCameraActivity)requireActivity()).progressOFF();
            return;
        }

        NetworkHelper.getInstance().connect("callResearchPhotoPick", new PhotoUploadCallback(this),
                NetworkHelper.getInstance().getPhotoPicking(
                        GlobalApplication.getInstance().getPhotoResultBitmap(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                ));
    }

    /**
     * Returns quietly while photoKey is null or empty, so no filter change can send a request
     * before the first reply has supplied a key. The page is sent as a string, and this method
     * leaves pageNo unchanged. A filter change that asks for page 1 still appends in showProducts
     * while pageNo is above 1.
     */
    public final void requestPage(int page){

        if(TextUtils.isEmpty(photoKey)){
            return;
        }

        ((ImageSearchCameraActivity)requireActivity()).progressON();

        // The fifth argument is always null here. Colour, surface and effect come from the helpers
        // below, so an empty surface or effect string means that group has no selection.
        NetworkHelper.getInstance().connect("callResearchPhotoPick", new ImageSearchResponseCallback(this),
                NetworkHelper.getInstance().getPhotoPicking(
                        null,
                        photoKey,
                        getSelectedOrderTag(),
                        String.valueOf(page),
                        null,
                        getSelectedColorHex(),
                        getSurfaceCodes(),
                        getEffectCodes()
                ));
    }


    /**
     * Returns the tag of the first selected chip in list order, or "FFFFFF" when none is selected.
     * The hex variable is only assigned after getTag().toString() succeeds, so a chip with a null
     * tag leaves the default in place.
     */
    public final String getSelectedColorHex(){

        String hex = "FFFFFF";

        try {
            for(ImageButton chipButton : colorChipButtons){
                if(chipButton.isSelected()){
                    hex = chipButton.getTag().toString();
                    break;
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }
        return hex;
    }

    /**
     * Reads the tag, not the text, of the checked radio button. When nothing is checked, the id is
     * -1 and findViewById returns null; the resulting exception is caught and the string resource
     * default is kept.
     */
    public final String getSelectedOrderTag(){

        String tag = getString(R.string.order_accuracy_net);

        try {
            int id = orderRadioGroup.getCheckedRadioButtonId();
            tag = ((RadioButton)rootView.findViewById(id)).getTag().toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return tag;
    }


    /**
     * Joins the labels of the selected surface buttons with commas in a fixed order, for analytics
     * only. For example, Matt and Glossy selected gives "<Matt text>,<Glossy text>", and none
     * selected gives "".
     */
    public final String getSurfaceNames(){
        StringBuilder sb = new StringBuilder();
        ArrayList<String> list = new ArrayList<>();

        if(mattButton.isSelected()){
            list.add(mattButton.getText().toString());
        }
        if(semiMattButton.isSelected()){
            list.add(semiMattButton.getText().toString());
        }
        if(semiGlossyButton.isSelected()){
            list.add(semiGlossyButton.getText().toString());
        }
        if(glossyButton.isSelected()){
            list.add(glossyButton.getText().toString());
        }

        sb.append((list.size() == 0 ? "" : TextUtils.join(",", list)));

        return sb.toString();
    }


    /**
     * Maps Matt, SemiMatt, SemiGlossy and Glossy to 1 to 4 in that order, so SemiMatt plus Glossy
     * gives "2,4", and no selection gives an empty string.
     */
    public final String getSurfaceCodes(){
        StringBuilder sb = new StringBuilder();

        ArrayList<String> list = new ArrayList<>();

        if(mattButton.isSelected()){
            list.add("1");
        }
        if(semiMattButton.isSelected()){
            list.add("2");
        }
        if(semiGlossyButton.isSelected()){
            list.add("3");
        }
        if(glossyButton.isSelected()){
            list.add("4");
        }

        sb.append((list.size() == 0 ? "" : TextUtils.join(",", list)));

        return sb.toString();
    }

    /**
     * Comma-joined labels of the selected effect buttons, used only for the analytics event in
     * selectEffect.
     */
    public final String getEffectNames(){
        StringBuilder sb = new StringBuilder();
        ArrayList<String> list = new ArrayList<>();

        if(pearllessButton.isSelected()){
            list.add(pearllessButton.getText().toString());
        }
        if(pearlyButton.isSelected()){
            list.add(pearlyButton.getText().toString());
        }
        if(metallicButton.isSelected()){
            list.add(metallicButton.getText().toString());
        }

        sb.append((list.size() == 0 ? "" : TextUtils.join(",", list)));

        return sb.toString();
    }


    /**
     * Maps Pearlless, Pearly and Metallic to 1, 2 and 3, so Pearly plus Metallic gives "2,3".
     */
    public final String getEffectCodes(){
        StringBuilder sb = new StringBuilder();
        ArrayList<String> list = new ArrayList<>();

        if(pearllessButton.isSelected()){
            list.add("1");
        }
        if(pearlyButton.isSelected()){
            list.add("2");
        }
        if(metallicButton.isSelected()){
            list.add("3");
        }

        sb.append((list.size() == 0 ? "" : TextUtils.join(",", list)));

        return sb.toString();
    }


    /**
     * Left wins over middle over right if more than one is selected, and "1" is also returned when
     * no chip is selected.
     */
    public final String getChipCode(){
        String chip = "1";
        try {
            if (colorChipLeft.isSelected())
                chip = "1";
            else if (colorChipMiddle.isSelected())
                chip = "2";
            else if (colorChipRight.isSelected())
                chip = "3";

        }catch (Exception e){
            e.printStackTrace();
        }
        return chip;
    }


    /**
     * A null or empty list always shows the no-result layout and hides the list. A non-empty list
     * swaps them back only when pagingEnabled is true, so a first non-empty page that arrives
     * while paging is off leaves the previous visibility in place.
     */
    public final void showProducts(ArrayList<Product> datas){

        if(datas == null || datas.size() < 1){

            noResultLayout.setVisibility(View.VISIBLE);
            lipsRecycler.setVisibility(View.GONE);

        }else{

            if(pagingEnabled){

                noResultLayout.setVisibility(View.GONE);
                lipsRecycler.setVisibility(View.VISIBLE);

            }

            ImageSearchProductListAdapter adapter = (ImageSearchProductListAdapter) lipsRecycler.getAdapter();

            if(adapter != null){
                // For example, pageNo 2 appends the new products after the existing ones, while
                // pageNo 1 replaces the whole list.
                if (pageNo > 1) {
                    adapter.addProductListData(datas);
                } else {
                    adapter.setProductListData(datas);
                }
            }
        }



    }

    public final void openProductDetail(Product product) {
        // The analytics label joins brand and product code with "+", for example brand "A" and
        // code "123" give "A+123".
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_16), product.getBrandName() + "+" + product.getProductCode());

        // The detail screen receives only the product code, under the key "productCode".
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", product.getProductCode());
        startActivity(intent);
    }


    /**
     * 0 means no order has been recorded yet; orderSelect does nothing while it stays 0, and it is
     * set only through setCheckOrderId.
     */
    public int checkOrderId = 0;

    /**
     * Acts only when an order has been recorded and the checked button differs from it. It shows
     * the button's text, closes the menu, logs the text and reloads page 1, while requestPage
     * itself sends the button's tag.
     */
    public final void orderSelect(){

        try {
            int id = orderRadioGroup.getCheckedRadioButtonId();

            if (checkOrderId == 0 || checkOrderId == id) {
                return;
            }
            String tag = ((RadioButton) rootView.findViewById(id)).getText().toString();
            selectedOrderText.setText(tag);
            hideOrderMenu();
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_21), tag);
            requestPage(1);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when the menu is already hidden; otherwise it hides the radio group and resets
     * the arrow to the down icon.
     */
    public final void hideOrderMenu(){
        if (orderRadioGroup.getVisibility() == View.VISIBLE) {
            orderRadioGroup.setVisibility(View.GONE);
            dropDownArrow.setImageResource(R.drawable.ic_down);
        }
    }
}
