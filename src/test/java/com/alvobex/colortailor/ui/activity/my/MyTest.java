/*
 * Robolectric tests that build the My screen, alarm list, colour chip and other-profile
 * activities, drive them through clicks, dialogs, activity results and the web page's JavaScript
 * bridge, then check started intents, loaded URLs and the server's JSON data. logIn sets the
 * shared preferences, UserSession, network header and server record to a signed-in state, and most
 * tests call it first. user and count read back the server data a screen changed. callBridge runs
 * a bridge method off the main thread and then idles the main looper, so checks after it see what
 * the method posted. next and drain read each activity's queue of started intents, and drain
 * empties it so next sees only what the following step starts.
 */
package com.alvobex.colortailor.ui.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.setting.SettingActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import backend.CoreApi;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My page, profile picture, alarms, colour chips and other users' profiles against the stand-in
 * server. Web pages are driven through their "android" bridge, as the page would call it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTest {

    /** The state a sign-in leaves: the server's token for user 1, stored and sent as a header. */
    static void logIn() {
        // The server's record for user 1 gets the same token the client stores, so the stored
        // token and the server's record agree.
        JsonObject user = CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
        user.addProperty("loginToken", "token-1");
        ColorTailorPreference preference = ColorTailorPreference.getInstance(TestApp.getInstance());
        // The token is written both to preferences here and as a default network header below, so
        // code reading either source sees the same signed-in user.
        preference.saveData("apct_token", "token-1");
        preference.saveData("user_no", "1");
        UserSession.getInstance().setLogin(true);
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, "token-1");
    }

    /**
     * Looks up a user by number in the server's users array. Tests use it to read fields a screen
     * changed and to set fields before a step, as the log-in test does with passwordHash.
     */
    static JsonObject user(String no) {
        return CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", no);
    }

    /**
     * Counts entries of the server array key whose field equals value as a string; for example,
     * count("myFollows", "followingUserNo", "2") is expected to be 1 after one follow and 0 after
     * the unfollow.
     */
    static int count(String key, String field, String value) {
        int n = 0;
        for (JsonElement e : TestApp.server.data.getAsJsonArray(key)) {
            // value is the receiver of equals, so it must not be null, while a missing field in an
            // entry just does not match.
            if (value.equals(CoreApi.str(e.getAsJsonObject(), field))) n++;
        }
        return n;
    }

    /** Calls a bridge method as the page does, then runs what it posted. */
    /** As a WebView does, the bridge is called on a thread of its own, not on the main thread. */
    static void callBridge(WebView webView, String method, String... args) throws Exception {
        // The bridge is the object the screen registered under the JavaScript name "android", read
        // back through the WebView shadow.
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        // Every bridge method is looked up with all-String parameters, one per argument, so onUser
        // with six arguments resolves to onUser(String, String, String, String, String, String),
        // and a method with other parameter types would not be found.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        // A one-slot array carries the failure out of the lambda, which cannot assign a local
        // variable.
        Throwable[] failure = new Throwable[1];
        Thread page = new Thread(() -> {
            try {
                m.invoke(bridge, (Object[]) args);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        // join blocks until the bridge call returns, so the looper idle below only runs once
        // everything the call posted is queued.
        page.start();
        page.join();
        // A failure inside the reflective call, such as an exception thrown by the bridge method,
        // is rethrown here so the test fails on its own thread instead of the error being lost on
        // the page thread.
        if (failure[0] != null) throw new AssertionError(failure[0]);
        // Runs the main-thread work the bridge method posted, such as starting an activity or
        // changing a view, before the caller asserts on it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each call removes one intent from the activity's started queue, so consecutive calls check
     * consecutive starts in order.
     */
    static Intent next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /**
     * Empties the started queue one intent at a time, so a later next(...) cannot return a screen
     * started during setup or an earlier step.
     */
    static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop screens started before
        }
    }

    @Test
    public void myPageLoadsTheProfilePageAndCountsAlarms() throws Exception {
        logIn();
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        ShadowWebView web = shadowOf(my.webView);
        assertEquals(NetworkConst.HOST + NetworkConst.WEB_MY, web.getLastLoadedUrl());
        assertEquals("token-1", web.getLastAdditionalHttpHeaders().get(NetworkConst.X_APCT_TOKEN));
        // The unread-alarm result arrives after setup returns, so the test waits for the icon's
        // selected state before asserting it.
        TestApp.waitFor(() -> my.imgPush.isSelected());
        assertTrue("3 unread alarms mark the icon", my.imgPush.isSelected());

        // 페이지의 하위 화면 이동: chrome hides off M01, back asks the page to go out
        callBridge(my.webView, "onAosMovePageIn", "M03");
        // Moving the page to M03 hides the native top bar.
        assertEquals(View.GONE, my.topLayout.getVisibility());
        // Advances the main looper clock by one second so delayed main-thread tasks run before
        // back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        my.onBackPressed();
        // Back is handed to the page: the URL loaded is the page's onAosMovePageOut callback with
        // the code passed in earlier, and the test does not check for finish().
        assertEquals("javascript:bridge.callback.onAosMovePageOut('M03')", web.getLastLoadedUrl());

        // Setup may already have started screens, so the queue is emptied before the bridge
        // checks.
        drain(my);
        callBridge(my.webView, "onPouch");
        assertEquals(SearchPouchActivity.class.getName(), next(my).getComponent().getClassName());
        callBridge(my.webView, "onProduct", "P1001");
        Intent product = next(my);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P1001", product.getStringExtra("productCode"));
        // onUser takes six strings, and only the second one, the user number, is checked on the
        // started intent.
        callBridge(my.webView, "onUser", "", "2", "민지", "", "", "");
        Intent other = next(my);
        assertEquals(OtherProfileActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("2", other.getStringExtra("intent_user_no"));

        my.imgSetting.performClick();
        assertEquals(SettingActivity.class.getName(), next(my).getComponent().getClassName());
        my.imgPush.performClick();
        assertEquals(AlarmListActivity.class.getName(), next(my).getComponent().getClassName());
    }

    @Test
    public void myReviewsAndTalksOpenTheirDetail() throws Exception {
        logIn();
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        drain(my);
        // The last two arguments choose the screen: "R","R" opens the evaluation detail, "R","T"
        // the tip detail and "T","" the free-talk detail. The first argument is passed on as the
        // article number.
        callBridge(my.webView, "onTalkDetail", "R101", "", "R", "R");
        Intent review = next(my);
        assertEquals(BeautyTalkEvaluationDetailActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("R101", review.getStringExtra("intent_talk_detail_article_no"));
        callBridge(my.webView, "onTalkDetail", "T201", "", "R", "T");
        assertEquals(BeautyTalkTipDetailActivity.class.getName(), next(my).getComponent().getClassName());
        callBridge(my.webView, "onTalkDetail", "T101", "", "T", "");
        Intent talk = next(my);
        assertEquals(FreeTalkDetailActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("T101", talk.getStringExtra("intent_talk_detail_article_no"));
    }

    @Test
    public void snsLoginPageSignsInAgainWithTheStoredToken() throws Exception {
        logIn();
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        callBridge(my.webView, "onSnsLoginPage");
        // The sign-in finishes later on another path, so the test waits until the page callback is
        // the last URL loaded.
        TestApp.waitFor(() -> "javascript:bridge.callback.onSnsLogin()".equals(shadowOf(my.webView).getLastLoadedUrl()));
        assertEquals("javascript:bridge.callback.onSnsLogin()", shadowOf(my.webView).getLastLoadedUrl());
        String token = ColorTailorPreference.getInstance(my).getData("apct_token");
        assertFalse("a fresh token is stored", "token-1".equals(token));
        // The new stored token must match the one the server now holds for user 1, so the screen
        // stored what the server issued.
        assertEquals(CoreApi.str(user("1"), "loginToken"), token);
        assertFalse(my.isTrackScreen);
    }

    @Test
    public void loggedOutAlarmIconLogsInAndComesBackSignedIn() throws Exception {
        // logIn is not called here, so the alarm icon must show a dialog and start no screen.
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        my.imgPush.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(my).getNextStartedActivity());

        // 로그인: the log-in's result is no gallery pick, and My comes back signed in
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent loginIntent = next(my);
        // The password hash is set on the server record so that signing in with these credentials
        // is accepted.
        user("1").addProperty("passwordHash", CoreApi.hash("abcdefgh12"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        login.emailEdit.setText("jisu@example.com");
        login.passwordEdit.setText("abcdefgh12");
        login.loginText.performClick();
        TestApp.waitFor(login::isFinishing);
        // The log-in result is delivered back to My by hand, and onResume is called directly so My
        // reloads in the signed-in state.
        shadowOf(my).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        my.onResume();
        TestApp.waitFor(() -> my.imgPush.isSelected());
        assertTrue(my.imgPush.isSelected());
        assertEquals(null, shadowOf(my).getNextStartedActivity());
    }

    @Test
    public void profilePictureIsPickedEditedUploadedAndDeleted() throws Exception {
        logIn();
        // A real 40 by 40 JPEG is written to the cache directory so the picked Uri points to a
        // readable file.
        File file = new File(TestApp.getInstance().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        drain(my);

        // 사진 메뉴의 첫 번째 항목: 저장소 권한을 묻고, 허용하면 갤러리 -> 편집 화면
        callBridge(my.webView, "onProfilePhoto");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Robolectric records the permission request as a started intent with this action, so it
        // is read from the same queue.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(my).getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(my).getLastRequestedPermission();
        shadowOf(TestApp.getInstance()).grantPermissions(asked.requestedPermissions);
        // The grant-results array passed back has two entries, both granted, matching what the
        // test expects was requested, after the permissions were granted on the app shadow.
        my.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent pick = next(my);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery result carries a file Uri, and the next assert shows it reaches the editor
        // as a plain path in the getImagePath extra.
        shadowOf(my).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent edit = next(my);
        assertEquals(ProfilePictureEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(file.getPath(), edit.getStringExtra("getImagePath"));

        ProfilePictureEditActivity editor = Robolectric.buildActivity(ProfilePictureEditActivity.class, edit).setup().get();
        // Confirming in the editor sets RESULT_OK and leaves the edited image bytes in
        // UserSession, and the test passes those bytes to uploadProfileImage itself.
        editor.findViewById(R.id.tvConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        byte[] jpeg = UserSession.getInstance().getProfileImageByteArray();
        assertNotNull(jpeg);

        my.uploadProfileImage(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        String photoCallback = "javascript:bridge.callback.onProfilePhotoCallBack('')";
        TestApp.waitFor(() -> photoCallback.equals(shadowOf(my.webView).getLastLoadedUrl()));
        // The uploaded picture's path on the server starts with the user number, here 1.
        assertTrue(CoreApi.str(user("1"), "profileUrl").startsWith("/upload/profile/1-"));
        assertEquals(photoCallback, shadowOf(my.webView).getLastLoadedUrl());

        // 사진 메뉴의 두 번째 항목: 삭제
        callBridge(my.webView, "onProfilePhoto");
        // Blanking the WebView resets the last loaded URL, because the delete callback has the
        // same text as the upload callback and could not otherwise be told apart.
        my.webView.loadUrl("about:blank");
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1, the second menu entry, deletes the picture, which clears profileUrl on the
        // server.
        menu.getListView().performItemClick(null, 1, 1);
        TestApp.waitFor(() -> photoCallback.equals(shadowOf(my.webView).getLastLoadedUrl()));
        assertEquals("", CoreApi.str(user("1"), "profileUrl"));
        // The server records each request as method plus path, so this checks the delete endpoint
        // was hit.
        assertTrue(TestApp.server.calls.contains("GET /api/profile/delete.do"));
    }

    @Test
    public void alarmsListAndOpenTheirScreens() {
        logIn();
        AlarmListActivity alarms = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        // The list rows are only laid out once the alarms load, so the test waits for child views
        // before counting adapter items.
        TestApp.waitFor(() -> alarms.recyclerView.getChildCount() > 0);
        RecyclerView list = alarms.recyclerView;
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(TestApp.server.calls.contains("GET /api/alarm.do"));

        // Row 0 is a notice and opens notice N1, while row 2 is a follower alarm and opens user
        // 2's profile.
        list.getChildAt(0).performClick();
        Intent notice = next(alarms);
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("N1", notice.getStringExtra("intent_notice_code"));

        list.getChildAt(2).performClick();
        Intent follower = next(alarms);
        assertEquals(OtherProfileActivity.class.getName(), follower.getComponent().getClassName());
        assertEquals("2", follower.getStringExtra("intent_user_no"));
    }

    @Test
    public void colourChipIsShownAndDeleted() throws Exception {
        logIn();
        // The colour is passed without a hash sign and appears on the page URL as the color query
        // value.
        Intent intent = new Intent(TestApp.getInstance(), MyColorChipActivity.class).putExtra("intent_color", "C2185B");
        MyColorChipActivity chip = Robolectric.buildActivity(MyColorChipActivity.class, intent).setup().get();
        assertEquals(NetworkConst.HOST + NetworkConst.WEB_MY_COLOR_CHIP + "?color=C2185B", shadowOf(chip.webView).getLastLoadedUrl());

        // onAuthToken takes a JSON string and stores its authToken value as the new token.
        callBridge(chip.webView, "onAuthToken", "{\"authToken\":\"token-2\"}");
        assertEquals("token-2", ColorTailorPreference.getInstance(chip).getData("apct_token"));

        chip.deleteButton.performClick();
        // Deleting works through the server and finishes the screen afterwards, so the test waits
        // for finishing and then expects one chip left for user 1.
        TestApp.waitFor(chip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(chip).getResultCode());
        assertEquals(1, count("myColorChips", "userNo", "1"));
    }

    @Test
    public void otherProfileFollowsUnfollowsAndOpensProducts() throws Exception {
        logIn();
        Intent intent = new Intent(TestApp.getInstance(), OtherProfileActivity.class).putExtra("intent_user_no", "2");
        OtherProfileActivity other = Robolectric.buildActivity(OtherProfileActivity.class, intent).setup().get();
        // Another user's profile reuses the My web page with that user's number as the userNo
        // query.
        assertEquals(NetworkConst.HOST + NetworkConst.WEB_MY + "?userNo=2", shadowOf(other.webView).getLastLoadedUrl());
        // The follow state comes from the follow-check request, so the test waits until the server
        // has seen it.
        TestApp.waitFor(() -> TestApp.server.calls.contains("GET /api/v2/follow-check.do"));
        TestApp.waitFor(() -> false);
        assertFalse(other.isFollow);

        // Each click flips the follow state: the label and the server's follow rows are checked
        // after the first click and again after the second.
        other.followText.performClick();
        TestApp.waitFor(() -> other.isFollow);
        assertEquals(other.getString(R.string.other_profile_following), other.followText.getText().toString());
        assertEquals(1, count("myFollows", "followingUserNo", "2"));

        other.followText.performClick();
        TestApp.waitFor(() -> !other.isFollow);
        assertEquals(other.getString(R.string.other_profile_follow), other.followText.getText().toString());
        assertEquals(0, count("myFollows", "followingUserNo", "2"));

        drain(other);
        callBridge(other.webView, "onProduct", "P1002");
        Intent product = next(other);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P1002", product.getStringExtra("productCode"));

        // onProfilePhoto on another user's profile also opens a dialog.
        callBridge(other.webView, "onProfilePhoto");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherUserIsBlocked() {
        logIn();
        Intent intent = new Intent(TestApp.getInstance(), OtherProfileActivity.class).putExtra("intent_user_no", "3");
        OtherProfileActivity other = Robolectric.buildActivity(OtherProfileActivity.class, intent).setup().get();
        TestApp.waitFor(() -> TestApp.server.calls.contains("GET /api/v2/follow-check.do"));

        // The first item of the options dialog asks for confirmation, and the positive button
        // blocks user 3 on the server.
        other.optionButton.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        ((TextView) options.findViewById(R.id.tvItem1st)).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> count("myBlocks", "blockUserNo", "3") > 0);
        assertEquals(1, count("myBlocks", "blockUserNo", "3"));
        // After blocking, the test waits until a new dialog replaces the confirmation and then
        // checks that it is showing.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
