/*
 * Robolectric tests cover the search screens against TestApp's server. They exercise the search
 * home's keyword, brand, colour-chip and photo tabs, the keyword search screen with its result
 * tabs, brand detail pages, and the photo search from camera or gallery through retouching to
 * lip-colour results. Web tabs are checked by their last loaded URL and driven through callBridge.
 * Native screens are driven by clicking views or calling their listeners directly, and waitFor
 * polls until the server's asynchronous answer reaches the UI. logIn, callBridge and next match
 * the personal-colour helpers, and searching builds the keyword screen.
 */
package com.alvobex.colortailor.ui.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.search.fragments.PhotoRetouchingFragment;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingBeautyTalkFragment;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.ui.common.camera2.CameraCallerType;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import backend.CoreApi;
import unnamed.ImageSearchResultFragment;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search: the search home's tabs, recommended/recent keywords, autocomplete, search by kind with
 * sort, colour chips, brands, casts and the photo search, against the stand-in server. Web pages are
 * driven through their "android" bridge, as the page would call it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Same seeding as the personal-colour tests' logIn, but nothing is returned, since no search
     * test reads the user record back.
     */
    static void logIn() {
        JsonObject user = CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
        user.addProperty("loginToken", "token-1");
        ColorTailorPreference preference = ColorTailorPreference.getInstance(TestApp.getInstance());
        preference.saveData("apct_token", "token-1");
        preference.saveData("user_no", "1");
        UserSession.getInstance().setLogin(true);
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, "token-1");
    }

    /**
     * Calls the "android" bridge method whose parameters are all String, one per argument, then
     * idles the main looper so posted work has run.
     */
    static void callBridge(WebView webView, String method, String... args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.invoke(bridge, (Object[]) args);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Consumes the next started intent and fails the test if there is none.
     */
    static Intent next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /**
     * A null keyword opens the screen empty, showing recent searches; a keyword leads straight to
     * results, which the callers wait for. Idling the looper runs work posted during creation.
     */
    static SearchingActivity searching(String keyword) {
        Intent intent = new Intent(TestApp.getInstance(), SearchingActivity.class);
        if (keyword != null) intent.putExtra("intent_searching_keyword", keyword);
        SearchingActivity a = Robolectric.buildActivity(SearchingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * The view with that id under root must be a TextView, or the cast throws.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void searchHomeShowsRecommendedKeywordsAndSwitchesTabs() throws Exception {
        SearchMainActivity main = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        // Keyword labels fill in only after the server answers, so the wait is on the first label
        // having text.
        TestApp.waitFor(() -> main.recommendKeywordFragment.keywordTexts.get(0).getText().length() > 0);
        assertTrue(main.recommendKeywordFragment.isVisible());
        // the three most searched words of the server, and its tags
        assertEquals("1. 로즈", main.recommendKeywordFragment.keywordTexts.get(0).getText().toString());
        assertEquals("3. 베리", main.recommendKeywordFragment.keywordTexts.get(2).getText().toString());
        // The tag box holds one child per tag the server sent, five here.
        assertEquals(5, main.recommendKeywordFragment.recentTagBox.getChildCount());

        // The second keyword opens SearchingActivity with its word. The spring area searches its
        // season term in the same way.
        main.recommendKeywordFragment.keywordTexts.get(1).performClick();
        Intent search = next(main);
        assertEquals(SearchingActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("코랄", search.getStringExtra("intent_searching_keyword"));
        main.recommendKeywordFragment.springLayout.performClick();
        assertEquals("봄웜", next(main).getStringExtra("intent_searching_keyword"));

        // brand tab: the brand list page; a brand on it opens the brand detail
        main.brandTab.performClick();
        ShadowLooper.idleMainLooper();
        // Switching tabs shows the brand fragment and hides the keyword fragment.
        assertTrue(main.brandFragment.isVisible());
        assertFalse(main.recommendKeywordFragment.isVisible());
        assertEquals(NetworkConst.HOST + "/mobile/v4/brands.do", shadowOf(main.brandFragment.webView).getLastLoadedUrl());
        // onBrand takes the brand code and the brand name, so two String parameters.
        callBridge(main.brandFragment.webView, "onBrand", "B002", "코랄하우스");
        Intent brand = next(main);
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("B002", brand.getStringExtra("intent_brand_code"));
    }

    @Test
    public void colorChipTabOpensTheChosenProduct() throws Exception {
        // The show_color_pick extra opens the home on the colour-chip tab.
        Intent intent = new Intent(TestApp.getInstance(), SearchMainActivity.class).putExtra("intent_search_show_type", "show_color_pick");
        SearchMainActivity main = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(main.colorChipFragment.isVisible());
        assertEquals(NetworkConst.HOST + "/mobile/v4/research/colorpick.do", shadowOf(main.colorChipFragment.webView).getLastLoadedUrl());
        callBridge(main.colorChipFragment.webView, "onProduct", "P1003");
        Intent product = next(main);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P1003", product.getStringExtra("productCode"));
    }

    @Test
    public void brandDetailLoadsItsPageAndOpensProducts() throws Exception {
        Intent intent = new Intent(TestApp.getInstance(), BrandDetailActivity.class)
                .putExtra("intent_brand_code", "B001").putExtra("intent_brand_name", "로즈앤코");
        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
        // The page URL is built from the brand code as /mobile/brand/{code}.do.
        assertEquals(NetworkConst.HOST + "/mobile/brand/B001.do", shadowOf(detail.webView).getLastLoadedUrl());
        callBridge(detail.webView, "onProduct", "P1002");
        assertEquals("P1002", next(detail).getStringExtra("productCode"));
        // a page action that needs log-in: logged out, the login popup, and the page's value kept for later
        callBridge(detail.webView, "onPopLogin", "login", "fav-B001");
        assertTrue(detail.loginPending);
        assertEquals("fav-B001", detail.popLoginExtra);
        // onBrandList takes no arguments and opens BrandListWebActivity.
        callBridge(detail.webView, "onBrandList");
        assertEquals(com.alvobex.colortailor.ui.activity.web.BrandListWebActivity.class.getName(), next(detail).getComponent().getClassName());
        // without a brand code the screen closes
        BrandDetailActivity none = Robolectric.buildActivity(BrandDetailActivity.class).setup().get();
        assertTrue(none.isFinishing());
    }

    @Test
    public void typingShowsSuggestionsAndAKeywordSearches() {
        SearchingActivity a = searching(null);
        // Typing starts the autocomplete request; waitFor holds until the adapter has rows, and
        // the list is then visible.
        a.searchText.setText("로즈");
        TestApp.waitFor(() -> a.keywordAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, a.keywordList.getVisibility());
        ArrayList<KeywordItem> items = a.keywordAdapter.keywordList;
        // The first row is a brand entry and the second a plain keyword.
        assertEquals("로즈앤코", items.get(0).getBrand().getBrandName());
        assertEquals("로즈 벨벳 01", items.get(1).getKeyword());

        // a keyword row searches it
        a.keywordAdapter.clickListener.onItemClick(1, items.get(1), a.keywordList, false);
        // Choosing the keyword row searches it: results show, the keyword list hides, and the
        // product tab reads its label and count.
        TestApp.waitFor(() -> a.searchResultLayout.getVisibility() == View.VISIBLE);
        assertEquals("로즈 벨벳 01", a.keyword);
        assertEquals(View.GONE, a.keywordList.getVisibility());
        assertEquals("제품 1", a.productTabRadio.getText().toString());
    }

    @Test
    public void recentSearchesKeepTheLastTenAndCanBeCleared() {
        ColorTailorPreference preference = ColorTailorPreference.getInstance(TestApp.getInstance());
        ArrayList<String> saved = new ArrayList<>();
        // Ten entries with 검색1 at index 0, which is the newest end, as the check below shows.
        for (int i = 1; i <= 10; i++) saved.add("검색" + i);
        preference.setStringArrayPref("recent_searches", saved);
        SearchingActivity a = searching(null);
        assertEquals(View.VISIBLE, a.recentGroup.getVisibility());
        assertEquals(10, a.recentAdapter.getItemCount());

        // an empty query is not searched (the screen's own check)
        a.searchText.setText("   ");
        // Only whitespace was typed, so the search action sends no all.do request.
        a.editorActionListener.onEditorAction(a.searchText, android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH, null);
        ShadowLooper.idleMainLooper();
        assertFalse(TestApp.server.calls.toString().contains("/api/v4/search/all.do"));

        a.search("베리");
        TestApp.waitFor(() -> a.searchResultLayout.getVisibility() == View.VISIBLE);
        // Adding 베리 to ten entries puts it at index 0 and drops the oldest, 검색10, keeping the list
        // at ten.
        ArrayList<String> now = preference.getStringArrayPref("recent_searches");
        assertEquals(10, now.size());
        assertEquals("베리", now.get(0));
        assertFalse("the oldest one dropped", now.contains("검색10"));

        // doDelete removes one entry by its text. Clear-all empties the preference and shows the
        // no-recent group.
        a.recentItemListener.doDelete("검색1");
        assertFalse(preference.getStringArrayPref("recent_searches").contains("검색1"));
        a.recentAllClearText.performClick();
        assertEquals(0, preference.getStringArrayPref("recent_searches").size());
        assertEquals(View.VISIBLE, a.noRecentGroup.getVisibility());
    }

    @Test
    public void searchAllCountsEachKindAndShowsTheDesignationText() {
        SearchingActivity a = searching("봄웜");
        TestApp.waitFor(() -> a.searchResultLayout.getVisibility() == View.VISIBLE);
        // Each result tab's label is its kind followed by that kind's count: 2 products, 1 review,
        // 0 free talks, 1 cast.
        assertEquals("제품 2", a.productTabRadio.getText().toString());
        assertEquals("리뷰 1", a.beautyTalkTabRadio.getText().toString());
        assertEquals("자유톡 0", a.freeTalkTabRadio.getText().toString());
        assertEquals("캐스트 1", a.castTabRadio.getText().toString());
        // The designation area shows for this keyword, and its text starts with the season's tone
        // name.
        assertEquals(View.VISIBLE, a.designationLayout.getVisibility());
        assertTrue(a.designationText.getText().toString().startsWith("봄웜톤"));
        // The server counts searches per keyword, and this one search counts once.
        assertEquals(1, TestApp.server.data.getAsJsonObject("searchCounts").get("봄웜").getAsInt());
        assertEquals(2, a.productFragment.productAdapter.getItemCount());
    }

    @Test
    public void productResultsSortAndNoResultShowsPopularProducts() {
        SearchingActivity a = searching("코랄");
        // The 코랄 search returns three products. The order title shows the order buttons, and high
        // price sorts P2003 first with sortCode "highprice" via products.do.
        TestApp.waitFor(() -> a.productFragment.productAdapter.getItemCount() == 3);
        a.productFragment.orderTitle.performClick();
        assertEquals(View.VISIBLE, a.productFragment.orderButtons.getVisibility());
        a.productFragment.highPriceButton.performClick();
        TestApp.waitFor(() -> "P2003".equals(a.productFragment.productAdapter.productDataList.get(0).getProductCode()));
        assertEquals("P2003", a.productFragment.productAdapter.productDataList.get(0).getProductCode());
        assertEquals("highprice", a.productFragment.sortCode);
        assertTrue(TestApp.server.calls.contains("GET /api/v4/search/products.do"));
        // paging: two a page; at the end of the list the next page is added
        a.productFragment.pageSize = "2";
        // A page size of "2" with a fresh request reloads only the first two products. loading
        // must be false before scrolling, or the next page would not be requested.
        a.productFragment.requestProducts(false);
        TestApp.waitFor(() -> a.productFragment.productAdapter.getItemCount() == 2 && !a.productFragment.loading);
        // Scrolling far past the end triggers the next page, which adds the third product and sets
        // pageNo to "2".
        a.productFragment.productList.scrollBy(0, 10000);
        TestApp.waitFor(() -> a.productFragment.productAdapter.getItemCount() == 3);
        assertEquals(3, a.productFragment.productAdapter.getItemCount());
        assertEquals("2", a.productFragment.pageNo);

        // A keyword with no products shows a zero count, the no-result area and the suggestion,
        // and the adapter then holds five popular products.
        SearchingActivity none = searching("없는제품");
        TestApp.waitFor(() -> none.searchResultLayout.getVisibility() == View.VISIBLE);
        assertEquals("제품 0", none.productTabRadio.getText().toString());
        assertEquals(View.VISIBLE, none.productFragment.noSearchArea.getVisibility());
        assertEquals(View.VISIBLE, none.productFragment.suggestion.getVisibility());
        assertEquals("popular products stand in", 5, none.productFragment.productAdapter.getItemCount());
    }

    @Test
    public void reviewResultsCanBeLiked() {
        logIn();
        SearchingActivity a = searching("로즈");
        TestApp.waitFor(() -> a.searchResultLayout.getVisibility() == View.VISIBLE);
        a.beautyTalkTabRadio.performClick();
        ShadowLooper.idleMainLooper();
        // The review tab loads three results for 로즈.
        assertEquals(3, a.beautyTalkFragment.adapter.getItemCount());
        a.beautyTalkFragment.talkActionListener.selectedLike(0);
        // The article number is read before waiting, so the server lookup checks the row that was
        // liked.
        String no = a.beautyTalkFragment.adapter.getBeautyTalkList().get(0).getArticleNo();
        TestApp.waitFor(() -> "Y".equals(a.beautyTalkFragment.adapter.getBeautyTalkList().get(0).getLikeYn()));
        assertEquals("Y", a.beautyTalkFragment.adapter.getBeautyTalkList().get(0).getLikeYn());
        assertNotNull(CoreApi.find(TestApp.server.data.getAsJsonArray("reviewLikes"), "articleNo", no));
    }

    @Test
    public void leavingWhileReviewResultsLoadDoesNotCrash() {
        Intent intent = new Intent(TestApp.getInstance(), SearchingActivity.class).putExtra("intent_searching_keyword", "로즈");
        ActivityController<SearchingActivity> controller = Robolectric.buildActivity(SearchingActivity.class, intent).setup();
        SearchingActivity a = controller.get();
        TestApp.waitFor(() -> a.searchResultLayout.getVisibility() == View.VISIBLE);
        a.beautyTalkTabRadio.performClick();
        ShadowLooper.idleMainLooper();
        SearchingBeautyTalkFragment reviews = a.beautyTalkFragment;
        // the server answers only after the user has left the screen
        synchronized (TestApp.server) {
            // loading is set before the request and must be cleared by its callback. The request
            // is made and the screen destroyed inside one block synchronized on TestApp.server,
            // so, as the comment above states, the answer arrives only after destroy.
            reviews.loading = true;
            reviews.updateBeautyTalkList(false);
            controller.pause().stop().destroy();
        }
        // loading turning false shows the callback ran after destroy and finished.
        TestApp.waitFor(() -> !reviews.loading);
        assertFalse(reviews.loading);
    }

    @Test
    public void freeTalkResultsCanBeScrapped() {
        logIn();
        SearchingActivity a = searching("데일리");
        TestApp.waitFor(() -> a.searchResultLayout.getVisibility() == View.VISIBLE);
        a.freeTalkTabRadio.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.freeTalkFragment.freeTalkListAdapter.getItemCount() > 0);
        // Passing position 0, its item and "SCRAP" adds a talk_freetalkFavs record for user 1 on
        // the server.
        a.freeTalkFragment.updateTalkReaction(0, a.freeTalkFragment.freeTalkListAdapter.getFreeTalkList().get(0), "SCRAP");
        TestApp.waitFor(() -> TestApp.server.data.getAsJsonArray("talk_freetalkFavs").size() > 0);
        assertEquals("1", CoreApi.str(TestApp.server.data.getAsJsonArray("talk_freetalkFavs").get(0).getAsJsonObject(), "userNo"));
    }

    @Test
    public void castResultsOpenTheCast() throws Exception {
        SearchingActivity a = searching("봄웜");
        TestApp.waitFor(() -> a.searchResultLayout.getVisibility() == View.VISIBLE);
        a.castTabRadio.performClick();
        ShadowLooper.idleMainLooper();
        WebView web = a.castFragment.webView;
        // The cast tab's page URL begins with casts.do and goes on past that path, so only its
        // start is checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(NetworkConst.HOST + "/mobile/v4/search/casts.do"));
        // The page's onDetail call with a cast number opens CastDetailActivity.
        callBridge(web, "onDetail", "501");
        Intent cast = next(a);
        assertEquals(CastDetailActivity.class.getName(), cast.getComponent().getClassName());
    }

    @Test
    public void imageSearchAsksForLogInThenTerms() {
        Intent intent = new Intent(TestApp.getInstance(), SearchMainActivity.class).putExtra("intent_search_show_type", "show_photo_pick");
        SearchMainActivity main = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Logged out, the photo tab stays hidden even when the intent asks for it.
        assertFalse("logged out: no photo tab", main.imageSearchFragment.isVisible());

        logIn();
        // Once logged in, the photo tab first asks for sensitive-data consent; agreeing stores "Y"
        // after the server answers.
        main.imageTab.performClick();
        ShadowLooper.idleMainLooper();
        TextView agree = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvSensitiveTermsAgree);
        agree.performClick();
        TestApp.waitFor(() -> "Y".equals(ColorTailorPreference.getInstance(main).getData("user_terms_sensitive")));
        assertEquals("Y", ColorTailorPreference.getInstance(main).getData("user_terms_sensitive"));

        // then the gallery permission; granted, the photo tab shows, and its camera button opens the camera
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(main).getAction());
        shadowOf(TestApp.getInstance()).grantPermissions(unnamed.AppConstants.PERMISSIONS_GALLERY);
        main.onRequestPermissionsResult(45586, unnamed.AppConstants.PERMISSIONS_GALLERY, new int[]{0, 0});
        ShadowLooper.idleMainLooper();
        assertTrue(main.imageSearchFragment.isVisible());
        // The tab's camera button opens ImageSearchCameraActivity.
        main.imageSearchFragment.getView().findViewById(R.id.ivFabCamera).performClick();
        assertEquals(ImageSearchCameraActivity.class.getName(), next(main).getComponent().getClassName());
        // a gallery picture opens the retouching with its path
        main.imageSearchFragment.pictures = new ArrayList<>(Arrays.asList(new com.alvobex.colortailor.vo.SimpleImage("/sdcard/DCIM/a.jpg")));
        main.imageSearchFragment.itemClickListener.onItemClick(0, null);
        Intent pick = next(main);
        assertEquals("/sdcard/DCIM/a.jpg", pick.getStringExtra("imagePath"));
        assertEquals(CameraCallerType.PHOTO_PICKING, pick.getSerializableExtra("callerType"));
    }

    @Test
    public void aCameraPictureGoesToRetouching() throws Exception {
        // Permissions are granted before the screen is built, so the camera screen opens at once.
        shadowOf(TestApp.getInstance()).grantPermissions(unnamed.AppConstants.PERMISSIONS_TAKE_PHOTO);
        // the device's cameras: back (0) and front (1)
        for (int id = 0; id < 2; id++) {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            // Facing set to the id makes camera 0 face back and camera 1 face front, matching
            // Camera.CameraInfo's constants.
            info.facing = id;
            org.robolectric.shadows.ShadowCamera.addCameraInfo(id, info);
        }
        ImageSearchCameraActivity camera = Robolectric.buildActivity(ImageSearchCameraActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull("the camera screen opens", camera.cameraFragment);
        assertEquals(camera.getString(R.string.camera_take_photo), camera.titleText.getText().toString());
        // the camera (a device, not rebuilt here) hands the app's capture callback its saved picture
        File photo = new File(TestApp.getInstance().getCacheDir(), "shot.jpg");
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream, so the file is complete before the callback reads
        // it.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A PICTURE result with the file path swaps in the retouching fragment, whose imageUrl is
        // that path, and the title changes to the edit text.
        camera.callback.onComplete(com.alvobex.colortailor.ui.common.camera2.CameraType.PICTURE, photo.getAbsolutePath());
        ShadowLooper.idleMainLooper();
        assertNotNull(camera.retouchingFragment);
        assertEquals(photo.getAbsolutePath(), camera.retouchingFragment.imageUrl);
        assertEquals(camera.getString(R.string.photopicking_edit), camera.titleText.getText().toString());
    }

    @Test
    public void photoIsRetouchedAndItsLipColourFindsProducts() throws Exception {
        logIn();
        File photo = new File(TestApp.getInstance().getCacheDir(), "lip.jpg");
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // The whole 60 by 60 picture starts as one colour; the loop below repaints rows 0 to 19,
        // the top third.
        bitmap.eraseColor(0xFFC0205A);
        // a second, lighter lip colour on a third of the picture
        for (int y = 0; y < 20; y++) for (int x = 0; x < 60; x++) bitmap.setPixel(x, y, 0xFFE06070);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The PHOTO_PICKING caller type with an imagePath opens the screen straight on retouching,
        // with the next button visible.
        Intent intent = new Intent(TestApp.getInstance(), ImageSearchCameraActivity.class)
                .putExtra("callerType", CameraCallerType.PHOTO_PICKING).putExtra("imagePath", photo.getAbsolutePath());
        ActivityController<ImageSearchCameraActivity> controller = Robolectric.buildActivity(ImageSearchCameraActivity.class, intent).setup();
        ImageSearchCameraActivity camera = controller.get();
        ShadowLooper.idleMainLooper();
        PhotoRetouchingFragment retouch = camera.retouchingFragment;
        assertNotNull(retouch);
        assertEquals(View.VISIBLE, camera.nextButton.getVisibility());

        // retouch: brightness up, confirm; rotate; reset clears it again
        retouch.getView().findViewById(R.id.llBrightness).performClick();
        retouch.seekBar.setProgress(40);
        retouch.seekBar.listener.onOnSeekBarValueChange(retouch.seekBar, 40);
        assertEquals("40", retouch.filterValueView.getText().toString());
        retouch.getView().findViewById(R.id.ivAdjustConfirm).performClick();
        assertEquals(40, retouch.brightness);
        assertEquals(View.VISIBLE, retouch.brightnessIndicator.getVisibility());
        // hold to compare: the picture without the retouch while pressed
        View compare = retouch.getView().findViewById(R.id.ivPreviousEffect);
        // While the compare button is pressed the image has no colour filter; releasing it puts
        // the retouch's filter back.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNull(retouch.imageView.getColorFilter());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertNotNull(retouch.imageView.getColorFilter());
        // Each rotate click adds 90 degrees. Reset returns both brightness and rotation to zero.
        retouch.getView().findViewById(R.id.ivRotate).performClick();
        assertEquals(90f, retouch.rotation, 0f);
        retouch.getView().findViewById(R.id.llReset).performClick();
        assertEquals(0, retouch.brightness);
        assertEquals(0f, retouch.rotation, 0f);

        // next: the retouched picture goes to the lip-colour search (the next button also hands over the
        // on-screen snapshot from the view's drawing cache, which Robolectric does not draw)
        Bitmap retouched = retouch.getImageBitmap();
        assertNotNull(retouched);
        // showResult is called with the retouched bitmap and an empty byte array, and the home
        // button then shows.
        camera.showResult(retouched, new byte[0]);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, camera.homeButton.getVisibility());
        ImageSearchResultFragment result = (ImageSearchResultFragment) camera.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // The result fragment sits in flContainer. It waits for the server's photoKey and the
        // first lip products, with P1001 first and the left colour chip selected.
        TestApp.waitFor(() -> result.photoKey != null && result.lipsRecycler.getAdapter().getItemCount() > 0);
        assertEquals("P1001", ((com.alvobex.colortailor.ui.activity.search.adapter.ImageSearchProductListAdapter) result.lipsRecycler.getAdapter())
                .productDataList.get(0).getProductCode());
        assertTrue(result.colorChipLeft.isSelected());

        // only glossy lips: the matte ones go
        result.mattButton.performClick();
        // Choosing glossy only removes the matte P1001 from the list. The server records the
        // filter as "2,3,4" in the first searchPhotoHistory record, which the later checks read
        // again after each change.
        TestApp.waitFor(() -> ((com.alvobex.colortailor.ui.activity.search.adapter.ImageSearchProductListAdapter) result.lipsRecycler.getAdapter())
                .productDataList.stream().noneMatch(p -> "P1001".equals(p.getProductCode())));
        JsonObject history = TestApp.server.data.getAsJsonArray("searchPhotoHistory").get(0).getAsJsonObject();
        assertEquals("2,3,4", CoreApi.str(history, "glossy"));

        // order: highest price first
        result.orderSelectArea.performClick();
        // High price sets the history's sort to "highprice" and the label to its text, and the
        // list must then run from highest price down.
        result.highPriceRadio.performClick();
        TestApp.waitFor(() -> "highprice".equals(CoreApi.str(history, "sort")));
        assertEquals("높은가격순", result.selectedOrderText.getText().toString());
        // One supplier serves both the wait and the assertion, so both apply the same check to the
        // adapter's current list.
        java.util.function.BooleanSupplier byPriceDown = () -> isByPriceDown(((com.alvobex.colortailor.ui.activity.search.adapter.ImageSearchProductListAdapter) result.lipsRecycler.getAdapter()).productDataList);
        TestApp.waitFor(byPriceDown);
        assertTrue(byPriceDown.getAsBoolean());

        // the photo's second colour chip: the search goes on with that colour
        result.colorChipMiddle.performClick();
        // The middle chip continues the search with its colour. The history's color must equal the
        // chip's tag ignoring case, and the selection moves from the left chip to the middle one.
        TestApp.waitFor(() -> String.valueOf(result.colorChipMiddle.getTag()).equalsIgnoreCase(CoreApi.str(history, "color")));
        assertEquals(String.valueOf(result.colorChipMiddle.getTag()).toUpperCase(), CoreApi.str(history, "color").toUpperCase());
        assertTrue(result.colorChipMiddle.isSelected());
        assertFalse(result.colorChipLeft.isSelected());
    }

    /**
     * True when no price is lower than the one after it, each parsed as a double. For example,
     * 30000, 18000, 18000 passes and 18000, 30000 fails. A list of zero or one item returns false,
     * so waitFor cannot pass on a list that has not loaded. A price that is null or not a number
     * makes parseDouble throw.
     */
    static boolean isByPriceDown(java.util.List<com.alvobex.colortailor.module.network.gson.Product> list) {
        for (int i = 1; i < list.size(); i++) {
            if (Double.parseDouble(list.get(i - 1).getPrice()) < Double.parseDouble(list.get(i).getPrice())) return false;
        }
        return list.size() > 1;
    }
}
