/*
 * Hosts the screen for writing, or editing, a rated evaluation of one product. The screen covers a
 * star rating, per-question scores, season (personal color) buttons, good/bad/tip texts, hashtags
 * and attached photos or videos. Every input is stored in one TalkWriteV4, created lazily by
 * getTalkWrite, which both the views and the separately defined listener classes read and change.
 * The listeners receive this activity and call back into its public methods. onCreate either asks
 * the server for a saved article (when an article number is passed) or binds the passed product
 * and requests its questions. submitTalk checks forbidden words, uploads any new media through
 * MediaUploader when there is some, and otherwise sends the JSON request straight away. Attached
 * media come from a GalleryFragment or a video trimmer shown in the support container, or from
 * CameraActivity under request code 2.
 */
package com.alvobex.colortailor.ui.activity.talk.write;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.TalkEvaluationQuestion;
import com.alvobex.colortailor.module.network.gson.TalkRatingItem;
import com.alvobex.colortailor.module.network.gson.TalkWriteV4;
import com.alvobex.colortailor.ui.activity.camera.CameraActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.EvaluationQuestionAdapter;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.MediaAddThumbnailAdapter;
import com.alvobex.colortailor.ui.common.camera2.CameraType;
import com.alvobex.colortailor.utils.EditTextBackPress;
import com.alvobex.colortailor.vo.SimpleImage;
import com.bumptech.glide.RequestBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.willy.ratingbar.BaseRatingBar;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import unnamed.TipTextWatcher;
import unnamed.MediaUploader;
import unnamed.BaseActivity;
import unnamed.HashtagAreaClickListener;
import unnamed.AppConstants;
import unnamed.HashtagLengthFilter;
import unnamed.TagLengthWatcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.BeautyTalkEvaluationWriteKeyListener;
import unnamed.EvaluationWriteBackPressListener;
import unnamed.HashtagConfirmListener;
import unnamed.ConvertUtils;
import unnamed.HashtagTouchListener;
import unnamed.AddImageClickListener;
import unnamed.TalkAttachClickListener;
import unnamed.GalleryFragment;
import unnamed.RatingQuestionCallback;
import unnamed.EvaluationWriteTouchListener;
import unnamed.BeautyTalkEvaluationWriteResponseCallback;
import com.bumptech.glide.Glide;
import unnamed.TalkEvaluationWriteClickListener;
import unnamed.UploadResultListener;
import unnamed.ShortClipEventListener;
import unnamed.BeautyTalkWriteCallback;
import unnamed.BeautyTalkEvaluationWriteDialogListener;
import unnamed.BeautyTalkWriteCameraClickListener;
import unnamed.BeautyTalkWriteDialogListener;
import unnamed.VideoSourceGalleryListener;
import unnamed.EvaluationPhotoClickListener;
import unnamed.VideoSourceCancelListener;
import unnamed.BeautyTalkWriteActionClickListener;
import unnamed.BeautyTalkWriteTempSaveDialogListener;
import unnamed.DiscardListener;
import unnamed.DismissWriteDialogListener;
import unnamed.CancelConfirmListener;
import unnamed.BeautyTalkDismissClickListener;
import unnamed.ShortClipEditFragment;
import unnamed.EvaluationScrollRunnable;
import unnamed.EvaluationWriteToastRunnable;
import unnamed.RatingChangeListener;
import unnamed.EvaluationQuestionClickListener;
import unnamed.EvaluationPersonalColorClickListener;
import unnamed.BeautyTalkWriteFieldFocusListener;
import unnamed.BeautyTalkWriteGoodTextWatcher;
import unnamed.BeautyTalkWriteBadTextWatcher;

public class BeautyTalkEvaluationWriteActivity extends BaseActivity implements GalleryFragment.OnImageChosenListener, ShortClipEditFragment.ShortClipEditListener, ShortClipEventListener {
    /**
     * Holds this activity itself; it is set first in onCreate and used as the context for dialogs,
     * inflaters, Glide and the hashtag chip views.
     */
    public Context mContext;

    // xml view
    public ConstraintLayout talkWriteArea;             // 글 작성 컨테이너
    /**
     * Holds the gallery and video-trim fragments. onBackPressed inspects its current fragment to
     * decide whether back closes a fragment or the screen.
     */
    public ConstraintLayout supportContainer;          // 서브 컨텐츠를 추가하기 위한 컨테이너.

    public ImageView closeButton;                  // X 버튼 입니다.
    public ScrollView scrollView;
    public TextView mediaAddInfoText; /* 미디어 추가 요청 안내문 */
    public RecyclerView mediaThumbnailList; /* 미디어 썸네일 리스트 */
    /**
     * Receives one addUrlString call per displayed media; entries in TalkWriteV4's media list are
     * added separately in addMediaThumbnail.
     */
    public MediaAddThumbnailAdapter mediaAdapter;
    // print product information views
    public TextView brandText;
    public TextView productNameText;
    public TextView productColorText;
    public ImageView productThumbnail;

    /**
     * Uses the custom EditText subclass so the keyboard back key can be routed to
     * hashtagBackPressListener.
     */
    public EditTextBackPress hashtagEdit;
    public EditText badEdit;
    public EditText goodEdit;

    public EditText tipEdit;
    public TextView goodLengthText;
    public TextView badLengthText;
    public TextView tipLengthText;
    public TextView addPhotoText;
    public TextView addVideoText;
    public TextView registerButton;                // 작성 완료!
    /**
     * Shown while registration is disabled and hidden when it is enabled, so taps on a disabled
     * register button land on this view and reach clickListener.
     */
    public View registerCheckView;                 // 작성 완료 뷰 : for pointerEvent
    public BaseRatingBar ratingBar;                // rating bar = stars ★
    public RecyclerView questionList;              // 질문 리스트
    public EvaluationQuestionAdapter questionAdapter;    // 질문에 대한 데이터를 어탭터로 바인드하는 클래스
    public Button springButton;
    public Button summerButton;
    public Button fallButton;
    public Button winterButton;

    public ImageView goodIcon;
    public ImageView badIcon;
    public ImageView tipIcon;
    public ImageView hashtagIcon;
    /**
     * Is not assigned in the code shown here; showMessage creates its toasts through
     * EvaluationWriteToastRunnable instead.
     */
    public Toast toast;

    // request data from server
    public TalkWriteV4 talkWrite;
    /**
     * Is null until sendTalkRequest runs; cancelUpload only cancels the request and turns the
     * progress off when this is set.
     */
    public Call<Integer> uploadTalkCall;

    // intent data
    public Product product;
    /**
     * A non-empty value makes onCreate take the saved-article path instead of binding the intent
     * product.
     */
    public String articleNo;
    /**
     * Is sent to the server as the temp-data flag ("Y"/"N"). Together with modifyMode it gates
     * requestTempData, including the retry after permission is granted.
     */
    public boolean useTempData = false;
    /**
     * Selects the modify API in sendTalkRequest and the cancel dialog in onBackPressed, and skips
     * the temp-save flag on submit.
     */
    public boolean modifyMode = false;
    public boolean tempSaved;              // 임시저장 여부
    /**
     * Is read from the intent here but not read anywhere else in this class.
     */
    public boolean returnToList = false;

    public ConstraintLayout hashtagArea;             // 해시태그 작성 버튼
    public Group hashtagHintGroup;             // 해시태그 안내 메세지
    public FlexboxLayout hashtagFlexbox;           // 작성된 해시태그 리스트
    /**
     * Is the same list object that renderHashtags assigns to TalkWriteV4's tags, so adding to or
     * removing from it changes the request data directly.
     */
    public List<String> hashtags = new ArrayList<>();
    public ConstraintLayout hashtagInputArea;
    /**
     * Holds the text of the hashtag being edited. showHashtagInput seeds it, and closeHashtagInput
     * and renderHashtags reset it to "".
     */
    public String hashtagInput = "";
    public TextView hashtagConfirmButton;          // 해시태그 입력 완료
    /**
     * Is not read in this class; any cap on the hashtag count relies on code that reads this
     * public field.
     */
    public int maxHashtags = 10;

    /**
     * Is non-null only while a trimmer is shown. videoTrimDone clears it, and onBackPressed
     * dereferences it whenever the support container holds a ShortClipEditFragment.
     */
    public ShortClipEditFragment videoTrimFragment = null;
    /**
     * Is reset to false each time showVideoTrimmer opens a trimmer, and set from the trim status
     * that videoTrimDone reports.
     */
    public boolean videoTrimmed = false;
    public String cameraType;
    /**
     * Is replaced by a fresh uploader on every uploadMedias call, so cancelUpload only reaches the
     * most recent upload.
     */
    public MediaUploader mediaUploader;
    public InputMethodManager inputMethodManager;
    /**
     * Is set by showHashtagFragment and openCamera before a picker or camera opens. choosImage and
     * onActivityResult must not run before one of them, because they call equals on this value.
     */
    public String mediaType; /* 추가 미디어 타입이 비디오 인지 이미지 인지 구분 */
    /**
     * Holds the baseline seasons taken from the product in onCreate. personalColorsChanged
     * compares the current selection against it, so an untouched preselection does not count as
     * unsaved content.
     */
    public List<String> personalColorsBefore = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Brackets the creation work between startRender and endRender so the performance agent
        // measures the whole onCreate.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_evaluation_write);

        mContext = this;
        // The product and flags are read before bindViews so that both branches below can use
        // them.
        product = (Product)getIntent().getSerializableExtra("intent_talk_write_product");
        articleNo = getIntent().getStringExtra("intent_talk_write_article_no");
        useTempData = getIntent().getBooleanExtra("intent_talk_write_use_temp_data", false);
        modifyMode = getIntent().getBooleanExtra("intent_talk_write_modify", false);
        returnToList = getIntent().getBooleanExtra("intent_talk_return_list", false);

        // Must run before any binding below, because bindProduct, selectSeasons and the request
        // callbacks write into the views it looks up.
        bindViews();

        // A passed article number means saved or existing content is loaded from the server.
        // Without permission the load waits for onRequestPermissionsResult.
        if (!TextUtils.isEmpty(articleNo)) {
            boolean isPermissionGranted = checkPermission();
            if(isPermissionGranted) {
                requestTempData();
            }
        } else {
            // New article path: bindProduct stores the product in TalkWriteV4, and
            // requestEvaluationQuestions reads its product type from there. The order is therefore
            // required, and a null product here makes the question request fail.
            bindProduct(product);
            requestEvaluationQuestions();

            // Copies the product's seasons into both the baseline and the current selection, so
            // personalColorsChanged stays false until the user toggles a season. For example,
            // ["SPRING"] selects springButton and counts as unchanged.
            List<String> selectedColors = product.getProductPersonalColors();
            if (selectedColors != null && selectedColors.size() > 0) {
                personalColorsBefore.addAll(selectedColors);
                getTalkWrite().getArticlePersonalColors().addAll(selectedColors);
                selectSeasons(selectedColors);
            }
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // Reports the screen name to analytics on every resume, not only on first creation.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_121),getString(R.string.page_121));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * 에디트에 포커스가 있을 경우 엑션 바를 크게 보여준다.
     */
    public final View.OnTouchListener areaTouchListener = new EvaluationWriteTouchListener(this);

    /**
     * 등록, 취소(back), close 버튼 입니다.
     */
    public final View.OnClickListener clickListener = new BeautyTalkWriteActionClickListener(this);

    /**
     * 별점일 바가 변경되었을 때입니다.
     */
    public final BaseRatingBar.OnRatingChangeListener ratingChangeListener = new RatingChangeListener(this);

    /**
     * 질문에 대해 점수를 매길때 이벤트입니다.
     */
    public final EvaluationQuestionAdapter.OnItemClickListener questionItemListener = new EvaluationQuestionClickListener(this);

    /**
     * 피부 톤 선택 클릭 리스너입니다.
     */
    public final View.OnClickListener seasonClickListener = new EvaluationPersonalColorClickListener(this);


    /**
     * good/bad/tip input 에 입력이 된 포커스 아웃 됐을 때에 동작
     */
    public final View.OnFocusChangeListener focusListener = new BeautyTalkWriteFieldFocusListener(this);

    /**
     * good 에디트 텍스트 리스너 입니다.
     */
    public final TextWatcher goodTextWatcher = new BeautyTalkWriteGoodTextWatcher(this);

    /**
     * bad 에디트 텍스트 리스너 입니다.
     */
    public final TextWatcher badTextWatcher = new BeautyTalkWriteBadTextWatcher(this);

    /**
     * 팁 에디트 텍스트 리스너 입니다.
     */
    public final TextWatcher tipTextWatcher = new TipTextWatcher(this);

    // 해시태그 영역을 클릭하면 태그를 입력할 수 있는 영역이 나서 edit text 포커스를 준다.
    public View.OnClickListener hashtagAreaListener = new HashtagAreaClickListener(this);
    /**
     * edit text 에 제한길이 16자 필터와 해시태그 필터를 설정한다.
     */
    public final InputFilter[] hashtagInputFilters = new InputFilter[] {new InputFilter.LengthFilter(16), new HashtagLengthFilter(this)};

    /**
     * Is attached to hashtagEdit in bindListeners, next to the length filters in
     * hashtagInputFilters.
     */
    public TextWatcher hashtagTextWatcher = new TagLengthWatcher(this);


    /**
     * 요기 해시태그 입력 디바이스의 키보드를 감지
     */
    public final View.OnKeyListener hashtagKeyListener = new BeautyTalkEvaluationWriteKeyListener(this);
    /**
     * Is registered through EditTextBackPress.setOnBackPressListener, so the keyboard back press
     * in the hashtag field reaches this listener rather than onBackPressed.
     */
    public final EditTextBackPress.OnBackPressListener hashtagBackPressListener = new EvaluationWriteBackPressListener(this);

    /**
     * 해시태그 작성 완료 버튼
     */
    public final View.OnClickListener hashtagConfirmListener = new HashtagConfirmListener(this);

    /**
     * 사진 추가
     */
    public final View.OnClickListener addPhotoListener = new AddImageClickListener(this);

    /**
     * 동영상 추가
     */
    public final View.OnClickListener addVideoListener = new TalkAttachClickListener(this);

    /**
     * 등록 버튼을 활성화/비활성화 한다.
     * [상품, 별점, 항목별 설문 전체, good 30자 이상] 이 만족하면 등록 활성화
     */
    public final void updateRegisterButton() {
        // Reads the product from TalkWriteV4 rather than the intent field, so a product bound from
        // loaded data also counts.
        Product product = getTalkWrite().getProduct();
        // The rating must be a non-empty integer string of at least 1, and every question must be
        // scored. The good text must have at least 30 characters. For example, rating "4", three
        // scored items and a 30-character good text enable the button, while a 29-character good
        // text keeps it disabled.
        boolean isEnable = product != null
                && !TextUtils.isEmpty(getTalkWrite().getUserRating())
                && Integer.parseInt(getTalkWrite().getUserRating()) >= 1
                && allRatingsScored()
                && !TextUtils.isEmpty(getTalkWrite().getGood())
                && getTalkWrite().getGood().length() > 29; // 필수 항목 30자

        registerButton.setEnabled(isEnable);
        registerCheckView.setVisibility(isEnable ? View.GONE : View.VISIBLE);
    }

    /**
     * 스크롤뷰의 top 포커스를 해당 뷰 위치로 이동한다.
     */
    public final void scrollToFocusedView(final View view, final ScrollView scrollView, final int offset) {
        // Walks up the parent chain, adding each view's top, until it reaches the scroll view. The
        // result is the view's offset inside the scroll content. Example: a view 40 px from the
        // top of a parent that sits 300 px inside the scroll view gives 340.
        int newOffset = offset;
        if ((view != null) && (view != scrollView)) {
            newOffset += view.getTop();
            scrollToFocusedView((View)view.getParent(), scrollView, newOffset);
        } else {
            // Reached when the walk hits the scroll view itself or runs out of parents; the scroll
            // view's own top is never added. The 200 ms delay lets layout changes, such as a
            // just-shown input area, settle before scrolling.
            if (scrollView != null) {
                Handler handler = new Handler();
                handler.postDelayed(new EvaluationScrollRunnable(this, scrollView, offset), 200);
            }
        }
    }

    public final void showMessage(String msg) {
        // Posts the toast through a Handler on the calling thread's looper, so it shows after the
        // current event, for example after a text watcher has returned.
        Handler handler = new Handler();
        handler.post(new EvaluationWriteToastRunnable(this, msg));
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Code 1 is the only request handled here. An empty or denied result closes the screen,
        // because the saved article cannot be loaded without the permission.
        if (requestCode == 1){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                if(useTempData || modifyMode) {
                    requestTempData();
                }
            }else{
                finish();
            }
        }
    }

    /**
     * 문자열 길이 제한
     */
    public final boolean limitTextLength(int maxLength, CharSequence currentText, EditText inputTitle, String type) {
        // Only handles text that is longer than maxLength. It shows the type string as the message
        // and removes a single trailing character, returning true when it trimmed. Example:
        // maxLength 10 and 11 characters leave 10, with the cursor placed at the end.
        if ((currentText.length() > maxLength)) {
            showMessage(type);
            String text = currentText.toString().substring(0, currentText.length() - 1);
            inputTitle.setText(text);
            inputTitle.setSelection(text.length());
            return true;
        }

        return false;
    }

    /**
     * 백프레스 처리를 합니다.
     * <ol>
     *     <li>유저가 입력한 내용이 있다면 팝업을 띄우고. 저장여부를 선택한다.</li>
     *     <li>내용이 없다면 바로 액티비티를 종료한다.</li>
     * </ol>
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // The checks run in priority order. An open fragment is closed first, then an open hashtag
        // box, then the modify-cancel dialog, then the save prompt or a plain finish.
        Fragment fragment = fm.findFragmentById(R.id.clSupportContainer);
        if (fragment instanceof GalleryFragment) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            supportContainer.setVisibility(View.GONE);
        } else if (fragment instanceof ShortClipEditFragment) {
            // Lets the trimmer consume back (for example to undo an inner step). Only when it
            // returns false is the fragment removed and the container hidden.
            if(videoTrimFragment.onBackPressed()) {
                return;
            }
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            supportContainer.setVisibility(View.GONE);
        } else if (closeTagBox()) {
            return;
        } else if (modifyMode) {
            showCancelDialog();
        } else {
            // A new article with any input asks whether to save it temporarily. An empty one logs
            // the analytics event and closes at once.
            if (hasUnsavedContent()) {
                showSaveTempDialog();
            } else {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_228));
                finish();
            }
        }
    }

    /**
     * 임시저장된 데이터가 존재하는지 확인한다.
     * <ol>
     *     <li>사용자가 별점(user rating)을 부여했다면 true를 반환합니다.</li>
     *     <li>사용자가 피부톤(Personal color)을 선택했다면 true를 반환합니다.</li>
     *     <li>사용자가 항목별 설문(Rating score at least one item)에 점수를 부여했다면 true를 반환합니다.</li>
     *     <li>사용자가 goodEdit(good)에 내용을 입력했다면 true를 반환합니다.</li>
     *     <li>사용자가 badEdit(bad)에 내용을 입력했다면 true를 반환합니다.</li>
     *     <li>사용자가 tipEdit(header)에 내용을 입력했다면 true를 반환합니다.</li>
     *     <li>사용자가 hashtags(tags)를 항목을 선택했다면 true를 반환합니다.</li>
     *     <li>사용자가 medias(미디어)를 선택했다면 true를 반환합니다.</li>
     * </ol>
     *
     */
    public final boolean hasUnsavedContent() {
        // Each check reads TalkWriteV4, not the views. The rating counts only when it parses to an
        // integer above 0, and seasons count only when personalColorsChanged reports a difference
        // from the baseline.
        return (!TextUtils.isEmpty(getTalkWrite().getUserRating()) && Integer.parseInt(getTalkWrite().getUserRating()) > 0)
                || personalColorsChanged()
                || hasAnyRatingScore()
                || !TextUtils.isEmpty(getTalkWrite().getGood())
                || !TextUtils.isEmpty(getTalkWrite().getBad())
                || !TextUtils.isEmpty(getTalkWrite().getHeader())
                || (getTalkWrite().getTags() != null && getTalkWrite().getTags().size() > 0)
                || (getTalkWrite().getMedias() != null && getTalkWrite().getMedias().size() > 0);
    }

    /**
     * 항목별 설문이 채워진 상태 확인 메소드
     * </br>하나라도 점수가 있으면 true
     */
    public final boolean hasAnyRatingScore() {
        // Returns true at the first item with a non-empty score. A null or empty item list gives
        // false.
        if (getTalkWrite().getRatingItems() != null && getTalkWrite().getRatingItems().size() > 0) {
            for (TalkRatingItem item : getTalkWrite().getRatingItems()) {
                if (!TextUtils.isEmpty(item.getItemScore())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 항목별 설문이 모두 채워진 상태 확인 메소드
     * <ol>
     *     <li>모든항목의 점수가 있는지? true or false</li>
     * </ol>
     */
    public final boolean allRatingsScored() {
        // Fewer than three rating items always count as incomplete, even if they are all scored.
        // Example: two scored items give false, and three items with one empty score also give
        // false.
        if (getTalkWrite().getRatingItems() != null && getTalkWrite().getRatingItems().size() >= 3) {
            for (TalkRatingItem item : getTalkWrite().getRatingItems()) {
                if (TextUtils.isEmpty(item.getItemScore())) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * 임시저장 데이터가 존재한다면 저장 / 취소 여부 dialog 를 띄운다.
     */
    public final void showSaveTempDialog() {
        // Builds the shared three-row dialog layout. Any failure during building is caught and
        // printed, so the user then simply gets no dialog.
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_default, null);

            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true);

            TextView item1st = dialogView.findViewById(R.id.tvItem1st);
            TextView item2nd = dialogView.findViewById(R.id.tvItem2nd);
            TextView itemCancel = dialogView.findViewById(R.id.tvItemCancel);

            item1st.setText(getString(R.string.talk_write_save_temp_data));     // 임시저장 한다.
            item2nd.setText(getString(R.string.talk_write_cancel));             // 취소 한다.
            itemCancel.setText(getString(R.string.button_cancel_text));
            AlertDialog alertDialog = dialogBuilder.create();
            // The transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            // Runs after show() because the dialog's views exist only once it is shown.
            GlobalApplication.getInstance().changeDialogFont(alertDialog);
            // The listeners receive the dialog so they can dismiss it; rows 1 and 2 map to
            // save-temp and discard.
            item1st.setOnClickListener(new BeautyTalkWriteTempSaveDialogListener(this, alertDialog));
            item2nd.setOnClickListener(new DiscardListener(this, alertDialog));
            itemCancel.setOnClickListener(new DismissWriteDialogListener(this, alertDialog));

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 수정 취소 여부 dialog 를 띄운다.
     */
    public final void showCancelDialog(){
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_default, null);

            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true);

            TextView item1st = dialogView.findViewById(R.id.tvItem1st);
            TextView item2nd = dialogView.findViewById(R.id.tvItem2nd);
            TextView itemCancel = dialogView.findViewById(R.id.tvItemCancel);

            // Reuses the same layout but hides the second row, so editing an existing article
            // offers only cancel-edit or stay.
            item1st.setText(getString(R.string.talk_write_cancel));             // 취소 한다.
            item2nd.setVisibility(View.GONE);
            itemCancel.setText(getString(R.string.button_cancel_text));
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            GlobalApplication.getInstance().changeDialogFont(alertDialog);
            item1st.setOnClickListener(new CancelConfirmListener(this, alertDialog));
            itemCancel.setOnClickListener(new BeautyTalkDismissClickListener(this, alertDialog));

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 진행 중인 미디어 업로드 및 글 등록 요청을 취소한다.
     */
    public final void cancelUpload() {
        // Cancels both stages of a submit. The progress indicator is turned off only when a talk
        // request exists, so cancelling during the media upload stage leaves it to other code.
        if (mediaUploader != null) {
            mediaUploader.uploadCancel();
        }

        if (uploadTalkCall != null) {
            uploadTalkCall.cancel();
            progressOFF();
        }
    }

    /**
     * 보낼 파라미터들의 설정은 완료 됬기 때문에 서버에 호출한다.
     */
    public final void submitTalk() {
        // Blocks submission when any stored forbidden string appears in good, bad or tip text; the
        // alert is shown and nothing is sent.
        String forbidden = findForbiddenWord();
        if (!TextUtils.isEmpty(forbidden)) {
            GlobalApplication.getInstance().showAlert(mContext,
                    getString(R.string.common_contains_forbidden_word),
                    (getString(R.string.common_register_again_except_forbidden_word)));
        } else {
            // Shows progress with a listener bound to this activity before any network work
            // starts.
            progressBar(true, new TalkEvaluationWriteClickListener(BeautyTalkEvaluationWriteActivity.this));
            List<Media> medias = collectNewMedias();
            // When there are local files, it uploads them first; otherwise the article is sent
            // directly because all media already exist on the server.
            if (medias.size() > 0) {
                uploadMedias(medias);
            } else {
                sendTalkRequest();
            }
        }
    }

    /**
     * 서버에 피드작성,수정요청
     */
    public final void sendTalkRequest() {
        String serviceAPI;

        // Modify requests leave the temp flag untouched. New articles send "Y" when tempSaved is
        // set and "N" otherwise.
        if (modifyMode) {
            serviceAPI = "callBeautyTalkModifyV4";
        } else {
            if (tempSaved) {
                getTalkWrite().setTempYn("Y");
            } else {
                getTalkWrite().setTempYn("N");
            }
            serviceAPI = "callBeautyTalkRegV4";
        }

        // Every request from this screen is marked with sub type "R" before the whole TalkWriteV4
        // is serialized with the inherited gson.
        getTalkWrite().setArticleSubType("R");
        RequestBody body = RequestBody.create(gson.toJson(getTalkWrite()), MediaType.parse("application/json"));
        // Kept so cancelUpload can cancel the talk request in flight.
        uploadTalkCall = NetworkHelper.getInstance().connect(serviceAPI, new BeautyTalkWriteCallback(this), body);
    }

    @Override
    public void videoTrimDone(List<SimpleImage> imageList, boolean isAudioAvailable, boolean trimStatus) {
        // Records whether the clip was trimmed before the thumbnail is added, even if reading the
        // image list then fails.
        videoTrimmed = trimStatus;
        try {
            // Expects index 0 to be the video path and index 1 its thumbnail image. A shorter list
            // throws, which is caught and printed, so no media is added.
            addMediaThumbnail(imageList.get(0).getImageUrl(), imageList.get(1).getImageUrl(), AppConstants.BASIC_VIDEO, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onBackPressed runs while videoTrimFragment is still set, because it calls the fragment's
        // onBackPressed. The field is cleared only afterwards.
        videoTrimFragment.destroy();
        onBackPressed();
        videoTrimFragment = null;
    }

    @Override
    public void sendEventShortClipEdit(boolean cropImage, int videoFilterDepth, float wallpaperVideoPosition) {
        String flag = "";

        // Combines three edit actions into a label: crop, filter (depth above 0) and cover
        // (position above 0). Example: crop with depth 2 and position 0 gives "자르기.필터". All three
        // off match no branch and send the event without a label.
        if (cropImage && videoFilterDepth <= 0 && wallpaperVideoPosition <= 0.0F) {
            flag += "자르기";
        } else if (!cropImage && videoFilterDepth > 0 && wallpaperVideoPosition <= 0.0F) {
            flag += "필터";
        } else if (!cropImage && videoFilterDepth <= 0 && wallpaperVideoPosition > 0.0F) {
            flag += "커버";
        } else if (cropImage && videoFilterDepth > 0 && wallpaperVideoPosition <= 0.0F) {
            flag += "자르기.필터";
        } else if (!cropImage && videoFilterDepth > 0 && wallpaperVideoPosition > 0.0F) {
            flag += "필터.커버";
        } else if (cropImage && videoFilterDepth <= 0 && wallpaperVideoPosition > 0.0F) {
            flag += "자르기.커버";
        } else if (cropImage && videoFilterDepth > 0 && wallpaperVideoPosition > 0.0F) {
            flag += "자르기.필터.커버";
        }

        if (!flag.isEmpty()) {
            GlobalApplication.getmGaUtils().sendEventName("동영상 업로드", flag);
        } else {
            GlobalApplication.getmGaUtils().sendEventName("동영상 업로드");
        }

        GlobalApplication.getmGaUtils().screenName("톡 작성");
    }

    @Override
    public void sendEventShortClipEdit(boolean isTrimmed, int videoFilterDepth) {
        String flag = "";

        // Same idea for the two-action variant. Both trimmed and filtered give "자르기&필터", and
        // neither gives an unlabeled event.
        if (isTrimmed && videoFilterDepth <= 0) {
            flag += "자르기";
        } else if (!isTrimmed && videoFilterDepth > 0) {
            flag += "필터";
        } else if (isTrimmed && videoFilterDepth > 0) {
            flag += "자르기&필터";
        }

        if (!flag.isEmpty()) {
            GlobalApplication.getmGaUtils().sendEventName("동영상 업로드", flag);
        } else {
            GlobalApplication.getmGaUtils().sendEventName("동영상 업로드");
        }

        GlobalApplication.getmGaUtils().screenName("톡 작성");
    }

    @Override
    public void choosImage(List<SimpleImage> selectedImages) {
        // Calls onBackPressed first so the GalleryFragment is removed and the container hidden
        // before the chosen media are handled.
        onBackPressed();
        if (selectedImages.size() > 0) {
            // Videos go through the trimmer and only the first selection is used; images are each
            // added as a new thumbnail.
            if (mediaType.equals(AppConstants.BASIC_VIDEO)) {
                /* 비디오 전용 트리머 */
                showVideoTrimmer(selectedImages.get(0).getImageUrl());
            } else {
                /* 이미지는 해당 리스트만큼 추가 */
                for (SimpleImage selectedImage : selectedImages) {
                    addMediaThumbnail(selectedImage.getImageUrl(), "", mediaType, true);
                }
            }
        }
    }

    public void hideAllSoftKeyboard() {
        // Closes the hashtag box first, then hides the keyboard using the root layout's window
        // token, so the keyboard closes whichever field has focus.
        closeTagBox();
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.clTalkEvaluationWrite).getWindowToken(), 0);
    }

    /**
     * Activity Result : CameraAcitivity의 결과값을 받아서 이미지를 추가한다.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the camera request from openCamera. A returned image or video path follows the
        // same video/image split as choosImage.
        if (requestCode == 2) {

            if (resultCode == RESULT_OK) {
                if (data != null) {

                    String mediaUrl = data.getStringExtra("imageUrl");

                    if (mediaType.equals(AppConstants.BASIC_VIDEO)) {
                        /* 비디오 전용 트리머 */
                        showVideoTrimmer(mediaUrl);
                    } else {
                        /* 추가 미디어 보여 주기 */
                        addMediaThumbnail(mediaUrl, "", mediaType, true);
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                // On cancel the camera may return its request code and camera type. When it does,
                // the gallery fragment is reopened with those values so the user can pick instead.
                if (data != null) {
                    showHashtagFragment(data.getIntExtra("added_image", 0), data.getStringExtra("cameraType"));
                }
            }
        }
    }

    /**
     * 이미지소스 다이얼 로그(갤러리/카메라) 를 띄워준다.
     */
    public final void showImageSourceDialog() {
        // Same dialog layout as the save prompt, with gallery and camera rows for images.
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_default, null);

            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true);

            TextView item1st = dialogView.findViewById(R.id.tvItem1st);
            TextView item2nd = dialogView.findViewById(R.id.tvItem2nd);
            TextView itemCancel = dialogView.findViewById(R.id.tvItemCancel);

            item1st.setText(getString(R.string.talk_write_get_image));     // 이미지를 가져온다.
            item2nd.setText(getString(R.string.talk_write_take_photo));        // 사진찍는다.
            itemCancel.setText(getString(R.string.button_cancel_text));

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            GlobalApplication.getInstance().changeDialogFont(alertDialog);
            item1st.setOnClickListener(new BeautyTalkEvaluationWriteDialogListener(this, alertDialog));
            item2nd.setOnClickListener(new BeautyTalkWriteCameraClickListener(this, alertDialog));
            itemCancel.setOnClickListener(new BeautyTalkWriteDialogListener(this, alertDialog));

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 비디오 다이얼 로그(갤러리/카메라) 를 띄워준다.
     */
    public final void showVideoSourceDialog() {
        // Video counterpart of the image source dialog: gallery and camera rows with their own
        // listeners.
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_default, null);

            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true);

            TextView item1st = dialogView.findViewById(R.id.tvItem1st);
            TextView item2nd = dialogView.findViewById(R.id.tvItem2nd);
            TextView itemCancel = dialogView.findViewById(R.id.tvItemCancel);

            item1st.setText(getString(R.string.talk_write_get_video));     // 동영상을 가져온다.
            item2nd.setText(getString(R.string.talk_write_take_video));    // 동영상을 찍는다.
            itemCancel.setText(getString(R.string.button_cancel_text));

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            GlobalApplication.getInstance().changeDialogFont(alertDialog);
            item1st.setOnClickListener(new VideoSourceGalleryListener(this, alertDialog));
            item2nd.setOnClickListener(new EvaluationPhotoClickListener(this, alertDialog));
            itemCancel.setOnClickListener(new VideoSourceCancelListener(this, alertDialog));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(Media media) {

        // Removes the first media entry that matches the tapped thumbnail. Server media (no local
        // path) are compared by IMAGE_HOST plus the stored URL, and new media by their local path.
        int size = getTalkWrite().getMedias().size();
        for (int i = 0; i < size; i++) {

            if (getTalkWrite().getMedias().get(i) != null) {
                String localPath = getTalkWrite().getMedias().get(i).getLocalMediaPath();
                if (TextUtils.isEmpty(localPath)) {
                    String item;
                    // The clicked media's type chooses the URL to compare. Video thumbnails were
                    // shown with their thumbnail URL, so a video must be compared by
                    // thumbnailImageUrl.
                    if (AppConstants.BASIC_VIDEO.equals(media.getMediaType())) {
                        item = NetworkConst.IMAGE_HOST + getTalkWrite().getMedias().get(i).getThumbnailImageUrl();
                    } else {
                        item = NetworkConst.IMAGE_HOST + getTalkWrite().getMedias().get(i).getMediaUrl();
                    }

                    if (media.getMediaUrl().equals(item)) {
                        getTalkWrite().getMedias().remove(i);
                        break;
                    }
                } else {
                    /* 새로 등록 하는 데이터 */
                    if (media.getMediaUrl().equals(localPath)) {
                        getTalkWrite().getMedias().remove(i);
                        break;
                    }
                }
            }

        }

        // With no media left, the add-media hint replaces the empty grid. The register state is
        // then recomputed.
        if (getTalkWrite().getMedias().size() <= 0) {
            mediaAddInfoText.setVisibility(View.VISIBLE);
            mediaThumbnailList.setVisibility(View.GONE);
        } else {
            mediaAddInfoText.setVisibility(View.GONE);
            mediaThumbnailList.setVisibility(View.VISIBLE);
        }

        updateRegisterButton();
    }

    /**
     * 갤러리나 카메라를 통해 추출 된 미디어를 가지고 썸네일 보여주는 영역
     */
    public void addMediaThumbnail(String mediaUrl, String thumbnailUrl, String mediaType, boolean isNew) {
        // Only new media are added to TalkWriteV4. Loaded media are already in its list and are
        // only displayed, which also avoids changing the list setResponseTalkData is iterating.
        if (isNew) {

            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            bmpFactoryOptions.inJustDecodeBounds = false;
            // inSampleSize 2 decodes the preview at half width and half height, a quarter of the
            // pixels, to keep the bitmap held in Media smaller.
            bmpFactoryOptions.inSampleSize = 2;

            Media media = new Media();
            media.setMediaType(mediaType);
            // For videos the bitmap comes from the separate thumbnail file, since the video file
            // itself is not an image.
            if (mediaType.equals(AppConstants.BASIC_VIDEO)) {
                media.setLocalBitmap(BitmapFactory.decodeFile(thumbnailUrl, bmpFactoryOptions));
            } else {
                media.setLocalBitmap(BitmapFactory.decodeFile(mediaUrl, bmpFactoryOptions));
            }
            media.setLocalMediaPath(mediaUrl);
            getTalkWrite().getMedias().add(media);
        }

        mediaAddInfoText.setVisibility(View.GONE);
        mediaThumbnailList.setVisibility(View.VISIBLE);
        // Adapter entries get the thumbnail only for videos; images pass "" because the media URL
        // is itself the image.
        if (mediaType.equals(AppConstants.BASIC_VIDEO)) {
            mediaAdapter.addUrlString(mediaUrl, thumbnailUrl, mediaType);
        } else {
            mediaAdapter.addUrlString(mediaUrl, "", mediaType);
        }

        updateRegisterButton();
    }

    /**
     * 해시태그 입력 데이터 초기화 (fold)
     */
    public final void closeHashtagInput() {
        // Hides the input, deselects the area and clears both the field and hashtagInput, so the
        // next open starts empty.
        hashtagInputArea.setVisibility(View.GONE);
        hashtagArea.setSelected(false);
        hashtagEdit.setText("");
        hashtagInput = "";
    }

    /**
     * 해쉬태그 입력창을 닫는다.
     */
    public boolean closeTagBox() {
        // Returns whether the box was open, so onBackPressed can treat closing it as handling
        // back.
        boolean isTagBoxOpen = hashtagInputArea.getVisibility() != View.GONE;

        if (isTagBoxOpen) {
            hideKeyboard(hashtagEdit);
            closeHashtagInput();
        }

        return isTagBoxOpen;
    }


    /**
     * 키보드 입력창을 닫는다.
     */
    public final void hideKeyboard(View view) {
        // Stores the fetched service in the shared inputMethodManager field, like the other
        // keyboard methods.
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * good/bad/tip 입력창의 포커스를 해제한다.
     */
    public final void clearEditFocus() {
        goodEdit.clearFocus();
        badEdit.clearFocus();
        tipEdit.clearFocus();
    }

    public final void uploadMedias(List<Media> tempMedias) {
        // Each call builds a fresh uploader. The result goes to an UploadResultListener bound to
        // this activity.
        mediaUploader = new MediaUploader();
        mediaUploader.uploadFiles(this, tempMedias, new UploadResultListener(BeautyTalkEvaluationWriteActivity.this));
    }

    /**
     * 비디오 추가 했을때 트리머 노출 되는 함수
     */
    public final void showVideoTrimmer(String filePath) {
        // The container is shown before the trimmer fragment is added to it, and videoTrimmed is
        // reset for the new clip.
        supportContainer.setVisibility(View.VISIBLE);
        videoTrimFragment = new ShortClipEditFragment();
        videoTrimFragment.setVideoPath(filePath);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.clSupportContainer, videoTrimFragment);
        // Uses commitAllowingStateLoss so adding the fragment does not throw if state was already
        // saved, for example right after an activity result.
        transaction.commitAllowingStateLoss();
        videoTrimmed = false;
    }

    /**
     * Despite its name, it opens a GalleryFragment in the support container. It stores cameraType
     * as mediaType so choosImage knows how to treat the picks.
     */
    public final void showHashtagFragment(int requestCode, String cameraType) {
        supportContainer.setVisibility(View.VISIBLE);
        mediaType = cameraType;
        GalleryFragment fragment = GalleryFragment.newInstance(requestCode, cameraType, getString(R.string.talk_category_free));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.clSupportContainer, fragment);
        transaction.commitAllowingStateLoss();
    }

    public final void openCamera(int requestCode, String cameraType) {
        mediaType = cameraType;
        Intent intent = new Intent(this, CameraActivity.class);
        // Both branches pass the request code under "added_image". onActivityResult reads it back
        // from a cancelled result, and only the camera type and analytics screen differ.
        if (cameraType.equals(AppConstants.BASIC_VIDEO)) {
            intent.putExtra("added_image", requestCode);
            intent.putExtra("cameraType", CameraType.VIDEO);
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_77));
        } else {
            intent.putExtra("added_image", requestCode);
            intent.putExtra("cameraType", CameraType.PICTURE);
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_76));
        }
        // Request code 2 is the one onActivityResult handles.
        startActivityForResult(intent, 2);
    }

    public final void scanMediaFile(File mediaFile) {
        // Broadcasts the media scanner intent with the file's URI so the system indexes the file.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(mediaFile);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    public final String findForbiddenWord() {
        // Uses the string list stored under "urls" in preferences. The first entry found in good,
        // bad or tip text is returned, or "" when none matches.
        List<String> forbiddenUrls = preference.getStringArrayPref("urls");
        for (String item : forbiddenUrls) {
            if ((!TextUtils.isEmpty(getTalkWrite().getGood()) && getTalkWrite().getGood().contains(item)) ||
                    (!TextUtils.isEmpty(getTalkWrite().getBad()) && getTalkWrite().getBad().contains(item)) ||
                    (!TextUtils.isEmpty(getTalkWrite().getHeader()) && getTalkWrite().getHeader().contains(item))) {
                return item;
            }
        }
        return "";
    }

    // 기존 피부톤과 현재 선택된 피부톤이 다르면 true
    public final boolean personalColorsChanged() {
        // Sorts both lists in place and compares them element by element, so order does not
        // matter. Example: before [WINTER, SPRING] and after [SPRING, WINTER] are equal. A
        // non-empty baseline with an empty selection, or the reverse, counts as changed.
        if (personalColorsBefore.size() > 0) {
            if (getTalkWrite().getArticlePersonalColors().size() > 0) {
                ArrayList<String> before = (ArrayList<String>) personalColorsBefore;
                ArrayList<String> after = (ArrayList<String>) getTalkWrite().getArticlePersonalColors();
                Collections.sort(before);
                Collections.sort(after);
                Object[] aBefore = before.toArray();
                Object[] aAfter = after.toArray();
                return !Arrays.equals(aBefore, aAfter);
            }
            return true;
        } else if (getTalkWrite().getArticlePersonalColors().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 선택한 피부톤에 대해 ui 를 처리 한다.
     */
    public final void selectSeasons(List<String> selectedColors) {
        // Only sets buttons to selected and never clears them. "AUTUMN" drives fallButton, and
        // values outside the four names are ignored.
        if (selectedColors != null && selectedColors.size() > 0) {
            for (String personalColor : selectedColors) {
                switch (personalColor) {
                    case "SPRING":
                        springButton.setSelected(true);
                        break;
                    case "SUMMER":
                        summerButton.setSelected(true);
                        break;
                    case "AUTUMN":
                        fallButton.setSelected(true);
                        break;
                    case "WINTER":
                        winterButton.setSelected(true);
                        break;
                }
            }
        }
    }

    /**
     * 입력시 공백을 연속 3개 이상 입력 못하게 할때 사용
     */
    public final void replaceDoubleSpaces(Editable editable, EditText editText) {
        String input = editable.toString();
        // Replaces non-overlapping runs of three spaces with two. Example: "a   b" becomes "a  b",
        // and four spaces become three in one pass.
        String output = input.replaceAll("   ", "  ");
        if (!editable.toString().equals(output)) {
            // setText and setSelection run only when something changed, so text without a long
            // space run is left alone and the cursor is not moved.
            editText.setText(output);
            editText.setSelection(editText.getText().length());
            showMessage(getString(R.string.desc_talk_35));
        }
    }

    /**
     * 입력시 빈줄을 2줄 이상 입력 못하게 할때 사용
     */
    public final void removeExtraNewlines(Editable editable, EditText editText) {
        String input = editable.toString();
        // Same approach for line breaks: three newlines in a row become two, limiting the text to
        // one blank line. The cursor then moves to the end and a message is shown.
        String output = input.replaceAll("\n\n\n", "\n\n");
        if (!editable.toString().equals(output)) {
            editText.setText(output);
            editText.setSelection(editText.getText().length());
            showMessage(getString(R.string.desc_talk_35));
        }
    }

    /**
     * 선택된 항목, 해시태그를 비쥬얼하게 표현해 준다.
     */
    public final void renderHashtags() {
        // Points TalkWriteV4's tags at the hashtags list itself, so the request always carries the
        // displayed tags.
        getTalkWrite().setTags(hashtags);
        hashtagInput = "";

        /* 선택 된 해시태그 초기화 */
        hashtagFlexbox.removeAllViews();

        for (int loop = 0; loop < hashtags.size(); loop++) {
            TextView tvHashTag = new TextView(mContext);
            tvHashTag.setText(hashtags.get(loop));
            tvHashTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvHashTag.setBackgroundResource(R.drawable.talk_write_hashtag_bg);
            // Puts the close icon at the right end of each chip; the touch listener set below
            // handles taps on the chip.
            tvHashTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tag_close, 0);
            tvHashTag.setCompoundDrawablePadding(ConvertUtils.DpToPixel(mContext, 8));
            tvHashTag.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
            tvHashTag.setOnTouchListener(createHashtagTouchListener());

            ViewGroup.MarginLayoutParams textLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            textLayoutParams.rightMargin = ConvertUtils.DpToPixel(mContext, 8);
            textLayoutParams.bottomMargin = ConvertUtils.DpToPixel(mContext, 8);
            tvHashTag.setLayoutParams(textLayoutParams);
            hashtagFlexbox.addView(tvHashTag);
        }
    }

    /**
     * 해시태그 터지 리스너를 생성한다.
     */
    public final View.OnTouchListener createHashtagTouchListener() {
        // Returns a new listener per call, so each chip gets its own instance bound to this
        // activity.
        return new HashtagTouchListener(this);
    }

    public final void addPersonalColors(boolean isSelect, String seasonName) {
        // Selecting appends the season name. Deselecting removes matching entries by index from
        // TalkWriteV4's season list.
        if (isSelect) {
            getTalkWrite().getArticlePersonalColors().add(seasonName);
        } else {
            for (int loop = 0; loop < getTalkWrite().getArticlePersonalColors().size(); loop++) {
                String selecttedSeason = getTalkWrite().getArticlePersonalColors().get(loop);

                if (selecttedSeason.equals(seasonName)) {
                    getTalkWrite().getArticlePersonalColors().remove(loop);
                }
            }
        }
    }

    public final void removeHashtag(String hashtag) {
        // Removes only the first equal tag, and the loop stops right after the removal. The hint
        // group is shown again once no tags remain.
        for (String item : hashtags) {
            if (item.equals(hashtag)) {
                hashtags.remove(hashtags.indexOf(item));
                break;
            }
        }

        if (hashtags.size() == 0) {
            hashtagHintGroup.setVisibility(View.VISIBLE);
        } else {
            hashtagHintGroup.setVisibility(View.GONE);
        }

        renderHashtags();
    }

    /**
     * 해시태그 추가 아이콘 를 눌렀을때 노출해주는 곳.
     */
    public final void showHashtagInput(String tag) {
        // Focus is requested before the text is set and the cursor moved to the end. The keyboard
        // is then shown and the scroll view brought to the hashtag icon.
        hashtagInput = tag;
        hashtagInputArea.setVisibility(View.VISIBLE);
        hashtagArea.setSelected(true);
        hashtagEdit.requestFocus();
        hashtagEdit.setText(hashtagInput);
        hashtagEdit.setSelection(hashtagInput.length());
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(hashtagEdit, InputMethodManager.SHOW_IMPLICIT);
        scrollToFocusedView(hashtagIcon, scrollView, 0);
    }

    /**
     * 즉, 프레그먼트 임시 데이터 응답 부분
     */
    public void setResponseTalkData() {
        // Fills every view from the current TalkWriteV4, so that object must already hold the
        // loaded article, including its product.
        TalkWriteV4 talkWrite = getTalkWrite();

        bindProduct(talkWrite.getProduct());

        String userRating = talkWrite.getUserRating();
        // An empty rating is treated as "0" so the rating bar can still be set.
        Float rating = Float.parseFloat(TextUtils.isEmpty(userRating) ? "0" : userRating);
        ratingBar.setRating(rating);
        // Questions are fetched again for the loaded product. bindRatingQuestions later copies the
        // loaded scores into them.
        requestEvaluationQuestions();
        selectSeasons(talkWrite.getArticlePersonalColors());

        if (!TextUtils.isEmpty(talkWrite.getGood())) {
            goodEdit.setText(talkWrite.getGood());
        }
        if (!TextUtils.isEmpty(talkWrite.getBad())) {
            badEdit.setText(talkWrite.getBad());
        }
        if (!TextUtils.isEmpty(talkWrite.getHeader())) {
            tipEdit.setText(talkWrite.getHeader());
        }

        if (talkWrite.getTags() != null && talkWrite.getTags().size() > 0) {
            // Appends loaded tags to hashtags before rendering. renderHashtags then points
            // TalkWriteV4's tags at this same list.
            for (String string : talkWrite.getTags()) {
                hashtags.add(string);
            }

            renderHashtags();
            hashtagEdit.setText("");
            hashtagHintGroup.setVisibility(View.GONE);
        }

        if (talkWrite.getMedias() != null && talkWrite.getMedias().size() > 0) {
            for (Media media : talkWrite.getMedias()) {
                // Loaded videos show their server thumbnail for both URL arguments, and images use
                // their media URL. isNew is false, so the media list is not changed while it is
                // iterated.
                if (AppConstants.BASIC_VIDEO.equalsIgnoreCase(media.getMediaType())) {
                    String url2 = NetworkConst.IMAGE_HOST + media.getThumbnailImageUrl();
                    addMediaThumbnail(url2, url2, media.getMediaType(), false);
                } else {
                    addMediaThumbnail(NetworkConst.IMAGE_HOST + media.getMediaUrl(), "", media.getMediaType(), false);
                }
            }
        }

        // Runs last so the register state reflects all loaded values.
        updateRegisterButton();
    }

    public final TalkWriteV4 getTalkWrite() {
        // Creates an empty TalkWriteV4 only while the field is null. Because the field is public,
        // other code may assign it, and this getter then returns that object.
        if (talkWrite == null) {
            talkWrite = new TalkWriteV4();
        }

        return talkWrite;
    }

    /**
     * 설문(질문/ respone) 을 서버에 요청한다.
     */
    public final void requestEvaluationQuestions() {
        // Sends the product type of the product stored in TalkWriteV4, so a product must be bound
        // first. RatingQuestionCallback receives the reply.
        NetworkHelper.getInstance().connect("callTalkEvaluationQuestion", new RatingQuestionCallback(BeautyTalkEvaluationWriteActivity.this), getTalkWrite().getProduct().getProductType());
    }

    /**
     * talk write 에서 임시 저장 및 변경 시 사용 되는 데이터를 서버에 요청한다.
     */
    public final void requestTempData() {
        // Passes the article number plus "Y"/"N" flags for temp and modify mode. With neither flag
        // set, no request is made.
        if (useTempData || modifyMode) {
            NetworkHelper.getInstance().connect("callBeautyTalkTempAndMod", new BeautyTalkEvaluationWriteResponseCallback(BeautyTalkEvaluationWriteActivity.this),
                    articleNo,
                    useTempData ? "Y" : "N",
                    modifyMode ? "Y" : "N");
        }
    }

    /**
     * 서버에 저장된 설문 질문(questions) 와 saved answers 를 Rendering 한다.
     *
     * @param questionList 질문(question) 의 저장소
     */
    public final void bindRatingQuestions(List<TalkEvaluationQuestion> questionList) {
        // With existing rating items (a loaded article), scores are copied onto the questions
        // whose itemCode matches. Example: an item ("A", "3") marks question "A" as answered with
        // "3".
        if (getTalkWrite().getRatingItems() != null && getTalkWrite().getRatingItems().size() > 0) {
            for (TalkRatingItem rateItem : getTalkWrite().getRatingItems()) {
                for (TalkEvaluationQuestion question : questionList) {
                    if (question.getItemCode().equals(rateItem.getItemCode())) {
                        question.setSelectedAnswer(rateItem.getItemScore());
                    }
                }
            }
        } else {
            // Without items, one empty TalkRatingItem per question is created, so allRatingsScored
            // can later require every question to be scored.
            for (TalkEvaluationQuestion question : questionList) {
                TalkRatingItem item = new TalkRatingItem();
                item.setItemCode(question.getItemCode());

                getTalkWrite().getRatingItems().add(item);
            }
        }

        // The adapter receives the questions only after the loaded answers were applied to them.
        questionAdapter.setQuestionList(questionList);
    }

    public final void bindViews() {
        talkWriteArea = findViewById(R.id.clTalkWriteArea);
        supportContainer = findViewById(R.id.clSupportContainer);

        closeButton = findViewById(R.id.ivClose);
        scrollView = findViewById(R.id.svTalkWrite);

        productThumbnail = findViewById(R.id.ivThumbnail);
        brandText = findViewById(R.id.tvBrand);
        productNameText = findViewById(R.id.tvProduct);
        productColorText = findViewById(R.id.tvProductColor);

        ratingBar = findViewById(R.id.rbStar);
        questionList = findViewById(R.id.rvQuestion);
        // Nested scrolling is turned off so the question list scrolls with the outer ScrollView
        // instead of on its own.
        questionList.setLayoutManager(new LinearLayoutManager(BeautyTalkEvaluationWriteActivity.this, LinearLayoutManager.VERTICAL, false));
        questionList.setNestedScrollingEnabled(false);
        questionAdapter = new EvaluationQuestionAdapter(BeautyTalkEvaluationWriteActivity.this);
        questionList.setAdapter(questionAdapter);

        springButton = findViewById(R.id.btnSpring);
        summerButton = findViewById(R.id.btnSummer);
        fallButton = findViewById(R.id.btnFall);
        winterButton = findViewById(R.id.btnWinter);

        goodIcon = findViewById(R.id.ivGood);
        goodEdit = findViewById(R.id.etGood);
        goodLengthText = findViewById(R.id.tvGoodLength);

        badIcon = findViewById(R.id.ivBad);
        badEdit = findViewById(R.id.etBad);
        badLengthText = findViewById(R.id.tvBadLength);

        tipIcon = findViewById(R.id.ivTip);
        tipEdit = findViewById(R.id.etTip);
        tipLengthText = findViewById(R.id.tvTipLength);

        hashtagIcon = findViewById(R.id.ivHashtag);
        hashtagArea = findViewById(R.id.clHashTagArea);
        hashtagFlexbox = findViewById(R.id.fbHashTag);
        hashtagHintGroup = findViewById(R.id.groupHashTagHint);
        hashtagInputArea = findViewById(R.id.clHahsTagInput);
        hashtagEdit = findViewById(R.id.etHashTag);
        hashtagConfirmButton = findViewById(R.id.tvHashTagConfirmBtn);

        addVideoText = findViewById(R.id.tvAddVideo);
        addPhotoText = findViewById(R.id.tvAddPhoto);
        mediaAddInfoText = findViewById(R.id.tvMediaAddInfo);
        mediaThumbnailList = findViewById(R.id.rvUploadThumbnail);
        // The media grid has three columns and starts hidden; addMediaThumbnail and onClick(Media)
        // toggle it against the hint text.
        mediaAdapter = new MediaAddThumbnailAdapter(new ArrayList<>(), this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mediaThumbnailList.setNestedScrollingEnabled(false);
        mediaThumbnailList.setAdapter(mediaAdapter);
        mediaThumbnailList.setLayoutManager(layoutManager);
        mediaThumbnailList.setVisibility(View.GONE);
        registerButton = findViewById(R.id.tvRegist);
        registerCheckView = findViewById(R.id.vRegCheck);

        // Listeners are bound last because they attach to the views looked up above.
        bindListeners();
    }

    public final void bindListeners() {
        talkWriteArea.setOnTouchListener(areaTouchListener);

        closeButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
        // Registration starts disabled until updateRegisterButton finds all required inputs.
        registerButton.setEnabled(false);
        registerCheckView.setOnClickListener(clickListener);
        ratingBar.setOnRatingChangeListener(ratingChangeListener);

        questionAdapter.setOnItemClickListener(questionItemListener);
        springButton.setOnClickListener(seasonClickListener);
        summerButton.setOnClickListener(seasonClickListener);
        fallButton.setOnClickListener(seasonClickListener);
        winterButton.setOnClickListener(seasonClickListener);

        goodEdit.setOnFocusChangeListener(focusListener);
        goodEdit.addTextChangedListener(goodTextWatcher);

        badEdit.setOnFocusChangeListener(focusListener);
        badEdit.addTextChangedListener(badTextWatcher);

        tipEdit.setOnFocusChangeListener(focusListener);
        tipEdit.addTextChangedListener(tipTextWatcher);

        // The confirm button starts disabled; the hashtag watcher, filters, key listener and
        // back-press listener all attach to the same field.
        hashtagConfirmButton.setEnabled(false);
        hashtagArea.setOnClickListener(hashtagAreaListener);
        hashtagEdit.setFilters(hashtagInputFilters);
        hashtagEdit.addTextChangedListener(hashtagTextWatcher);
        hashtagEdit.setOnKeyListener(hashtagKeyListener);
        hashtagEdit.setOnBackPressListener(hashtagBackPressListener);
        hashtagConfirmButton.setOnClickListener(hashtagConfirmListener);
        addPhotoText.setOnClickListener(addPhotoListener);
        addVideoText.setOnClickListener(addVideoListener);
    }

    public final List<Media> collectNewMedias() {
        // Selects media without a file group id, meaning media not yet stored on the server, and
        // copies them for upload.
        List<Media> newMedias = new ArrayList<>();
        /* 현재 등록 된 데이터 및 타입 확인 후 미디어 데이터 선별 */
        int size = getTalkWrite().getMedias().size();
        if (size > 0) {
            List<Media> media = getTalkWrite().getMedias();
            for (int loop = 0; loop < size; loop++) {
                if (TextUtils.isEmpty(media.get(loop).getFileGroupId())) {
                    Media media1 = new Media();
                    media1.setMediaType(media.get(loop).getMediaType());
                    media1.setLocalBitmap(media.get(loop).getLocalBitmap());
                    media1.setLocalMediaPath(media.get(loop).getLocalMediaPath());
                    // localSort keeps each copy's index in the full media list. Example: [server
                    // image, new video, new image] gives a thumbnail and a video both sorted "1",
                    // then an image sorted "2".
                    media1.setLocalSort(String.valueOf(loop));

                    if (AppConstants.BASIC_VIDEO.equals(media.get(loop).getMediaType())) {
                        // A video yields an extra VIDEO_THUMBNAIL entry with the same bitmap and
                        // path, added before the video entry itself.
                        Media media2 = new Media();             /* 동영상의 경우 썸네일 이미지 별도 등록 */
                        media2.setMediaType(AppConstants.VIDEO_THUMBNAIL);
                        media2.setLocalBitmap(media.get(loop).getLocalBitmap());
                        media2.setLocalMediaPath(media.get(loop).getLocalMediaPath());
                        media2.setLocalSort(String.valueOf(loop));
                        newMedias.add(media2);
                    }
                    newMedias.add(media1);
                }
            }
        }
        return newMedias;
    }

    public final void bindProduct(Product product) {
        // A null product leaves both the TalkWriteV4 and the product views unchanged.
        if (product != null) {
            getTalkWrite().setProductCode(product.getProductCode());
            getTalkWrite().setProduct(product);

            ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                    .load(NetworkConst.IMAGE_HOST + product.getProductImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .fitCenter()).into(productThumbnail);

            // Empty or null names are shown as "" rather than left as previous text.
            brandText.setText(TextUtils.isEmpty(product.getBrandName()) ? "" : product.getBrandName());
            productNameText.setText(TextUtils.isEmpty(product.getLineName()) ? "" : product.getLineName());
            productColorText.setText(!TextUtils.isEmpty(product.getProductName()) ? product.getProductName() : "");
        }
    }
}
