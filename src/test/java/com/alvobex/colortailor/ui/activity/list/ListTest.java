/*
 * Robolectric tests that drive the list screens reached from home against the test server's JSON
 * data in TestApp.server. Each test reads back the rows the adapters hold and the requests
 * recorded in TestApp.server.calls. Some tests grow the server's "products" array before building
 * an activity so that a second page exists. The next page is then triggered either by laying the
 * list out tall enough to reach its end, or by raising the loading flag and calling the request
 * method directly. The weekly-hot-lip tests first put the tag groups into UserSession through
 * sessionTags, then wait until each of the three tab fragments has its data. Clicks are checked
 * through the intent the activity starts next.
 */
package com.alvobex.colortailor.ui.activity.list;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyLipsCategory;
import com.alvobex.colortailor.ui.activity.list.adapter.NewLineAdapter;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's "more" lists: all new lines (paged), the full weekly hot lips in three tabs, artist colours.
 */
@RunWith(RobolectricTestRunner.class)
public class ListTest {

    /**
     * Maps products to their codes in the same order, so a list equality check also checks the
     * ranking order the screen shows.
     */
    static List<String> codes(List<ItemV4_Product> products) {
        List<String> out = new ArrayList<>();
        for (ItemV4_Product p : products) out.add(p.getProductCode());
        return out;
    }

    /** The weekly-lips tag groups the splash puts in the session. */
    static void sessionTags() {
        // Parses the server's "weeklyLipsCategories" array into typed tag groups through a
        // TypeToken, because a bare List class would lose the element type for Gson. Every
        // weekly-hot-lip test calls this before building the activity, so the tabs find their tags
        // in the session.
        List<MainDataV4_WeeklyLipsCategory> tags = new Gson().fromJson(TestApp.server.data.get("weeklyLipsCategories"),
                new TypeToken<List<MainDataV4_WeeklyLipsCategory>>() { }.getType());
        UserSession.getInstance().setWeeklyHotLipTags(tags);
    }

    @Test
    public void newLinesArePagedAndOpenTheProduct() {
        // setup() takes the activity through create, start and resume, but the rows arrive later,
        // so the next line waits until the adapter is set and non-empty.
        NewLineActivity activity = Robolectric.buildActivity(NewLineActivity.class).setup().get();
        RecyclerView list = activity.getRecyclerView();
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // 신규 라인 2개(벨벳 립스틱, 데일리 립밤) = 헤더 2줄 + 제품 4줄
        NewLineAdapter adapter = (NewLineAdapter) list.getAdapter();
        assertEquals(6, adapter.getItemCount());
        // Page numbers are kept as strings and read "1" after the first load.
        assertEquals("1", activity.getCurrentPageNo());

        // 마지막 쪽 다음 쪽을 요청하면 빈 쪽: 목록과 현재 쪽은 그대로
        activity.setLoading(true);
        activity.forwardRequestLines(true);
        // The condition never holds, so this returns only when waitFor stops waiting, which gives
        // the empty-page request time to be answered before the checks.
        TestApp.waitFor(() -> false);
        // At least two calls are expected: the first-page load plus the forward request. The empty
        // answer must leave the 6 rows and page "1" untouched.
        assertTrue(TestApp.server.calls.stream().filter(c -> c.equals("GET /api/v4/main/newLines.do")).count() >= 2);
        assertEquals(6, adapter.getItemCount());
        assertEquals("1", activity.getCurrentPageNo());

        // Runs posted main-thread work, so the adapter's updates are applied before the list is
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView binds no view holders until it is measured and laid out. At 1080 by 4000 px
        // the list is tall enough to bind the first rows, so position 1 has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Position 0 is the first line's header, so position 1 is that line's first product row.
        RecyclerView.ViewHolder child = list.findViewHolderForAdapterPosition(1);
        assertNotNull(child);
        child.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started intent must carry the code of the product behind that row, read from the
        // adapter's data at the same position.
        assertEquals(adapter.data.get(1).child.getProductCode(), next.getStringExtra("productCode"));
    }

    @Test
    public void newLinesLoadTheNextPageAtTheEndOfTheList() {
        // 신규 라인 10개를 더해 12개: 첫 쪽 10개, 목록 끝에 닿으면 둘째 쪽 2개를 뒤에 붙임
        JsonArray products = TestApp.server.data.getAsJsonArray("products");
        // Each copy of the first product gets a new product code and its own line code, so every
        // copy forms a separate new line holding one product.
        JsonObject model = products.get(0).getAsJsonObject();
        for (int i = 0; i < 10; i++) {
            JsonObject p = model.deepCopy();
            p.addProperty("productCode", "PX" + i);
            p.addProperty("lineCode", "LX" + i);
            products.add(p);
        }
        NewLineActivity activity = Robolectric.buildActivity(NewLineActivity.class).setup().get();
        RecyclerView list = activity.getRecyclerView();
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Traced: the 2 original lines give 6 rows, and 8 of the added one-product lines give a
        // header and a product row each. That makes 6 + 16 = 22 rows for the first page of 10
        // lines.
        assertEquals(22, list.getAdapter().getItemCount());

        // A 20000 px tall layout binds all 22 rows, so the list reaches its end and asks for page
        // 2 without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() > 22);
        NewLineAdapter adapter = (NewLineAdapter) list.getAdapter();
        // The second page's 2 lines add 2 rows each, so 22 + 4 = 26. The last row, index 25, is
        // the last added product, PX9.
        assertEquals(26, adapter.getItemCount());
        assertEquals("2", activity.getCurrentPageNo());
        assertEquals("PX9", adapter.data.get(25).child.getProductCode());
    }

    @Test
    public void weeklyHotLipTabsFilterByTheirTags() {
        sessionTags();
        WeeklyHotLipActivity activity = Robolectric.buildActivity(WeeklyHotLipActivity.class).setup().get();
        // Each tab loads its own dataset, so the test waits until all three fragments' adapters
        // hold one. A null dataset means that tab has not been answered yet.
        TestApp.waitFor(() -> activity.getKindFragment().getKindAdapter().mDataset != null
                && activity.getGlossyFragment().getGlossyAdapter().mDataset != null
                && activity.getPersonalColorFragment().listAdapter.mDataset != null);
        // 첫 태그: 종류=립스틱, 광택=매트, 퍼스널컬러=봄웜 (주간 순위 순)
        assertEquals(List.of("P1001", "P1002", "P2003"), codes(activity.getKindFragment().getKindAdapter().mDataset));
        assertEquals(List.of("P1001", "P1002", "P2003", "P3001"), codes(activity.getGlossyFragment().getGlossyAdapter().mDataset));
        assertEquals(List.of("P1001", "P2001"), codes(activity.getPersonalColorFragment().listAdapter.mDataset));

        // 광택 탭으로 바꾸고 "글로시" 태그를 고르면 글로시 제품만
        activity.findViewById(R.id.rbWeeklyIngredient).performClick();
        // Fragment transactions are committed asynchronously, so the looper is idled before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getGlossyFragment().isVisible());
        assertTrue(activity.getKindFragment().isHidden());
        // 화면에 나온 광택 목록이 짧아 바로 다음 쪽(빈 쪽)을 요청함: 그 요청이 끝난 뒤 태그를 고름
        TestApp.waitFor(() -> false);
        // Picks the tag at position 1 with its code and label. The glossy dataset is replaced by
        // that tag's products, so the wait below looks for a code the first tag's list did not
        // include.
        activity.getGlossyFragment().tagClickListener.clickTagItem(1, "GLOSSY", "글로시");
        TestApp.waitFor(() -> codes(activity.getGlossyFragment().getGlossyAdapter().mDataset).contains("P2002"));
        assertEquals(List.of("P2001", "P1003", "P2002", "P3002"), codes(activity.getGlossyFragment().getGlossyAdapter().mDataset));

        // 종류 탭 "틴트" 태그
        activity.getKindFragment().tagClickListener.clickTagItem(1, "TINT", "틴트");
        // P1003 was absent from the first kind list, so its arrival marks the tint results as
        // loaded.
        TestApp.waitFor(() -> codes(activity.getKindFragment().getKindAdapter().mDataset).contains("P1003"));
        assertEquals(List.of("P1003", "P3001", "P3002"), codes(activity.getKindFragment().getKindAdapter().mDataset));

        // 제품 클릭 -> 제품 상세
        activity.getPersonalColorFragment().listAdapter.clickListener.onProductItemClick(1, activity.getPersonalColorFragment().listAdapter.mDataset.get(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P2001", next.getStringExtra("productCode"));
    }

    @Test
    public void weeklyHotLipRowsShowFormattedPrices() {
        sessionTags();
        WeeklyHotLipActivity activity = Robolectric.buildActivity(WeeklyHotLipActivity.class).setup().get();
        TestApp.waitFor(() -> activity.getKindFragment().getKindAdapter().mDataset != null
                && activity.getGlossyFragment().getGlossyAdapter().mDataset != null
                && activity.getPersonalColorFragment().listAdapter.mDataset != null);
        // 세 탭 모두 첫 제품(P1001, 18000원)의 값이 천 단위 쉼표로 보임
        for (RecyclerView list : List.of(activity.getKindFragment().getListRecycler(),
                activity.getGlossyFragment().getListRecycler(), activity.getPersonalColorFragment().listRecyclerView)) {
            // Each list is laid out so that position 0 has a bound row whose price view can be
            // read. P1001 heads all three tabs' first lists.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            TextView price = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_price);
            // The raw price 18000 must appear with a thousands comma, as "18,000", in each tab's
            // row layout.
            assertEquals("18,000", price.getText().toString());
        }
    }

    @Test
    public void weeklyHotLipTagTappedAfterScrollingTheStripIsHighlighted() {
        sessionTags();
        WeeklyHotLipActivity activity = Robolectric.buildActivity(WeeklyHotLipActivity.class).setup().get();
        TestApp.waitFor(() -> activity.getPersonalColorFragment().listAdapter.mDataset != null);
        // 좁은 태그 줄을 끝까지 밀어 첫 태그(봄웜)가 화면 밖으로 나간 뒤 마지막 태그(겨울쿨)를 누름
        RecyclerView tags = activity.getPersonalColorFragment().tagRecyclerView;
        // A 60 px wide strip fits only a little of the tag row, so scrolling 1000 px right pushes
        // the first tag out of the layout. The null check proves it is no longer laid out.
        tags.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 60, 100);
        tags.scrollBy(1000, 0);
        assertNull(tags.getLayoutManager().findViewByPosition(0));
        // Position 3 is the last tag. Tapping it must both select its box and set the fragment's
        // tagCode to that tag's code.
        TextView last = tags.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvWeeklyTagBox);
        last.performClick();
        assertTrue(last.isSelected());
        assertEquals("WINTER", activity.getPersonalColorFragment().tagCode);
    }

    @Test
    public void weeklyHotLipLoadMoreAppendsTheNextPage() {
        // 립스틱 10개를 더해 13개: 첫 쪽 10개 뒤에 다음 쪽 3개를 붙임
        JsonArray products = TestApp.server.data.getAsJsonArray("products");
        // products.get(0) stays the same original product because copies are appended at the end.
        // Ranks from 100 upward sort the copies after the original three lipsticks, so PL9 comes
        // last.
        for (int i = 0; i < 10; i++) {
            JsonObject p = products.get(0).getAsJsonObject().deepCopy();
            p.addProperty("productCode", "PL" + i);
            p.addProperty("weeklyRank", 100 + i);
            products.add(p);
        }
        sessionTags();
        WeeklyHotLipActivity activity = Robolectric.buildActivity(WeeklyHotLipActivity.class).setup().get();
        TestApp.waitFor(() -> activity.getKindFragment().getKindAdapter().mDataset != null);
        // As in the new-lines test, the loading flag is raised before the next page is requested
        // directly.
        activity.getKindFragment().setLoading(true);
        activity.getKindFragment().requestWeeklyHotLip(true, true);
        // Advances the main looper's clock by one second so that delayed posts run before the wait
        // on the data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.waitFor(() -> activity.getKindFragment().getKindAdapter().mDataset.size() > 10);
        List<String> shown = codes(activity.getKindFragment().getKindAdapter().mDataset);
        assertEquals(13, shown.size());
        assertEquals("PL9", shown.get(12));
        // The page number moves to "2" here because the page brought items; in the last-page test
        // an empty answer leaves it at "1".
        assertEquals("2", activity.getKindFragment().getPageNo());
    }

    @Test
    public void weeklyHotLipLoadMoreStopsAfterTheLastPage() {
        sessionTags();
        WeeklyHotLipActivity activity = Robolectric.buildActivity(WeeklyHotLipActivity.class).setup().get();
        TestApp.waitFor(() -> activity.getKindFragment().getKindAdapter().mDataset != null);
        // Counts the calls before the request, so the check below proves that a request went out.
        long before = TestApp.server.calls.size();
        activity.getKindFragment().setLoading(true);
        activity.getKindFragment().requestWeeklyHotLip(true, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The condition is never true, so this only lets the empty-page answer arrive before the
        // checks.
        TestApp.waitFor(() -> false);
        assertTrue(TestApp.server.calls.size() > before);
        assertEquals(3, activity.getKindFragment().getKindAdapter().mDataset.size());
        assertEquals("1", activity.getKindFragment().getPageNo());
        // After an empty page the loading flag stays raised, and this is what keeps further
        // load-more requests from being made.
        assertTrue("no more requests after an empty page", activity.getKindFragment().isLoading());
    }

    @Test
    public void artistColoursListAndTagSearch() {
        ArtistColorChipActivity activity = Robolectric.buildActivity(ArtistColorChipActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvArtistColorList);
        TestApp.waitFor(() -> list.getAdapter() != null);
        // The server returns two artist colours, and the list shows one row per colour.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(TestApp.server.calls.contains("GET /api/v4/main/artistColors.do"));

        // 첫 아티스트 컬러의 첫 태그를 누름
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Each artist-colour row holds its own nested tag list, whose first child is the first
        // tag. Tapping that tag's box starts a search with the tag's text as the keyword.
        RecyclerView tags = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvArtistTags);
        tags.getChildAt(0).findViewById(R.id.talk_list_tag_box).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchingActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("로즈", search.getStringExtra("intent_searching_keyword"));
    }
}
