/*
 * Checks home's click-throughs against the server data in TestApp.server: each clickable opens the
 * screen its listener names, with the extras that screen reads. Every test reaches home through
 * StartTest.startToHome, then uses click to empty the started-activity queue, click one view and
 * pop exactly the start it caused. Some tests change server data before launch to reach other
 * branches, such as missing sections, short video clips, or many weekly reviews. popupTitles
 * gathers text from showing dialogs to check home's event and notice popups.
 */
package com.alvobex.colortailor.ui.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.StartTest;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;
import com.alvobex.colortailor.ui.activity.list.ArtistColorChipActivity;
import com.alvobex.colortailor.ui.activity.list.NewLineActivity;
import com.alvobex.colortailor.ui.activity.list.WeeklyHotLipActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.ui.activity.web.BrandListWebActivity;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.alvobex.colortailor.ui.activity.web.EventListWebActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeListWebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.CoreApi;
import unnamed.AccessPopupDialog;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's click-throughs: each clickable opens the screen its listener names, with the extras that
 * screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Clicks the view and returns the screen it started. */
    static Intent click(HomeActivity home, View view) {
        // getNextStartedActivity pops one Intent per call, so this loop empties the queue and the
        // assertion below cannot pick up a start from before the click.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop screens started before the click
        }
        // performClick runs the view's click listener on the current thread, so any start it makes
        // is already queued when the next line reads it.
        view.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    static Intent click(HomeActivity home, int id) {
        return click(home, home.findViewById(id));
    }

    /**
     * Fully qualified class name of the screen the Intent targets, compared with Class.getName().
     */
    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void sectionClickThroughsOpenTheirScreens() {
        HomeActivity home = StartTest.startToHome();

        assertEquals(NewLineActivity.class.getName(), screen(click(home, R.id.llMoreNewLine)));
        assertEquals(WeeklyHotLipActivity.class.getName(), screen(click(home, R.id.llMoreWeeklyHotLip)));
        assertEquals(NoticeListWebActivity.class.getName(), screen(click(home, R.id.llMoreNotice)));

        Intent product = click(home, R.id.flWeeklyHotNewProduct);
        assertEquals(ProductDetailActivity.class.getName(), screen(product));
        // P2001 is the weekly hot new product in the server data.
        assertEquals("P2001", product.getStringExtra("productCode"));

        Intent cast = click(home, R.id.layoutCastDetail1);
        assertEquals(CastDetailActivity.class.getName(), screen(cast));
        // The two cast slots open their own cast numbers, 501 and 502, in slot order.
        assertEquals("501", cast.getStringExtra("intent_cast_no"));
        Intent cast2 = click(home, R.id.layoutCastDetail2);
        assertEquals(CastDetailActivity.class.getName(), screen(cast2));
        assertEquals("502", cast2.getStringExtra("intent_cast_no"));

        Intent castMore = click(home, R.id.layoutMoreCast);
        assertEquals(TalkMainActivity.class.getName(), screen(castMore));
        // The "more" link opens the talk main screen on its cast tab.
        assertEquals("cast", castMore.getStringExtra("intent_talk_show_type"));

        Intent event = click(home, R.id.flEvent);
        assertEquals(EventDetailActivity.class.getName(), screen(event));
        assertEquals("E1", event.getStringExtra("intent_event_code"));

        Intent term = click(home, R.id.tvTerm);
        assertEquals(CommonWebActivity.class.getName(), screen(term));
        // Terms open in the shared web screen with the terms URL in the "url" extra.
        assertEquals(NetworkConst.WEB_TERMS_T, term.getStringExtra("url"));
    }

    @Test
    public void artistBrandAndEventSectionsOpenTheirScreens() {
        HomeActivity home = StartTest.startToHome();

        assertEquals(ArtistColorChipActivity.class.getName(), screen(click(home, R.id.layoutMoreArtist)));
        assertEquals(BrandListWebActivity.class.getName(), screen(click(home, R.id.llMoreRecommedBrand)));
        assertEquals(EventListWebActivity.class.getName(), screen(click(home, R.id.llMoreEvent)));

        // 아티스트 컬러 태그 -> 그 태그로 검색
        RecyclerView tags = home.findViewById(R.id.rvArtistTags);
        // Clicks the tag box inside the first laid-out tag row; its text becomes the search
        // keyword.
        Intent search = click(home, tags.getChildAt(0).findViewById(R.id.talk_list_tag_box));
        assertEquals(SearchingActivity.class.getName(), screen(search));
        assertEquals("로즈", search.getStringExtra("intent_searching_keyword"));

        // 추천 브랜드 첫 칸 -> 브랜드 상세
        RecyclerView brands = home.findViewById(R.id.rcv_recommand_brand);
        // Clicks the brand image in the first recommended-brand cell.
        Intent brand = click(home, brands.getChildAt(0).findViewById(R.id.iv_brand));
        assertEquals(BrandDetailActivity.class.getName(), screen(brand));
        assertEquals("B001", brand.getStringExtra("intent_brand_code"));

        // 이번주 브랜드 "새로보기" -> 다음 브랜드
        TextView weeklyBrand = home.findViewById(R.id.tvWeeklyBrandName);
        String shown = weeklyBrand.getText().toString();
        // performClick is called directly rather than through click, because this button starts no
        // screen and only swaps the weekly brand, so the shown name must change.
        home.findViewById(R.id.llMoreBrand).performClick();
        assertNotEquals(shown, weeklyBrand.getText().toString());
    }

    @Test
    public void weeklyReviewAndToneLabelOpenTheirDetails() {
        HomeActivity home = StartTest.startToHome();

        // weeklyReviewPager is read as a field; findViewById returns the first matching view among
        // the pages laid out.
        Intent review = click(home, home.weeklyReviewPager.findViewById(R.id.tv_weekly_review_comment));
        assertEquals(BeautyTalkEvaluationDetailActivity.class.getName(), screen(review));
        assertEquals("101", review.getStringExtra("intent_talk_detail_article_no"));

        // The product box on a review card opens the reviewed product, not the review.
        Intent reviewed = click(home, home.weeklyReviewPager.findViewById(R.id.lyProduct));
        assertEquals(ProductDetailActivity.class.getName(), screen(reviewed));
        assertEquals("P1001", reviewed.getStringExtra("productCode"));

        // 톤 립 라벨의 제품 -> 제품 상세
        Intent labelled = click(home, R.id.ivPrdImage);
        assertEquals(ProductDetailActivity.class.getName(), screen(labelled));
        assertEquals("P2001", labelled.getStringExtra("productCode"));
    }

    @Test
    public void aReusedReviewPageDropsTheLastReviewersPersonalColor() {
        com.google.gson.JsonArray reviews = TestApp.server.data.getAsJsonObject("main").getAsJsonArray("weeklyReviews");
        // Appending five copies of the first review makes six; only the sixth, index 5, loses
        // userPersonalColor and gets a nickname the test can find.
        for (int i = 0; i < 5; i++) reviews.add(reviews.get(0).deepCopy());
        reviews.get(5).getAsJsonObject().addProperty("userNickname", "색 없음");
        reviews.get(5).getAsJsonObject().remove("userPersonalColor");
        HomeActivity home = StartTest.startToHome();

        // 페이지 3 으로 가면 밀려난 페이지 0 의 뷰가 페이지 5 에 다시 쓰임
        for (int page = 0; page <= 3; page++) {
            // Moves one page at a time without animation, idling the main looper after each, so
            // the pager recycles pages step by step as a user swipe would.
            home.weeklyReviewPager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Looks through the pages laid out now for the one with the marked nickname; on that page
        // the colour label must be GONE, not left showing the reused page's colour.
        for (int i = 0; i < home.weeklyReviewPager.getChildCount(); i++) {
            View page = home.weeklyReviewPager.getChildAt(i);
            if ("색 없음".equals(((TextView) page.findViewById(R.id.tvNickName)).getText().toString())) {
                assertEquals(View.GONE, page.findViewById(R.id.tvProfileColor).getVisibility());
                return;
            }
        }
        // Reached only if no laid-out page shows the marked nickname, so the recycling path was
        // never exercised.
        throw new AssertionError("page 5 not laid out");
    }

    @Test
    public void eventPopupShowsOnceHomeIsUp() {
        StartTest.startToHome();
        // popup/E.do is the event popup request; its title must then show in a dialog.
        assertTrue(TestApp.server.calls.contains("GET /api/main/popup/E.do"));
        assertTrue(popupTitles().toString(), popupTitles().contains("신규 가입 이벤트"));
    }

    @Test
    public void listRowsOpenTheirDetails() {
        HomeActivity home = StartTest.startToHome();

        // 공지 목록의 첫 줄 -> 공지 상세
        RecyclerView notices = home.findViewById(R.id.rvNoticeList);
        // The first row of the notice list opens notice N1.
        Intent notice = click(home, notices.getChildAt(0));
        assertEquals(NoticeDetailActivity.class.getName(), screen(notice));
        assertEquals("N1", notice.getStringExtra("intent_notice_code"));

        // 종류별 탭의 인기 립 첫 줄 (주간 1위) -> 제품 상세
        home.kindRadio.performClick();
        TestApp.waitFor(() -> ((RecyclerView) home.kindFragment.getView().findViewById(R.id.rvList)).getChildCount() > 0);
        RecyclerView kindList = home.kindFragment.getView().findViewById(R.id.rvList);
        Intent lip = click(home, kindList.getChildAt(0).findViewById(R.id.ll_weekly_hotlip_item));
        assertEquals(ProductDetailActivity.class.getName(), screen(lip));
        // The expected code is read from the adapter's first item, so the check holds whatever
        // product ranks first.
        assertEquals(home.kindFragment.productAdapter.mDataset.get(0).getProductCode(), lip.getStringExtra("productCode"));
        assertTrue(TestApp.server.calls.contains("GET /api/v4/main/weeklyLips.do"));
    }

    @Test
    public void lineBannerComesFromTheServerAndOpensItsEvent() {
        HomeActivity home = StartTest.startToHome();
        assertTrue(TestApp.server.calls.contains("GET /api/v3/eventBanners.do"));
        // The line banner is visible only after eventBanners.do answers with a banner.
        assertEquals(View.VISIBLE, home.lineBannerLayout.getVisibility());
        Intent event = click(home, R.id.main_line_banner_contents_top);
        assertEquals(EventDetailActivity.class.getName(), screen(event));
        assertEquals("E1", event.getStringExtra("intent_event_code"));
    }

    @Test
    public void projectBannerOpensTheProductItLinksTo() {
        // 제품 코드에 "001"이 있어도 메인 링크가 아니다
        TestApp.server.data.getAsJsonObject("main").getAsJsonObject("projectBanner").addProperty("link", "app://008/P1001");
        HomeActivity home = StartTest.startToHome();
        Intent product = click(home, home.projectBannerImage);
        assertEquals(ProductDetailActivity.class.getName(), screen(product));
        assertEquals("P1001", product.getStringExtra("productCode"));
    }

    @Test
    public void weeklyBrandPlayOpensItsMediaFullScreen() {
        HomeActivity home = StartTest.startToHome();
        Intent media = click(home, R.id.flBrandPlay);
        assertEquals(BrandMediaDetailActivity.class.getName(), screen(media));
        String brandName = ((TextView) home.findViewById(R.id.tvWeeklyBrandName)).getText().toString();
        // Finds the shown weekly brand in the server data by name, so the expected file URL
        // matches whichever brand is displayed.
        JsonObject brand = CoreApi.find(TestApp.server.data.getAsJsonArray("brands"), "brandName", brandName);
        assertEquals(CoreApi.str(brand, "brandFileUrl"), media.getStringExtra("intent_brand_file_url"));

        BrandMediaDetailActivity detail = Robolectric.buildActivity(BrandMediaDetailActivity.class, media).setup().get();
        TestApp.waitFor(() -> detail.recyclerView.getChildCount() > 0);
        // A non-video brand file gives one item, shown as a photo.
        assertEquals(1, detail.adapter.getItemCount());
        assertEquals(View.VISIBLE, detail.recyclerView.getChildAt(0).findViewById(R.id.ivBrandPhoto).getVisibility());
        // The close button finishes the media screen.
        detail.findViewById(R.id.ivBrandMediaClose).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void withoutMainDataHomeOpensTheErrorScreenAndStops() {
        // With no top banners in the session, home has no main data; create alone is enough for it
        // to open ErrorActivity and finish.
        UserSession.getInstance().setHomeTopBanners(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        assertEquals(ErrorActivity.class.getName(), screen(shadowOf(home).getNextStartedActivity()));
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeOpensWithoutWeeklyBrands() {
        // Marking every brand "N" for weeklyYn leaves home no weekly brand.
        for (com.google.gson.JsonElement e : TestApp.server.data.getAsJsonArray("brands")) {
            e.getAsJsonObject().addProperty("weeklyYn", "N");
        }
        HomeActivity home = StartTest.startToHome();
        assertFalse(home.isFinishing());
        // 이번주 브랜드 다음 섹션(공지)까지 그려짐
        assertTrue(((RecyclerView) home.findViewById(R.id.rvNoticeList)).getChildCount() > 0);
    }

    @Test
    public void homeOpensWithoutAnArtistColor() {
        // Removing artistColor leaves the artist section empty, yet its "more" link still opens
        // the chip list.
        TestApp.server.data.getAsJsonObject("main").remove("artistColor");
        HomeActivity home = StartTest.startToHome();
        assertFalse(home.isFinishing());
        assertEquals(ArtistColorChipActivity.class.getName(), screen(click(home, R.id.layoutMoreArtist)));
    }

    @Test
    public void weeklyBrandShortClipPlaysInThePlayer() {
        for (com.google.gson.JsonElement e : TestApp.server.data.getAsJsonArray("brands")) {
            // File type "S" with videoEncodedYn "N" makes the player load brandFileUrl directly.
            e.getAsJsonObject().addProperty("brandFileType", "S");
            e.getAsJsonObject().addProperty("brandFileUrl", "/media/brand_clip.mp4");
            e.getAsJsonObject().addProperty("videoEncodedYn", "N");
        }
        HomeActivity home = StartTest.startToHome();
        Intent media = click(home, R.id.flBrandPlay);
        assertEquals("S", media.getStringExtra("intent_brand_file_type"));

        BrandMediaDetailActivity detail = Robolectric.buildActivity(BrandMediaDetailActivity.class, media).setup().get();
        TestApp.waitFor(() -> detail.videoHolder != null);
        // Only the ending is checked, so any prefix added to the relative path passes.
        assertTrue(detail.videoHolder.bcVideoView.getList().get(0).getUrl().endsWith("/media/brand_clip.mp4"));
        assertTrue(detail.videoHolder.bcVideoView.isPlaying());
        assertEquals(View.VISIBLE, detail.soundIcon.getVisibility());
        // While a clip plays, the sound icon shows and the still photo is hidden.
        assertEquals(View.GONE, detail.videoHolder.ivBrandPhoto.getVisibility());
    }

    @Test
    public void weeklyBrandClipPausesWithItsScreenAndPlaysOnReturn() {
        for (com.google.gson.JsonElement e : TestApp.server.data.getAsJsonArray("brands")) {
            e.getAsJsonObject().addProperty("brandFileType", "S");
            e.getAsJsonObject().addProperty("brandFileUrl", "/media/brand_clip.mp4");
            e.getAsJsonObject().addProperty("videoEncodedYn", "N");
        }
        HomeActivity home = StartTest.startToHome();
        ActivityController<BrandMediaDetailActivity> controller = Robolectric.buildActivity(BrandMediaDetailActivity.class, click(home, R.id.flBrandPlay)).setup();
        BrandMediaDetailActivity detail = controller.get();
        TestApp.waitFor(() -> detail.videoHolder != null && detail.videoHolder.bcVideoView.isPlaying());
        // Pausing the activity pauses the clip, and resuming it plays again.
        controller.pause();
        assertFalse(detail.videoHolder.bcVideoView.isPlaying());
        controller.resume();
        assertTrue(detail.videoHolder.bcVideoView.isPlaying());
    }

    @Test
    public void weeklyBrandEncodedClipComesFromTheCatalog() {
        for (com.google.gson.JsonElement e : TestApp.server.data.getAsJsonArray("brands")) {
            e.getAsJsonObject().addProperty("brandFileType", "S");
            // videoEncodedYn "Y" with a videoId makes the clip come from the catalog instead of
            // brandFileUrl.
            e.getAsJsonObject().addProperty("videoEncodedYn", "Y");
            e.getAsJsonObject().addProperty("videoId", "6301000000001");
        }
        HomeActivity home = StartTest.startToHome();
        BrandMediaDetailActivity detail = Robolectric.buildActivity(BrandMediaDetailActivity.class, click(home, R.id.flBrandPlay)).setup().get();
        TestApp.waitFor(() -> detail.videoHolder != null && !detail.videoHolder.bcVideoView.getList().isEmpty());
        // The catalog's clip address is expected on NetworkConst.HOST.
        assertEquals(NetworkConst.HOST + "/media/brand_film_01.mp4", detail.videoHolder.bcVideoView.getList().get(0).getUrl());
    }

    @Test
    public void opensTwiceWithoutShrinkingTheSessionEvents() {
        StartTest.startToHome();
        // Events are counted after the first launch; opening home a second time must leave the
        // count unchanged.
        int events = UserSession.getInstance().getEvents().size();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(events, UserSession.getInstance().getEvents().size());
    }

    @Test
    public void castDeepLinkPassesTheCastNumber() {
        HomeActivity first = StartTest.startToHome();
        while (shadowOf(first).getNextStartedActivity() != null) {
            // only the deep link's screen counts
        }
        // web_link names the key and web_link_id its value, here cast 501.
        Intent intent = new Intent(TestApp.getInstance(), HomeActivity.class).putExtra("web_link", "beautyCast_id").putExtra("web_link_id", "501");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Intent cast = shadowOf(home).getNextStartedActivity();
        assertEquals(CastDetailActivity.class.getName(), screen(cast));
        assertEquals("501", cast.getStringExtra("intent_cast_no"));
    }

    @Test
    public void noticePopupShowsOnFirstLaunch() {
        StartTest.startToHome();
        // first_start is stored as true before home opens with isFirst, which leads home to
        // request the notice popup N.do and show its title.
        ColorTailorPreference.getInstance(TestApp.getInstance()).saveData("first_start", true);
        Intent intent = new Intent(TestApp.getInstance(), HomeActivity.class).putExtra("isFirst", true);
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        TestApp.waitFor(() -> TestApp.server.calls.contains("GET /api/main/popup/N.do") && popupTitles().contains("서비스 점검 안내"));
        assertTrue(popupTitles().toString(), popupTitles().contains("서비스 점검 안내"));
    }

    @Test
    public void firstStartDialogIsRememberedOnceClosed() {
        StartTest.startToHome();
        Dialog access = null;
        // Keeps the last AccessPopupDialog shown; the first-start dialog appears on the first
        // launch.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AccessPopupDialog) access = d;
        }
        assertNotNull(access);
        assertTrue(access.isShowing());
        // OK closes the dialog, and idling the looper lets the dismissal complete before it is
        // checked.
        access.findViewById(R.id.tvOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!access.isShowing());
        // Closing the dialog stores first_start as true.
        assertTrue(ColorTailorPreference.getInstance(TestApp.getInstance()).getBooleanData("first_start"));
    }

    @Test
    public void backPressedTwiceClosesHome() {
        HomeActivity home = StartTest.startToHome();
        // The first back press leaves home open; only a second one closes it.
        home.onBackPressed();
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    static List<String> popupTitles() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Skips dialogs that are hidden or have no window, so dismissed popups add no titles.
            if (d.isShowing() && d.getWindow() != null) out.addAll(StartTest.texts(d.getWindow().getDecorView()));
        }
        return out;
    }
}
