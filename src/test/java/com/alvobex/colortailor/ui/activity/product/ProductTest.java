/*
 * Robolectric tests cover the product detail screen and the screens it opens, against TestApp's
 * server, whose JSON data both feeds the screens and records their writes. open builds the detail
 * activity from a productCode extra and waits until the detail has loaded and clicks are unlocked.
 * Toggle tests click a button, wait for the model's Y/N flag to flip, and check the server's
 * arrays with stored. The pouch and favourite tests call later between two clicks on the same
 * button, so the click guard accepts the second one. List screens are sized by hand with layOut so
 * their rows exist before they are clicked.
 */
package com.alvobex.colortailor.ui.activity.product;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.StartTest;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import backend.CoreApi;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product detail: open it, pouch, favourite, like/scrap its review and tip, its evaluations and tips lists,
 * and moving on to other products and searches.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * A lighter log-in than the personal-colour and search tests use: no preferences are written,
     * only the server-side token, the request header and the session flag.
     */
    static void logIn() {
        JsonObject user = CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
        user.addProperty("loginToken", "token-1");
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, "token-1");
        UserSession.getInstance().setLogin(true);
    }

    /**
     * Returns once productDetail is set and clickLocked is cleared, so buttons respond at once.
     * The code may carry a .do suffix: the first test opens "P1001.do" and expects productCode to
     * be "P1001".
     */
    static ProductDetailActivity open(String code) {
        Intent intent = new Intent(TestApp.getInstance(), ProductDetailActivity.class).putExtra("productCode", code);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TestApp.waitFor(() -> activity.productDetail != null && !activity.clickLocked);
        return activity;
    }

    /** Waits past ClickGuard's one-second window. */
    static void later() {
        // Idles the main looper for two simulated seconds, advancing the shadow clock past the
        // guard's window, so the next click is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * True when any record in the server array under key belongs to user "1" and has field equal
     * to value. Every record in that array must have both userNo and field, or get returns null
     * and getAsString throws.
     */
    static boolean stored(String key, String field, String value) {
        for (JsonElement e : TestApp.server.data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if ("1".equals(o.get("userNo").getAsString()) && value.equals(o.get(field).getAsString())) return true;
        }
        return false;
    }

    /**
     * Measures and lays out the view at 1080 by 8000 pixels so a list or RecyclerView creates its
     * rows; without this, findViewHolderForAdapterPosition finds no holder.
     */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    /**
     * Collects every text in the latest dialog's view tree through StartTest.texts. The dialog
     * must be showing and contain the login popup message; a dialog must exist, or getLatestDialog
     * returns null and this throws.
     */
    static boolean loginPopupShown(ProductDetailActivity activity) {
        List<String> texts = StartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return ShadowDialog.getLatestDialog().isShowing() && texts.contains(activity.getString(R.string.login_popup_message));
    }

    @Test
    public void opensTheProductWithItsReviewTipAndRelatedProducts() {
        ProductDetailActivity activity = open("P1001.do");
        assertEquals("P1001", activity.productCode);
        assertEquals("로즈 벨벳 01", activity.productNameView.getText().toString());
        assertEquals("로즈앤코", activity.brandNameView.getText().toString());
        // The count label is the number followed by a suffix string; P1001 has two reviews.
        assertEquals("2" + activity.getString(R.string.product_detail_user_evaluation_num), activity.reviewCountView.getText().toString());
        assertEquals("4.5", activity.productRatingView.getText().toString());
        assertEquals("하늘", activity.userNicknameView.getText().toString());
        assertEquals("T201", activity.beautyTipArticleNo);
        // Two products in the same-colour list, and one in the brand's grid.
        assertEquals(2, ((ListView) activity.findViewById(R.id.same_color_list)).getAdapter().getCount());
        assertEquals(1, ((GridView) activity.findViewById(R.id.more_brand_list)).getAdapter().getCount());
        // The more-similar label is the format string filled with the similar product count, here
        // "1".
        assertEquals(activity.getString(R.string.product_detail_more_similar, "1"), activity.moreLikeView.getText().toString());
    }

    @Test
    public void thePriceIsShownWithThousandsSeparators() {
        ProductDetailActivity activity = open("P1001");
        // 18000 is shown with a comma before each group of three digits.
        assertEquals("18,000", activity.priceView.getText().toString());
    }

    @Test
    public void pouchRemoveAndAddAgainWithTheStatusBroadcast() {
        logIn();
        ProductDetailActivity activity = open("P1001");
        // 지수의 파우치에는 이미 P1001 이 있음
        assertEquals("Y", activity.productDetail.getMyPouchYn());
        // Removing the product flips myPouchYn to "N", deletes the server record, and sends a
        // broadcast with action search.pouch.status.
        activity.pouchButton.performClick();
        TestApp.waitFor(() -> "N".equals(activity.productDetail.getMyPouchYn()));
        assertFalse(stored("webPouch", "productCode", "P1001"));
        // The last broadcast the application sent is the status for this removal, carrying the new
        // myPouchYn value.
        Intent status = shadowOf(TestApp.getInstance()).getBroadcastIntents().get(shadowOf(TestApp.getInstance()).getBroadcastIntents().size() - 1);
        assertEquals("search.pouch.status", status.getAction());
        assertEquals("N", status.getStringExtra("myPouchYn"));

        // Without waiting past the guard, this second click on the same button would be ignored.
        later();
        activity.pouchButton.performClick();
        TestApp.waitFor(() -> "Y".equals(activity.productDetail.getMyPouchYn()));
        assertTrue(stored("webPouch", "productCode", "P1001"));
    }

    @Test
    public void favouriteAndRemoveIt() {
        logIn();
        ProductDetailActivity activity = open("P1001");
        activity.beautyScrapButton.performClick();
        TestApp.waitFor(() -> "Y".equals(activity.productDetail.getFavYn()));
        assertTrue(stored("productFavs", "productCode", "P1001"));
        later();
        activity.beautyScrapButton.performClick();
        TestApp.waitFor(() -> "N".equals(activity.productDetail.getFavYn()));
        assertFalse(stored("productFavs", "productCode", "P1001"));
    }

    @Test
    public void loggedOutPouchFavouriteAndLikeAskToLogIn() {
        // Without logIn, each of the three buttons shows the login popup instead of calling the
        // server. The popup is dismissed before the next click; otherwise the earlier popup, still
        // showing, would satisfy the next check even if no new popup appeared.
        ProductDetailActivity activity = open("P1001");
        activity.pouchButton.performClick();
        assertTrue(loginPopupShown(activity));
        ShadowDialog.getLatestDialog().dismiss();
        activity.beautyScrapButton.performClick();
        assertTrue(loginPopupShown(activity));
        ShadowDialog.getLatestDialog().dismiss();
        activity.likeImage.performClick();
        assertTrue(loginPopupShown(activity));
    }

    @Test
    public void likeAndScrapTheReviewAndTheTip() {
        logIn();
        ProductDetailActivity activity = open("P1001");
        // Likes and scraps of both the review R102 and the tip T201 land in the same server
        // arrays, reviewLikes and reviewFavs, keyed by article number.
        activity.likeImage.performClick();
        TestApp.waitFor(() -> activity.likeImage.isSelected());
        assertTrue(stored("reviewLikes", "articleNo", "R102"));
        // The like count on screen rises from zero to one.
        assertEquals("1", activity.tvLikeCount.getText().toString());

        activity.beautyLikeImage.performClick();
        TestApp.waitFor(() -> activity.beautyLikeImage.isSelected());
        assertTrue(stored("reviewLikes", "articleNo", "T201"));

        activity.scrapImage.performClick();
        TestApp.waitFor(() -> activity.scrapImage.isSelected());
        assertTrue(stored("reviewFavs", "articleNo", "R102"));

        activity.beautyScrapImage.performClick();
        TestApp.waitFor(() -> activity.beautyScrapImage.isSelected());
        assertTrue(stored("reviewFavs", "articleNo", "T201"));

        // 다시 누르면 해제
        activity.likeImage.performClick();
        // The second click on likeImage removes the like again, clearing the selection and the
        // server record.
        TestApp.waitFor(() -> !activity.likeImage.isSelected());
        assertFalse(stored("reviewLikes", "articleNo", "R102"));
    }

    @Test
    public void aUserSignedInByTheStoredTokenLikesAReview() {
        // 저장된 토큰으로 스플래시의 자동 로그인을 거친 뒤: 앱은 처음 토큰을 헤더에 계속 보낸다
        CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1").addProperty("loginToken", "token-1");
        ColorTailorPreference.getInstance(TestApp.getInstance()).saveData("apct_token", "token-1");
        // The splash's automatic log-in runs with only the stored token; unlike logIn, nothing
        // sets the header directly, yet the like must still reach the server as user 1.
        StartTest.startToHome();
        ProductDetailActivity activity = open("P1001");
        activity.likeImage.performClick();
        TestApp.waitFor(() -> activity.likeImage.isSelected());
        assertTrue(stored("reviewLikes", "articleNo", "R102"));
    }

    @Test
    public void otherEvaluationsArePagedAndLiked() {
        logIn();
        ProductDetailActivity detail = open("P1001");
        // The more-evaluations button starts OtherEvaluationListActivity. Building that activity
        // from the same intent gives it the extras the detail screen passed.
        detail.moreEvaluationButton.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(OtherEvaluationListActivity.class.getName(), intent.getComponent().getClassName());
        OtherEvaluationListActivity activity = Robolectric.buildActivity(OtherEvaluationListActivity.class, intent).setup().get();
        TestApp.waitFor(() -> activity.adapter.getOtherEvaluationList() != null && !activity.adapter.getOtherEvaluationList().isEmpty());
        assertEquals(2, activity.adapter.getOtherEvaluationList().size());
        assertEquals("R102", activity.adapter.getOtherEvaluationList().get(0).getArticleNo());
        // The first page is page "1", and R102 comes first.
        assertEquals("1", activity.pageNo);

        // 둘째 평가의 스크랩 버튼
        layOut(activity.recyclerView);
        // Position 1 is the second evaluation, R101, so its scrap lands under that article number.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivScrap).performClick();
        TestApp.waitFor(() -> stored("reviewFavs", "articleNo", "R101"));
        assertTrue(stored("reviewFavs", "articleNo", "R101"));
    }

    @Test
    public void otherEvaluationsLoadTheNextPageWhenDraggedToTheEnd() {
        // 평가 10개를 더해 12개: 첫 쪽 10개, 끝까지 끌면 둘째 쪽 2개를 뒤에 붙임
        JsonArray reviews = TestApp.server.data.getAsJsonArray("reviews");
        // Each copy keeps every field of R101 except articleNo, so the ten copies belong to the
        // same product and user. That makes twelve evaluations: a first page of ten, then two
        // more.
        JsonObject model = CoreApi.find(reviews, "articleNo", "R101");
        for (int i = 0; i < 10; i++) {
            JsonObject r = model.deepCopy();
            r.addProperty("articleNo", "RX" + i);
            reviews.add(r);
        }
        logIn();
        ProductDetailActivity detail = open("P1001");
        detail.moreEvaluationButton.performClick();
        OtherEvaluationListActivity activity = Robolectric.buildActivity(OtherEvaluationListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TestApp.waitFor(() -> activity.adapter.getOtherEvaluationList() != null && !activity.adapter.getOtherEvaluationList().isEmpty());
        assertEquals(10, activity.adapter.getOtherEvaluationList().size());

        layOut(activity.recyclerView);
        // The scroll listener is called directly with the dragging state. The list is laid out
        // first so it has visible rows, and the second page's two items are appended, with R101
        // last at index 11 and currentPage "2".
        activity.scrollListener.onScrollStateChanged(activity.recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        TestApp.waitFor(() -> activity.adapter.getOtherEvaluationList().size() > 10);
        assertEquals(12, activity.adapter.getOtherEvaluationList().size());
        assertEquals("R101", activity.adapter.getOtherEvaluationList().get(11).getArticleNo());
        assertEquals("2", activity.currentPage);
    }

    @Test
    public void beautyTipsOfTheProduct() {
        logIn();
        ProductDetailActivity detail = open("P1001");
        // The tips' more button opens BeautyTipListActivity; that activity is then built from the
        // intent, as with evaluations.
        detail.tvMoreEvaluation_beauty.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(BeautyTipListActivity.class.getName(), intent.getComponent().getClassName());
        BeautyTipListActivity activity = Robolectric.buildActivity(BeautyTipListActivity.class, intent).setup().get();
        TestApp.waitFor(() -> activity.tipAdapter.getBeautyTalkList() != null && !activity.tipAdapter.getBeautyTalkList().isEmpty());
        assertEquals(1, activity.tipAdapter.getBeautyTalkList().size());
        assertEquals("T201", activity.tipAdapter.getBeautyTalkList().get(0).getArticleNo());

        layOut(activity.tipRecyclerView);
        // The row's like icon likes tip T201 on the server.
        activity.tipRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivLike).performClick();
        TestApp.waitFor(() -> stored("reviewLikes", "articleNo", "T201"));
        assertTrue(stored("reviewLikes", "articleNo", "T201"));
    }

    @Test
    public void movesOnToOtherProductsAndSearches() {
        ProductDetailActivity activity = open("P1001");
        ListView sameLine = activity.findViewById(R.id.same_color_list);
        // Clicking position 1 of the same-colour list opens P1002 in a new detail screen, with
        // turnType taken from R.string.turn_2.
        sameLine.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P1002", next.getStringExtra("productCode"));
        assertEquals(activity.getString(R.string.turn_2), next.getStringExtra("turnType"));

        GridView suggest = activity.findViewById(R.id.more_brand_list);
        suggest.performItemClick(null, 0, 0);
        // Position 0 of the brand grid is P1003; position 0 of the similar grid is P2001.
        assertEquals("P1003", shadowOf(activity).getNextStartedActivity().getStringExtra("productCode"));

        GridView similar = activity.findViewById(R.id.more_like_list);
        similar.performItemClick(null, 0, 0);
        assertEquals("P2001", shadowOf(activity).getNextStartedActivity().getStringExtra("productCode"));

        // 메뉴 -> 공유하기: 제품 정보를 보내는 공유 화면
        activity.findViewById(R.id.more_button).performClick();
        // The menu dialog's second item shares: the started intent is a chooser wrapping an
        // ACTION_SEND whose text contains the product code.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvItem2nd).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("P1001"));

        // The first hashtag opens SearchingActivity with a search keyword extra.
        activity.hashTagLayout.getChildAt(0).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchingActivity.class.getName(), search.getComponent().getClassName());
        assertNotNull(search.getStringExtra("intent_searching_keyword"));
    }

    @Test
    public void aTipsMediaOpensTheMediaScreen() {
        ProductDetailActivity activity = open("P1001");
        // The pager's first child is cast to RecyclerView. Measuring and laying the pager out as a
        // 1080 pixel square creates page 0's view holder, whose media icon is then clicked.
        RecyclerView pages = (RecyclerView) activity.beautyTalkPager.getChildAt(0);
        activity.beautyTalkPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        activity.beautyTalkPager.layout(0, 0, 1080, 1080);
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMedia).performClick();
        Intent media = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalkMediaDetailActivity.class.getName(), media.getComponent().getClassName());
        assertEquals("T201", media.getStringExtra("intent_talk_media_request_no"));
        // The media screen gets the tip's article number and the sub type "T".
        assertEquals("T", media.getStringExtra("intent_talk_media_sub_type"));
    }

    @Test
    public void startsAnEvaluationOfThisProduct() {
        logIn();
        ProductDetailActivity activity = open("P1002");
        // Starting an evaluation first calls review/temp/check.do, and the writer screen opens
        // only after the answer. peekNextStartedActivity waits for it without consuming the
        // intent.
        activity.beautyEvaluationButton.performClick();
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(TestApp.server.calls.contains("GET /api/v4/review/temp/check.do"));
        Intent write = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeautyTalkEvaluationWriteActivity.class.getName(), write.getComponent().getClassName());
        // The product reaches the writer as a serialized Product extra carrying P1002.
        assertEquals("P1002", ((Product) write.getSerializableExtra("intent_talk_write_product")).getProductCode());
    }
}
