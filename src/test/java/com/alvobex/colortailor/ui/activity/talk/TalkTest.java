/*
 * Drives the talk screens under Robolectric against the server object in TestApp.server, whose
 * JSON stores in data are both seeded and inspected by the tests. Each test builds a screen from
 * an Intent carrying the extras that screen reads. It then polls with TestApp.waitFor until
 * asynchronous results reach adapters or stores, and checks views, started intents, stored records
 * or the server's call log. Helpers at the top sign user 1 in, open hub and detail screens, and
 * read the stores. The @Before method replaces the session user, so a test has user 1's data only
 * if it calls logIn; idle and later run queued main-looper work between steps.
 */
package com.alvobex.colortailor.ui.activity.talk;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.StartTest;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.list.BeautyTalkListFragment;
import com.alvobex.colortailor.ui.activity.talk.list.CastListFragment;
import com.alvobex.colortailor.ui.activity.talk.list.FreeTalkListFragment;
import com.alvobex.colortailor.ui.activity.talk.list.TalkOtherEvaluationListActivity;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import backend.BackendServer;
import backend.CoreApi;
import unnamed.RelationProductDialogFragment;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The talk area's jobs against the stand-in server: the hub and its lists, the detail screens with
 * their comments, likes, reports, deleting and sharing, other evaluations, media and related products.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkTest {

    /**
     * Installs a fresh, empty LogInV4_Data as the session user before every test, so user 1's
     * number set by an earlier test's logIn is not seen; tests that need a member call logIn
     * themselves.
     */
    @Before
    public void loggedOutUser() {
        UserSession.getInstance().setUser(new LogInV4_Data());
    }

    /** Signs user 1 (지수) in as the app leaves it after a log-in. */
    static void logIn() {
        // The same token value goes onto user 1's stored record, into saved preferences and into
        // the request header, so what the client sends matches the record the server looks at.
        JsonObject user = CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
        user.addProperty("loginToken", "talk-token");
        ColorTailorPreference preference = ColorTailorPreference.getInstance(TestApp.getInstance());
        preference.saveData("apct_token", "talk-token");
        preference.saveData("user_no", "1");
        LogInV4_Data data = new LogInV4_Data();
        data.setUserNo("1");
        UserSession.getInstance().setUser(data);
        UserSession.getInstance().setLogin(true);
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, "talk-token");
    }

    /**
     * Opens the talk hub through setup(), so it is created, started and resumed; showType picks
     * the first tab: "talk" shows the free-talk list, "review" the beauty-talk list and "cast" the
     * cast web page, as the tests below rely on.
     */
    static TalkMainActivity hub(String showType) {
        Intent intent = new Intent(TestApp.getInstance(), TalkMainActivity.class).putExtra("intent_talk_show_type", showType);
        return Robolectric.buildActivity(TalkMainActivity.class, intent).setup().get();
    }

    /**
     * Opens any detail screen that reads its article number from intent_talk_detail_article_no. It
     * returns as soon as setup() finishes, before any network reply has arrived, so callers wait
     * for their data themselves.
     */
    static <T extends FragmentActivity> T detail(Class<T> screen, String no) {
        Intent intent = new Intent(TestApp.getInstance(), screen).putExtra("intent_talk_detail_article_no", no);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits for both the article and at least one shown comment, so it suits only articles that
     * already have comments in the store, such as R101; for an article with none the wait
     * condition is never met.
     */
    static BeautyTalkEvaluationDetailActivity evaluation(String no) {
        BeautyTalkEvaluationDetailActivity activity = detail(BeautyTalkEvaluationDetailActivity.class, no);
        TestApp.waitFor(() -> activity.talkData != null && activity.commentsAdapter.getItemCount() > 0);
        return activity;
    }

    /**
     * Waits only for the article and not for comments, so it also works for articles without any,
     * such as T102, which gets its first comment in commentOnATipAndOnAFreeTalk.
     */
    static FreeTalkDetailActivity freeTalk(String no) {
        FreeTalkDetailActivity activity = detail(FreeTalkDetailActivity.class, no);
        TestApp.waitFor(() -> activity.talk != null);
        return activity;
    }

    /**
     * Returns the JsonArray held in the server's data, not a copy, so adding to or removing from
     * it changes what the server serves to later requests.
     */
    static JsonArray stored(String key) {
        return TestApp.server.data.getAsJsonArray(key);
    }

    static JsonObject find(String key, String field, String value) {
        return CoreApi.find(stored(key), field, value);
    }

    /** The last comment stored on an article. */
    static JsonObject lastComment(String articleNo) {
        // Scans the whole store and keeps overwriting last, so the result is the last matching
        // entry in store order, or null when the article has none. Tests detect a newly appended
        // comment by comparing against an earlier result.
        JsonObject last = null;
        for (JsonElement e : stored("talk_comments")) {
            if (articleNo.equals(e.getAsJsonObject().get("articleNo").getAsString())) last = e.getAsJsonObject();
        }
        return last;
    }

    /** A free talk written by user 1, so the owner's menu applies. */
    static void ownFreeTalk() {
        // Appends article T150 with userNo 1 to the free-talk store, so after logIn the detail
        // screen treats user 1 as its author.
        stored("talk_freetalks").add(json("{\"articleNo\":\"T150\",\"articleType\":\"talk\",\"articleSubType\":\"D\",\"userNo\":\"1\","
                + "\"title\":\"내 글\",\"header\":\"지수의 자유톡\",\"tags\":[],\"medias\":[],\"relationProducts\":[],\"createTimeStr\":\"2026.12.15\",\"readCount\":\"0\",\"commentCount\":\"0\"}"));
    }

    /**
     * Parses text with BackendServer.GSON into a generic JsonElement, ready to append to a store
     * array or to set as an object member.
     */
    static JsonElement json(String text) {
        return BackendServer.GSON.fromJson(text, JsonElement.class);
    }

    /**
     * Runs only the tasks already due on the main looper without moving its clock forward; delayed
     * tasks stay queued.
     */
    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static boolean loginPopupShown() {
        // Collects every text in the newest dialog's view tree and requires that dialog to still
        // be showing with the log-in prompt among the texts. It throws if no dialog was shown,
        // because getLatestDialog then returns null.
        List<String> texts = StartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return ShadowDialog.getLatestDialog().isShowing() && texts.contains(TestApp.getInstance().getString(R.string.login_popup_message));
    }

    @Test
    public void hubOpensTheChosenTab() {
        TalkMainActivity activity = hub("talk");
        assertTrue(activity.freeTalkFragment.isVisible());
        assertFalse(activity.beautyTalkFragment.isVisible());
        // The tab switch is carried out through work queued on the main looper, so idle() runs it
        // before visibility is checked; on the cast tab the write button must be GONE.
        activity.castTabButton.performClick();
        idle();
        assertTrue(activity.castFragment.isVisible());
        assertEquals(View.GONE, activity.writeButton.getVisibility());
    }

    @Test
    public void writeButtonChecksForADraftFirst() {
        logIn();
        TalkMainActivity activity = hub("review");
        activity.writeButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvItem1st).performClick(); // 제품 평가 쓰기
        // The next screen starts only after the draft check reply, so the test polls for it. The
        // server's call log then shows that the check request was made before the product search
        // screen opened.
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(TestApp.server.calls.contains("GET /api/v4/review/temp/check.do"));
        assertEquals(EvaluationSearchProductActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void beautyTalkListByCategoryAndPages() {
        TalkMainActivity activity = hub("review");
        BeautyTalkListFragment list = activity.beautyTalkFragment;
        // The wait covers both the article list and the category row, which fill independently.
        // The seed gives four beauty-talk articles with T201 first and five category entries.
        TestApp.waitFor(() -> list.talkAdapter.getBeautyTalkList() != null && list.categoryAdapter.getItemCount() == 5);
        assertEquals(4, list.talkAdapter.getBeautyTalkList().size());
        assertEquals("T201", list.talkAdapter.getBeautyTalkList().get(0).getArticleNo());

        // 카테고리 "립밤"(세 번째 서버 카테고리)
        list.categoryAdapter.beautyTalkCategoryListener.clickCategoryItem(4);
        // Choosing category position 4 reloads the list with that category's code, BALM; only R103
        // carries it.
        TestApp.waitFor(() -> list.talkAdapter.getBeautyTalkList().size() == 1);
        assertEquals("BALM", list.categoryCode);
        assertEquals("R103", list.talkAdapter.getBeautyTalkList().get(0).getArticleNo());

        // 쪽 단위: 두 개씩
        list.categoryCode = "";
        // Clearing the category and setting page size 2 splits the four articles into two pages.
        // loadTalkList(false) loads from the start and yields 2 items, and the wait also requires
        // sort to be "2". loadTalkList(true) then adds the next page, growing the list to 4 and
        // setting page to "2".
        list.pageSize = "2";
        list.loadTalkList(false);
        TestApp.waitFor(() -> list.talkAdapter.getBeautyTalkList().size() == 2 && "2".equals(list.sort));
        list.loadTalkList(true);
        TestApp.waitFor(() -> list.talkAdapter.getBeautyTalkList().size() == 4);
        assertEquals("2", list.page);
    }

    @Test
    public void pullToRefreshReloadsTheBeautyTalkList() {
        TalkMainActivity activity = hub("review");
        BeautyTalkListFragment list = activity.beautyTalkFragment;
        TestApp.waitFor(() -> list.talkAdapter.getBeautyTalkList() != null && list.talkAdapter.getBeautyTalkList().size() == 4);
        // T201 is removed from the live store, so only a real reload can change the list: the
        // refresh must drop it, going from 4 items to 3.
        stored("reviews").remove(find("reviews", "articleNo", "T201"));

        // Calling the listener directly does not set the spinner, so setRefreshing(true) is set
        // first, as the gesture would; the final isRefreshing check shows that the fragment turns
        // it off when the reload ends.
        list.refreshLayout.setRefreshing(true);
        list.refreshListener.onRefresh();
        TestApp.waitFor(() -> list.talkAdapter.getBeautyTalkList().size() == 3);
        assertFalse("T201".equals(list.talkAdapter.getBeautyTalkList().get(0).getArticleNo()));
        assertFalse(list.refreshLayout.isRefreshing());
    }

    @Test
    public void freeTalkListWithItsCategories() {
        TalkMainActivity activity = hub("talk");
        FreeTalkListFragment list = activity.freeTalkFragment;
        TestApp.waitFor(() -> list.talkAdapter.getFreeTalkList() != null && list.talkAdapter.getFreeTalkList().size() == 3);
        list.categoryListener.clickCategoryItem(2); // 질문
        // Category position 2 maps to code Q; of the three seeded free talks only T102 carries it.
        TestApp.waitFor(() -> list.talkAdapter.getFreeTalkList().size() == 1);
        assertEquals("Q", list.categoryCode);
        assertEquals("T102", list.talkAdapter.getFreeTalkList().get(0).getArticleNo());
    }

    @Test
    public void castListOpensACastFromItsPage() throws Exception {
        TalkMainActivity activity = hub("cast");
        CastListFragment list = activity.castFragment;
        // The cast list is a web page loaded from HOST plus the casts path. The page calls into
        // the app through the JavaScript interface registered under the name "android".
        assertEquals(NetworkConst.HOST + "/mobile/v4/casts.do", shadowOf(list.webView).getLastLoadedUrl());
        Object bridge = shadowOf(list.webView).getJavascriptInterface("android");
        // The bridge's type is not referenced here, so its method is looked up by reflection and
        // invoked as the page's script would; invoke throws if onDetail(String) is absent or
        // throws.
        bridge.getClass().getMethod("onDetail", String.class).invoke(bridge, "501");
        // Runs any work the bridge queued on the main looper before the started intent is read.
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CastDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("intent_cast_no"));
    }

    @Test
    public void castBannerLinkOpensTheScreenOfItsKind() throws Exception {
        TalkMainActivity activity = hub("cast");
        Object bridge = shadowOf(activity.castFragment.webView).getJavascriptInterface("android");
        // 평가 링크의 번호에 "003"이 있어도 자유톡이 아니다
        bridge.getClass().getMethod("onEventBanner", String.class).invoke(bridge, "app://012/10035");
        idle();
        // The link's first part chooses the screen kind and the second part is passed on whole as
        // the article number, so 10035 must reach the evaluation screen unchanged.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeautyTalkEvaluationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10035", next.getStringExtra("intent_talk_detail_article_no"));
    }

    @Test
    public void likeAndScrapFromTheList() {
        logIn();
        TalkMainActivity activity = hub("talk");
        FreeTalkListFragment list = activity.freeTalkFragment;
        // Besides the three items, the wait requires the row at position 0 to be laid out before
        // its like and scrap callbacks are fired.
        TestApp.waitFor(() -> list.talkAdapter.getFreeTalkList() != null && list.talkAdapter.getFreeTalkList().size() == 3
                && list.talkLayoutManager.findViewByPosition(0) != null);
        list.talkListener.selectedLike(0); // T103
        // Each action is confirmed in its own store, likes and then favourites, before the next
        // one starts, so the two requests never overlap; the adapter must then flag both as Y.
        TestApp.waitFor(() -> find("talk_freetalkLikes", "articleNo", "T103") != null);
        list.talkListener.selectedScrap(0);
        TestApp.waitFor(() -> find("talk_freetalkFavs", "articleNo", "T103") != null);
        TestApp.waitFor(() -> "Y".equals(list.talkAdapter.getFreeTalkList().get(0).getFavYn())
                && "Y".equals(list.talkAdapter.getFreeTalkList().get(0).getLikeYn()));
        assertEquals("Y", list.talkAdapter.getFreeTalkList().get(0).getLikeYn());
    }

    @Test
    public void likeWhileLoggedOutAsksToLogIn() {
        FreeTalkDetailActivity activity = freeTalk("T101");
        // No logIn here, so the session is the empty user from @Before; the tap must show the
        // log-in prompt and send nothing, leaving the likes store empty.
        activity.likeImage.performClick();
        assertTrue(loginPopupShown());
        assertTrue(stored("talk_freetalkLikes").size() == 0);
    }

    @Test
    public void readAnEvaluationWithItsOtherReview() {
        // R101 is seeded with one comment and points at R102 as its other review, so the comment
        // count text reads 1.
        BeautyTalkEvaluationDetailActivity activity = evaluation("R101");
        assertEquals("로즈 벨벳 01", activity.talkData.getProduct().getProductName());
        assertEquals("R102", activity.talkData.getOtherReview().getArticleNo());
        assertEquals("1", activity.tvCommentCount.getText().toString());
        assertEquals("저도 이 색 좋아해요", activity.commentsAdapter.datas.get(0).getComments());
    }

    @Test
    public void readATip() {
        // The tip screen has no opening helper, so the test waits for its data itself; its main
        // text shows the article's header, and T is the sub type checked for this article.
        BeautyTalkTipDetailActivity activity = detail(BeautyTalkTipDetailActivity.class, "T201");
        TestApp.waitFor(() -> activity.talkData != null);
        assertEquals(activity.talkData.getHeader(), activity.tvMainText.getText().toString());
        assertEquals("T", activity.talkData.getArticleSubType());
    }

    @Test
    public void readAFreeTalkWithItsRelatedProduct() {
        FreeTalkDetailActivity activity = freeTalk("T101");
        assertEquals("오늘의 데일리 립", activity.titleText.getText().toString());
        assertEquals(1, activity.relationProductAdapter.getItemCount());
    }

    @Test
    public void readACastAndReplyToItsComment() throws Exception {
        logIn();
        // The cast screen reads intent_cast_no instead of the article extra, so detail() cannot
        // open it. Its page URL is HOST + CAST_DETAIL with the number as the no query parameter.
        Intent intent = new Intent(TestApp.getInstance(), CastDetailActivity.class).putExtra("intent_cast_no", "501");
        CastDetailActivity activity = Robolectric.buildActivity(CastDetailActivity.class, intent).setup().get();
        assertEquals(NetworkConst.HOST + NetworkConst.CAST_DETAIL + "?no=501", shadowOf(activity.webView).getLastLoadedUrl());

        // 웹 페이지가 부르는 대로: 새 댓글, 그 다음 답글
        activity.commentEditText.setText("캐스트 좋아요");
        // The first comment on cast 501 is stored with kind cast and is kept, so the reply can
        // name it as parent and the later wait can notice a newer entry.
        activity.confirmButton.performClick();
        TestApp.waitFor(() -> lastComment("501") != null);
        JsonObject first = lastComment("501");
        assertEquals("cast", first.get("kind").getAsString());

        Object bridge = shadowOf(activity.webView).getJavascriptInterface("android");
        // onPopReply takes five strings; here only the third (the comment number) and the fifth
        // (the nickname) carry values, and the screen keeps the nickname as replyNickname.
        bridge.getClass().getMethod("onPopReply", String.class, String.class, String.class, String.class, String.class)
                .invoke(bridge, "", "", first.get("commentNo").getAsString(), "1", "지수");
        idle();
        assertEquals("지수", activity.replyNickname);
        activity.commentEditText.setText("@지수 답글입니다");
        later();
        activity.confirmButton.performClick();
        TestApp.waitFor(() -> !first.equals(lastComment("501")));
        // A reply is recognised by its rootParentNo being equal to the first comment's number.
        assertEquals(first.get("commentNo").getAsString(), lastComment("501").get("rootParentNo").getAsString());
    }

    @Test
    public void writeReplyEditAndDeleteComments() {
        logIn();
        BeautyTalkEvaluationDetailActivity activity = evaluation("R101");

        // 빈 댓글은 화면이 막는다
        activity.etComment.setText("");
        // With empty text the confirm button is disabled, so an empty comment never produces a
        // request.
        assertFalse(activity.tvCommentConfirmBtn.isEnabled());

        activity.etComment.setText("새 댓글");
        activity.tvCommentConfirmBtn.performClick();
        // R101 already has one comment, so a count of 2 means the new one is shown; its stored
        // record has user 1 as author.
        TestApp.waitFor(() -> activity.commentsAdapter.getItemCount() == 2);
        JsonObject mine = lastComment("R101");
        assertEquals("1", mine.get("userNo").getAsString());
        assertEquals("새 댓글", mine.get("comments").getAsString());

        // 첫 댓글(하늘)에 답글
        CommentV4 first = activity.commentsAdapter.datas.get(0);
        // The reply callback receives the nickname, the comment number and the root number, and
        // prefills the input; the test appends to that text. The reply is stored with rootParentNo
        // 7001, the seeded first comment.
        activity.commentsAdapter.clickListener.onReplyChildItemClick(first.getUserNickname(), first.getCommentNo(), first.getCommentNo());
        activity.etComment.setText(activity.etComment.getText() + " 감사해요");
        later();
        activity.tvCommentConfirmBtn.performClick();
        TestApp.waitFor(() -> !mine.equals(lastComment("R101")));
        assertEquals("7001", lastComment("R101").get("rootParentNo").getAsString());

        // 내 댓글 고치기, 지우기
        activity.selectedHeader = activity.commentsAdapter.datas.get(1);
        // The test sets the edit state directly: selectedHeader is user 1's comment at position 1
        // and isReplying is true. updateComment then changes the stored record's text in place.
        activity.isReplying = true;
        activity.etComment.setText("고친 댓글");
        activity.updateComment();
        TestApp.waitFor(() -> "고친 댓글".equals(mine.get("comments").getAsString()));
        // Deleting marks the record delYn Y instead of removing it, and the shown count drops back
        // to 1.
        activity.deleteComment(mine.get("commentNo").getAsString());
        TestApp.waitFor(() -> "Y".equals(mine.get("delYn").getAsString()));
        TestApp.waitFor(() -> activity.commentsAdapter.getItemCount() == 1);
    }

    @Test
    public void aCommentKeepsItsAtSigns() {
        logIn();
        BeautyTalkEvaluationDetailActivity activity = evaluation("R101");
        // Text containing an at sign must be stored exactly as typed, even though replies use
        // @nickname mentions in the same input.
        activity.etComment.setText("메일은 a@b.com 으로 주세요");
        activity.tvCommentConfirmBtn.performClick();
        TestApp.waitFor(() -> activity.commentsAdapter.getItemCount() == 2);
        assertEquals("메일은 a@b.com 으로 주세요", lastComment("R101").get("comments").getAsString());
    }

    @Test
    public void commentOnATipAndOnAFreeTalk() {
        logIn();
        // T201 starts with no comments, so its first one makes mCommentsAdapter count 1. The free
        // talk T102 uses its own fields, and its comment is stored with kind talk.
        BeautyTalkTipDetailActivity tip = detail(BeautyTalkTipDetailActivity.class, "T201");
        TestApp.waitFor(() -> tip.talkData != null);
        tip.etComment.setText("팁 고마워요");
        tip.tvCommentConfirmBtn.performClick();
        TestApp.waitFor(() -> tip.mCommentsAdapter.getItemCount() == 1);
        assertEquals("팁 고마워요", lastComment("T201").get("comments").getAsString());

        FreeTalkDetailActivity free = freeTalk("T102");
        free.commentEdit.setText("코랄 틴트 추천해요");
        free.commentConfirmButton.performClick();
        TestApp.waitFor(() -> free.commentAdapter.getItemCount() == 1);
        assertEquals("talk", lastComment("T102").get("kind").getAsString());
    }

    @Test
    public void deletedCommentWithRepliesStaysAsDeleted() {
        logIn();
        // Seeds user 1's comment 7100 and a reply 7101 by user 3, whose parentNo and rootParentNo
        // both point at 7100.
        stored("talk_comments").add(json("{\"commentNo\":\"7100\",\"kind\":\"talk\",\"articleNo\":\"T101\",\"userNo\":\"1\",\"comments\":\"내 댓글\",\"parentNo\":\"\",\"rootParentNo\":\"\",\"favUsers\":[],\"delYn\":\"N\",\"createTime\":\"2026.12.15\"}"));
        stored("talk_comments").add(json("{\"commentNo\":\"7101\",\"kind\":\"talk\",\"articleNo\":\"T101\",\"userNo\":\"3\",\"comments\":\"답글\",\"parentNo\":\"7100\",\"rootParentNo\":\"7100\",\"favUsers\":[],\"delYn\":\"N\",\"createTime\":\"2026.12.15\"}"));
        FreeTalkDetailActivity activity = freeTalk("T101");
        // Deleting a comment that has a reply keeps one list entry flagged delYn Y, with its
        // single child still attached, instead of removing it.
        activity.deleteComment("7100");
        TestApp.waitFor(() -> "Y".equals(find("talk_comments", "commentNo", "7100").get("delYn").getAsString()) && activity.commentAdapter.getItemCount() == 1
                && "Y".equals(activity.commentAdapter.datas.get(0).getDelYn()));
        assertEquals(1, activity.commentAdapter.datas.get(0).getChildren().size());
    }

    @Test
    public void likeAComment() {
        logIn();
        BeautyTalkEvaluationDetailActivity activity = evaluation("R101");
        // Liking comment 7001 adds user 1 to that record's favUsers, growing it from 0 to 1, and
        // the adapter marks the comment Y.
        activity.commentsAdapter.clickListener.onLikeClick(true, "7001", false);
        TestApp.waitFor(() -> find("talk_comments", "commentNo", "7001").getAsJsonArray("favUsers").size() == 1);
        TestApp.waitFor(() -> "Y".equals(activity.commentsAdapter.datas.get(0).getFavYn()));
    }

    @Test
    public void likeAndScrapInTheDetail() {
        logIn();
        BeautyTalkEvaluationDetailActivity activity = evaluation("R101");
        // Like and scrap each wait for the icon's selected state and then check their own store;
        // later() separates the two taps.
        activity.ivLike.performClick();
        TestApp.waitFor(() -> activity.ivLike.isSelected());
        assertNotNull(find("reviewLikes", "articleNo", "R101"));
        later();
        activity.ivScrap.performClick();
        TestApp.waitFor(() -> activity.ivScrap.isSelected());
        assertNotNull(find("reviewFavs", "articleNo", "R101"));
    }

    @Test
    public void reportThePostAndACommentsAuthor() {
        logIn();
        BeautyTalkEvaluationDetailActivity activity = evaluation("R101");
        // reportUser reports the post's author, user 2 for R101. For the comment report, the test
        // first points selectedHeader at comment 7001, and the reported user must be 7001's
        // author, user 3.
        activity.reportUser();
        TestApp.waitFor(() -> stored("talk_reports").size() == 1);
        assertEquals("2", stored("talk_reports").get(0).getAsJsonObject().get("blockUserNo").getAsString());

        activity.selectedHeader = activity.commentsAdapter.datas.get(0);
        activity.reportComment("7001");
        TestApp.waitFor(() -> stored("talk_commentReports").size() == 1);
        // 댓글 신고는 댓글 작성자(하늘, 3)를 보낸다
        assertEquals("3", stored("talk_commentReports").get(0).getAsJsonObject().get("blockUserNo").getAsString());
    }

    @Test
    public void deleteMyOwnPost() {
        logIn();
        ownFreeTalk();
        FreeTalkDetailActivity activity = freeTalk("T150");
        // requestDelete removes T150 from the free-talk store and finishes the screen with result
        // code 23347.
        activity.requestDelete();
        TestApp.waitFor(activity::isFinishing);
        assertNull(find("talk_freetalks", "articleNo", "T150"));
        assertEquals(23347, shadowOf(activity).getResultCode());
    }

    @Test
    public void editMyOwnPostOpensTheWriteScreen() {
        logIn();
        BeautyTalkTipDetailActivity activity = detail(BeautyTalkTipDetailActivity.class, "T201");
        TestApp.waitFor(() -> activity.talkData != null);
        // Editing starts the tip write screen in modify mode and passes the article number.
        activity.onWriteTalkModifyBtnClicked();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeautyTalkTipWriteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("intent_talk_write_modify", false));
        assertEquals("T201", next.getStringExtra("intent_talk_write_article_no"));
    }

    @Test
    public void shareMyPost() {
        logIn();
        ownFreeTalk();
        FreeTalkDetailActivity activity = freeTalk("T150");
        // In the owner dialog the first row shares. The chooser's EXTRA_INTENT carries text ending
        // with the talk page path and the number T150.
        activity.showOwnerDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvItem1st).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/mobile/v4/talk.do?no=T150"));
    }

    @Test
    public void otherEvaluationsOfTheSameProduct() {
        // With R101 as the current article and product P1001, the list holds only R102.
        Intent intent = new Intent(TestApp.getInstance(), TalkOtherEvaluationListActivity.class)
                .putExtra("intent_talk_other_evaluation_article_no", "R101")
                .putExtra("intent_talk_other_evaluation_product_code", "P1001");
        TalkOtherEvaluationListActivity activity = Robolectric.buildActivity(TalkOtherEvaluationListActivity.class, intent).setup().get();
        TestApp.waitFor(() -> activity.adapter.getItemCount() == 1);
        assertEquals("R102", activity.adapter.getOtherEvaluationList().get(0).getArticleNo());
    }

    @Test
    public void mediaFullScreen() {
        // enter_detail false with position 0 opens the viewer on T101's first media. Tapping the
        // move-to-detail area then opens the free-talk detail screen for T101.
        Intent intent = new Intent(TestApp.getInstance(), TalkMediaDetailActivity.class)
                .putExtra("intent_talk_media_request_kind", "talk")
                .putExtra("intent_talk_media_request_no", "T101")
                .putExtra("intent_talk_media_enter_detail", false)
                .putExtra("intent_talk_media_position", 0);
        TalkMediaDetailActivity activity = Robolectric.buildActivity(TalkMediaDetailActivity.class, intent).setup().get();
        TestApp.waitFor(() -> activity.adapter.getItemCount() == 1);
        activity.findViewById(R.id.clMoveDetailArea).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreeTalkDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T101", next.getStringExtra("intent_talk_detail_article_no"));
    }

    /**
     * Depth-first search of the view tree for the first Brightcove video view, checking each view
     * before its children; returns null when none exists.
     */
    static BrightcoveExoPlayerTextureVideoView videoView(View view) {
        if (view instanceof BrightcoveExoPlayerTextureVideoView) return (BrightcoveExoPlayerTextureVideoView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BrightcoveExoPlayerTextureVideoView found = videoView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void mediaFullScreenPlaysAClip() {
        // add with an existing name replaces the member, so T101's medias becomes one item of
        // mediaType S pointing at a clip.
        find("talk_freetalks", "articleNo", "T101").add("medias",
                json("[{\"mediaType\":\"S\",\"mediaUrl\":\"/upload/attach/clip.mp4\",\"videoEncodedYn\":\"N\",\"thumbnailImageUrl\":\"/upload/attach/clip.jpg\"}]"));
        Intent intent = new Intent(TestApp.getInstance(), TalkMediaDetailActivity.class)
                .putExtra("intent_talk_media_request_kind", "talk")
                .putExtra("intent_talk_media_request_no", "T101")
                .putExtra("intent_talk_media_enter_detail", false)
                .putExtra("intent_talk_media_position", 0);
        TalkMediaDetailActivity activity = Robolectric.buildActivity(TalkMediaDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The video view appears only after the media loads, so the wait checks both that it
        // exists and that it is playing; only the end of the clip URL is compared.
        TestApp.waitFor(() -> videoView(root) != null && videoView(root).isPlaying());
        BrightcoveExoPlayerTextureVideoView video = videoView(root);
        assertTrue(video.isPlaying());
        assertTrue(video.getList().get(0).getUrl().endsWith("/upload/attach/clip.mp4"));
    }

    @Test
    public void aTipsRelatedProductsFromTheList() {
        // Gives T201 two related products, so the dialog opened for kind review and number T201
        // lists two rows; picking the first starts a screen with productCode P1003.
        find("reviews", "articleNo", "T201").add("relationProducts", json("[{\"productCode\":\"P1003\"},{\"productCode\":\"P2001\"}]"));
        TalkMainActivity activity = hub("review");
        RelationProductDialogFragment dialog = new RelationProductDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("intent_talk_request_kind", "review");
        args.putString("intent_talk_relation_product_request_no", "T201");
        dialog.setArguments(args);
        // show queues the fragment transaction, and idle() runs it so the dialog is created before
        // the wait.
        dialog.show(activity.getSupportFragmentManager(), "relation");
        idle();
        TestApp.waitFor(() -> dialog.adapter != null && dialog.adapter.getItemCount() == 2);
        RelationProductDialogFragment.selectProduct(dialog, dialog.adapter.mRelationProductDataList.get(0));
        assertEquals("P1003", shadowOf(activity).getNextStartedActivity().getStringExtra("productCode"));
    }

    /** Waits past ClickGuard's one-second window between two taps. */
    static void later() {
        // idleFor also moves the looper clock forward, which idleMainLooper alone does not, so
        // delayed tasks due within two seconds run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
