/*
 * Runs the screen for writing a new free-talk post or editing an existing one: category, title,
 * body, hashtags, photos or a video, and related products. Everything the user enters ends up in
 * one TalkWriteV4 object, reached through getTalkWrite; setResponseTalkData copies that object
 * back into the views when saved data is shown. onCreate reads the intent extras and builds the
 * views and listeners through initViews, setListeners and setupRelationList, then may ask the
 * server for a saved draft or the post being edited. Photos arrive from a gallery fragment or from
 * CameraActivity; a chosen video first passes through ShortClipEditFragment, and both fragments
 * are shown in clSupportContainer. On submit, the forbidden-word check runs first, then any media
 * not yet on the server is uploaded through MediaUploader, or the JSON of the model is sent
 * directly.
 */
package com.alvobex.colortailor.ui.activity.talk.write;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.alvobex.colortailor.module.network.gson.TalkWriteV4;
import com.alvobex.colortailor.ui.activity.camera.CameraActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.MediaAddThumbnailAdapter;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductListAdapter;
import com.alvobex.colortailor.ui.common.camera2.CameraType;
import com.alvobex.colortailor.utils.EditTextBackPress;
import com.alvobex.colortailor.vo.SimpleImage;
import com.google.android.flexbox.FlexboxLayout;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import unnamed.FreeTalkTagTouchListener;
import unnamed.FreeTalkAddMediaClickListener;
import unnamed.FreeTalkVideoAddClickListener;
import unnamed.FreeTalkAddProductClickListener;
import unnamed.FreeTalkTempLoadCallback;
import unnamed.FreeTalkWriteClickListener;
import unnamed.FreeTalkRelationRemoveListener;
import unnamed.FreeTalkUploadCallback;
import unnamed.FreeTalkSubmitCallback;
import unnamed.FreeTalkPickImageClickListener;
import unnamed.CameraPermissionClickListener;
import unnamed.FreeTalkWriteDismissListener;
import unnamed.FreeTalkWritePermissionClickListener;
import unnamed.FreeTalkWriteVideoClickListener;
import unnamed.FreeTalkSaveTempClickListener;
import unnamed.FreeTalkDiscardClickListener;
import unnamed.MediaUploader;
import unnamed.BaseActivity;
import unnamed.AppConstants;
import unnamed.FreeTalkWriteTouchListener;
import unnamed.WriteDialogDismissListener;
import unnamed.DialogCancelClickListener;
import unnamed.FreeTalkScrollRunnable;
import unnamed.FreeTalkMessageRunnable;
import unnamed.ConvertUtils;
import unnamed.FreeTalkWriteCloseRegisterClickListener;
import unnamed.FreeTalkCategoryListener;
import unnamed.GalleryFragment;
import unnamed.FreeTalkWriteFocusListener;
import unnamed.FreeTalkTextWatcher;
import unnamed.FreeTalkWriteTextWatcher;
import unnamed.FreeTalkWriteHashTagAreaClickListener;
import unnamed.FreeTalkHashTagFilter;
import unnamed.ShortClipEventListener;
import unnamed.ShortClipEditFragment;
import unnamed.TagWriteTextWatcher;
import unnamed.FreeTalkWriteKeyListener;
import unnamed.FreeTalkWriteBackPressListener;
import unnamed.FreeTalkWriteHashTagSubmitClickListener;

public class FreeTalkWriteActivity extends BaseActivity implements GalleryFragment.OnImageChosenListener, ShortClipEditFragment.ShortClipEditListener, ShortClipEventListener {


    /**
     * Assigned to this in onCreate; dialogs and the hashtag chip TextViews use it, so it is null
     * before onCreate runs.
     */
    public Context mContext;

    /**
     * A new uploader is created on each uploadMedia call; cancelUpload only cancels it when one
     * exists.
     */
    public MediaUploader mediaUploader;

    /**
     * Set by sendTalkRequest, so it stays null until a register, temp-save or modify request has
     * been sent.
     */
    public Call<Integer> uploadTalkCall;

    /**
     * Read from the intent in onCreate; a draft or the post being edited is loaded only when this
     * is non-empty.
     */
    public String articleNo;
    public boolean useTempData = false; // 임시저장 데이터 사용
    /**
     * Both flags are read once in onCreate. loadTempArticle does nothing unless at least one is
     * true. modify also sends the back key to showCancelDialog and makes sendTalkRequest use the
     * modify action.
     */
    public boolean modify = false; // 수정

    public TalkWriteV4 talkWrite;     // API 에 전달될 데이터
    /**
     * Fetched again from the system service before each use, so no method depends on an earlier
     * assignment.
     */
    public InputMethodManager inputMethodManager;
    public Toast toast;
    public String lastInputText;
    public TextView addPhotoText;
    public TextView addVideoText;
    public TextView mediaAddInfoText;
    public RecyclerView thumbnailRecycler;
    public MediaAddThumbnailAdapter thumbnailAdapter;
    /**
     * Like the other listener fields, each is built once per activity with a reference back to
     * this activity; setListeners or initViews attaches it to its view.
     */
    public final View.OnClickListener addMediaClickListener = new FreeTalkAddMediaClickListener(this);
    public final View.OnClickListener addVideoClickListener = new FreeTalkVideoAddClickListener(this);
    /**
     * Set by openGallery and openCamera. choosImage and onActivityResult call equals on it, so one
     * of those two methods must run before a gallery or camera result arrives.
     */
    public String pendingMediaType;
    /**
     * sendTalkRequest reads this only for new posts, mapping true to TempYn "Y" and false to "N";
     * edits ignore it.
     */
    public boolean tempSave;
    public ScrollView scrollView;
    public ConstraintLayout talkWriteArea;
    public ImageView closeButton;
    public TextView registText;
    public View regCheckView;

    public RadioGroup categoryGroup;
    public RadioButton dailyRadio;
    public RadioButton questionRadio;
    public RadioButton infoRadio;
    public TextView selectCategoryText;
    public ImageView titleIcon;
    public EditText titleEdit;
    public ImageView detailIcon;
    public EditText detailEdit;
    public TextView detailLengthText;
    public ImageView hashtagIcon;
    public ConstraintLayout hashTagArea;
    public Group hashTagHintGroup;
    public FlexboxLayout hashTagFlexbox;
    public ConstraintLayout hashTagInputLayout;
    public EditTextBackPress hashTagEdit;
    public TextView hashTagConfirmButton;
    /**
     * The working tag list. refreshHashTags passes this list to the model's setTags, and
     * removeHashTag and setResponseTalkData change it before a refresh.
     */
    public List<String> hashTags = new ArrayList<>();
    /**
     * Text to put back in the hashtag input. showHashTagInput sets it; hideHashTagInput and
     * refreshHashTags reset it to "".
     */
    public String hashTagInput = "";
    public int maxMediaCount = 10;
    public ConstraintLayout supportContainer;
    /**
     * Non-null only while the video editor is open. onBackPressed and videoTrimDone call into it
     * when ShortClipEditFragment is the fragment in the container.
     */
    public ShortClipEditFragment shortClipEditor = null;
    /**
     * openVideoEditor resets this to false; videoTrimDone then stores the editor's modify flag.
     */
    public boolean videoTrimmed = false;
    public File videoFile; // 업로드 된 동영상의 보관 파일

    public final View.OnTouchListener writeTouchListener = new FreeTalkWriteTouchListener(this);
    public final View.OnClickListener writeClickListener = new FreeTalkWriteCloseRegisterClickListener(this);

    public final View.OnClickListener categoryClickListener = new FreeTalkCategoryListener(this);

    public final View.OnFocusChangeListener focusListener = new FreeTalkWriteFocusListener(this);

    public final TextWatcher titleTextWatcher = new FreeTalkTextWatcher(this);
    public final TextWatcher detailTextWatcher = new FreeTalkWriteTextWatcher(this);

    public RecyclerView relationRecycler;
    public RelationProductListAdapter relationAdapter;
    public View.OnClickListener tagAreaClickListener = new FreeTalkWriteHashTagAreaClickListener(this);
    /**
     * Android applies these filters in array order: first the 16-character cap, then
     * FreeTalkHashTagFilter on what remains.
     */
    public final InputFilter[] hashTagFilters = new InputFilter[]{new InputFilter.LengthFilter(16), new FreeTalkHashTagFilter(this)};
    public TextWatcher hashTagTextWatcher = new TagWriteTextWatcher(this);
    public final EditTextBackPress.OnBackPressListener hashTagBackPressListener = new FreeTalkWriteBackPressListener(this);
    public final View.OnClickListener hashTagSubmitListener = new FreeTalkWriteHashTagSubmitClickListener(this);

    public final View.OnClickListener addProductClickListener = new FreeTalkAddProductClickListener(this);

    /**
     * Creates the model on first use, so every caller that goes through this getter gets a
     * non-null object.
     */
    public final TalkWriteV4 getTalkWrite() {
        if (talkWrite == null) {
            talkWrite = new TalkWriteV4();
        }
        return talkWrite;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // startRender comes before super.onCreate and endRender comes last, so the measured
        // CREATED span covers the layout inflation and view setup.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_free_write);

        mContext = this;

        // A missing extra gives null for the article number and false for both flags.
        articleNo = getIntent().getStringExtra("intent_talk_write_article_no");
        useTempData = getIntent().getBooleanExtra("intent_talk_write_use_temp_data", false);
        modify = getIntent().getBooleanExtra("intent_talk_write_modify", false);

        // Must come before loading, because setResponseTalkData writes into the views found here.
        initViews();

        if (!TextUtils.isEmpty(articleNo)) {
            // If checkPermissions returns false, nothing is loaded here;
            // onRequestPermissionsResult loads for request code 1 when the permission is granted.
            if (checkPermissions()) {
                // 권한 확인 후 화면 데이터 채우기
                loadTempArticle();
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
        // Sends the screen-view event on every resume, not only on first creation.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_123), getString(R.string.page_123));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * With write true the media is new and local. A bitmap is decoded at half width and half
     * height (inSampleSize 2, so 4000x3000 becomes 2000x1500), and a Media is appended to the
     * model. With write false the Media is already in the model, as when setResponseTalkData shows
     * server data, so only the thumbnail grid is updated.
     */
    public void addMediaThumbnail(String path, String thumbnail, String mediaType, boolean write) {
        Bitmap bitmap = null;
        if (write) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 2;
            // For a video the preview comes from the separate thumbnail file; for a photo the
            // photo file itself is decoded.
            if (mediaType.equals(AppConstants.BASIC_VIDEO)) {
                bitmap = BitmapFactory.decodeFile(thumbnail, options);
            } else {
                bitmap = BitmapFactory.decodeFile(path, options);
            }
            Media media = new Media();
            media.setMediaType(mediaType);
            media.setLocalBitmap(bitmap);
            media.setLocalMediaPath(path);
            getTalkWrite().getMedias().add(media);
        }

        // Hides the "add media" notice and shows the grid, since at least one item is about to be
        // shown.
        mediaAddInfoText.setVisibility(View.GONE);
        thumbnailRecycler.setVisibility(View.VISIBLE);
        // The adapter gets a thumbnail path only for videos; photos pass "" and use path.
        if (mediaType.equals(AppConstants.BASIC_VIDEO)) {
            thumbnailAdapter.addUrlString(path, thumbnail, mediaType);
        } else {
            thumbnailAdapter.addUrlString(path, "", mediaType);
        }

        // Runs after every add, though the register rule in updateSubmitState looks only at
        // category, title and body.
        updateSubmitState();
    }

    /**
     * 갤러리에서 이미지 선택된 경우 호출
     */
    @Override
    public void choosImage(List<SimpleImage> images) {
        // Closes the GalleryFragment first: onBackPressed finds it in clSupportContainer and
        // removes it.
        onBackPressed();

        // An empty selection just closes the gallery. For a video only the first item is used and
        // it goes to the editor; for photos each item becomes a new local media.
        if (images.size() > 0) {
            if (pendingMediaType.equals(AppConstants.BASIC_VIDEO)) {
                openVideoEditor(images.get(0).getImageUrl());
            } else { // image
                for (SimpleImage image : images) {
                    addMediaThumbnail(image.getImageUrl(), "", pendingMediaType, true);
                }
            }
        }
    }

    @Override
    public void videoTrimDone(List<SimpleImage> files, boolean hasAudio, boolean modify) {
        videoTrimmed = modify;
        try {
            // Item 0 is read as the video and item 1 as its thumbnail. If the list holds fewer
            // than two, the exception is caught and printed, no media is added, and the editor is
            // still closed below.
            String path = files.get(0).getImageUrl();
            String thumbnail = files.get(1).getImageUrl();
            addMediaThumbnail(path, thumbnail, AppConstants.BASIC_VIDEO, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onBackPressed must run while shortClipEditor is still set, because it finds
        // ShortClipEditFragment in the container and calls shortClipEditor.onBackPressed; the
        // field is cleared only after that.
        shortClipEditor.destroy();
        onBackPressed();
        shortClipEditor = null;
    }

    @Override
    public void sendEventShortClipEdit(boolean video, int currentPosition) {

    }

    @Override
    public void sendEventShortClipEdit(boolean start, int currentPosition, float percent) {
        boolean isTrimStart = start && currentPosition <= 0 && percent > 0;
        boolean isTrimCancel = !start && currentPosition <= 0 && percent > 0;
        boolean isTrimSeek = !start && currentPosition > 0 && percent <= 0;
        boolean isTrimUpdate = start && currentPosition <= 0 && percent <= 0;
        boolean isTrimDrag = !start && currentPosition > 0 && percent > 0;
        boolean isTrimComplete = start && currentPosition > 0 && percent > 0;

        if (isTrimStart) {
        } else if (isTrimCancel) {
        } else if (isTrimSeek) {
        } else if (isTrimUpdate) {
        } else if (isTrimDrag) {
        } else if (isTrimComplete) {
        }
    }

    /**
     * Returns true only when the hashtag input was not GONE, after hiding its keyboard and input.
     * onBackPressed uses the result to treat that back press as handled.
     */
    public boolean closeTagBox() {
        boolean result = (hashTagInputLayout.getVisibility() != View.GONE);
        if (result) {
            hideKeyboard(hashTagEdit);
            hideHashTagInput();
        }
        return result;
    }

    /**
     * Any view in the window gives a usable token, so the root layout's token hides the keyboard
     * no matter which field has focus.
     */
    public void hideAllSoftKeyboard() {
        closeTagBox();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.clTalkFreeWrite).getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 belongs to CameraActivity, started by openCamera. A returned video URL
        // opens the trim editor; a photo URL is added straight away as local media.
        if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
            String url = data.getStringExtra("imageUrl");
            if (pendingMediaType.equals(AppConstants.BASIC_VIDEO)) {
                openVideoEditor(url);
            } else {
                addMediaThumbnail(url, "", pendingMediaType, true);
            }
        } else if (requestCode == 2 && resultCode == RESULT_CANCELED && null != data) {
            int count = data.getIntExtra("added_image",0);
            String cameraType = data.getStringExtra("cameraType");
            openGallery(count,cameraType);
        }

        // This check is separate from the request-code-2 branch above. A list of related products
        // under "key_relation_product" replaces both the model's list and the adapter's list; a
        // failed cast is caught and leaves both unchanged.
        if (resultCode == RESULT_OK && requestCode == 5966 && data != null) {
            ArrayList list = null;
            try {
                list = (ArrayList) data.getSerializableExtra("key_relation_product");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                getTalkWrite().setRelationProducts(list);
                relationAdapter.setRelationProductsList(list);
                relationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles the back key in this order: close the gallery, let the video editor handle it, close
     * the hashtag input, then on edits ask to cancel, on new posts with content offer a temp save,
     * and otherwise log an event and finish.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragmentGallery = fragmentManager.findFragmentById(R.id.clSupportContainer);

        if (fragmentGallery instanceof GalleryFragment) {
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // the activity's state has been saved.
            fragmentManager.beginTransaction().remove(fragmentGallery).commitAllowingStateLoss();
            supportContainer.setVisibility(View.GONE);
        } else if (fragmentGallery instanceof ShortClipEditFragment) {
            // The editor returns true when it handled the press itself; only on false is the
            // fragment removed and the container hidden.
            boolean preview = shortClipEditor.onBackPressed();
            if (!preview) {
                fragmentManager.beginTransaction().remove(fragmentGallery).commitAllowingStateLoss();
                supportContainer.setVisibility(View.GONE);
            }
        } else if (!closeTagBox()) {
            if (modify) {
                showCancelDialog();
            } else {
                if (hasUnsavedContent()) {
                    showSaveTempDialog();
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_228));
                    finish();
                }
            }
        }
    }

    /**
     * Removes the tapped thumbnail's Media from the model by matching paths, then shows the grid
     * or the empty notice depending on whether any media is left.
     */
    @Override
    public void onClick(Media media) {
        int size = getTalkWrite().getMedias().size();
        for (int i = 0; i < size; i++) {
            if (getTalkWrite().getMedias().get(i) == null) continue;
            String localPath = getTalkWrite().getMedias().get(i).getLocalMediaPath();
            // Media loaded from the server has no local path. It is matched on the full URL that
            // setResponseTalkData built: IMAGE_HOST plus the thumbnail URL for a video, or the
            // media URL otherwise. The video test uses the tapped item's type.
            if (TextUtils.isEmpty(localPath)) {
                String mediaUrl;
                if (AppConstants.BASIC_VIDEO.equals(media.getMediaType())) {
                    mediaUrl = NetworkConst.IMAGE_HOST + getTalkWrite().getMedias().get(i).getThumbnailImageUrl();
                } else {
                    mediaUrl = NetworkConst.IMAGE_HOST + getTalkWrite().getMedias().get(i).getMediaUrl();

                }

                if (media.getMediaUrl().equals(mediaUrl)) {
                    getTalkWrite().getMedias().remove(i);
                    // Only the first match is removed. The break also stops the loop before the
                    // index can run past the shortened list.
                    break;
                }
            } else {
                if (media.getMediaUrl().equals(localPath)) {
                    getTalkWrite().getMedias().remove(i);
                    break;
                }

            }
        }

        if (getTalkWrite().getMedias().size() > 0) {
            mediaAddInfoText.setVisibility(View.GONE);
            thumbnailRecycler.setVisibility(View.VISIBLE);
        } else {
            mediaAddInfoText.setVisibility(View.VISIBLE);
            thumbnailRecycler.setVisibility(View.GONE);
        }
        updateSubmitState();
    }

    /**
     * 임시 자유톡 글 읽기
     */
    public final void loadTempArticle() {
        // Sends articleNo and the two flags as "Y" or "N"; for example, useTempData true and
        // modify false send "Y", "N".
        if (!useTempData && !modify) return;
        NetworkHelper.getInstance().connect("callFreeTalkTempAndMod", new FreeTalkTempLoadCallback(this), articleNo, useTempData ? "Y" : "N", !modify ? "N" : "Y");
    }

    public final void initViews() {
        talkWriteArea = findViewById(R.id.clTalkWriteArea);

        supportContainer = findViewById(R.id.clSupportContainer);

        closeButton = findViewById(R.id.ivClose);
        scrollView = findViewById(R.id.svTalkWrite);

        categoryGroup = findViewById(R.id.rgCategory);
        dailyRadio = findViewById(R.id.rbCategoryDaily);
        questionRadio = findViewById(R.id.rbCategoryQuestion);
        infoRadio = findViewById(R.id.rbCategoryInfo);
        selectCategoryText = findViewById(R.id.tvSelectCategory);
        titleIcon = findViewById(R.id.ivTitle);
        titleEdit = findViewById(R.id.etTitle);
        detailIcon = findViewById(R.id.ivDetail);
        detailEdit = findViewById(R.id.etDetail);
        detailLengthText = findViewById(R.id.tvDetailLength);
        hashtagIcon = findViewById(R.id.ivHashtag);
        hashTagArea = findViewById(R.id.clHashTagArea);
        hashTagFlexbox = findViewById(R.id.fbHashTag);
        hashTagHintGroup = findViewById(R.id.groupHashTagHint);
        hashTagInputLayout = findViewById(R.id.clHahsTagInput);
        hashTagEdit = findViewById(R.id.etHashTag);
        hashTagConfirmButton = findViewById(R.id.tvHashTagConfirmBtn);
        addVideoText = findViewById(R.id.tvAddVideo);
        addPhotoText = findViewById(R.id.tvAddPhoto);
        mediaAddInfoText = findViewById(R.id.tvMediaAddInfo);
        thumbnailRecycler = findViewById(R.id.rvUploadThumbnail);
        // A three-column grid starts empty and hidden until the first media is added. Nested
        // scrolling is turned off so the grid moves with the outer ScrollView.
        thumbnailAdapter = new MediaAddThumbnailAdapter(new ArrayList<>(), this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        thumbnailRecycler.setNestedScrollingEnabled(false);
        thumbnailRecycler.setAdapter(thumbnailAdapter);
        thumbnailRecycler.setLayoutManager(gridLayoutManager);
        thumbnailRecycler.setVisibility(View.GONE);

        // addProductText has to be found here, because setListeners, called at the end of this
        // method, attaches its listener.
        addProductText = findViewById(R.id.tvAddProduct);
        relationRecycler = findViewById(R.id.rvRelationProduct);
        // Related products are shown in a single horizontal row.
        relationRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        registText = findViewById(R.id.tvRegist);

        regCheckView = findViewById(R.id.vRegCheck);

        // Runs last, because every view field used in setListeners must already be assigned.
        setListeners();
    }

    public final void setListeners() {
        talkWriteArea.setOnTouchListener(writeTouchListener);

        closeButton.setOnClickListener(writeClickListener);
        registText.setOnClickListener(writeClickListener);
        // Registering starts disabled; updateSubmitState turns it on once the required fields are
        // filled.
        registText.setEnabled(false);
        // regCheckView uses the same click listener as the close and register controls.
        regCheckView.setOnClickListener(writeClickListener);

        // Starts with no category selected, so the user must pick one before updateSubmitState
        // allows registering.
        categoryGroup.clearCheck();
        dailyRadio.setOnClickListener(categoryClickListener);
        questionRadio.setOnClickListener(categoryClickListener);
        infoRadio.setOnClickListener(categoryClickListener);

        titleEdit.setOnFocusChangeListener(focusListener);
        titleEdit.addTextChangedListener(titleTextWatcher);
        detailEdit.setOnFocusChangeListener(focusListener);
        detailEdit.addTextChangedListener(detailTextWatcher);

        // The hashtag confirm button starts disabled.
        hashTagConfirmButton.setEnabled(false);
        hashTagArea.setOnClickListener(tagAreaClickListener);
        hashTagEdit.setFilters(hashTagFilters);
        hashTagEdit.addTextChangedListener(hashTagTextWatcher);
        hashTagEdit.setOnKeyListener(hashTagKeyListener);
        hashTagEdit.setOnBackPressListener(hashTagBackPressListener);
        hashTagConfirmButton.setOnClickListener(hashTagSubmitListener);

        addPhotoText.setOnClickListener(addMediaClickListener);
        addVideoText.setOnClickListener(addVideoClickListener);
        addProductText.setOnClickListener(addProductClickListener);

        setupRelationList();
    }

    /**
     * Creates the relation adapter after initViews has found relationRecycler. Item clicks go to
     * FreeTalkRelationRemoveListener.
     */
    public final void setupRelationList() {
        relationAdapter = new RelationProductListAdapter(this);
        relationAdapter.setOnItemClickListener(new FreeTalkRelationRemoveListener(this));
        relationRecycler.setAdapter(relationAdapter);
    }


    /**
     * 작성 중인 내용이 있는지 여부
     */
    public final boolean hasUnsavedContent() {
        // Checks the model, not the views. Any category, title, body, tag, media or related
        // product counts as unsaved content, and null lists count as empty.
        return !TextUtils.isEmpty(getTalkWrite().getArticleSubType())
                || !TextUtils.isEmpty(getTalkWrite().getTitle())
                || !TextUtils.isEmpty(getTalkWrite().getHeader())
                || (getTalkWrite().getTags() != null && getTalkWrite().getTags().size() > 0)
                || (getTalkWrite().getMedias() != null && getTalkWrite().getMedias().size() > 0)
                || (getTalkWrite().getRelationProducts() != null && getTalkWrite().getRelationProducts().size() > 0)

                ;
    }

    /**
     * API로부터 받아온 데이터를 화면에 표현
     */
    public void setResponseTalkData() {
        // A local variable with the same name as the field, holding the same object as
        // getTalkWrite.
        TalkWriteV4 talkWrite = getTalkWrite();
        if (!TextUtils.isEmpty(talkWrite.getArticleSubType())) {
            // "D", "Q" and "I" check the daily, question and info buttons. Any other non-empty
            // code checks none, but the "select a category" prompt is still hidden.
            switch (talkWrite.getArticleSubType()) {
                case "D":
                    dailyRadio.setChecked(true);
                    break;
                case "Q":
                    questionRadio.setChecked(true);
                    break;
                case "I":
                    infoRadio.setChecked(true);
                    break;
            }
            selectCategoryText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(talkWrite.getTitle())) {
            titleEdit.setText(talkWrite.getTitle());
        }

        if (!TextUtils.isEmpty(talkWrite.getHeader())) {
            detailEdit.setText(talkWrite.getHeader());
        }

        // Saved tags are appended to hashTags without clearing it first, then drawn as chips and
        // the hint is hidden.
        if (talkWrite.getTags() != null && talkWrite.getTags().size() > 0) {
            for (String tag : talkWrite.getTags()) {
                hashTags.add(tag);
            }
            refreshHashTags();
            hashTagEdit.setText("");
            hashTagHintGroup.setVisibility(View.GONE);
        }

        // write is false because these Media objects are already in the model. A video shows its
        // thumbnail URL as both path and thumbnail, and onClick matches on that same URL when it
        // is removed.
        if (talkWrite.getMedias() != null && talkWrite.getMedias().size() > 0) {
            for (Media media : talkWrite.getMedias()) {
                if (AppConstants.BASIC_VIDEO.equalsIgnoreCase(media.getMediaType())) {
                    String path = NetworkConst.IMAGE_HOST + media.getThumbnailImageUrl();
                    addMediaThumbnail(path, path, media.getMediaType(), false);
                } else {
                    String path = NetworkConst.IMAGE_HOST + media.getMediaUrl();
                    addMediaThumbnail(path, "", media.getMediaType(), false);
                }
            }
        }

        if (talkWrite.getRelationProducts() != null) {
            relationAdapter.setRelationProductsList(talkWrite.getRelationProducts());
            relationAdapter.notifyDataSetChanged();
        }

        updateSubmitState();
    }

    public final void updateSubmitState() {
        // Registering needs a category, a title and a body longer than 19 characters: a
        // 19-character body keeps it disabled and a 20-character body enables it. regCheckView is
        // shown only while registering is disabled.
        boolean enabled = !TextUtils.isEmpty(getTalkWrite().getArticleSubType()) && !TextUtils.isEmpty(getTalkWrite().getTitle()) && !TextUtils.isEmpty(getTalkWrite().getHeader()) && getTalkWrite().getHeader().length() > 19;

        registText.setEnabled(enabled);
        regCheckView.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    public final void clearEditFocus() {
        titleEdit.clearFocus();
        detailEdit.clearFocus();
    }

    // 해시태그 입력 영역 숨김
    public final void hideHashTagInput() {
        hashTagInputLayout.setVisibility(View.GONE);
        hashTagArea.setSelected(false);
        hashTagEdit.setText("");
        hashTagInput = "";
    }

    /**
     * Each chip gets its own listener instance.
     */
    public final View.OnTouchListener createTagTouchListener()
    {
        return new FreeTalkTagTouchListener(this);
    }

    // 해시태그를 펼쳐서 FlexLayout에 추가
    public final void refreshHashTags() {
        getTalkWrite().setTags(hashTags);
        hashTagInput = "";

        hashTagFlexbox.removeAllViews();
        String item = "";
        for (int i = 0; i < hashTags.size(); i++) {
            TextView text = new TextView(mContext);
            item = hashTags.get(i);

            text.setText(item);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            text.setBackgroundResource(R.drawable.talk_write_hashtag_bg);
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tag_close, 0);
            text.setCompoundDrawablePadding(ConvertUtils.DpToPixel(mContext, 8));
            text.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));

            text.setOnTouchListener(createTagTouchListener());

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ConvertUtils.DpToPixel(mContext, 8);
            layoutParams.bottomMargin = ConvertUtils.DpToPixel(mContext, 8);
            text.setLayoutParams(layoutParams);

            hashTagFlexbox.addView(text);
        }
    }


    public final View.OnKeyListener hashTagKeyListener = new FreeTalkWriteKeyListener(this);

    /**
     * Removes only the first entry equal to item; a tag that is not in the list changes nothing
     * except the redraw below.
     */
    public final void removeHashTag(String item) {
        int selectedIndex = -1;
        for (String hashTag : hashTags) {
            if (hashTag.equals(item)) {
                selectedIndex = hashTags.indexOf(hashTag);
                break;
            }
        }
        if (selectedIndex >= 0) {
            hashTags.remove(selectedIndex);
        }

        // The hint shows again only when the last tag has been removed.
        if (hashTags.size() == 0) {
            hashTagHintGroup.setVisibility(View.VISIBLE);
        } else {
            hashTagHintGroup.setVisibility(View.GONE);
        }

        refreshHashTags();
    }

    /**
     * Turns each run of three spaces into two, working left to right without overlap; for example,
     * five spaces become four in one call. When text changes, the cursor moves to the end and a
     * notice is shown. setText fires the field's text watchers again.
     */
    public final void replaceDoubleSpaces(Editable s, EditText editText) {
        String replaced = s.toString().replaceAll("   ", "  ");
        if (!s.toString().equals(replaced)) {
            editText.setText(replaced);
            editText.setSelection(editText.getText().length());
            showMessage(getString(R.string.desc_talk_35));
        }
    }

    /**
     * Same pattern for blank lines: each "\n\n\n" becomes "\n\n", so at most one empty line stays
     * between paragraphs for one pass.
     */
    public final void replaceTripleNewlines(Editable s, EditText editText) {
        String replaced = s.toString().replaceAll("\n\n\n", "\n\n");
        if (!s.toString().equals(replaced)) {
            editText.setText(replaced);
            editText.setSelection(editText.getText().length());
            showMessage(getString(R.string.desc_talk_35));
        }
    }

    /**
     * Removes only the last character when the text is over maxLength. With maxLength 10, an
     * 11-character text becomes 10; a 13-character text becomes 12 in one call. Returns true only
     * when it cut something.
     */
    public final boolean limitHashTagLength(int maxLength, CharSequence s, EditText editText, String message) {
        if (s.length() > maxLength) {
            showMessage(message);
            String text = s.toString();
            String truncated = text.substring(0, text.length() - 1);
            editText.setText(truncated);
            editText.setSelection(truncated.length());
            return true;
        }
        return false;
    }

    /**
     * Puts hashTag in the input with the cursor at its end, asks for the keyboard, and scrolls the
     * hashtag icon into view.
     */
    public final void showHashTagInput(String hashTag) {
        hashTagInput = hashTag;
        hashTagInputLayout.setVisibility(View.VISIBLE);
        hashTagArea.setSelected(true);
        hashTagEdit.requestFocus();
        hashTagEdit.setText(hashTagInput);
        hashTagEdit.setSelection(hashTagInput.length());

        // SHOW_IMPLICIT asks for the keyboard without forcing it, and requestFocus above makes the
        // hashtag field its target.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(hashTagEdit, InputMethodManager.SHOW_IMPLICIT);

        scrollToView(hashtagIcon, scrollView, 0);
    }

    public final void hideKeyboard(View view) {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only request code 1 is handled. If the first permission is granted, a draft or edit is
        // loaded when a flag asks for it. An empty result, such as a cancelled request, or a
        // denial closes the screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (useTempData || modify) {
                        loadTempArticle();
                    }
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Uses the shared three-row dialog_default layout: pick from the gallery, take a photo,
     * cancel. Any exception while building the dialog is only printed, so no dialog appears.
     */
    public final void showPickImageDialog() {
        try {
            AlertDialog.Builder dialog;
            dialog = new AlertDialog.Builder(mContext);
            LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View serviceView = factory.inflate(R.layout.dialog_default, null);
            dialog.setView(serviceView);
            dialog.setCancelable(true);

            TextView firstItemText = serviceView.findViewById(R.id.tvItem1st);
            final TextView secondItemText = serviceView.findViewById(R.id.tvItem2nd);
            final TextView cancelButton = serviceView.findViewById(R.id.tvItemCancel);

            firstItemText.setText(getString(R.string.talk_write_get_image));
            secondItemText.setText(getString(R.string.talk_write_take_photo));
            cancelButton.setText(getString(R.string.button_cancel_text));

            final AlertDialog alertDialog = dialog.create();
            final Window window = alertDialog.getWindow();
            // The window background is made transparent so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.show();
            // The font is changed after show, once the dialog's views exist.
            GlobalApplication.getInstance().changeDialogFont(alertDialog);

            firstItemText.setOnClickListener(new FreeTalkPickImageClickListener(this, alertDialog));
            secondItemText.setOnClickListener(new CameraPermissionClickListener(this, alertDialog));
            cancelButton.setOnClickListener(new FreeTalkWriteDismissListener(this, alertDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dialog pattern as the photo picker; the two rows pick a video or record one.
     */
    public final void showPickVideoDialog() {
        try {
            AlertDialog.Builder dialog;
            dialog = new AlertDialog.Builder(mContext);
            LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View serviceView = factory.inflate(R.layout.dialog_default, null);

            dialog.setView(serviceView);
            dialog.setCancelable(true);

            TextView firstItemText = serviceView.findViewById(R.id.tvItem1st);
            final TextView secondItemText = serviceView.findViewById(R.id.tvItem2nd);
            final TextView cancelButton = serviceView.findViewById(R.id.tvItemCancel);

            firstItemText.setText(getString(R.string.talk_write_get_video));
            secondItemText.setText(getString(R.string.talk_write_take_video));
            cancelButton.setText(getString(R.string.button_cancel_text));

            final AlertDialog alertDialog = dialog.create();
            final Window window = alertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.show();
            GlobalApplication.getInstance().changeDialogFont(alertDialog);

            firstItemText.setOnClickListener(new FreeTalkWritePermissionClickListener(this, alertDialog));
            secondItemText.setOnClickListener(new FreeTalkWriteVideoClickListener(this, alertDialog));
            cancelButton.setOnClickListener(new DialogCancelClickListener(this, alertDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown on back press for a new post with content. The rows save a temp draft, discard, or
     * cancel.
     */
    public final void showSaveTempDialog() {
        try {
            AlertDialog.Builder dialog;
            dialog = new AlertDialog.Builder(mContext);
            LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View serviceView = factory.inflate(R.layout.dialog_default, null);
            dialog.setView(serviceView);
            dialog.setCancelable(true);

            TextView firstItemText = serviceView.findViewById(R.id.tvItem1st);
            TextView secondItemText = serviceView.findViewById(R.id.tvItem2nd);
            TextView cancelButton = serviceView.findViewById(R.id.tvItemCancel);

            firstItemText.setText(getString(R.string.talk_write_save_temp_data));
            secondItemText.setText(getString(R.string.talk_write_cancel));
            cancelButton.setText(getString(R.string.button_cancel_text));

            final AlertDialog alertDialog = dialog.create();
            final Window window = alertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.show();
            GlobalApplication.getInstance().changeDialogFont(alertDialog);

            firstItemText.setOnClickListener(new FreeTalkSaveTempClickListener(this, alertDialog));
            secondItemText.setOnClickListener(new FreeTalkDiscardClickListener(this, alertDialog));
            cancelButton.setOnClickListener(new DialogCancelClickListener(this, alertDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showCancelDialog() {
        // 글수정의 경우 저장 다이얼로그 표시하지 않고 수정 취소 확인만 수행
        try {
            AlertDialog.Builder dialog;
            dialog = new AlertDialog.Builder(mContext);
            LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View serviceView = factory.inflate(R.layout.dialog_default, null);
            dialog.setView(serviceView);
            dialog.setCancelable(true);

            TextView firstItemText = serviceView.findViewById(R.id.tvItem1st);
            TextView secondItemText = serviceView.findViewById(R.id.tvItem2nd);
            TextView cancelButton = serviceView.findViewById(R.id.tvItemCancel);

            firstItemText.setText(getString(R.string.talk_write_cancel));
            // Only one action row and the cancel button remain.
            secondItemText.setVisibility(View.GONE);
            cancelButton.setText(getString(R.string.button_cancel_text));

            final AlertDialog alertDialog = dialog.create();
            final Window window = alertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.show();
            GlobalApplication.getInstance().changeDialogFont(alertDialog);

            firstItemText.setOnClickListener(new WriteDialogDismissListener(this, alertDialog));
            cancelButton.setOnClickListener(new DialogCancelClickListener(this, alertDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records the media type for choosImage and adds a GalleryFragment over the form.
     * onBackPressed removes it and hides the container again.
     */
    public final void openGallery(int count, String type) {
        supportContainer.setVisibility(View.VISIBLE);
        pendingMediaType = type;
        GalleryFragment fragment = GalleryFragment.newInstance(count, type, getString(R.string.talk_category_free));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.clSupportContainer, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Starts CameraActivity with request code 2, which onActivityResult handles. The count sent as
     * "added_image" comes back on cancel to reopen the gallery.
     */
    public final void openCamera(int count,String type)
    {
        pendingMediaType = type;
        Intent intent = new Intent(FreeTalkWriteActivity.this,CameraActivity.class);
        if(type.equals(AppConstants.BASIC_VIDEO))
        {
            intent.putExtra("added_image",count);
            intent.putExtra("cameraType", CameraType.VIDEO);
        }
        else {
            intent.putExtra("added_image",count);
            intent.putExtra("cameraType", CameraType.PICTURE);
        }
        startActivityForResult(intent,2);
    }

    /**
     * Keeps the fragment in shortClipEditor so the back key and videoTrimDone can reach it, and
     * starts each edit with videoTrimmed false.
     */
    public final void openVideoEditor(String path) {
        supportContainer.setVisibility(View.VISIBLE);
        shortClipEditor = new ShortClipEditFragment();
        shortClipEditor.setVideoPath(path);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.clSupportContainer, shortClipEditor);
        fragmentTransaction.commitAllowingStateLoss();
        videoTrimmed = false;
    }

    /**
     * Sends a media-scanner broadcast for the file's URI so the system media index picks it up.
     */
    public final void scanFile(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    public final void submitTalk() {
        // A forbidden word in the title or body stops submission with an alert, before the
        // progress indicator is shown.
        String forbiddenWord = findForbiddenWord();
        if (!TextUtils.isEmpty(forbiddenWord)) {
            GlobalApplication.getInstance().showAlert(mContext,getString(R.string.common_contains_forbidden_word), getString(R.string.common_register_again_except_forbidden_word));
            return;
        }

        progressBar(true, new FreeTalkWriteClickListener(this));

        // When some media has not been uploaded yet, it is uploaded first through
        // FreeTalkUploadCallback; otherwise the post is sent straight away.
        List<Media> mediaList = buildMediaList();
        if (mediaList.size() > 0) {
            uploadMedia(mediaList);
        } else {
            sendTalkRequest();
        }
    }

    public final String findForbiddenWord() {
        // Words come from the "urls" preference array. The title is checked before the body for
        // each word, so the first word in list order that matches is returned; "" means none
        // matched.
        for (String forbidden : preference.getStringArrayPref("urls")) {
            if (!TextUtils.isEmpty(getTalkWrite().getTitle()) && getTalkWrite().getTitle().contains(forbidden)) {
                return forbidden;
            }

            if (!TextUtils.isEmpty(getTalkWrite().getHeader()) && getTalkWrite().getHeader().contains(forbidden)) {
                return forbidden;
            }
        }
        return "";
    }

    /**
     * Collects only media without a file group id, meaning not yet on the server. Each one is
     * copied with its position in the model as localSort.
     */
    public final List<Media> buildMediaList() {
        List<Media> uploadList = new ArrayList<>();

        int size = getTalkWrite().getMedias().size();
        if (size > 0) {
            int index = 0;
            List<Media> mediaList = getTalkWrite().getMedias();
            for (int i = 0; i < size; i++) {
                if (TextUtils.isEmpty(mediaList.get(i).getFileGroupId())) {

                    Media media = new Media();
                    media.setMediaType(mediaList.get(i).getMediaType());
                    media.setLocalBitmap(mediaList.get(i).getLocalBitmap());
                    media.setLocalMediaPath(mediaList.get(i).getLocalMediaPath());
                    index = i;
                    media.setLocalSort(String.valueOf(index));

                    // A video adds a VIDEO_THUMBNAIL entry before its video entry, with the same
                    // bitmap, path and sort. For example, [uploaded photo, local video, local
                    // photo] becomes [thumb "1", video "1", photo "2"].
                    if (AppConstants.BASIC_VIDEO.equals(mediaList.get(i).getMediaType())) {
                        Media thumb = new Media();
                        thumb.setMediaType(AppConstants.VIDEO_THUMBNAIL);
                        thumb.setLocalBitmap(mediaList.get(i).getLocalBitmap());
                        thumb.setLocalMediaPath(mediaList.get(i).getLocalMediaPath());
                        thumb.setLocalSort(String.valueOf(index));
                        uploadList.add(thumb);
                    }

                    uploadList.add(media);
                }
            }
        }

        return uploadList;
    }

    public final void uploadMedia(List<Media> list) {
        // Each call replaces the previous uploader reference, so cancelUpload reaches only the
        // latest one.
        mediaUploader = new MediaUploader();
        mediaUploader.uploadFiles(this, list, new FreeTalkUploadCallback(this));
    }

    public final void sendTalkRequest() {
        String action;
        // Edits use the modify action and leave TempYn as it is; new posts set TempYn from
        // tempSave and use the register action.
        if (modify) {
            action = "callFreeTalkModifyV4";
        } else {
            if (tempSave) {
                getTalkWrite().setTempYn("Y");
            } else {
                getTalkWrite().setTempYn("N");
            }
            action = "callFreeTalkRegV4";
        }

        // The whole model, including tags, media and related products, is serialized with the
        // inherited gson as the JSON request body.
        String data = gson.toJson(getTalkWrite());
        RequestBody body = RequestBody.create(data, MediaType.parse("application/json"));

        // Kept so cancelUpload can cancel the talk request in flight.
        uploadTalkCall = NetworkHelper.getInstance().connect(action, new FreeTalkSubmitCallback(this), body);
    }

    /**
     * Stops any media upload and the post request. The progress indicator is turned off only when
     * a post request exists.
     */
    public final void cancelUpload() {
        if (mediaUploader != null) {
            mediaUploader.uploadCancel();
        }

        if (uploadTalkCall != null) {
            uploadTalkCall.cancel();
            progressOFF();
        }
    }

    /**
     * Adds each view's top to offset while walking up the parents until it reaches scrollView,
     * giving the view's y inside the scroll content. An icon at top 40 in a layout at top 300
     * gives 340. The scroll itself is posted 200 ms later.
     */
    public final void scrollToView(View view, ScrollView scrollView, int offset) {
        if (view != null && !view.equals(scrollView)) {
            offset += view.getTop();
            scrollToView((View) view.getParent(), scrollView, offset);

        } else if (scrollView != null) {
            final ScrollView finalScrollView = scrollView;
            final int finalOffset = offset;
            Handler h = new Handler();
            h.postDelayed(new FreeTalkScrollRunnable(this, finalScrollView, finalOffset), 200);
            return;
        }
    }

    /**
     * Posts the message to the current thread's Handler, so it runs after the current callback,
     * such as a text watcher, returns.
     */
    public final void showMessage(String text) {
        Handler handler = new Handler();
        handler.post(new FreeTalkMessageRunnable(this, text));
    }

    /**
     * Assigned in initViews and given addProductClickListener in setListeners.
     */
    public TextView addProductText;

}
