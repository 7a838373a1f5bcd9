/*
 * Exercises the app's WebView screens under Robolectric: each test builds an activity, then reads
 * from ShadowWebView the URL and headers its WebView was asked to load. It then calls the
 * JavaScript interface registered as android directly, as page script would, and checks the
 * activity that was started or the records written to the in-memory test server. Bridge calls post
 * their work to the main looper, so tests run idle() before reading the next started intent.
 * Comment actions go over the network and are awaited with TestApp.waitFor on the server's
 * webComments data. The @Before method resets the session user, and logIn() signs user 1 in across
 * the server data, preferences, session and request header.
 */
package com.alvobex.colortailor.ui.activity.web;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.StartTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.CoreApi;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web screens' jobs: pages are checked by what they load; their bridges are called as the page would. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * UserSession is a shared instance that outlives a single test, so each test first replaces
     * its user with an empty LogInV4_Data.
     */
    @Before
    public void loggedOutUser() {
        UserSession.getInstance().setUser(new LogInV4_Data());
    }

    /** Signs user 1 in as the app leaves it after a log-in. */
    static void logIn() {
        // The token goes into four places: user 1's server record, the saved preferences along
        // with the user number, the session, and the X_APCT_TOKEN request header;
        // eventDetailWritesACommentWhenLoggedIn checks that the page load sends this same value.
        JsonObject user = CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
        user.addProperty("loginToken", "web-token");
        ColorTailorPreference preference = ColorTailorPreference.getInstance(TestApp.getInstance());
        preference.saveData("apct_token", "web-token");
        preference.saveData("user_no", "1");
        LogInV4_Data data = new LogInV4_Data();
        data.setUserNo("1");
        UserSession.getInstance().setUser(data);
        UserSession.getInstance().setLogin(true);
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, "web-token");
    }

    /**
     * The shadow records the last URL and the additional headers each WebView was asked to load,
     * which the tests compare against expected addresses.
     */
    static ShadowWebView web(WebView webView) {
        return shadowOf(webView);
    }

    /**
     * Returns the object the screen registered under the JavaScript name android; it is typed
     * Object, so each test casts it to that screen's bridge class, and a wrong class fails with
     * ClassCastException.
     */
    static Object bridge(WebView webView) {
        return shadowOf(webView).getJavascriptInterface("android");
    }

    /** Runs what the bridge posted to the main thread. */
    static void idle() {
        // Runs only the tasks that are due now; delayed tasks need later().
        ShadowLooper.idleMainLooper();
    }

    /** Lets ClickGuard accept another click on the same view. */
    static void later() {
        // Moving the main looper's clock two seconds ahead also runs any task posted with a delay
        // up to that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Each call removes the intent it returns, so calls in a row read the started screens in start
     * order, and a call returns null once none is left.
     */
    static Intent nextStarted() {
        return shadowOf(TestApp.getInstance()).getNextStartedActivity();
    }

    /**
     * Filters the server's webComments by type, such as event or notice, and by article number,
     * keeping server order, so a comment added after n earlier ones sits at index n.
     */
    static List<JsonObject> comments(String type, String articleNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : TestApp.server.data.getAsJsonArray("webComments")) {
            JsonObject c = e.getAsJsonObject();
            if (type.equals(CoreApi.str(c, "type")) && articleNo.equals(CoreApi.str(c, "articleNo"))) out.add(c);
        }
        return out;
    }

    /** A view of the newest shown dialog that has it. */
    static View dialogView(int id) {
        // The loop starts from the newest dialog and skips any that are no longer showing; it
        // returns null when no showing dialog has the id, and the caller's performClick would then
        // throw.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).findViewById(id);
            if (v != null && dialogs.get(i).isShowing()) return v;
        }
        return null;
    }

    @Test
    public void eventListOpensTheEventDetail() {
        EventListWebActivity list = Robolectric.buildActivity(EventListWebActivity.class).setup().get();
        assertEquals(NetworkConst.HOST + "/mobile/v4/events.do", web(list.webView).getLastLoadedUrl());
        ((EventListWebActivity.DetailBridge) bridge(list.webView)).onDetail("E1");
        // The bridge method posts the screen change to the main thread, so nothing has started
        // until the looper runs it.
        idle();
        Intent next = nextStarted();
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E1", next.getStringExtra("intent_event_code"));

        // an event linked from the event page opens that event, not a notice
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, next).setup().get();
        ((EventDetailActivity.WebBridge) bridge(detail.webView)).onEventDetail("E2");
        idle();
        Intent other = nextStarted();
        assertEquals(EventDetailActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("E2", other.getStringExtra("intent_event_code"));
    }

    @Test
    public void eventDetailWritesACommentWhenLoggedIn() {
        logIn();
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("intent_event_code", "E1")).setup().get();
        // The event code travels as the no query parameter, and the page load carries the
        // signed-in token as a header.
        assertEquals(NetworkConst.HOST + "/mobile/v4/event.do?no=E1", web(detail.webView).getLastLoadedUrl());
        assertEquals("web-token", web(detail.webView).getLastAdditionalHttpHeaders().get(NetworkConst.X_APCT_TOKEN));
        // E1 is seeded with one comment, so before is 1 here and the new comment is read at index
        // 1 below.
        int before = comments("event", "E1").size();

        detail.commentInput.setText("참여했어요");
        // The confirm button becomes enabled once the input holds text.
        assertTrue(detail.commentConfirmButton.isEnabled());
        detail.commentConfirmButton.performClick();
        TestApp.waitFor(() -> comments("event", "E1").size() > before);

        JsonObject stored = comments("event", "E1").get(before);
        assertEquals("참여했어요", CoreApi.str(stored, "comments"));
        assertEquals("1", CoreApi.str(stored, "userNo"));
        // After the server stores the comment, the screen reloads the page's comments by loading a
        // javascript: URL; this happens after the network reply, so the test waits for it.
        TestApp.waitFor(() -> "javascript:reloadComment()".equals(web(detail.webView).getLastLoadedUrl()));
        assertEquals("javascript:reloadComment()", web(detail.webView).getLastLoadedUrl());
    }

    @Test
    public void eventDetailRepliesEditsAndDeletesAComment() {
        logIn();
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("intent_event_code", "E1")).setup().get();
        EventDetailActivity.WebBridge page = (EventDetailActivity.WebBridge) bridge(detail.webView);

        // reply to comment 9001 by 지수
        page.onPopReply("E1", "", "9001", "1", "지수");
        // Opening the reply records 9001 as the parent; the stored text is only 고마워요, so whatever
        // the reply put in the input ahead of the appended words is not stored, and the reply is
        // saved with parentNo 9001.
        idle();
        assertEquals("9001", detail.replyCommentNo);
        detail.commentInput.append(" 고마워요");
        detail.commentConfirmButton.performClick();
        // Two matches means the seeded comment plus this reply.
        TestApp.waitFor(() -> comments("event", "E1").size() == 2);
        JsonObject reply = comments("event", "E1").get(1);
        assertEquals("9001", CoreApi.str(reply, "parentNo"));
        assertEquals("고마워요", CoreApi.str(reply, "comments"));

        // edit comment 9001 from its menu
        TestApp.waitFor(() -> detail.editingComment == null && detail.commentInput.length() == 0);
        // The wait lets the screen clear its reply state first, and the clock is then moved past
        // the click guard's window so the next action is not dropped.
        later();
        // onComment for comment 9001 by user 1, the signed-in user, opens a menu dialog whose
        // first item starts editing and whose second deletes.
        page.onComment("9001", "1", "이벤트 참여합니다!", "지수", "", "");
        idle();
        dialogView(R.id.tvItem1st).performClick();
        later();
        // commentActive shows that the menu choice opened the input for editing.
        assertTrue(detail.commentActive);
        detail.commentInput.setText("수정한 댓글");
        detail.commentConfirmButton.performClick();
        // find returns the record held in the server data itself, so the wait sees the server's
        // change to that same object.
        JsonObject first = CoreApi.find(TestApp.server.data.getAsJsonArray("webComments"), "commentNo", "9001");
        TestApp.waitFor(() -> "수정한 댓글".equals(CoreApi.str(first, "comments")));
        assertEquals("수정한 댓글", CoreApi.str(first, "comments"));

        // delete it
        later();
        page.onComment("9001", "1", "수정한 댓글", "지수", "", "");
        idle();
        dialogView(R.id.tvItem2nd).performClick();
        // Deleting marks the record with delYn Y rather than removing it, which is why the same
        // object can still be read.
        TestApp.waitFor(() -> "Y".equals(CoreApi.str(first, "delYn")));
        assertEquals("Y", CoreApi.str(first, "delYn"));
    }

    @Test
    public void eventDetailAsksLoggedOutUsersToLogIn() {
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("intent_event_code", "E1")).setup().get();
        // With the empty user from the @Before method, tapping the input asks for log-in instead
        // of writing: loginPending is set and a dialog shows.
        detail.commentInput.performClick();
        idle();
        assertTrue(detail.loginPending);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((EventDetailActivity.WebBridge) bridge(detail.webView)).onPopLogin("", "write");
        // The page's log-in request keeps its callback argument, write in this case, and the
        // comment count stays at E1's seeded 1.
        idle();
        assertEquals("write", detail.loginCallbackArg);
        assertEquals(1, comments("event", "E1").size());
    }

    @Test
    public void emptyCommentIsNotStored() {
        logIn();
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("intent_event_code", "E1")).setup().get();
        // Whitespace-only text is refused with the desc_error_6 toast, which may appear after the
        // click returns, hence the wait; the count stays at the seeded 1.
        assertFalse(detail.commentConfirmButton.isEnabled());
        detail.commentInput.setText("   ");
        detail.commentConfirmButton.performClick();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.desc_error_6), ShadowToast.getTextOfLatestToast());
        assertEquals(1, comments("event", "E1").size());
    }

    @Test
    public void fourSpacesInTheEventCommentBoxLeaveTwo() {
        logIn();
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("intent_event_code", "E1")).setup().get();
        // The input rewrites the text as it is set: four spaces between a and b come back as two.
        detail.commentInput.setText("a    b");
        assertEquals("a  b", detail.commentInput.getText().toString());
    }

    @Test
    public void aCommentThatIsNoReplyKeepsItsAtSigns() {
        logIn();
        EventDetailActivity event = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("intent_event_code", "E1")).setup().get();
        // A plain comment, not opened as a reply, keeps the at sign of an e-mail address; the
        // notice comment below starts with an at-sign mention and is also stored unchanged.
        event.commentInput.setText("문의는 mina@mail.example 로");
        event.commentConfirmButton.performClick();
        TestApp.waitFor(() -> comments("event", "E1").size() == 2);
        assertEquals("문의는 mina@mail.example 로", CoreApi.str(comments("event", "E1").get(1), "comments"));

        NoticeDetailActivity notice = Robolectric.buildActivity(NoticeDetailActivity.class,
                new Intent().putExtra("intent_notice_code", "N1")).setup().get();
        notice.etComment.setText("@지수 님 확인했어요");
        notice.tvCommentConfirmBtn.performClick();
        TestApp.waitFor(() -> comments("notice", "N1").size() == 1);
        assertEquals("@지수 님 확인했어요", CoreApi.str(comments("notice", "N1").get(0), "comments"));
    }

    @Test
    public void eventWinnersPageOpensLinkedScreens() {
        EventDetailSubActivity sub = Robolectric.buildActivity(EventDetailSubActivity.class,
                new Intent().putExtra("intent_event_winner_code", "E1")).setup().get();
        // The winner page takes the event code as the no parameter of winner.do.
        assertEquals(NetworkConst.HOST + "/mobile/v4/event/winner.do?no=E1", web(sub.webView).getLastLoadedUrl());
        EventDetailSubActivity.JsBridge page = (EventDetailSubActivity.JsBridge) bridge(sub.webView);

        page.onEventDetail("E2");
        idle();
        Intent event = nextStarted();
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("E2", event.getStringExtra("intent_event_code"));

        page.onNoticeDetail("N1");
        idle();
        Intent notice = nextStarted();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("N1", notice.getStringExtra("intent_notice_code"));

        page.onEventEnter("E1");
        idle();
        // Only the extra is checked here; the class of the started screen is not asserted.
        assertEquals("E1", nextStarted().getStringExtra("intent_event_enter_code"));
    }

    @Test
    public void noticeListOpensANoticeWhoseCommentsAreStored() {
        NoticeListWebActivity list = Robolectric.buildActivity(NoticeListWebActivity.class).setup().get();
        // The notice list adds os=A to its URL.
        assertEquals(NetworkConst.HOST + "/mobile/v4/notices.do?os=A", web(list.webView).getLastLoadedUrl());
        ((NoticeListWebActivity.NoticeListWebBridge) bridge(list.webView)).onDetail("N1");
        idle();
        Intent next = nextStarted();
        assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());

        // The list was opened signed out; log-in comes before the detail screen so that the
        // comment below goes out as user 1.
        logIn();
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
        assertEquals(NetworkConst.HOST + "/mobile/v4/notice.do?no=N1", web(detail.webView).getLastLoadedUrl());
        detail.etComment.setText("확인했습니다");
        detail.tvCommentConfirmBtn.performClick();
        // N1 has no stored comments at first, so the new one is the only match.
        TestApp.waitFor(() -> comments("notice", "N1").size() == 1);
        assertEquals("확인했습니다", CoreApi.str(comments("notice", "N1").get(0), "comments"));

        ((NoticeDetailActivity.NoticeDetailWebBridge) bridge(detail.webView)).onEventDetail("E1");
        idle();
        Intent event = nextStarted();
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("E1", event.getStringExtra("intent_event_code"));
    }

    @Test
    public void faqLoadsTheFaqPage() {
        FAQListActivity faq = Robolectric.buildActivity(FAQListActivity.class).setup().get();
        // The FAQ uses the /mobile path without v4, with type=A, and its title comes from
        // desc_my_10.
        assertEquals(NetworkConst.HOST + "/mobile/faq.do?type=A", web(faq.webView).getLastLoadedUrl());
        assertEquals(faq.getString(R.string.desc_my_10), faq.titleView.getText().toString());
    }

    @Test
    public void commonWebPageShowsItsTitleAndAnswersTheBridge() {
        logIn();
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, new Intent()
                .putExtra("title", "문의하기").putExtra("url", NetworkConst.WEB_CONTACT)).setup().get();
        assertEquals("문의하기", page.titleView.getText().toString());
        // The url extra is a path that the screen prefixes with HOST.
        assertEquals(NetworkConst.HOST + NetworkConst.WEB_CONTACT, web(page.webView).getLastLoadedUrl());
        CommonWebActivity.CommonBridge bridge = (CommonWebActivity.CommonBridge) bridge(page.webView);

        bridge.onAuthToken("x1");
        idle();
        // The answer is loaded as a javascript: URL whose quoted argument begins with web, as the
        // signed-in token web-token does; only this prefix is checked.
        assertTrue(web(page.webView).getLastLoadedUrl().startsWith("javascript:onAuthTokenCallBack('web"));

        bridge.onBrowser("https://example.com/");
        idle();
        // onBrowser leaves the app: the address is handed to an ACTION_VIEW intent unchanged.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/", browser.getDataString());
    }

    @Test
    public void brandListOpensTheBrand() {
        BrandListWebActivity list = Robolectric.buildActivity(BrandListWebActivity.class).setup().get();
        assertEquals(NetworkConst.HOST + "/mobile/v4/brands.do", web(list.webView).getLastLoadedUrl());
        ((BrandListWebActivity.BrandBridge) bridge(list.webView)).onBrand("B001", "로즈앤코");
        idle();
        Intent next = nextStarted();
        // The brand screen is named by its class name string, and the code and name from the page
        // go along as extras.
        assertEquals("com.alvobex.colortailor.ui.activity.search.BrandDetailActivity", next.getComponent().getClassName());
        assertEquals("B001", next.getStringExtra("intent_brand_code"));
        assertEquals("로즈앤코", next.getStringExtra("intent_brand_name"));
    }

    @Test
    public void snsPageAddsTheMissingScheme() {
        NewSNSActivity insta = Robolectric.buildActivity(NewSNSActivity.class,
                new Intent().putExtra("sns_url", "www.instagram.com/colortailor")).setup().get();
        assertEquals("https://www.instagram.com/colortailor", web(insta.webView).getLastLoadedUrl());
        NewSNSActivity other = Robolectric.buildActivity(NewSNSActivity.class,
                new Intent().putExtra("sns_url", "blog.example.com/me")).setup().get();
        assertEquals("http://blog.example.com/me", web(other.webView).getLastLoadedUrl());
    }

    @Test
    public void passwordCheckLeadsToPersonalInfoModify() {
        logIn();
        PasswordCheckActivity check = Robolectric.buildActivity(PasswordCheckActivity.class).setup().get();
        assertEquals(NetworkConst.HOST + "/mobile/v4/my/confirm.do", web(check.webView).getLastLoadedUrl());
        ((PasswordCheckActivity.PasswordCheckBridge) bridge(check.webView)).onMyModify("old-pw");
        idle();
        Intent next = nextStarted();
        assertEquals(PersonalInfoModifyActivity.class.getName(), next.getComponent().getClassName());
        // The password entered on the check page is passed on as intent_prev_pw, and the check
        // screen finishes itself after starting the next one.
        assertEquals("old-pw", next.getStringExtra("intent_prev_pw"));
        assertTrue(check.isFinishing());

        PersonalInfoModifyActivity modify = Robolectric.buildActivity(PersonalInfoModifyActivity.class, next).setup().get();
        assertEquals(NetworkConst.HOST + "/mobile/v4/my/modify.do", web(modify.webView).getLastLoadedUrl());
        ((PersonalInfoModifyActivity.PersonalInfoBridge) bridge(modify.webView)).onClose();
        idle();
        // onClose from the modify page finishes that screen.
        assertTrue(modify.isFinishing());
    }

    @Test
    public void settingsMemberModifyOpensThePasswordCheck() {
        logIn();
        com.alvobex.colortailor.ui.activity.setting.SettingActivity setting =
                Robolectric.buildActivity(com.alvobex.colortailor.ui.activity.setting.SettingActivity.class).setup().get();
        // The member-modify entry in settings opens the password check directly.
        setting.findViewById(R.id.tvMemberModify).performClick();
        assertEquals(PasswordCheckActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void searchPouchShowsMyPouchAndAddsAFoundProduct() {
        logIn();
        SearchPouchActivity pouch = Robolectric.buildActivity(SearchPouchActivity.class).setup().get();
        // The pouch has loaded once its price text 18,000 is on screen; the product name is then
        // looked for in the same texts.
        TestApp.waitFor(() -> StartTest.texts(pouch.getWindow().getDecorView()).contains("18,000"));
        assertTrue(StartTest.texts(pouch.getWindow().getDecorView()).contains("로즈 벨벳 01"));

        pouch.getSearchData("코랄");
        // The search result appears in a fragment created after the search, so the wait checks the
        // fragment, its adapter and a non-empty result in turn.
        TestApp.waitFor(() -> pouch.searchFragment != null && pouch.searchFragment.adapter != null
                && pouch.searchFragment.adapter.getItem().size() > 0);
        // Idling lets the fragment's list bind its rows before view holders are looked up.
        idle();
        String code = pouch.searchFragment.adapter.getItem().get(0).getProductCode();
        // Adapter position 0 is the filter row, so position 1 shows the first product,
        // getItem().get(0), whose code is then looked for in the pouch.
        assertNotNull(pouch.searchFragment.recyclerView.findViewHolderForAdapterPosition(1));
        pouch.searchFragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPouchAdd).performClick();
        TestApp.waitFor(() -> pouchHas(code));
        assertTrue(pouchHas(code));

        // the filter row: highest price first
        pouch.searchFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item5).performClick();
        // item5 in the filter row sorts by highest price, which sets sortKey to price_des; the
        // wait ends once product P2003 heads the list.
        TestApp.waitFor(() -> "P2003".equals(pouch.searchFragment.adapter.getItem().get(0).getProductCode()));
        assertEquals("price_des", pouch.searchFragment.sortKey);
    }

    /**
     * True when the server's webPouch holds a record for user 1 with the given product code.
     */
    static boolean pouchHas(String productCode) {
        for (JsonElement e : TestApp.server.data.getAsJsonArray("webPouch")) {
            JsonObject p = e.getAsJsonObject();
            if ("1".equals(CoreApi.str(p, "userNo")) && productCode.equals(CoreApi.str(p, "productCode"))) return true;
        }
        return false;
    }
}
