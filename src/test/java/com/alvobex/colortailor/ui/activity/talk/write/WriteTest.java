/*
 * Drives the talk writing screens under Robolectric against the stores in TestApp.server. The
 * tests cover draft checks and resuming, choosing a product to evaluate, writing and modifying
 * evaluations, tips and free talks, related products, camera and gallery photos, clip trimming and
 * media upload. Screens are opened with intents, and results from screens they would start are fed
 * back with receiveResult. Device parts such as the camera, the media store and media metadata
 * come from Robolectric shadows. Checks read stored records, toasts and the server's call log.
 * There is no @Before, and taps on guarded buttons are spaced with later().
 */
package com.alvobex.colortailor.ui.activity.talk.write;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.camera.CameraActivity;
import com.alvobex.colortailor.ui.activity.camera.fragments.CameraFragment;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.common.camera2.CameraType;
import com.alvobex.shorclip.View.ShortClipTrimRangeView;
import com.alvobex.shorclip.View.ShortClipTrimView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.CoreApi;
import unnamed.AppConstants;
import unnamed.GalleryFragment;
import unnamed.MediaUploader;
import unnamed.ShortClipEditFragment;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Talk writing: draft check, product to evaluate, evaluation / tip / free talk, related products,
 * camera photo with upload, clip trimming.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteTest {

    /**
     * Signs user 1 in with token-1: the token is set on the stored user and sent as a header, and
     * the session is marked logged in. The session's user object is left as it is.
     */
    static void logIn() {
        JsonObject user = CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
        user.addProperty("loginToken", "token-1");
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, "token-1");
        UserSession.getInstance().setLogin(true);
    }

    /** Lets ClickGuard accept another click. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * setClass points the given intent at the screen class and returns that same intent, which
     * then goes through the full create, start and resume lifecycle.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(TestApp.getInstance(), type)).setup().get();
    }

    /**
     * Builds a Product from the product JSON that CoreApi.product gives for that code, so extras
     * carry the data the server holds.
     */
    static Product product(String code) {
        return new Gson().fromJson(CoreApi.product(TestApp.server, code), Product.class);
    }

    /** The stored article of user 1 in a store whose field has the value, or null. */
    static JsonObject stored(String key, String field, String value) {
        // A key absent from the data yields null rather than failing in the loop. Only records
        // whose userNo is 1 match, and the first match in store order wins.
        if (!TestApp.server.data.has(key)) return null;
        for (JsonElement e : TestApp.server.data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if ("1".equals(CoreApi.str(o, "userNo")) && value.equals(CoreApi.str(o, field))) return o;
        }
        return null;
    }

    static View dialogView(int id) {
        // Walks shown dialogs from newest to oldest and returns the view from the newest one that
        // both contains the id and is still showing, skipping dismissed dialogs with the same row
        // id.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).findViewById(id);
            if (v != null && dialogs.get(i).isShowing()) return v;
        }
        return null;
    }

    static File photo(String name) throws IOException {
        // Writes a real 40 by 60 JPEG at quality 90 into the cache dir, so readers and size checks
        // see non-empty image data.
        File file = new File(TestApp.getInstance().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void writeButtonFindsTheFreeTalkDraftAndResumesIt() {
        logIn();
        // A draft of free talk T150 by user 1 is put into write_drafts. checkTalkTemp with "T"
        // finds it and shows a dialog whose first row resumes it, passing the use-temp flag and
        // the article number.
        JsonObject draft = new JsonObject();
        draft.addProperty("articleNo", "T150");
        draft.addProperty("kind", "talk");
        draft.addProperty("userNo", "1");
        draft.addProperty("articleSubType", "Q");
        draft.addProperty("title", "쓰다 만 글");
        TestApp.server.data.getAsJsonArray("write_drafts").add(draft);

        TalkMainActivity main = open(TalkMainActivity.class, new Intent().putExtra("intent_talk_show_type", "talk"));
        main.checkTalkTemp("T", null);
        TestApp.waitFor(() -> dialogView(R.id.tvItem1st) != null);
        dialogView(R.id.tvItem1st).performClick();

        Intent write = shadowOf(main).getNextStartedActivity();
        assertEquals(FreeTalkWriteActivity.class.getName(), write.getComponent().getClassName());
        assertTrue(write.getBooleanExtra("intent_talk_write_use_temp_data", false));
        assertEquals("T150", write.getStringExtra("intent_talk_write_article_no"));
    }

    @Test
    public void picksTheProductToEvaluateBySearch() {
        logIn();
        ArrayList<Product> possible = new ArrayList<>();
        possible.add(product("P1001"));
        EvaluationSearchProductActivity search = open(EvaluationSearchProductActivity.class,
                new Intent().putExtra("intent_talk_evaluation_possible_products", possible));
        // Waits until the front list holds more than one item before searching.
        TestApp.waitFor(() -> search.frontAdapter.getItemCount() > 1);

        search.searchText.setText("로즈");
        // onEditorAction with IME_ACTION_SEARCH takes the keyboard search path; results count only
        // once the result list is also visible.
        search.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> search.searchedProductAdapter.getItemCount() > 0 && search.searchedList.getVisibility() == View.VISIBLE);
        Product chosen = search.searchedProductAdapter.searchProDuctVoList.get(0);
        // Selecting a result opens the evaluation write screen, with the chosen Product serialized
        // under intent_talk_write_product.
        search.searchedProductAdapter.onItemClickListener.onItemSelected(chosen);

        Intent write = shadowOf(search).getNextStartedActivity();
        assertEquals(BeautyTalkEvaluationWriteActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(chosen.getProductCode(), ((Product) write.getSerializableExtra("intent_talk_write_product")).getProductCode());
    }

    @Test
    public void writesAnEvaluationAfterItsOwnChecks() {
        logIn();
        BeautyTalkEvaluationWriteActivity write = open(BeautyTalkEvaluationWriteActivity.class,
                new Intent().putExtra("intent_talk_write_product", product("P1002")));
        // P1002 has three rating questions; the register button starts disabled.
        TestApp.waitFor(() -> write.questionAdapter.getItemCount() == 3);
        assertFalse(write.registerButton.isEnabled());

        // Tapping registerCheckView while the button is disabled shows a toast for a missing
        // input, here the rating.
        write.registerCheckView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(write.getString(R.string.talk_write_please_select_rating), ShadowToast.getTextOfLatestToast());

        // the fourth star
        write.ratingBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 3.5f * write.ratingBar.getHeight(), 1, 0));
        // Each of the three questions gets answer "2" and is passed to the item callback, so three
        // ratingItems are stored.
        for (int i = 0; i < 3; i++) {
            write.questionAdapter.getQuestionList().get(i).setSelectedAnswer("2");
            write.questionItemListener.onItemClick(i);
        }
        // With rating and answers set, this short good text still leads to a toast asking for the
        // good text.
        write.goodEdit.setText("짧아요");
        later();
        write.registerCheckView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(write.getString(R.string.talk_write_please_input_good), ShadowToast.getTextOfLatestToast());

        // The longer text completes the form and enables the button. The review is stored under
        // P1002 with sub type R, and the screen then finishes.
        write.goodEdit.setText("발색이 선명하고 촉촉해서 하루 종일 편하게 바를 수 있었어요. 추천해요!");
        assertTrue(write.registerButton.isEnabled());
        later();
        write.registerButton.performClick();
        TestApp.waitFor(() -> stored("reviews", "productCode", "P1002") != null);

        JsonObject review = stored("reviews", "productCode", "P1002");
        assertEquals("R", CoreApi.str(review, "articleSubType"));
        assertEquals("4", CoreApi.str(review, "userRating"));
        assertEquals(3, review.getAsJsonArray("ratingItems").size());
        TestApp.waitFor(write::isFinishing);
        assertTrue(write.isFinishing());
    }

    @Test
    public void modifiesMyEvaluation() {
        logIn();
        // R103 is reassigned to user 1 so it counts as theirs, and gallery permission is granted
        // before the screen opens.
        JsonObject mine = CoreApi.find(TestApp.server.data.getAsJsonArray("reviews"), "articleNo", "R103");
        mine.addProperty("userNo", "1");
        shadowOf(TestApp.getInstance()).grantPermissions(AppConstants.PERMISSIONS_GALLERY);
        BeautyTalkEvaluationWriteActivity write = open(BeautyTalkEvaluationWriteActivity.class, new Intent()
                .putExtra("intent_talk_write_modify", true)
                .putExtra("intent_talk_write_article_no", "R103"));
        // Once the old good text has loaded, every question is answered 3 and the text replaced.
        // The modify endpoint must update the same record in place, so no record with the old text
        // remains and the item count matches the questions.
        TestApp.waitFor(() -> "촉촉해요".equals(write.goodEdit.getText().toString()) && write.questionAdapter.getItemCount() > 0);
        for (int i = 0; i < write.questionAdapter.getItemCount(); i++) {
            write.questionAdapter.getQuestionList().get(i).setSelectedAnswer("3");
            write.questionItemListener.onItemClick(i);
        }
        write.goodEdit.setText("겨울 내내 바르고 있어요. 자기 전에 바르면 아침까지 촉촉해요.");
        assertTrue(write.registerButton.isEnabled());
        later();
        write.registerButton.performClick();
        TestApp.waitFor(() -> CoreApi.str(mine, "good").startsWith("겨울 내내"));

        assertTrue(TestApp.server.calls.contains("POST /api/v4/review/modify.do"));
        assertEquals(write.questionAdapter.getItemCount(), mine.getAsJsonArray("ratingItems").size());
        assertNull(stored("reviews", "good", "촉촉해요"));
    }

    @Test
    public void editingATipThatIsGoneClosesTheScreen() {
        logIn();
        // 다른 기기에서 지운 글: 서버는 고칠 글을 내주지 않는다
        TestApp.server.data.getAsJsonArray("reviews").remove(CoreApi.find(TestApp.server.data.getAsJsonArray("reviews"), "articleNo", "T201"));
        shadowOf(TestApp.getInstance()).grantPermissions(AppConstants.PERMISSIONS_GALLERY);
        BeautyTalkTipWriteActivity write = open(BeautyTalkTipWriteActivity.class, new Intent()
                .putExtra("intent_talk_write_modify", true)
                .putExtra("intent_talk_write_article_no", "T201"));
        TestApp.waitFor(write::isFinishing);
        assertTrue(write.isFinishing());
        assertEquals("데이터를 불러오지 못했습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writesATipWithACameraPhotoAndARelatedProduct() throws IOException {
        logIn();
        BeautyTalkTipWriteActivity tip = open(BeautyTalkTipWriteActivity.class, new Intent());
        assertFalse(tip.registerButton.isEnabled());

        // openCamera starts CameraActivity in PICTURE mode; receiveResult returns a real photo
        // path as the camera would, and that photo is enough to enable the register button.
        tip.openCamera(10, AppConstants.BASIC_IMAGE);
        Intent camera = shadowOf(tip).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(CameraType.PICTURE, camera.getSerializableExtra("cameraType"));
        shadowOf(tip).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("imageUrl", photo("tip.jpg").getPath()));
        assertTrue(tip.registerButton.isEnabled());

        // The related product screen's result is faked with a list holding P1003 under
        // key_relation_product.
        tip.addProductText.performClick();
        Intent relation = shadowOf(tip).getNextStartedActivity();
        ArrayList<Product> products = new ArrayList<>();
        products.add(product("P1003"));
        shadowOf(tip).receiveResult(relation, Activity.RESULT_OK, new Intent().putExtra("key_relation_product", products));

        tip.tipEditText.setText("입술 각질을 먼저 정리하고 바르면 훨씬 매끈해요.");
        later();
        tip.registerButton.performClick();
        TestApp.waitFor(() -> stored("reviews", "header", "입술 각질을 먼저 정리하고 바르면 훨씬 매끈해요.") != null);

        JsonObject stored = stored("reviews", "header", "입술 각질을 먼저 정리하고 바르면 훨씬 매끈해요.");
        assertEquals("T", CoreApi.str(stored, "articleSubType"));
        JsonObject media = stored.getAsJsonArray("medias").get(0).getAsJsonObject();
        assertEquals("I", CoreApi.str(media, "mediaType"));
        assertTrue(CoreApi.str(media, "mediaUrl").startsWith("/upload/attach/"));
        JsonObject upload = TestApp.server.data.getAsJsonArray("write_attachments").get(0).getAsJsonObject();
        assertEquals("article", CoreApi.str(upload, "uploadType"));
        assertTrue(upload.get("size").getAsInt() > 0);
        assertEquals("P1003", CoreApi.str(stored.getAsJsonArray("relationProducts").get(0).getAsJsonObject(), "productCode"));
    }

    @Test
    public void picksAPhotoFromTheGallery() throws IOException {
        File picked = photo("gallery.jpg");
        // Fakes the media store with one row of file path and bucket name, served by a provider
        // registered for MediaStore's authority, so every query returns that row; the other
        // provider methods do nothing.
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
        rows.addRow(new Object[]{picked.getPath(), "Camera"});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return rows; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        shadowOf(TestApp.getInstance()).grantPermissions(AppConstants.PERMISSIONS_GALLERY);
        BeautyTalkTipWriteActivity tip = open(BeautyTalkTipWriteActivity.class, new Intent());

        // 사진 추가 -> 앨범에서 가져오기 -> 한 장 고르고 다음
        tip.addPhotoText.performClick();
        // The photo dialog's first row opens the gallery fragment in clSupportContainer. Item 0 is
        // the row above, and next adds it as one BASIC_IMAGE media with its local path.
        dialogView(R.id.tvItem1st).performClick();
        ShadowLooper.idleMainLooper();
        GalleryFragment gallery = (GalleryFragment) tip.getSupportFragmentManager().findFragmentById(R.id.clSupportContainer);
        gallery.itemClickListener.onItemClick(0, null);
        gallery.nextButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, tip.getTalkWrite().getMedias().size());
        Media media = tip.getTalkWrite().getMedias().get(0);
        assertEquals(AppConstants.BASIC_IMAGE, media.getMediaType());
        assertEquals(picked.getPath(), media.getLocalMediaPath());
        assertTrue(tip.registerButton.isEnabled());
    }

    @Test
    public void cancellingTheUploadStopsTheRequestInFlight() throws IOException {
        logIn();
        BeautyTalkTipWriteActivity tip = open(BeautyTalkTipWriteActivity.class, new Intent());
        tip.openCamera(10, AppConstants.BASIC_IMAGE);
        Intent camera = shadowOf(tip).getNextStartedActivity();
        shadowOf(tip).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("imageUrl", photo("cancel.jpg").getPath()));
        tip.tipEditText.setText("올리다가 취소한 팁이에요.");
        later();
        tip.registerButton.performClick();
        // The uploader must exist right after the tap, meaning the upload is under way. Cancelling
        // from the loading dialog must cancel its call, clear mediaUploader and re-enable the
        // button.
        MediaUploader uploader = tip.mediaUploader;
        assertNotNull(uploader);

        // 진행 화면의 취소
        TestApp.getInstance().loadingDialog.findViewById(R.id.progress_cancel_btn).performClick();
        assertTrue(uploader.uploadCall.isCanceled());
        TestApp.waitFor(() -> tip.mediaUploader == null);
        assertTrue(tip.registerButton.isEnabled());
        // later() runs pending work so that the check for no stored tip comes after anything still
        // queued.
        later();
        assertNull(stored("reviews", "header", "올리다가 취소한 팁이에요."));
    }

    @Test
    public void writesAFreeTalkAfterItsOwnChecks() {
        logIn();
        FreeTalkWriteActivity write = open(FreeTalkWriteActivity.class, new Intent());
        // With no category chosen the check view's toast asks for one; choosing daily and filling
        // title and detail then enables the button.
        write.regCheckView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(write.getString(R.string.talk_write_select_category), ShadowToast.getTextOfLatestToast());

        write.dailyRadio.performClick();
        write.titleEdit.setText("오늘의 립");
        write.detailEdit.setText("출근길에 바른 틴트가 하루 종일 지워지지 않았어요.");
        assertTrue(write.registText.isEnabled());
        later();
        write.registText.performClick();
        // Success shows as the hub starting on the talk tab; the stored free talk has sub type D
        // and the detail text as its header.
        TestApp.waitFor(() -> shadowOf(write).peekNextStartedActivity() != null);

        JsonObject talk = stored("talk_freetalks", "title", "오늘의 립");
        assertEquals("D", CoreApi.str(talk, "articleSubType"));
        assertEquals("출근길에 바른 틴트가 하루 종일 지워지지 않았어요.", CoreApi.str(talk, "header"));
        Intent next = shadowOf(write).getNextStartedActivity();
        assertEquals(TalkMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("talk", next.getStringExtra("intent_talk_show_type"));
    }

    @Test
    public void savesAFreeTalkDraftAndResumesIt() {
        logIn();
        FreeTalkWriteActivity write = open(FreeTalkWriteActivity.class, new Intent());
        // Back press on a filled form shows a dialog whose first row saves a draft in
        // write_drafts. Reopening with use_temp_data and the draft's number restores the title and
        // the question category.
        write.questionRadio.performClick();
        write.titleEdit.setText("임시 저장 글");
        write.onBackPressed();
        dialogView(R.id.tvItem1st).performClick();
        TestApp.waitFor(() -> stored("write_drafts", "title", "임시 저장 글") != null);
        String articleNo = CoreApi.str(stored("write_drafts", "title", "임시 저장 글"), "articleNo");

        shadowOf(TestApp.getInstance()).grantPermissions(AppConstants.PERMISSIONS_GALLERY);
        FreeTalkWriteActivity resumed = open(FreeTalkWriteActivity.class, new Intent()
                .putExtra("intent_talk_write_use_temp_data", true)
                .putExtra("intent_talk_write_article_no", articleNo));
        TestApp.waitFor(() -> "임시 저장 글".equals(resumed.titleEdit.getText().toString()));
        assertEquals("임시 저장 글", resumed.titleEdit.getText().toString());
        assertTrue(resumed.questionRadio.isChecked());
    }

    @Test
    public void modifiesMyFreeTalk() {
        logIn();
        // T150 with sub type D is seeded for user 1. Changing only the title must keep the header
        // and update the same record through the modify endpoint.
        JsonObject mine = new Gson().fromJson("{\"articleNo\":\"T150\",\"articleType\":\"talk\",\"articleSubType\":\"D\",\"userNo\":\"1\","
                + "\"title\":\"고칠 글\",\"header\":\"처음 쓴 내용이에요.\",\"tags\":[],\"medias\":[],\"relationProducts\":[]}", JsonObject.class);
        TestApp.server.data.getAsJsonArray("talk_freetalks").add(mine);
        shadowOf(TestApp.getInstance()).grantPermissions(AppConstants.PERMISSIONS_GALLERY);
        FreeTalkWriteActivity write = open(FreeTalkWriteActivity.class, new Intent()
                .putExtra("intent_talk_write_modify", true)
                .putExtra("intent_talk_write_article_no", "T150"));
        TestApp.waitFor(() -> "고칠 글".equals(write.titleEdit.getText().toString()));
        assertTrue(write.dailyRadio.isChecked());

        write.titleEdit.setText("고친 글");
        later();
        write.registText.performClick();
        TestApp.waitFor(() -> "고친 글".equals(CoreApi.str(mine, "title")));
        assertTrue(TestApp.server.calls.contains("POST /api/v4/talk/modify.do"));
        assertEquals("처음 쓴 내용이에요.", CoreApi.str(mine, "header"));
        assertNull(stored("talk_freetalks", "title", "고칠 글"));
    }

    @Test
    public void picksRelatedProducts() {
        logIn();
        RelationProductActivity relation = open(RelationProductActivity.class, new Intent());
        // Searching and then toggling a result enables and shows the add button; its tap returns
        // RESULT_OK with a list under key_relation_product.
        relation.searchEditText.setText("로즈");
        relation.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> relation.searchedAdapter.getItemCount() > 0 && relation.searchedList.getVisibility() == View.VISIBLE);

        Product chosen = relation.searchedAdapter.searchProDuctVoList.get(0);
        RelationProductActivity.toggleProductSelection(relation, chosen);
        assertTrue(relation.addProductButton.isEnabled());
        assertEquals(View.VISIBLE, relation.addProductButton.getVisibility());
        relation.addProductButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(relation).getResultCode());
        ArrayList<?> result = (ArrayList<?>) shadowOf(relation).getResultIntent().getSerializableExtra("key_relation_product");
        assertEquals(chosen.getProductCode(), ((Product) result.get(0)).getProductCode());
    }

    private static void addBackCamera() {
        // Registers a back-facing camera with id 0 and orientation 90 and grants photo
        // permissions, so CameraActivity can open a camera.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(TestApp.getInstance()).grantPermissions(AppConstants.PERMISSIONS_TAKE_PHOTO);
    }

    @Test
    public void cameraTakesAPhotoAndReturnsItsFile() {
        addBackCamera();

        CameraActivity camera = open(CameraActivity.class, new Intent()
                .putExtra("cameraType", CameraType.PICTURE).putExtra("added_image", 10));
        ShadowLooper.idleMainLooper();
        // currentFragment is the camera fragment and its camera must be open. Capture writes a
        // non-empty file, returns its path as imageUrl with RESULT_OK and finishes the screen.
        CameraFragment fragment = (CameraFragment) camera.currentFragment;
        assertNotNull(fragment.camera);

        fragment.captureButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra("imageUrl");
        assertTrue(new File(path).length() > 0);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void trimsAClipAndAddsItToTheTip() throws IOException {
        BeautyTalkTipWriteActivity tip = open(BeautyTalkTipWriteActivity.class, new Intent());
        File video = new File(tip.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Only the file's existence matters here; duration and frames come from the shadows
        // registered next.
        Uri uri = Uri.fromFile(video);
        // The same clip is registered under both its Uri and its path, with a 20000 ms duration
        // and a frame at time 0, so lookups either way find data.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tip, uri), new ShadowMediaPlayer.MediaInfo(20000, 0));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        Bitmap frame = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(tip, uri), 0, frame);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 0, frame);

        tip.showVideoTrim(video.getPath());
        ShadowLooper.idleMainLooper();
        ShortClipEditFragment editor = tip.videoTrimFragment;
        ShortClipTrimView trim = editor.trimView;
        assertEquals(20000L, trim.getVideoDuration());

        // Drag the handles to 3 s and 15 s.
        trim.rangeChangeListener.onRangeSeekbarValuesChanged(trim.rangeView, 3000f, 15000f, 2, true, ShortClipTrimRangeView.Thumb.MIN);
        ShadowLooper.idleMainLooper();
        // The range 3000 to 15000 ms gives positions 3 and 15 in seconds and a trimmed length of
        // 15000 − 3000 = 12000 ms.
        assertEquals(3, trim.getStartPos());
        assertEquals(15, trim.getEndPos());
        assertEquals(12000L, trim.getTrimVideoDuration());

        // next adds the trimmed clip as one BASIC_VIDEO media whose local file exists, which
        // enables the register button.
        editor.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, tip.getTalkWrite().getMedias().size());
        Media clip = tip.getTalkWrite().getMedias().get(0);
        assertEquals(AppConstants.BASIC_VIDEO, clip.getMediaType());
        assertTrue(new File(clip.getLocalMediaPath()).exists());
        assertTrue(tip.registerButton.isEnabled());
    }

    @Test
    public void cameraRecreatedKeepsOneWorkingCamera() {
        addBackCamera();
        // recreate destroys and rebuilds the activity; afterwards exactly one fragment may sit in
        // R.id.container, and its capture must still return a non-empty photo.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                new Intent(TestApp.getInstance(), CameraActivity.class).putExtra("cameraType", CameraType.PICTURE).putExtra("added_image", 10)).setup();

        // 화면 회전 등으로 다시 만들어진 카메라
        controller.recreate();
        ShadowLooper.idleMainLooper();
        CameraActivity camera = controller.get();
        int inContainer = 0;
        for (Fragment f : camera.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container) inContainer++;
        }
        assertEquals(1, inContainer);

        ((CameraFragment) camera.getSupportFragmentManager().findFragmentById(R.id.container)).captureButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("imageUrl")).length() > 0);
    }

    @Test
    public void anUnreadableVideoEndsTheUploadWithAnError() throws IOException {
        logIn();
        BeautyTalkTipWriteActivity tip = open(BeautyTalkTipWriteActivity.class, new Intent());
        File video = new File(tip.getCacheDir(), "broken.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // 메타데이터를 읽을 수 없는 영상
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(video.getPath()), new IllegalArgumentException("unreadable"));
        tip.addMediaThumbnail(video.getPath(), photo("broken.jpg").getPath(), AppConstants.BASIC_VIDEO, true);
        tip.tipEditText.setText("읽을 수 없는 영상을 올린 팁이에요.");
        later();
        tip.registerButton.performClick();
        TestApp.waitFor(() -> tip.mediaUploader == null);

        assertNull(tip.mediaUploader);
        assertTrue(tip.registerButton.isEnabled());
        assertEquals("일시적인 장애가 발생했어요.", ShadowToast.getTextOfLatestToast());
        assertNull(stored("reviews", "header", "읽을 수 없는 영상을 올린 팁이에요."));
    }
}
