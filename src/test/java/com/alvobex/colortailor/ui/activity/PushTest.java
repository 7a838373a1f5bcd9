/*
 * Drives the app's push path end to end under Robolectric: a message goes into the TMS SDK,
 * becomes a system notification, is tapped, and is routed by PushLinkSchemeActivity to a screen.
 * message builds the SDK payload, and receivePush feeds it in and returns what the
 * NotificationManager shows. Routing tests start PushLinkSchemeActivity with a "push_link" extra
 * or a VIEW URI, and read the screen it started through nextStarted. Which screen comes out
 * depends on shared singletons: MainStateManager decides whether routing detours through the
 * splash, and UserSession's login flag decides whether an alarm link first asks for login.
 */
package com.alvobex.colortailor.ui.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.module.push.NotiReceiver;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.PushMsg;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import unnamed.MainStateManager;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages through the TMS stand-in, taps on them, and the links they carry. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Base of every link the tests build; each test appends a key=value query to it, and a bare
     * LINK has nothing after the question mark.
     */
    static final String LINK = "colortailor://com.alvobex.colortailor?";

    @Before
    public void setUp() {
        // UserSession is a process-wide singleton, so each test starts from an empty LogInV4_Data
        // user rather than whatever an earlier test left.
        UserSession.getInstance().setUser(new LogInV4_Data());
        // APIManager.requests is a static list of the JSON requests the SDK sent; emptying it lets
        // a test read its own receipt as the last entry.
        APIManager.requests.clear();
    }

    static Bundle message(String msgId, String link) {
        Bundle msg = new Bundle();
        msg.putString(PushMsg.KEY_MSG_ID, msgId);
        msg.putString(PushMsg.KEY_NOTI_TITLE, "이벤트 소식");
        msg.putString(PushMsg.KEY_NOTI_MSG, "새 이벤트가 열렸어요");
        msg.putString(PushMsg.KEY_NOTI_IMG, "https://img.example/e1.jpg");
        msg.putString(PushMsg.KEY_DATA, "{\"l\":\"" + link + "\"}");
        return msg;
    }

    /**
     * Pops the oldest start queued on the application, so repeated calls walk through started
     * screens in order and return null once none remain.
     */
    static Intent nextStarted() {
        return shadowOf(TestApp.getInstance()).getNextStartedActivity();
    }

    /** The splash sets the SDK up; the stand-in then receives a message as the SDK's push service would. */
    static Notification receivePush(String msgId, String link) {
        Robolectric.buildActivity(SplashActivity.class).create();
        // The message is handed to onMessageReceived directly, in place of a real push delivery.
        TMS.getInstance(TestApp.getInstance()).onMessageReceived(message(msgId, link));
        NotificationManager manager = (NotificationManager) TestApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Takes the newest notification, because earlier tests or calls may have left others
        // posted.
        return shown.get(shown.size() - 1);
    }

    @Test
    public void aPushArrivesAsANotification() {
        Notification notification = receivePush("m1", LINK + "event_id=E1");
        assertEquals("이벤트 소식", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("새 이벤트가 열렸어요", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The padding and ratio types are extras the SDK puts on the notification for its image
        // layout; the test pins their values.
        assertEquals("HAS_PADDING", notification.extras.getString("tms.paddingType"));
        assertEquals("FIXED", notification.extras.getString("tms.ratioType"));
        boolean toEventListener = false;
        for (Intent sent : shadowOf(TestApp.getInstance()).getBroadcastIntents()) {
            // |= keeps the flag true once any sent broadcast has the push-event action, whatever
            // order the broadcasts came in.
            toEventListener |= "com.alvobex.colortailor.push.pushEvent".equals(sent.getAction());
        }
        assertTrue(toEventListener);
    }

    @Test
    public void tappingAPushSendsTheReceiptAndOpensItsLink() throws Exception {
        Notification notification = receivePush("m2", LINK + "notice_id=N1");
        // The tap is read from the PendingIntent's saved Intent, so the test can replay it without
        // a real notification click.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.alvobex.colortailor.push.notification", tap.getAction());
        // Clears the starts the splash queued inside receivePush, so nextStarted below returns
        // only what the receiver started.
        shadowOf(TestApp.getInstance()).clearNextStartedActivities();

        // Replays the tap by calling the receiver itself, which both starts PushLinkSchemeActivity
        // with the link and sends the read receipt.
        new NotiReceiver().onReceive(TestApp.getInstance(), tap);

        Intent next = nextStarted();
        assertEquals(PushLinkSchemeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LINK + "notice_id=N1", next.getStringExtra("push_link"));
        // The receipt is the last recorded request; its "reads" array holds the tapped message's
        // id, "m2".
        JSONObject receipt = APIManager.requests.get(APIManager.requests.size() - 1);
        assertEquals("ReadMsg", receipt.getString("api"));
        assertEquals("m2", receipt.getJSONArray("reads").getJSONObject(0).getString("msgId"));
    }

    @Test
    public void pushLinksOpenTheScreenOfEachKey() {
        // With the home screen marked as present and the user logged in, each link routes straight
        // to its screen, with no splash detour and no login prompt.
        MainStateManager.getInstance().setMainYN(true);
        UserSession.getInstance().setLogin(true);
        String pkg = "com.alvobex.colortailor.ui.activity.";
        // Each row is {query, expected screen class, extra key or null, expected extra value}; for
        // example "beautyCast_id=7" must open CastDetailActivity with intent_cast_no "7", while a
        // null key skips the extra check.
        String[][] routes = {
                {"main_id=0", pkg + "home.HomeActivity", null, null},
                {"notice_id=N1", pkg + "web.NoticeDetailActivity", "intent_notice_code", "N1"},
                {"event_id=E1", pkg + "web.EventDetailActivity", "intent_event_code", "E1"},
                {"beautyCast_id=7", pkg + "talk.detail.CastDetailActivity", "intent_cast_no", "7"},
                {"alarm_id=1", pkg + "my.AlarmListActivity", null, null},
                {"talk_id=11", pkg + "talk.detail.FreeTalkDetailActivity", "intent_talk_detail_article_no", "11"},
                {"brand_id=B001", pkg + "web.BrandListWebActivity", null, null},
                {"trendlip_id=3", pkg + "trendlip.TrendLipActivity", "intent_trend_lip_request_no", "3"},
                {"tip_id=21", pkg + "talk.detail.BeautyTalkTipDetailActivity", "intent_talk_detail_article_no", "21"},
                {"review_id=31", pkg + "talk.detail.BeautyTalkEvaluationDetailActivity", "intent_talk_detail_article_no", "31"},
                {"product_id=P1001", pkg + "product.ProductDetailActivity", "productCode", "P1001"},
        };
        for (String[] route : routes) {
            // Clears the queue on every pass so each route's assertion sees only that route's
            // start.
            shadowOf(TestApp.getInstance()).clearNextStartedActivities();
            Robolectric.buildActivity(PushLinkSchemeActivity.class,
                    new Intent().putExtra("push_link", LINK + route[0])).create();
            Intent next = nextStarted();
            // Passing the query as the assertion message makes a failure name the link that broke.
            assertNotNull(route[0], next);
            assertEquals(route[0], route[1], next.getComponent().getClassName());
            if (route[2] != null) assertEquals(route[0], route[3], next.getStringExtra(route[2]));
        }
    }

    @Test
    public void withoutTheHomeScreenAPushGoesThroughTheSplash() {
        MainStateManager.getInstance().setMainYN(false);
        Robolectric.buildActivity(PushLinkSchemeActivity.class,
                new Intent().putExtra("push_link", LINK + "event_id=E1")).create();
        Intent next = nextStarted();
        // When MainStateManager reports no home screen, the link is not opened; the splash starts
        // instead and carries the same push_link extra forward.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LINK + "event_id=E1", next.getStringExtra("push_link"));
    }

    @Test
    public void throughTheSplashHomeOpensThePushedScreen() {
        MainStateManager.getInstance().setMainYN(false);
        Robolectric.buildActivity(PushLinkSchemeActivity.class,
                new Intent().putExtra("push_link", LINK + "product_id=P1001")).create();
        // The splash is built from the Intent PushLinkSchemeActivity started, so it receives the
        // push_link; waitFor is given a check on whether it has queued a start, and peek leaves
        // that start for nextStarted.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, nextStarted()).setup().get();
        TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Building HomeActivity from the splash's Intent is what makes home act on the forwarded
        // link and start ProductDetailActivity with "P1001".
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        Intent product = nextStarted();
        assertEquals("com.alvobex.colortailor.ui.activity.product.ProductDetailActivity", product.getComponent().getClassName());
        assertEquals("P1001", product.getStringExtra("productCode"));

        // 물음표 뒤가 없는 링크는 홈만 엶
        shadowOf(TestApp.getInstance()).clearNextStartedActivities();
        // The link here has no question mark at all.
        Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("push_link", "colortailor://com.alvobex.colortailor")).setup();
        assertNull(nextStarted());
    }

    @Test
    public void aLinkWithNothingAfterTheQuestionMarkOpensNoScreen() {
        MainStateManager.getInstance().setMainYN(true);
        // A bare LINK with home present starts nothing, yet the routing screen still finishes
        // instead of staying open.
        Activity link = Robolectric.buildActivity(PushLinkSchemeActivity.class,
                new Intent().putExtra("push_link", LINK)).create().get();
        assertNull(nextStarted());
        assertTrue(link.isFinishing());

        // 홈이 없으면 스플래시를 거쳐 홈만 엶
        MainStateManager.getInstance().setMainYN(false);
        Robolectric.buildActivity(PushLinkSchemeActivity.class, new Intent().putExtra("push_link", LINK)).create();
        // The same bare link without home goes splash to home, and home then starts nothing
        // further.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, nextStarted()).setup().get();
        TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertNull(nextStarted());
    }

    @Test
    public void aLoggedOutAlarmLinkAsksToLogInFirst() {
        MainStateManager.getInstance().setMainYN(true);
        Activity link = Robolectric.buildActivity(PushLinkSchemeActivity.class,
                new Intent().putExtra("push_link", LINK + "alarm_id=1")).create().get();
        // Logged out, an alarm link opens LoginActivity for a result rather than the alarm list.
        Intent login = shadowOf(link).getNextStartedActivityForResult().intent;
        assertEquals("com.alvobex.colortailor.ui.activity.login.LoginActivity", login.getComponent().getClassName());

        // The session must be logged in before the result arrives; the routing screen then acts on
        // RESULT_OK and opens AlarmListActivity.
        UserSession.getInstance().setLogin(true);
        shadowOf(TestApp.getInstance()).clearNextStartedActivities();
        shadowOf(link).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals("com.alvobex.colortailor.ui.activity.my.AlarmListActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void deepLinksOpenTheSameScreens() {
        MainStateManager.getInstance().setMainYN(true);
        Robolectric.buildActivity(PushLinkSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "notice_id=N1"))).create();
        Intent notice = nextStarted();
        assertEquals("com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity", notice.getComponent().getClassName());
        assertEquals("N1", notice.getStringExtra("intent_notice_code"));

        Robolectric.buildActivity(PushLinkSchemeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse(LINK + "targetUrl=colortailordeeplink%3A%2F%2Fdeeplink%3Fevent_id%3DE1"))).create();
        Intent event = nextStarted();
        assertEquals("com.alvobex.colortailor.ui.activity.web.EventDetailActivity", event.getComponent().getClassName());
        assertEquals("E1", event.getStringExtra("intent_event_code"));

        // No assertion follows; this passes as long as a VIEW link with no query creates the
        // screen without throwing.
        Robolectric.buildActivity(PushLinkSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("colortailor://com.alvobex.colortailor"))).create();
    }

    @Test
    public void aStoredJsonDeepLinkOpensItsScreenWhenHomeComesUp() {
        // Reaches home first, so MainStateManager and the session hold what a real launch sets
        // before the stored link is read.
        StartTest.startToHome();
        shadowOf(TestApp.getInstance()).clearNextStartedActivities();
        // The stored value is JSON whose "deepLink" field is itself a JSON string,
        // {"event_id":"E1"}, so it is decoded twice.
        ColorTailorPreference.getInstance(TestApp.getInstance()).saveData("scheme_data", "{\"deepLink\":\"{\\\"event_id\\\":\\\"E1\\\"}\"}");
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent event = nextStarted();
        assertEquals("com.alvobex.colortailor.ui.activity.web.EventDetailActivity", event.getComponent().getClassName());
        assertEquals("E1", event.getStringExtra("intent_event_code"));
        // Home empties scheme_data after using it, so the same link is not opened again on a later
        // launch.
        assertEquals("", ColorTailorPreference.getInstance(TestApp.getInstance()).getData("scheme_data"));
    }

    @Test
    public void campaignLinksAreTracked() {
        MainStateManager.getInstance().setMainYN(true);
        Robolectric.buildActivity(PushLinkSchemeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse(LINK + "utm_source=insta&utm_medium=social&utm_campaign=winter"))).create();
        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            // A hit counts only if it carries all three values; utm_source, utm_medium and
            // utm_campaign are expected as the cs, cm and cn parameters of one logged line.
            tracked |= item.msg.contains("&cs=insta") && item.msg.contains("&cm=social") && item.msg.contains("&cn=winter");
        }
        // The logged lines are the failure message, so a miss shows what was actually sent.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").toString(), tracked);
    }
}
