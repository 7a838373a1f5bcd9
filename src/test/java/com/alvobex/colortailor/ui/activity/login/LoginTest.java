/*
 * Robolectric tests for log in, sign up, SNS sign-in and the password, dormant, withdraw and terms
 * screens. Each test types into the activity's public views and presses its buttons. Requests go
 * to the test server in TestApp.server; its "users" array is edited in place to give the seed
 * account a state such as dormant or locked, and each request is recorded as "METHOD path" in its
 * calls list, which the called helper searches. Outcomes are read from the finishing activity's
 * result, the next activity it starts, toasts and dialogs captured by Robolectric's shadows,
 * stored preferences and headers, and the server's user records. Before every test the session
 * user is reset and the seed account gets the hash of PASSWORD.
 */
package com.alvobex.colortailor.ui.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.SplashActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.gson.JsonObject;
import com.kakao.auth.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import backend.CoreApi;
import unnamed.TermsFragment;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, sign up and the account screens, each driven through its own views against the stand-in
 * server. The seed account is user 1 (jisu@example.com); tests give it a known password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The seed account's e-mail. Because setUp gives the account PASSWORD, logIn(EMAIL, PASSWORD)
     * matches its stored hash.
     */
    static final String EMAIL = "jisu@example.com";
    static final String PASSWORD = "abcdefgh12";

    /**
     * The users entry whose userNo is "1". Tests change its state, loginToken and passwordHash in
     * place and read them back after the app's requests.
     */
    JsonObject seedUser;

    @Before
    public void setUp() throws Exception {
        // An empty LogInV4_Data replaces any user left in the singleton session by an earlier
        // test.
        UserSession.getInstance().setUser(new LogInV4_Data());
        seedUser = CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
        // The account keeps CoreApi.hash of the password. Log in with PASSWORD therefore succeeds,
        // and the password tests compare new values with the same hash function.
        seedUser.addProperty("passwordHash", CoreApi.hash(PASSWORD));
    }

    // ---- helpers

    static LoginActivity startLogin() {
        // The LOGIN view type opens the e-mail log-in form, and every log-in test starts here.
        Intent intent = new Intent(TestApp.getInstance(), LoginActivity.class).putExtra(LoginActivity.VIEW_TYPE, LoginActivity.LOGIN);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Types both fields and taps log in, then returns at once. Callers wait for the outcome
     * themselves.
     */
    static LoginActivity logIn(String email, String password) {
        LoginActivity activity = startLogin();
        activity.emailEdit.setText(email);
        activity.passwordEdit.setText(password);
        activity.loginText.performClick();
        return activity;
    }

    /**
     * Looks for an exact match on "METHOD path" as the server records it, for example "POST
     * /api/v4/user/ct/signin.do".
     */
    static boolean called(String call) {
        return TestApp.server.calls.contains(call);
    }

    /**
     * Looks up a users entry by one field, so tests can check what the server stored.
     */
    static JsonObject user(String key, String value) {
        return CoreApi.find(TestApp.server.data.getAsJsonArray("users"), key, value);
    }

    static String pref(String key) {
        return ColorTailorPreference.getInstance(TestApp.getInstance()).getData(key);
    }

    static String text(int id) {
        return TestApp.getInstance().getString(id);
    }

    static Dialog latestDialog() {
        // Fails the test at once when no dialog has been shown, rather than later with a null
        // pointer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    static void clickDialog(int which) {
        Dialog dialog = latestDialog();
        // Handles both the AndroidX and the platform AlertDialog by checking the dialog's class.
        // Any other Dialog subclass fails the cast.
        Button button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        // The dialog hands the click to its listener through the main looper.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of the view tree that returns the first EditText found, or null when the
     * tree has none.
     */
    static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types into the stand-in SDK's sign-in dialog (Naver, Apple) and confirms it. */
    static void enterInSdkDialog(String account) {
        Dialog dialog = latestDialog();
        // The first EditText under the dialog's decor view receives the account name, and the
        // positive button then confirms it.
        findEdit(dialog.getWindow().getDecorView()).setText(account);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    static String b64(String s) {
        // Encodes the UTF-8 bytes of s. SNS accounts keep their id in this form, both as
        // usernameHash and in the user_id extra.
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject addSnsUser(String type, String id, String token) throws Exception {
        // Builds a users entry the way an SNS sign-up stores one: usernameHash is the Base64 id
        // and passwordHash is the hash of the token. A sign-in presenting that id and token then
        // finds the account.
        JsonObject u = new JsonObject();
        // The userNo "50" is fixed, so each test here adds just one such account.
        u.addProperty("userNo", "50");
        u.addProperty("email", type + "@example.com");
        u.addProperty("usernameHash", b64(id));
        u.addProperty("loginId", id);
        u.addProperty("loginType", type);
        u.addProperty("passwordHash", CoreApi.hash(token));
        u.addProperty("nickname", type + "user");
        // An empty state is an ordinary active account; the state tests change it to values such
        // as "dormant" or "locked".
        u.addProperty("state", "");
        TestApp.server.data.getAsJsonArray("users").add(u);
        return u;
    }

    // ---- 1. log in with e-mail and password

    @Test
    public void emailLoginStoresTheSessionAndReturnsOk() {
        LoginActivity activity = logIn(EMAIL, PASSWORD);
        // A successful log in finishes the activity, so waiting for isFinishing waits for the
        // server's answer.
        TestApp.waitFor(activity::isFinishing);

        assertTrue(called("POST /api/v4/user/ct/signin.do"));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result intent carries "100" under "result".
        assertEquals("100", shadow.getResultIntent().getStringExtra("result"));
        assertTrue(UserSession.getInstance().isLogin());
        // The server's loginToken for the account is saved as "apct_token". The same value goes
        // into the network helper's X_APCT_TOKEN header for later requests.
        assertEquals(CoreApi.str(seedUser, "loginToken"), pref("apct_token"));
        assertEquals("ct", pref("sns_type"));
        assertEquals(CoreApi.str(seedUser, "loginToken"), NetworkHelper.getInstance().getHeaders().get(NetworkConst.X_APCT_TOKEN));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndEmptyFieldsAreCaught() {
        LoginActivity activity = logIn(EMAIL, "wrongpass99");
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text(R.string.login_error_id_password_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A wrong password clears the password field but keeps the activity open.
        assertEquals("", activity.passwordEdit.getText().toString());

        // Clearing the recorded calls lets the check below prove that the empty e-mail never
        // reached the server.
        TestApp.server.calls.clear();
        activity.emailEdit.setText("");
        activity.loginText.performClick();
        // The empty-field check runs before any request, so the toast is already there without
        // waiting.
        assertEquals(text(R.string.login_email_not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(called("POST /api/v4/user/ct/signin.do"));
    }

    // ---- 2. error routing from the account's state

    @Test
    public void dormantAccountOpensTheDormantScreen() {
        // The account's state decides where the log-in answer leads. Dormant, temp_password,
        // locked, old_password, blocked and withdrawn each lead to their own screen or dialog in
        // the tests below.
        seedUser.addProperty("state", "dormant");
        LoginActivity activity = logIn(EMAIL, PASSWORD);
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DormantActivity.class.getName(), next.intent.getComponent().getClassName());
        // The dormant screen is started for a result with request code 1002, and it receives the
        // log-in type "ct".
        assertEquals(1002, next.requestCode);
        assertEquals("ct", next.intent.getStringExtra("sns_type"));
    }

    @Test
    public void temporaryPasswordOpensTheTempChangeScreen() {
        seedUser.addProperty("state", "temp_password");
        LoginActivity activity = logIn(EMAIL, PASSWORD);
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PasswordTempChangeActivity.class.getName(), next.intent.getComponent().getClassName());
        // The temporary-password screen receives the account's loginToken as "intent_apct_token".
        assertEquals(CoreApi.str(seedUser, "loginToken"), next.intent.getStringExtra("intent_apct_token"));
    }

    @Test
    public void lockedAccountOffersPasswordFind() {
        seedUser.addProperty("state", "locked");
        LoginActivity activity = logIn(EMAIL, PASSWORD);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The locked account's dialog offers password finding on its positive button.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(PasswordFindActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeRecommendedCanBeKeptForNow() {
        seedUser.addProperty("state", "old_password");
        LoginActivity activity = logIn(EMAIL, PASSWORD);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The negative button keeps the current password. The app posts passwordtime.do, the
        // server clears the state, and the log in then completes with RESULT_OK.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        TestApp.waitFor(activity::isFinishing);
        assertTrue(called("POST /api/v4/user/passwordtime.do"));
        assertEquals("", CoreApi.str(seedUser, "state"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void blockedAndWithdrawnAccountsAreTold() {
        seedUser.addProperty("state", "blocked");
        LoginActivity activity = logIn(EMAIL, PASSWORD);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // A blocked account only gets a dialog; the activity stays open.
        assertTrue(latestDialog().isShowing());
        assertFalse(activity.isFinishing());

        // Reset so that the wait below sees the withdrawn account's dialog, not the blocked
        // account's dialog still held as the latest.
        ShadowDialog.reset();
        seedUser.addProperty("state", "withdrawn");
        // Re-entered so that the second tap sends the full credentials, whatever the first attempt
        // left in the field.
        activity.passwordEdit.setText(PASSWORD);
        activity.loginText.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(latestDialog().isShowing());
        // A withdrawn account does not log the session in.
        assertFalse(UserSession.getInstance().isLogin());
    }

    @Test
    public void unknownEmailIsNotRegistered() {
        logIn("nobody@example.com", PASSWORD);
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // An unknown e-mail gets the same toast as a wrong password.
        assertEquals(text(R.string.login_error_id_password_wrong), ShadowToast.getTextOfLatestToast());
    }

    // ---- 3. SNS log in

    @Test
    public void firstKakaoLoginGoesToSnsSignUp() {
        LoginActivity activity = startLogin();
        // The Kakao button starts the Kakao log-in for a result. The test answers it with
        // receiveResult, passing a user id, access token, nickname and e-mail.
        activity.kakaoButton.performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Session.ACTION_LOGIN, login.intent.getAction());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent()
                .putExtra(Session.EXTRA_USER_ID, 777L).putExtra(Session.EXTRA_ACCESS_TOKEN, "kakao-at-777")
                .putExtra(Session.EXTRA_NICKNAME, "카카오").putExtra(Session.EXTRA_EMAIL, "kakao@example.com"));
        // Waits for the screen started after the server answers the Kakao sign-in.
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        assertTrue(called("POST /api/v4/user/kakao/signin.do"));
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SnsLoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("kakao", next.intent.getStringExtra("sns_type"));
        // The next screen is the SNS sign-up screen. It receives the Base64 of the numeric id 777
        // as user_id and the access token as user_token.
        assertEquals(b64("777"), next.intent.getStringExtra("user_id"));
        assertEquals("kakao-at-777", next.intent.getStringExtra("user_token"));
    }

    @Test
    public void registeredGoogleAccountLogsIn() throws Exception {
        addSnsUser("google", "g-gg@example.com", "google-id-token-gg@example.com");
        LoginActivity activity = startLogin();
        activity.googleButton.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, signIn.intent.getAction());
        // Google sign-in is started with request code 9002. The returned extras give the account's
        // e-mail and display name.
        assertEquals(9002, signIn.requestCode);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignInApi.EXTRA_EMAIL, "gg@example.com").putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, "GG"));
        TestApp.waitFor(activity::isFinishing);
        assertTrue(called("POST /api/v4/user/google/signin.do"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The Google e-mail is kept in the "googleEmail" preference.
        assertEquals("gg@example.com", pref("googleEmail"));
    }

    /** Waits for the next screen the app starts for a result (all activities share one queue) and returns it. */
    static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void naverFacebookAndAppleButtonsSignInWithTheirAccounts() {
        LoginActivity naver = startLogin();
        naver.naverButton.performClick();
        // Naver asks for the account in a dialog rather than in another activity, so the test
        // types into that dialog; Apple does the same further down.
        enterInSdkDialog("navi");
        assertEquals("naver", nextForResult(naver).intent.getStringExtra("sns_type"));
        assertTrue(called("POST /api/v4/user/naver/signin.do"));

        LoginActivity facebook = startLogin();
        facebook.facebookButton.performClick();
        ShadowActivity.IntentForResult fb = shadowOf(facebook).getNextStartedActivityForResult();
        // Facebook returns its profile as extras on the activity result: e-mail, first name and
        // last name.
        shadowOf(facebook).receiveResult(fb.intent, Activity.RESULT_OK,
                new Intent().putExtra("email", "fb@example.com").putExtra("first_name", "F").putExtra("last_name", "B"));
        // Each provider ends in a screen started for a result whose sns_type names that provider,
        // after that provider's own signin.do request.
        assertEquals("facebook", nextForResult(facebook).intent.getStringExtra("sns_type"));
        assertTrue(called("POST /api/v4/user/facebook/signin.do"));

        LoginActivity apple = startLogin();
        apple.appleButton.performClick();
        enterInSdkDialog("apple@example.com");
        assertEquals("apple", nextForResult(apple).intent.getStringExtra("sns_type"));
        assertTrue(called("POST /api/v4/user/apple/signin.do"));
    }

    // ---- 4. SNS sign up

    @Test
    public void snsSignUpStoresTheAccount() throws Exception {
        // The SNS sign-up screen fills its e-mail field from the session user, so the e-mail is
        // set there first.
        UserSession.getInstance().getUser().setEmail("kakao@example.com");
        Intent intent = new Intent(TestApp.getInstance(), SnsLoginActivity.class)
                .putExtra("sns_type", "kakao").putExtra("user_id", b64("777")).putExtra("user_token", "kakao-at-777");
        SnsLoginActivity activity = Robolectric.buildActivity(SnsLoginActivity.class, intent).setup().get();
        assertEquals("kakao@example.com", activity.emailEdit.getText().toString());

        activity.nickNameEdit.setText("kakaofan");
        // The nickname duplicate check is asynchronous, so start is pressed only once
        // nickNameChecked is true.
        activity.duplicationText.performClick();
        TestApp.waitFor(() -> activity.nickNameChecked);
        activity.birthYearEdit.setText("1990");
        // Terms 1 and 2 are ticked before start is pressed.
        activity.terms1CheckBox.performClick();
        activity.terms2CheckBox.performClick();
        activity.startButton.performClick();
        TestApp.waitFor(activity::isFinishing);

        assertTrue(called("POST /api/v4/user/kakao/signup.do"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new account is found by its Base64 id, and its passwordHash is the hash of the SNS
        // access token.
        JsonObject stored = user("usernameHash", b64("777"));
        assertNotNull(stored);
        assertEquals("kakaofan", CoreApi.str(stored, "nickname"));
        assertEquals(CoreApi.hash("kakao-at-777"), CoreApi.str(stored, "passwordHash"));
    }

    @Test
    public void appleSnsSignUpShowsItsLogoAndRefusesATakenEmail() {
        Intent intent = new Intent(TestApp.getInstance(), SnsLoginActivity.class)
                .putExtra("sns_type", "apple").putExtra("user_id", b64("apple-1")).putExtra("user_token", "apple-1_PW");
        SnsLoginActivity activity = Robolectric.buildActivity(SnsLoginActivity.class, intent).setup().get();
        // The account label follows the sns_type extra, so "apple" shows the Apple sign-in text.
        assertEquals(text(R.string.login_sns_apple), activity.accountText.getText().toString());

        activity.emailEdit.setText(EMAIL);
        // Calling the focus listener with false runs the same check as leaving the field. The
        // e-mail check request is asynchronous, so the test waits for the hint to become visible.
        activity.emailEdit.getOnFocusChangeListener().onFocusChange(activity.emailEdit, false);
        TestApp.waitFor(() -> activity.emailSubText.getVisibility() == View.VISIBLE);
        assertTrue(called("GET /api/v4/user/apple/check/email.do"));
        assertEquals("이미 가입된 이메일입니다.", activity.emailSubText.getText().toString());
    }

    // ---- 5. sign up

    static JoinActivity startJoin() {
        // Join is opened with the log-in type "ct", the same type the e-mail log in stores.
        Intent intent = new Intent(TestApp.getInstance(), JoinActivity.class).putExtra("sns_type", "ct");
        return Robolectric.buildActivity(JoinActivity.class, intent).setup().get();
    }

    static void leave(EditText edit) {
        // Field checks run when an edit loses focus, so calling its listener with false runs them
        // without moving focus. An edit with no listener would throw here.
        edit.getOnFocusChangeListener().onFocusChange(edit, false);
    }

    /** Fills in Join with new@example.com / abcdefgh99 / newbie and starts; returns when it finishes. */
    static JoinActivity join() {
        JoinActivity activity = startJoin();
        activity.emailEdit.setText("new@example.com");
        // Leaving the e-mail field sends the e-mail check request.
        leave(activity.emailEdit);
        activity.password1Edit.setText("abcdefgh99");
        activity.password2Edit.setText("abcdefgh99");
        activity.nickNameEdit.setText("newbie");
        activity.duplicationView.performClick();
        // Start is pressed only after the nickname check has answered and set nickNameChecked.
        TestApp.waitFor(() -> activity.nickNameChecked);
        activity.birthYearEdit.setText("1995");
        activity.terms1CheckBox.performClick();
        activity.terms2CheckBox.performClick();
        activity.startButton.performClick();
        // Returns once join finishes after the sign-up answer.
        TestApp.waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void joinStoresTheNewAccount() throws Exception {
        JoinActivity activity = join();

        assertTrue(called("GET /api/v4/user/ct/check/email.do"));
        assertTrue(called("POST /api/v4/user/ct/signup.do"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject stored = user("email", "new@example.com");
        assertNotNull(stored);
        assertEquals(CoreApi.hash("abcdefgh99"), CoreApi.str(stored, "passwordHash"));
        // For a "ct" account the usernameHash is the hash of the e-mail, while SNS accounts keep a
        // Base64 id there.
        assertEquals(CoreApi.hash("new@example.com"), CoreApi.str(stored, "usernameHash"));

        // The new account must then be able to log in with the same e-mail and password.
        LoginActivity login = logIn("new@example.com", "abcdefgh99");
        TestApp.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void aNewAccountHasNoOneElsesReviews() {
        join();
        LoginActivity login = logIn("new@example.com", "abcdefgh99");
        TestApp.waitFor(login::isFinishing);
        // a product 민지 (my.json's member 2) has evaluated
        Intent intent = new Intent(TestApp.getInstance(), ProductDetailActivity.class).putExtra("productCode", "P1001");
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TestApp.waitFor(() -> product.productDetail != null);
        // The new account's myReviewYn for that product must be "N", even though another member
        // has reviewed it.
        assertEquals("N", product.productDetail.getMyReviewYn());
    }

    @Test
    public void joinRejectsBadEmailTakenNicknameAndMismatchedPasswords() {
        JoinActivity activity = startJoin();
        activity.emailEdit.setText("not-an-email");
        leave(activity.emailEdit);
        // The format check is local, so the error shows as soon as the field is left, without any
        // request.
        assertEquals(View.VISIBLE, activity.emailErrorView.getVisibility());
        assertEquals(text(R.string.join_email_incorrect), activity.emailErrorView.getText().toString());

        activity.emailEdit.setText(EMAIL);
        leave(activity.emailEdit);
        // A taken e-mail is known only after the check request, so the test waits for the message.
        TestApp.waitFor(() -> "이미 가입된 이메일입니다.".equals(activity.emailErrorView.getText().toString()));
        assertEquals(View.VISIBLE, activity.emailErrorView.getVisibility());
        assertEquals("이미 가입된 이메일입니다.", activity.emailErrorView.getText().toString());

        activity.nickNameEdit.setText("지수");
        activity.duplicationView.performClick();
        // This nickname is already in use, so the duplicate check reports an overlap and leaves
        // nickNameChecked false.
        TestApp.waitFor(() -> text(R.string.join_nickname_overlap).equals(activity.nickNameErrorView.getText().toString()));
        assertEquals(text(R.string.join_nickname_overlap), activity.nickNameErrorView.getText().toString());
        assertFalse(activity.nickNameChecked);

        activity.password1Edit.setText("abcdefgh12");
        activity.password2Edit.setText("abcdefgh13");
        // The mismatch error appears right after the second password is typed, with no focus
        // change.
        assertEquals(View.VISIBLE, activity.password2ErrorView.getVisibility());
        assertEquals(text(R.string.join_password_not_same), activity.password2ErrorView.getText().toString());

        activity.startButton.performClick();
        // With several errors at once, start reports the e-mail error in a toast and sends no
        // sign-up request.
        assertEquals(text(R.string.join_toast_email), ShadowToast.getTextOfLatestToast());
        assertFalse(called("POST /api/v4/user/ct/signup.do"));
    }

    // ---- 6. Beauty Point log in

    @Test
    public void beautyPointLoginSignsInWithTheBpAccount() throws Exception {
        // The Beauty Point account is added as an SNS-style entry, and then its passwordHash is
        // replaced so that the typed "bppassword1" matches. The token "x" plays no part.
        addSnsUser("bp", "bpuser", "x").addProperty("passwordHash", CoreApi.hash("bppassword1"));
        BpLoginActivity activity = Robolectric.buildActivity(BpLoginActivity.class).setup().get();
        activity.idEditText.setText("bpuser");
        activity.passwordEditText.setText("bppassword1");
        activity.loginButton.performClick();
        TestApp.waitFor(activity::isFinishing);
        assertTrue(called("POST /api/v4/user/bp/signin.do"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The log-in type saved for a Beauty Point account is "bp".
        assertEquals("bp", pref("sns_type"));
        // kept hashed, as the e-mail log in keeps it, so the password change can compare with it
        assertEquals(hashOf("bppassword1"), pref("user_token"));
    }

    // ---- 7. find password

    @Test
    public void findPasswordMailsATemporaryPassword() {
        PasswordFindActivity activity = Robolectric.buildActivity(PasswordFindActivity.class).setup().get();
        activity.emailEdit.setText(EMAIL);
        // The request marks the account temp_password and adds one entry to the server's
        // "login_mails" array before the confirmation dialog shows.
        activity.startButton.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(called("POST /api/v4/user/find/password.do"));
        assertEquals(1, TestApp.server.data.getAsJsonArray("login_mails").size());
        assertEquals("temp_password", CoreApi.str(seedUser, "state"));
        // Confirming the dialog finishes the screen.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        // Reset so that the wait below sees the dialog for the unknown address.
        ShadowDialog.reset();
        PasswordFindActivity other = Robolectric.buildActivity(PasswordFindActivity.class).setup().get();
        other.emailEdit.setText("nobody@example.com");
        other.startButton.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // An unknown address still gets a dialog, but no mail is added, so the count stays at 1.
        assertEquals(1, TestApp.server.data.getAsJsonArray("login_mails").size());
    }

    // ---- 8. change password / keep it for now

    static PasswordChangeActivity startPasswordChange() {
        // "token-1" must equal the seed account's loginToken, which each password-change test
        // sets, so that the server finds the account. user_pw is the hash of the current password.
        Intent intent = new Intent(TestApp.getInstance(), PasswordChangeActivity.class)
                .putExtra("user_token", "token-1").putExtra("user_pw", hashOf(PASSWORD));
        return Robolectric.buildActivity(PasswordChangeActivity.class, intent).setup().get();
    }

    static String hashOf(String s) {
        // Wraps the checked exception that CoreApi.hash declares, so static helpers and intent
        // building can call it without a throws clause.
        try {
            return CoreApi.hash(s);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void passwordChangeStoresTheNewPassword() throws Exception {
        seedUser.addProperty("loginToken", "token-1");
        seedUser.addProperty("state", "old_password");
        PasswordChangeActivity activity = startPasswordChange();
        activity.currentPasswordEdit.setText(PASSWORD);
        // Leaving the current-password field runs its check before save is pressed.
        activity.currentPasswordEdit.getOnFocusChangeListener().onFocusChange(activity.currentPasswordEdit, false);
        activity.newPasswordEdit.setText("newpass1234");
        activity.repeatPasswordEdit.setText("newpass1234");
        activity.saveButton.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The stored hash changes and the state is cleared before the success dialog is confirmed.
        assertEquals(CoreApi.hash("newpass1234"), CoreApi.str(seedUser, "passwordHash"));
        assertEquals("", CoreApi.str(seedUser, "state"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the dialog sets the screen's own RESULT_SUCCESS code rather than RESULT_OK.
        assertEquals(PasswordChangeActivity.RESULT_SUCCESS, shadowOf(activity).getResultCode());
    }

    @Test
    public void keepPasswordForNowPostponesTheChange() {
        seedUser.addProperty("loginToken", "token-1");
        seedUser.addProperty("state", "old_password");
        PasswordChangeActivity activity = startPasswordChange();
        // The next button keeps the current password: passwordtime.do is posted and the state is
        // cleared, just as with the log-in dialog's negative button.
        activity.nextButton.performClick();
        TestApp.waitFor(activity::isFinishing);
        assertTrue(called("POST /api/v4/user/passwordtime.do"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("", CoreApi.str(seedUser, "state"));
    }

    /** The splash's auto sign-in answers U21: its dialog keeps the password and signs in again. */
    @Test
    public void splashPasswordChangeDialogKeepsThePasswordForNow() {
        seedUser.addProperty("loginToken", "token-1");
        seedUser.addProperty("state", "old_password");
        // A saved apct_token makes the splash sign in automatically with it.
        ColorTailorPreference.getInstance(TestApp.getInstance()).saveData("apct_token", "token-1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The negative button keeps the password; the splash then signs in again and opens home.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(called("POST /api/v4/user/passwordtime.do"));
        assertEquals("", CoreApi.str(seedUser, "state"));
        assertTrue(UserSession.getInstance().isLogin());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Auto sign-in that answers other than "S" (here U24) leaves the app logged out. */
    @Test
    public void autoSignInOfABlockedAccountStaysLoggedOut() {
        seedUser.addProperty("loginToken", "token-1");
        seedUser.addProperty("state", "blocked");
        ColorTailorPreference.getInstance(TestApp.getInstance()).saveData("apct_token", "token-1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash still opens home, but the session is logged out and the saved token is
        // cleared to an empty string.
        TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserSession.getInstance().isLogin());
        assertEquals("", pref("apct_token"));
    }

    // ---- 9. change a temporary password

    @Test
    public void temporaryPasswordIsReplaced() throws Exception {
        seedUser.addProperty("loginToken", "token-1");
        seedUser.addProperty("state", "temp_password");
        // The temp-change screen gets this same hash as intent_user_token, so it matches the
        // stored password.
        seedUser.addProperty("passwordHash", CoreApi.hash("tempo12345"));
        Intent intent = new Intent(TestApp.getInstance(), PasswordTempChangeActivity.class)
                .putExtra("intent_login_type", "ct").putExtra("intent_user_token", CoreApi.hash("tempo12345"))
                .putExtra("intent_apct_token", "token-1");
        PasswordTempChangeActivity activity = Robolectric.buildActivity(PasswordTempChangeActivity.class, intent).setup().get();
        activity.passwordEdit.setText("mynewpass12");
        activity.passwordRepeatEdit.setText("mynewpass12");
        // Save sends the new password. The stored hash and the state change before the
        // confirmation dialog's positive button sets RESULT_OK.
        activity.saveButton.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(CoreApi.hash("mynewpass12"), CoreApi.str(seedUser, "passwordHash"));
        assertEquals("", CoreApi.str(seedUser, "state"));
    }

    // ---- 10. release a dormant account

    @Test
    public void dormantAccountIsReleased() throws Exception {
        seedUser.addProperty("state", "dormant");
        // user_id is the hash of the e-mail, which is the usernameHash form of "ct" accounts;
        // user_token is the hash of the password.
        Intent intent = new Intent(TestApp.getInstance(), DormantActivity.class).putExtra("sns_type", "ct")
                .putExtra("user_id", CoreApi.hash(EMAIL)).putExtra("user_token", CoreApi.hash(PASSWORD));
        DormantActivity activity = Robolectric.buildActivity(DormantActivity.class, intent).setup().get();
        activity.startButton.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The release request path includes the sns_type, here "ct".
        assertTrue(called("POST /api/v4/user/ct/release/dormant.do"));
        assertEquals("", CoreApi.str(seedUser, "state"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void dormantBeautyPointAccountIsReleased() throws Exception {
        JsonObject bp = addSnsUser("bp", "bpuser", "x");
        bp.addProperty("passwordHash", CoreApi.hash("bppassword1"));
        bp.addProperty("state", "dormant");
        BpLoginActivity login = Robolectric.buildActivity(BpLoginActivity.class).setup().get();
        login.idEditText.setText("bpuser");
        login.passwordEditText.setText("bppassword1");
        login.loginButton.performClick();
        // The Beauty Point log in's dormant screen is read back as a plain started activity, not
        // as one started for a result.
        TestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DormantActivity.class.getName(), next.getComponent().getClassName());

        // The dormant screen is built from that same intent, so the extras the log in put on it
        // drive the release, and the request path uses "bp".
        DormantActivity activity = Robolectric.buildActivity(DormantActivity.class, next).setup().get();
        activity.startButton.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(called("POST /api/v4/user/bp/release/dormant.do"));
        assertEquals("", CoreApi.str(bp, "state"));
    }

    // ---- 11. withdraw

    @Test
    public void withdrawClosesTheAccountAndClearsTheStoredKeys() {
        seedUser.addProperty("loginToken", "token-1");
        ColorTailorPreference preference = ColorTailorPreference.getInstance(TestApp.getInstance());
        preference.saveData("apct_token", "token-1");
        preference.saveData("sns_type", "ct");
        // The logged-in state is set up by hand: saved token, log-in type, request header and
        // session flag.
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, "token-1");
        UserSession.getInstance().setLogin(true);

        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        activity.reasonInput.setText("자주 안 써요");
        activity.startButton.performClick();
        // The confirmation dialog is already showing after the start tap, so its positive button
        // is pressed without waiting.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The wait ends once the server has marked the account withdrawn and the completion dialog
        // is showing.
        TestApp.waitFor(() -> "withdrawn".equals(CoreApi.str(seedUser, "state")) && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("자주 안 써요", CoreApi.str(seedUser, "withdrawReason"));
        // Withdrawing clears the saved token to an empty string, and the server keeps the typed
        // reason.
        assertEquals("", pref("apct_token"));

        // Confirming the completion dialog logs the session out and opens home.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(UserSession.getInstance().isLogin());
        assertEquals("com.alvobex.colortailor.ui.activity.home.HomeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- 12. read the terms

    @Test
    public void termsScreenShowsTheRequestedTerm() {
        // acceptType "T" picks the term to show: the container holds a TermsFragment whose
        // termType is that same value.
        Intent intent = new Intent(TestApp.getInstance(), UserAcceptActivity.class).putExtra("acceptType", "T");
        UserAcceptActivity activity = Robolectric.buildActivity(UserAcceptActivity.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(fragment instanceof TermsFragment);
        assertEquals("T", ((TermsFragment) fragment).termType);
        // Pressing back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
