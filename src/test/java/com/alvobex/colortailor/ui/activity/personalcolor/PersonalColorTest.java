/*
 * Robolectric tests drive the personal-colour screens end to end against the server held in
 * TestApp. Every test seeds a logged-in user with logIn. Web bridge methods are invoked by
 * reflection, as the page's script would call them. Assertions then inspect started intents,
 * dialogs, preferences, and the server's recorded calls and JSON data. The text-diagnosis tests
 * step through questions with answer, which waits for the screen to finish. The photo tests feed
 * generated JPEG frames to the activity's camera listener and wait for the server's verdict.
 */
package com.alvobex.colortailor.ui.activity.personalcolor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import backend.CoreApi;
import unnamed.AppConstants;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal colour: its web home (bridge methods driven as the page calls them), the consent to
 * sensitive data, the question diagnosis and the photo diagnosis against the stand-in server, which
 * computes the season from the answers or the photo's pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalColorTest {

    /**
     * Puts the session everywhere the app reads it: the server's user record gets the token, the
     * preferences get token and user number, UserSession is marked logged in, and NetworkHelper
     * adds the token header to later requests. The object returned is the one found in the
     * server's users array, and the tests read diagnosis results such as personalColor from it
     * afterwards.
     */
    static JsonObject logIn() {
        JsonObject user = CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
        user.addProperty("loginToken", "token-1");
        ColorTailorPreference preference = ColorTailorPreference.getInstance(TestApp.getInstance());
        preference.saveData("apct_token", "token-1");
        preference.saveData("user_no", "1");
        UserSession.getInstance().setLogin(true);
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, "token-1");
        return user;
    }

    /**
     * Finds the object registered as "android" on the shadow WebView and calls the public method
     * of that name whose parameters are all String, one per argument. Name and arity must match
     * exactly, or getMethod throws NoSuchMethodException. Idling the main looper afterwards runs
     * work the bridge posted to the main thread before the test asserts.
     */
    static void callBridge(WebView webView, String method, String... args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.invoke(bridge, (Object[]) args);
        ShadowLooper.idleMainLooper();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call consumes one
     * started screen and the next call sees the one after it.
     */
    static Intent next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    @Test
    public void homePageLeadsToProductsEventsAndPouchMatching() throws Exception {
        logIn();
        PersonalColorActivity home = Robolectric.buildActivity(PersonalColorActivity.class).setup().get();
        // The web home must be loaded with the login token as an additional HTTP header, not just
        // with the URL.
        assertEquals(NetworkConst.HOST + "/mobile/v4/my/myPersonalColor.do", shadowOf(home.webView).getLastLoadedUrl());
        assertEquals("token-1", shadowOf(home.webView).getLastAdditionalHttpHeaders().get(NetworkConst.X_APCT_TOKEN));

        // Each bridge call is paired with next(home), which consumes its intent so the following
        // check sees only the screen that call started.
        callBridge(home.webView, "onProduct", "P2001");
        Intent product = next(home);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P2001", product.getStringExtra("productCode"));
        callBridge(home.webView, "onEventDetail", "E1");
        assertEquals("E1", next(home).getStringExtra("intent_event_code"));
        callBridge(home.webView, "onPouchMatching", "1");
        Intent pouch = next(home);
        assertEquals(CommonWebActivity.class.getName(), pouch.getComponent().getClassName());
        // The pouch page URL is passed without the host, with the bridge's argument as the userNo
        // query value.
        assertEquals("/mobile/v4/my/pouchMatching.do?userNo=1", pouch.getStringExtra("url"));
    }

    @Test
    public void diagnosisNeedsConsentAndRefusalStopsThere() throws Exception {
        logIn();
        PersonalColorActivity home = Robolectric.buildActivity(PersonalColorActivity.class).setup().get();

        // With no stored sensitive-data consent, asking for a diagnosis shows the terms dialog
        // first.
        callBridge(home.webView, "onSkinExamination");
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        // Choosing later only closes the dialog: no screen starts and no agreement reaches the
        // server, so the next request shows the dialog again.
        terms.findViewById(R.id.tvSensitiveTermsLater).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(terms.isShowing());
        assertNull("refused: no diagnosis", shadowOf(home).getNextStartedActivity());
        assertFalse(TestApp.server.calls.contains("POST /api/v4/user/agree/privacy.do"));

        callBridge(home.webView, "onSkinExamination");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSensitiveTermsAgree).performClick();
        // The agreement is sent asynchronously. waitFor polls until its answer has stored "Y" in
        // the preference, and only then are the started screen and the server's push settings
        // checked.
        TestApp.waitFor(() -> "Y".equals(home.preference.getData("user_terms_sensitive")));
        assertEquals("Y", home.preference.getData("user_terms_sensitive"));
        assertEquals(TextDiagnosisActivity.class.getName(), next(home).getComponent().getClassName());
        JsonObject settings = CoreApi.find(TestApp.server.data.getAsJsonArray("myPushSettings"), "userNo", "1");
        assertEquals("Y", CoreApi.str(settings, "sensitiveYn"));

        // agreed once: the photo diagnosis (with colour card) asks for the camera, then starts
        callBridge(home.webView, "onSkinPhotoColorCard");
        ShadowLooper.idleMainLooper();
        // The camera permission is asked through the system's permission request action. The test
        // grants the permissions on the shadow application, then hands the result to the screen
        // itself with the screen's request code, and only then does the photo screen start.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(home).getAction());
        shadowOf(TestApp.getInstance()).grantPermissions(AppConstants.PERMISSIONS_TAKE_PHOTO);
        home.onRequestPermissionsResult(45585, AppConstants.PERMISSIONS_TAKE_PHOTO, new int[]{0, 0, 0});
        Intent photo = next(home);
        assertEquals(PhotoDiagnosisActivity.class.getName(), photo.getComponent().getClassName());
        // The colour-card variant reaches the photo screen as a boolean intent extra.
        assertTrue(photo.getBooleanExtra("intent_personal_color_photo_card_included", false));
    }

    /** Answers every question with the example at index pick[question], then waits for the result. */
    static TextDiagnosisActivity answer(int... pick) {
        // Each call builds a fresh activity, so the questions are fetched again; waiting for
        // adapter rows makes sure the first question has arrived before its text is checked.
        TextDiagnosisActivity a = Robolectric.buildActivity(TextDiagnosisActivity.class).setup().get();
        TestApp.waitFor(() -> a.egAdapter.getItemCount() > 0);
        assertEquals("손목 안쪽 혈관은 어떤 색으로 보이나요?", a.descView.getText().toString());
        for (int i = 0; i < pick.length; i++) {
            final int index = i;
            // The next question appears asynchronously. Waiting for questionIndex to reach i, and
            // for rows to exist, keeps selectedEgItem from acting on the previous question's rows.
            // pick needs one entry per question the server ends up asking, five after a tie.
            TestApp.waitFor(() -> a.questionIndex == index && a.egRecyclerView.getChildCount() > 0);
            a.egListener.selectedEgItem(pick[i]);
            // Selecting an example marks the next button selected; the click then moves on, or
            // submits after the last question.
            assertTrue(a.nextButton.isSelected());
            a.nextButton.performClick();
        }
        // The activity finishes itself once the server's result has been applied.
        TestApp.waitFor(a::isFinishing);
        return a;
    }

    @Test
    public void textDiagnosisComputesTheSeasonFromTheAnswers() {
        JsonObject user = logIn();
        // Built directly rather than through answer, so the unanswered case can be tried first.
        TextDiagnosisActivity a = Robolectric.buildActivity(TextDiagnosisActivity.class).setup().get();
        TestApp.waitFor(() -> a.egAdapter.getItemCount() > 0);
        // next without an answer: a hint, and the question stays
        a.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.personalcolor_text_diagnosis_selected_eg), ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.questionIndex);

        // All first examples give SPRING and all second examples give WINTER. Both runs update the
        // same user object returned by logIn, so the second result overwrites the first.
        TextDiagnosisActivity warmLight = answer(0, 0, 0, 0);
        assertTrue(warmLight.isFinishing());
        assertEquals("SPRING", CoreApi.str(user, "personalColor"));

        TextDiagnosisActivity coolDeep = answer(1, 1, 1, 1);
        assertTrue(coolDeep.isFinishing());
        assertEquals("WINTER", CoreApi.str(user, "personalColor"));
        assertEquals("겨울쿨", CoreApi.str(user, "personalColorName"));
    }

    @Test
    public void aTieAsksOneMoreQuestion() {
        JsonObject user = logIn();
        // tone: gold-ish veins (+2) but silver (-2) ties, so the server asks its tone question; depth light
        TextDiagnosisActivity a = answer(0, 1, 0, 0, 1);
        // The tie adds a question, so the list grows from four to five, and the added question has
        // id Q5.
        assertEquals(5, a.questions.size());
        assertEquals("Q5", a.questions.get(4).getId());
        assertEquals("SUMMER", CoreApi.str(user, "personalColor"));
    }

    /**
     * Fills a 40 by 40 bitmap with one colour and encodes it as JPEG at quality 95, so the server
     * decodes an image of nearly uniform colour. JPEG is lossy, so pixel values may shift
     * slightly.
     */
    static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    @Test
    public void photoDiagnosisCountsDownAndTheServerReadsTheSkinTone() {
        JsonObject user = logIn();
        PhotoDiagnosisActivity a = Robolectric.buildActivity(PhotoDiagnosisActivity.class,
                new Intent(TestApp.getInstance(), PhotoDiagnosisActivity.class)).setup().get();
        // The capture button turns selected once the screen is ready, and the test waits for this
        // before reading groupCode or clicking.
        TestApp.waitFor(() -> a.takePictureView.isSelected());
        assertNotNull(a.groupCode);

        // The click first shows the countdown group, which must hide again before the face loading
        // view appears.
        a.takePictureView.performClick();
        assertEquals(View.VISIBLE, a.countGroup.getVisibility());
        TestApp.waitFor(() -> a.countGroup.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.faceLoadingView.getVisibility());

        // the camera (a device, not rebuilt here) hands the capture code its frames: a cool, deep skin tone
        for (int i = 0; i < 3; i++) {
            // Each frame becomes one analyze.do request. Waiting until the call count reaches i +
            // 1 sends the three frames one at a time before analysisDone is expected.
            a.cameraListener.previewFrame(jpeg(0xFF8C7A8C));
            final int sent = i + 1;
            TestApp.waitFor(() -> TestApp.server.calls.stream().filter(c -> c.equals("POST /api/skin/photo/analyze.do")).count() == sent);
        }
        TestApp.waitFor(() -> a.analysisDone);
        assertTrue(a.analysisDone);
        assertEquals("WINTER", CoreApi.str(user, "personalColor"));
        TestApp.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aTooDarkPhotoShowsItsError() {
        logIn();
        PhotoDiagnosisActivity a = Robolectric.buildActivity(PhotoDiagnosisActivity.class,
                new Intent(TestApp.getInstance(), PhotoDiagnosisActivity.class)).setup().get();
        TestApp.waitFor(() -> a.takePictureView.isSelected());
        // A near-black frame makes the request fail: requestFailed is set, and the error dialog's
        // title carries the server's message.
        a.cameraListener.previewFrame(jpeg(0xFF080808));
        TestApp.waitFor(() -> a.requestFailed);
        ShadowLooper.idleMainLooper();
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("너무 어두워요", ((TextView) error.findViewById(R.id.tvTitle)).getText().toString());
        // Counts stored diagnoses that have a personalColor; zero shows the rejected frame saved
        // no result.
        int diagnoses = 0;
        for (JsonElement d : TestApp.server.data.getAsJsonArray("skinDiagnoses")) {
            if (d.getAsJsonObject().has("personalColor")) diagnoses++;
        }
        assertEquals(0, diagnoses);
    }
}
