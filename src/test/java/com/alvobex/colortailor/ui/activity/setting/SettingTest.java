/*
 * Robolectric tests that drive the settings, push-setting and block-list screens, then check the
 * outcome in three places: the JSON records in TestApp.server.data, the values in
 * ColorTailorPreference, and the TMS calls recorded in APIManager.requests. Tests that need a
 * member call logIn first. It puts one token into the server's user 1 record, the preferences, the
 * session and the network header, and empties the recorded TMS requests. Results that arrive later
 * are awaited with TestApp.waitFor before asserting. The helpers user, pushSettings and pushType
 * all look records up by userNo "1", so they only match the user that logIn prepares.
 */
package com.alvobex.colortailor.ui.activity.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.login.UserAcceptActivity;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;
import com.alvobex.colortailor.ui.activity.web.FAQListActivity;
import com.alvobex.colortailor.ui.activity.web.PasswordCheckActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tms.sdk.api.APIManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.CoreApi;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, consents, log out, push settings and the block list against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** The state a sign-in leaves: the server's token for user 1, stored and sent as a header. */
    static ColorTailorPreference logIn() {
        // The server-side record holds the same token that is stored locally and sent as a header;
        // logOutClearsTheSessionAndGoesHome checks that this field is emptied again.
        user().addProperty("loginToken", "token-1");
        ColorTailorPreference preference = ColorTailorPreference.getInstance(TestApp.getInstance());
        preference.saveData("apct_token", "token-1");
        preference.saveData("user_no", "1");
        UserSession.getInstance().setLogin(true);
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, "token-1");
        // The list is cleared under the same lock that tmsRequested holds while reading it.
        // Clearing drops calls made before the test acts, so later checks only see requests the
        // test caused.
        synchronized (APIManager.requests) {
            APIManager.requests.clear();
        }
        return preference;
    }

    /**
     * Each call searches the server data again, so assertions made after an action read the
     * record's current values rather than a copy taken earlier.
     */
    static JsonObject user() {
        return CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
    }

    static JsonObject pushSettings() {
        return CoreApi.find(TestApp.server.data.getAsJsonArray("myPushSettings"), "userNo", "1");
    }

    /**
     * Returns the pushYn flag of the pushRecvTypes entry whose pushType matches. For example,
     * pushType("FW") is expected to read "Y" once the follow toggle has been switched on.
     */
    static String pushType(String type) {
        return CoreApi.str(CoreApi.find(pushSettings().getAsJsonArray("pushRecvTypes"), "pushType", type), "pushYn");
    }

    static Intent click(SettingActivity setting, int id) {
        // The body is empty because getNextStartedActivity removes each queued intent as it
        // returns it. Draining the queue makes sure the intent read after the click is the one
        // this click started.
        while (shadowOf(setting).getNextStartedActivity() != null) {
            // drop screens started before the click
        }
        setting.findViewById(id).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        // A click that starts nothing fails here with a message, instead of causing a null pointer
        // later in screen.
        assertNotNull("nothing started", next);
        return next;
    }

    static String screen(Intent intent) {
        // Gives the fully qualified class name, which the tests compare with Class.getName().
        return intent.getComponent().getClassName();
    }

    /**
     * With a null key, any request with that api name matches and value is never read. With a key,
     * value must not be null, since value.equals is called on it. Example: ("SetConfig",
     * "mktFlag", "Y") is true only if some SetConfig request has mktFlag equal to "Y".
     */
    static boolean tmsRequested(String api, String key, String value) {
        synchronized (APIManager.requests) {
            for (JSONObject r : APIManager.requests) {
                if (api.equals(r.optString("api")) && (key == null || value.equals(r.optString(key)))) return true;
            }
        }
        return false;
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        logIn();
        // setup() moves the activity through create, start and resume, so its views are bound
        // before they are clicked.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals(PushSettingActivity.class.getName(), screen(click(setting, R.id.tvPushSetting)));
        assertEquals(BlockUserSettingActivity.class.getName(), screen(click(setting, R.id.tvBlockUserSetting)));
        assertEquals(FAQListActivity.class.getName(), screen(click(setting, R.id.tvFAQ)));
        // The intro and terms rows both carry a url extra; for terms only the url is checked, not
        // the target screen.
        Intent intro = click(setting, R.id.tvServiceIntro);
        assertEquals(CommonWebActivity.class.getName(), screen(intro));
        assertEquals(NetworkConst.INTRO, intro.getStringExtra("url"));
        Intent terms = click(setting, R.id.tvServiceUseTerm);
        assertEquals(NetworkConst.WEB_TERMS_T, terms.getStringExtra("url"));
        assertEquals(PasswordCheckActivity.class.getName(), screen(click(setting, R.id.tvMemberModify)));
        Intent detail = click(setting, R.id.tvPersonalDetail);
        assertEquals(UserAcceptActivity.class.getName(), screen(detail));
        assertEquals("O", detail.getStringExtra("acceptType"));
    }

    @Test
    public void loggedOutSettingsHideMemberRows() {
        // Built without logIn, so member-only rows such as log out and push settings must be GONE
        // while the FAQ row stays visible.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, setting.logoutText.getVisibility());
        assertEquals(View.GONE, setting.pushSettingText.getVisibility());
        assertEquals(View.VISIBLE, setting.faqText.getVisibility());
    }

    @Test
    public void sensitiveConsentIsWithdrawnAndGivenAgain() {
        ColorTailorPreference preference = logIn();
        // With the stored flag at "Y" the checkbox starts checked, so the first click below is a
        // withdrawal.
        preference.saveData("user_terms_sensitive", "Y");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(setting.personalAgreeCheck.isChecked());

        // 해지는 확인 후 전송
        setting.personalAgreeCheck.performClick();
        // The withdrawal is sent only through the dialog's positive button; the wait that follows
        // lasts until the checkbox reflects the answer.
        setting.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> !setting.personalAgreeCheck.isChecked());
        assertEquals("N", CoreApi.str(pushSettings(), "sensitiveYn"));
        assertEquals("N", preference.getData("user_terms_sensitive"));

        // 동의는 바로 전송
        setting.personalAgreeCheck.performClick();
        TestApp.waitFor(() -> setting.personalAgreeCheck.isChecked());
        assertEquals("Y", CoreApi.str(pushSettings(), "sensitiveYn"));
        assertEquals("Y", preference.getData("user_terms_sensitive"));
    }

    @Test
    public void logOutClearsTheSessionAndGoesHome() {
        ColorTailorPreference preference = logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.logoutText.performClick();
        // The newest dialog is the log-out confirmation, and its custom tvConfirm view is what
        // starts the log-out.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((TextView) confirm.findViewById(R.id.tvConfirm)).performClick();
        // peek leaves the intent queued so the next assertion can take it with
        // getNextStartedActivity.
        TestApp.waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), screen(shadowOf(setting).getNextStartedActivity()));
        // The token and user number are expected to become empty strings, not to be removed.
        assertEquals("", CoreApi.str(user(), "loginToken"));
        assertEquals("", preference.getData("apct_token"));
        assertEquals("", preference.getData("user_no"));
        assertFalse(UserSession.getInstance().isLogin());
        assertTrue(tmsRequested("Logout", null, null));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void pushSettingsFollowTheServerAndChangeIt() {
        ColorTailorPreference preference = logIn();
        // Push is stored as on and marketing consent as off, both locally and on the server, so
        // the event toggle starts off and its click below grants consent.
        preference.saveData("push_yn", "Y");
        preference.saveData("agreement4Yn", "N");
        user().addProperty("agreement4Yn", "N");
        PushSettingActivity push = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        // myWriteToggle turning on shows that the server's settings have loaded; the other initial
        // states are checked against that same load.
        TestApp.waitFor(() -> push.myWriteToggle.isChecked());
        assertTrue(push.myAnswerToggle.isChecked());
        assertFalse(push.followMeToggle.isChecked());
        assertFalse(push.etiquetteToggle.isChecked());
        assertTrue(push.followMeToggle.isEnabled());

        push.followMeToggle.performClick();
        TestApp.waitFor(() -> push.followMeToggle.isChecked());
        // "FW" is the pushRecvTypes entry that the follow toggle writes.
        assertEquals("Y", pushType("FW"));

        push.etiquetteToggle.performClick();
        TestApp.waitFor(() -> push.etiquetteToggle.isChecked());
        assertEquals("Y", CoreApi.str(pushSettings(), "etiquettePushSendYn"));

        // 이벤트 알림 동의: 서버, 저장값, TMS 설정, 전체 토글
        push.eventToggle.performClick();
        TestApp.waitFor(() -> push.eventToggle.isChecked());
        assertEquals("Y", CoreApi.str(user(), "agreement4Yn"));
        assertEquals("Y", preference.getData("agreement4Yn"));
        // The TMS SetConfig call is awaited on its own, apart from the toggle's state.
        TestApp.waitFor(() -> tmsRequested("SetConfig", "mktFlag", "Y"));
        assertTrue(tmsRequested("SetConfig", "mktFlag", "Y"));
        // Once marketing consent is on, the all-push toggle is also expected to read as checked.
        assertTrue(push.allPushToggle.isChecked());

        // 알림 수신 끄기: 나머지 토글은 비활성
        push.pushAlarmToggle.performClick();
        TestApp.waitFor(() -> !push.pushAlarmToggle.isChecked());
        assertEquals("N", CoreApi.str(user(), "pushSendYn"));
        assertEquals("N", preference.getData("push_yn"));
        // Turning notifications off disables the individual toggles; myWriteToggle stands in as
        // the sample checked here.
        assertFalse(push.myWriteToggle.isEnabled());
        TestApp.waitFor(() -> tmsRequested("SetConfig", "notiFlag", "N"));
        assertTrue(tmsRequested("SetConfig", "notiFlag", "N"));
    }

    @Test
    public void marketingDenyAsksFirst() {
        ColorTailorPreference preference = logIn();
        preference.saveData("push_yn", "Y");
        // Stored consent "Y" makes the event toggle start checked, so the click asks for
        // confirmation in dialog5 before anything is sent.
        preference.saveData("agreement4Yn", "Y");
        PushSettingActivity push = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        assertTrue(push.eventToggle.isChecked());
        push.eventToggle.performClick();
        ((AlertDialog) push.dialog5).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> !push.eventToggle.isChecked());
        assertEquals("N", CoreApi.str(user(), "agreement4Yn"));
        assertEquals("N", preference.getData("agreement4Yn"));
        TestApp.waitFor(() -> tmsRequested("SetConfig", "mktFlag", "N"));
        assertTrue(tmsRequested("SetConfig", "mktFlag", "N"));
    }

    @Test
    public void blockListShowsBlockedUsersAndUnblocks() {
        logIn();
        BlockUserSettingActivity block = Robolectric.buildActivity(BlockUserSettingActivity.class).setup().get();
        // Waits until the list has laid out a row; the server data is expected to hold exactly one
        // block for user 1.
        TestApp.waitFor(() -> block.blockListView.getChildCount() > 0);
        assertEquals(1, block.adapter.getItemCount());
        View row = block.blockListView.getChildAt(0);
        assertEquals("다미", ((TextView) row.findViewById(R.id.tvNickText)).getText().toString());

        // The delete icon on a row unblocks that user.
        row.findViewById(R.id.ivItemDelete).performClick();
        TestApp.waitFor(() -> block.adapter.getItemCount() == 0);
        assertEquals(0, block.adapter.getItemCount());
        // Counts the blocks user 1 still has on the server, so the test proves the unblock reached
        // the server and did not just empty the adapter.
        int left = 0;
        for (JsonElement e : TestApp.server.data.getAsJsonArray("myBlocks")) {
            if ("1".equals(CoreApi.str(e.getAsJsonObject(), "userNo"))) left++;
        }
        assertEquals(0, left);
    }
}
