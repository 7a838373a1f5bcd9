/*
 * Launches the app the way a user does, splash first, against the server data held in
 * TestApp.server, and checks where launch ends up and what home shows. runSplash and startToHome
 * are the shared entry points other test classes call to reach home, and texts gathers visible
 * text for content checks. Each test changes TestApp.server.data or the stored preferences before
 * launching, which steers the splash to home, to an update dialog, or to ErrorActivity.
 */
package com.alvobex.colortailor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.CoreApi;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Runs the splash until it starts its next screen, and returns that intent (null if none). */
    static Intent runSplash() {
        // setup drives create, start and resume, so the splash begins its launch work.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the started Intent queued, so the next line can pop and return it.
        TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Every text the screen shows. */
    public static List<String> texts(View view) {
        // Walks the tree depth-first and collects only TextViews that are shown and not empty, in
        // layout order, so hidden or blank views never appear in the result.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Starts the app and follows the splash to the home screen. */
    public static HomeActivity startToHome() {
        Intent home = runSplash();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Builds home from the splash's own Intent, so extras the splash passed along reach home.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The condition never holds, so this call returns only when waitFor stops on its own
        // terms; callers read home's loaded content after it returns.
        TestApp.waitFor(() -> false);
        return activity;
    }

    @Test
    public void startReachesHomeWithTheServersData() {
        HomeActivity home = startToHome();
        List<String> shown = texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("코랄 데일리 01"));
        assertTrue(shown.toString(), shown.contains("리뷰 작성 이벤트"));
        // Home's first tab loads the weekly lips list on its own request, which server.calls
        // records.
        assertTrue(TestApp.server.calls.contains("GET /api/v4/main/weeklyLips.do"));
    }

    @Test
    public void homeShowsEachSectionOfTheFeed() {
        HomeActivity home = startToHome();
        List<String> shown = texts(home.getWindow().getDecorView());
        // tv_banner_tot_no shows the count of top banners in the server data.
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_banner_tot_no)).getText().toString());
        for (String text : new String[]{"촉촉하고 오래가요", "컬러 클래스 봄웜을 위한 립 고르기", "봄웜 데일리 립", "벨벳 립스틱", "서비스 점검 안내", "메이크업 아티스트 한별"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    public void forcedUpdateStopsAtItsDialog() {
        // Setting forceUpdate to "Y" makes the splash stop at a dialog that cannot be cancelled,
        // so no next screen starts and main.do is never requested.
        TestApp.server.data.getAsJsonObject("version").addProperty("forceUpdate", "Y");
        assertNull(runSplash());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        assertFalse(TestApp.server.calls.contains("GET /api/v4/main/main.do"));
    }

    @Test
    public void storedLoginTokenSignsInAgain() {
        // Finds the user with userNo "1" in the server data and gives it a token; the same token
        // in apct_token lets the splash sign in without a password.
        JsonObject user = CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
        user.addProperty("loginToken", "token-1");
        ColorTailorPreference.getInstance(TestApp.getInstance()).saveData("apct_token", "token-1");
        runSplash();
        assertTrue(UserSession.getInstance().isLogin());
        // After signing in, apct_token holds a replacement token, so the old value must be gone.
        assertFalse("a fresh token is stored", "token-1".equals(ColorTailorPreference.getInstance(TestApp.getInstance()).getData("apct_token")));
    }

    @Test
    public void failedAutoSignInClearsTheStoredUser() {
        ColorTailorPreference preference = ColorTailorPreference.getInstance(TestApp.getInstance());
        // "expired" belongs to no server user, so auto sign-in fails; the splash still reaches
        // home and empties both apct_token and user_no.
        preference.saveData("apct_token", "expired");
        preference.saveData("user_no", "1");
        Intent next = runSplash();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", preference.getData("apct_token"));
        assertEquals("", preference.getData("user_no"));
        assertFalse(UserSession.getInstance().isLogin());
    }

    @Test
    public void serverErrorOpensTheErrorScreen() {
        // Without "main" the server cannot answer the main request, and the splash opens
        // ErrorActivity instead of home.
        TestApp.server.data.remove("main");
        Intent next = runSplash();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedRequestOpensTheErrorScreen() {
        // 읽을 수 없는 응답은 Retrofit 의 실패 분기로 감 (연결이 끊긴 때와 같은 길)
        TestApp.server.data.getAsJsonObject("main").addProperty("mainBanners", "broken");
        // A string where mainBanners expects a list cannot be parsed.
        Intent next = runSplash();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
    }
}
