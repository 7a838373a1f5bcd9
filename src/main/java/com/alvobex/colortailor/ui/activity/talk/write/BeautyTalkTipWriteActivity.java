/*
 * Runs a screen for writing or editing a tip post. The post's header text, hashtags, photos or
 * videos and related products all go into one TalkWriteV4, which getTalkWrite creates on first
 * use. Media come from a gallery fragment or from the camera activity; a video first passes
 * through a trim fragment, and then each item is added to both the post and the thumbnail grid.
 * Submitting checks the header against stored blocked URLs, uploads the media that have no file
 * group id, and sends the post as JSON. Listener objects built with this activity reach its state
 * through the static accessors and helpers below.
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

import unnamed.TagBoxBackPressListener;
import unnamed.BeautyTalkTipAddClickListener;
import unnamed.TipWriteTouchListener;
import unnamed.PhotoAddClickListener;
import unnamed.AddVideoClickListener;
import unnamed.BeautyTalkTipRelationClickListener;
import unnamed.TempDataLoadCallback;
import unnamed.TipWriteClickListener;
import unnamed.UploadDoneCallback;
import unnamed.TalkWriteCallback;
import unnamed.RelationProductRemoveListener;
import unnamed.TipWritePermissionClickListener;
import unnamed.TipWriteCameraClickListener;
import unnamed.VideoGalleryClickListener;
import unnamed.MediaUploader;
import unnamed.BaseActivity;
import unnamed.VideoCameraClickListener;
import unnamed.AppConstants;
import unnamed.TipWriteDiscardClickListener;
import unnamed.BeautyTalkTipWriteDialogClickListener;
import unnamed.BeautyTalkTipWriteDismissListener;
import unnamed.ExitConfirmClickListener;
import unnamed.ConvertUtils;
import unnamed.WriteAreaTouchListener;
import unnamed.TipWriteDialogClickListener;
import unnamed.ScrollToRunnable;
import unnamed.GalleryFragment;
import unnamed.PostErrorRunnable;
import unnamed.TipWriteHeaderClickListener;
import unnamed.BeautyTalkTipFocusChangeListener;
import unnamed.TipWriteTextWatcher;
import unnamed.HashTagClickListener;
import unnamed.HashTagInputFilter;
import unnamed.ShortClipEventListener;
import unnamed.BeautyTalkTipTextWatcher;
import unnamed.BeautyTalkTipWriteKeyListener;
import unnamed.ShortClipEditFragment;

/**
 * Gets gallery picks through choosImage, finished trims through videoTrimDone and trim edit events
 * through sendEventShortClipEdit. The two fragments share the clSupportContainer view, and
 * onBackPressed removes whichever of them is on top.
 */
public class BeautyTalkTipWriteActivity extends BaseActivity implements GalleryFragment.OnImageChosenListener, ShortClipEditFragment.ShortClipEditListener, ShortClipEventListener {


    /**
     * Article id read from the intent in onCreate and passed unchanged to loadTempOrModifyData.
     * onCreate starts a load only when it is non-empty.
     */
    public String articleNo;
    /**
     * When true, registerTalk calls the modify endpoint and skips the temp flag, and a back press
     * with no overlay open shows the exit dialog instead of the save-temp dialog.
     */
    public boolean modifyMode = false;
    /**
     * Set by listeners through setTempSave. For a new post only, registerTalk turns it into TempYn
     * "Y" or "N".
     */
    public boolean tempSave;

    /**
     * Media type chosen most recently in showImageChooser or openCamera. onActivityResult and
     * choosImage call equals on it to decide between trimming and adding at once, so one of those
     * two methods must run before their results arrive.
     */
    public String mediaType;

    /**
     * Closes the hashtag box first, which also hides its own keyboard if the box is open. It then
     * hides whatever keyboard is attached to the window of the root write layout.
     */
    public void hideAllSoftKeyboard() {
        closeTagBox();
        this.inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        this.inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.clTalkTipWrite).getWindowToken(), 0);
    }

    /**
     * Read it through getTalkWrite rather than directly, because this field stays null until
     * something first asks for it. Listeners can replace it with setTalkWrite, for example after
     * loaded data arrives.
     */
    public TalkWriteV4 talkWrite;
    /**
     * Read from the intent. It picks the "Y" or "N" temp flag in loadTempOrModifyData and allows a
     * load after permission is granted.
     */
    public boolean useTempData = false;

    public ImageView closeButton;
    public ImageView tipIcon;
    public EditText tipEditText;
    public TextView tipLengthText;
    public ConstraintLayout talkWriteArea;
    public ConstraintLayout supportContainer;
    public InputMethodManager inputMethodManager;
    public TextView addVideoText;
    public TextView addPhotoText;
    public TextView addProductText;
    public TextView registerButton;
    public View registerCheckView;
    public RecyclerView relationProductRecyclerView;
    public MediaAddThumbnailAdapter thumbnailAdapter;
    public RecyclerView thumbnailRecyclerView;
    public TextView mediaAddInfoText;
    public RelationProductListAdapter relationProductAdapter;
    public ScrollView talkWriteScrollView;
    public ImageView hashTagIcon;
    public ConstraintLayout hashTagArea;
    public Group hashTagHintGroup;
    public FlexboxLayout hashTagFlexbox;
    public ConstraintLayout hashTagInputArea;
    public EditTextBackPress hashTagEditText;
    public TextView hashTagConfirmButton;

    /**
     * The tags shown as chips. Each refreshHashTagViews call hands this list to the post with
     * setTags, so adding to it has no effect on the chips or the post until the next refresh.
     */
    public List<String> hashTags = new ArrayList<>();

    /**
     * Text currently typed in the hashtag box. openHashTagInput sets it; hideHashTagInput and
     * refreshHashTagViews reset it to "".
     */
    public String hashTagText = "";
    /**
     * Starts at 10. Listeners read it with maxMediaCountOf and change it with setMaxMediaCount.
     */
    public int maxMediaCount = 10;

    /**
     * Non-null only while a trim is in progress: showVideoTrim sets it and videoTrimDone clears
     * it. onBackPressed calls it whenever the top fragment is a ShortClipEditFragment.
     */
    public ShortClipEditFragment videoTrimFragment = null;
    /**
     * A new uploader is created for each uploadMedias call. cancelUpload stops the current one if
     * it exists.
     */
    public MediaUploader mediaUploader;
    public String uploadedMediaUrl;
    /**
     * Reset to false when a trim opens. videoTrimDone then sets it to the save flag the fragment
     * reports, not to whether a trim was applied.
     */
    public boolean videoTrimmed = false;

    /**
     * The final listeners are each built once with this activity, and bindListeners attaches them
     * after the views are bound.
     */
    public final View.OnTouchListener writeAreaTouchListener = new WriteAreaTouchListener(this);


    public final View.OnClickListener tipWriteClickListener = new TipWriteHeaderClickListener(this);

    public final View.OnFocusChangeListener tipFocusChangeListener = new BeautyTalkTipFocusChangeListener(this);

    public final TextWatcher tipTextWatcher = new TipWriteTextWatcher(this);
    public Context mContext;
    public View.OnClickListener hashTagClickListener = new HashTagClickListener(this);

    /**
     * The 16-character length filter runs before HashTagInputFilter, so the second filter only
     * ever sees input that is already capped.
     */
    public final InputFilter[] hashTagFilters = new InputFilter[]{new InputFilter.LengthFilter(16), new HashTagInputFilter(this)};

    public TextWatcher hashTagTextWatcher = new BeautyTalkTipTextWatcher(this);

    public final View.OnKeyListener hashTagKeyListener = new BeautyTalkTipWriteKeyListener(this);
    public final EditTextBackPress.OnBackPressListener tagBoxBackPressListener = new TagBoxBackPressListener(this);
    public final View.OnClickListener tipAddClickListener = new BeautyTalkTipAddClickListener(this);


    public final View.OnClickListener photoAddClickListener = new PhotoAddClickListener(this);

    public final View.OnClickListener addVideoClickListener = new AddVideoClickListener(this);
    public final View.OnClickListener relationClickListener = new BeautyTalkTipRelationClickListener(this);

    /**
     * Holds the most recent register or modify request, so cancelUpload can cancel it and close
     * the progress view.
     */
    public Call<Integer> uploadTalkCall;
    /**
     * Stored here so listeners can share one Toast through toastOf and setToast.
     */
    public Toast toast;

    // Static accessors used by the listener classes.
    public static boolean tempSaveOf(BeautyTalkTipWriteActivity activity) {
        return activity.tempSave;
    }

    public static boolean modifyModeOf(BeautyTalkTipWriteActivity activity) {
        return activity.modifyMode;
    }

    public static View registerCheckViewOf(BeautyTalkTipWriteActivity activity) {
        return activity.registerCheckView;
    }

    public static Toast toastOf(BeautyTalkTipWriteActivity activity) {
        return activity.toast;
    }

    public static void callHideHashTagInput(BeautyTalkTipWriteActivity activity) {
        activity.hideHashTagInput();
    }

    public static ImageView tipIconOf(BeautyTalkTipWriteActivity activity) {
        return activity.tipIcon;
    }

    public static ScrollView talkWriteScrollViewOf(BeautyTalkTipWriteActivity activity) {
        return activity.talkWriteScrollView;
    }

    public static EditText tipEditTextOf(BeautyTalkTipWriteActivity activity) {
        return activity.tipEditText;
    }

    /**
     * Unlike the field accessors around it, this goes through getTalkWrite, so it never returns
     * null.
     */
    public static TalkWriteV4 talkWriteOf(BeautyTalkTipWriteActivity activity) {
        return activity.getTalkWrite();
    }

    public static RelationProductListAdapter relationProductAdapterOf(BeautyTalkTipWriteActivity activity) {
        return activity.relationProductAdapter;
    }

    public static TextView tipLengthTextOf(BeautyTalkTipWriteActivity activity) {
        return activity.tipLengthText;
    }

    public static void callUpdateRegisterState(BeautyTalkTipWriteActivity activity) {
        activity.updateRegisterState();
    }

    public static String hashTagTextOf(BeautyTalkTipWriteActivity activity) {
        return activity.hashTagText;
    }

    public static ConstraintLayout hashTagInputAreaOf(BeautyTalkTipWriteActivity activity) {
        return activity.hashTagInputArea;
    }

    public static ConstraintLayout hashTagAreaOf(BeautyTalkTipWriteActivity activity) {
        return activity.hashTagArea;
    }

    public static EditTextBackPress hashTagEditTextOf(BeautyTalkTipWriteActivity activity) {
        return activity.hashTagEditText;
    }

    public static InputMethodManager inputMethodManagerOf(BeautyTalkTipWriteActivity activity) {
        return activity.inputMethodManager;
    }

    public static TextView registerButtonOf(BeautyTalkTipWriteActivity activity) {
        return activity.registerButton;
    }

    public static ImageView hashTagIconOf(BeautyTalkTipWriteActivity activity) {
        return activity.hashTagIcon;
    }

    public static TextView hashTagConfirmButtonOf(BeautyTalkTipWriteActivity activity) {
        return activity.hashTagConfirmButton;
    }

    /**
     * Returns the live list as a raw List; changes made through it show on screen only after
     * callRefreshHashTagViews.
     */
    public static List hashTagsOf(BeautyTalkTipWriteActivity activity) {
        return activity.hashTags;
    }

    public static Context contextOf(BeautyTalkTipWriteActivity activity) {
        return activity.mContext;
    }

    public static void callRefreshHashTagViews(BeautyTalkTipWriteActivity activity) {
        activity.refreshHashTagViews();
    }

    public static Group hashTagHintGroupOf(BeautyTalkTipWriteActivity activity) {
        return activity.hashTagHintGroup;
    }

    public static void callClearTipFocus(BeautyTalkTipWriteActivity activity) {
        activity.clearTipFocus();
    }

    public static MediaAddThumbnailAdapter thumbnailAdapterOf(BeautyTalkTipWriteActivity activity) {
        return activity.thumbnailAdapter;
    }

    public static void callSubmitTalk(BeautyTalkTipWriteActivity activity) {
        activity.submitTalk();
    }

    public static int maxMediaCountOf(BeautyTalkTipWriteActivity activity) {
        return activity.maxMediaCount;
    }

    public static String uploadedMediaUrlOf(BeautyTalkTipWriteActivity activity) {
        return activity.uploadedMediaUrl;
    }

    public static void callShowImageSourceDialog(BeautyTalkTipWriteActivity activity) {
        activity.showImageSourceDialog();
    }

    public static void callShowVideoSourceDialog(BeautyTalkTipWriteActivity activity) {
        activity.showVideoSourceDialog();
    }

    public static void callCancelUpload(BeautyTalkTipWriteActivity activity) {
        activity.cancelUpload();
    }

    public static boolean videoTrimmedOf(BeautyTalkTipWriteActivity activity) {
        return activity.videoTrimmed;
    }

    public static void callRegisterTalk(BeautyTalkTipWriteActivity activity) {
        activity.registerTalk();
    }

    public static boolean callLimitHashTagLength(BeautyTalkTipWriteActivity activity, int maxLength, CharSequence text, EditText editText, String message) {
        return activity.limitHashTagLength(maxLength, text, editText, message);
    }

    public static void callLimitLineBreaks(BeautyTalkTipWriteActivity activity, Editable editable, EditText editText) {
        activity.limitLineBreaks(editable, editText);
    }

    public static void callOpenHashTagInput(BeautyTalkTipWriteActivity activity, String tagText) {
        activity.openHashTagInput(tagText);
    }

    /**
     * This setter and the ones like it assign the field and return the same value, so a caller can
     * use the assignment as an expression.
     */
    public static String setUploadedMediaUrl(BeautyTalkTipWriteActivity activity, String uploadedMediaUrl) {
        activity.uploadedMediaUrl = uploadedMediaUrl;
        return uploadedMediaUrl;
    }

    public static void callPostDelayedToast(BeautyTalkTipWriteActivity activity, String message) {
        activity.postDelayedToast(message);
    }

    public static void callLimitSpaces(BeautyTalkTipWriteActivity activity, Editable editable, EditText editText) {
        activity.limitSpaces(editable, editText);
    }

    public static void callRemoveHashTag(BeautyTalkTipWriteActivity activity, String hashTag) {
        activity.removeHashTag(hashTag);
    }

    public static String setHashTagText(BeautyTalkTipWriteActivity activity, String hashTagText) {
        activity.hashTagText = hashTagText;
        return hashTagText;
    }

    public static void callOpenCamera(BeautyTalkTipWriteActivity activity, int maxCount, String mediaType) {
        activity.openCamera(maxCount, mediaType);
    }

    public static InputMethodManager setInputMethodManager(BeautyTalkTipWriteActivity activity, InputMethodManager inputMethodManager) {
        activity.inputMethodManager = inputMethodManager;
        return inputMethodManager;
    }

    public static int setMaxMediaCount(BeautyTalkTipWriteActivity activity, int maxMediaCount) {
        activity.maxMediaCount = maxMediaCount;
        return maxMediaCount;
    }

    public static TalkWriteV4 setTalkWrite(BeautyTalkTipWriteActivity activity, TalkWriteV4 talkWrite) {
        activity.talkWrite = talkWrite;
        return talkWrite;
    }

    public static MediaUploader setMediaUploader(BeautyTalkTipWriteActivity activity, MediaUploader mediaUploader) {
        activity.mediaUploader = mediaUploader;
        return mediaUploader;
    }

    public static void callScanMediaFile(BeautyTalkTipWriteActivity activity, File file) {
        activity.scanMediaFile(file);
    }

    public static boolean setTempSave(BeautyTalkTipWriteActivity activity, boolean tempSave) {
        activity.tempSave = tempSave;
        return tempSave;
    }

    public static void callShowImageChooser(BeautyTalkTipWriteActivity activity, int maxCount, String mediaType) {
        activity.showImageChooser(maxCount, mediaType);
    }

    public static Toast setToast(BeautyTalkTipWriteActivity activity, Toast toast) {
        activity.toast = toast;
        return toast;
    }

    public static void callScrollToView(BeautyTalkTipWriteActivity activity, View view, ScrollView scrollView, int offset) {
        activity.scrollToView(view, scrollView, offset);
    }

    /**
     * Adds one media item to the grid and, when addToTalkWrite is true, to the post as well.
     * setResponseTalkData passes false because loaded media are already in the post. For a video
     * the local bitmap is decoded from thumbnailPath; for a photo it is decoded from the media
     * file itself.
     */
    public void addMediaThumbnail(String mediaPath, String thumbnailPath, String mediaType, boolean addToTalkWrite) {

        if (addToTalkWrite) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // A sample size of 2 halves each dimension, so a 4000x3000 photo decodes to 2000x1500,
            // a quarter of the pixels.
            options.inSampleSize = 2;
            Media media = new Media();
            media.setMediaType(mediaType);
            media.setLocalBitmap(mediaType.equals(AppConstants.BASIC_VIDEO) ? BitmapFactory.decodeFile(thumbnailPath, options) : BitmapFactory.decodeFile(mediaPath, options));
            media.setLocalMediaPath(mediaPath);
            // Appended at the end, so list order is the order items were added. collectNewMedias
            // uses that order as the sort index.
            getTalkWrite().getMedias().add(media);
        }
        // With at least one item present, the empty-state hint gives way to the grid.
        mediaAddInfoText.setVisibility(View.GONE);
        thumbnailRecyclerView.setVisibility(View.VISIBLE);
        if (mediaType.equals(AppConstants.BASIC_VIDEO)) {
            // Only videos pass a separate thumbnail path to the adapter. Photos pass "" and the
            // adapter is left to show the media path.
            thumbnailAdapter.addUrlString(mediaPath, thumbnailPath, mediaType);
        } else {
            thumbnailAdapter.addUrlString(mediaPath, "", mediaType);
        }
        // Adding media can turn the register button on.
        updateRegisterState();
    }

    /**
     * Reports whether the tag input was open, and closes it if so. Any visibility other than GONE
     * counts as open. onBackPressed uses the result to let one back press close the box instead of
     * leaving the screen.
     */
    public boolean closeTagBox() {
        boolean isOpen = true;
        if (this.hashTagInputArea.getVisibility() == View.GONE) {
            isOpen = false;
        }
        if (isOpen) {
            hideKeyboardFor(this.hashTagEditText);
            hideHashTagInput();
        }
        return isOpen;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ArrayList relationProducts;
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 2 is the one openCamera starts the camera with. The captured file path
        // comes back in "imageUrl": a video goes to the trim screen, while a photo is added at
        // once with an empty thumbnail path.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            String imageUrl = data.getStringExtra("imageUrl");
            if (this.mediaType.equals(AppConstants.BASIC_VIDEO)) {
                showVideoTrim(imageUrl);
            } else {
                addMediaThumbnail(imageUrl, "", this.mediaType, true);
            }

        } else if (requestCode == 2 && resultCode == RESULT_CANCELED && data != null) {
            // A cancelled capture that still returns data reopens the gallery chooser, using the
            // count and type the camera put back in the result.
            showImageChooser(data.getIntExtra("added_image", 0), data.getStringExtra("cameraType"));
        }
        // If the extra cannot be cast, relationProducts stays null and the current relation products are
        // left unchanged.
        if (resultCode == RESULT_OK && requestCode == 5966 && data != null) {
            try {
                relationProducts = (ArrayList) data.getSerializableExtra("key_relation_product");
            } catch (Exception e) {
                e.printStackTrace();
                relationProducts = null;
            }
            if (relationProducts != null) {
                // The returned list replaces the relation products on both the post and the
                // adapter, and the whole strip is redrawn.
                getTalkWrite().setRelationProducts(relationProducts);
                this.relationProductAdapter.setRelationProductsList(relationProducts);
                this.relationProductAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled in priority order: gallery overlay, trim overlay, hashtag box,
        // and finally leaving the screen.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment topFragment = supportFragmentManager.findFragmentById(R.id.clSupportContainer);
        if (topFragment instanceof GalleryFragment) {
            // commitAllowingStateLoss lets the overlay be removed even after the activity has
            // saved its state.
            supportFragmentManager.beginTransaction().remove(topFragment).commitAllowingStateLoss();
            this.supportContainer.setVisibility(View.GONE);
        } else if (topFragment instanceof ShortClipEditFragment) {
            // The trim fragment gets the back press first. If it returns true it has handled the
            // press itself and nothing is removed.
            if (this.videoTrimFragment.onBackPressed()) {
                return;
            }
            supportFragmentManager.beginTransaction().remove(topFragment).commitAllowingStateLoss();
            this.supportContainer.setVisibility(View.GONE);
        } else if (!closeTagBox()) {
            if (this.modifyMode) {
                showExitDialog();
            } else if (hasUnsavedContent()) {
                showSaveTempDialog();
            } else {
                // With nothing entered, an analytics event is sent and the screen closes without
                // asking.
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_228));
                finish();
            }
        }
    }

    @Override
    public void choosImage(List<SimpleImage> images) {
        // The gallery fragment is still on top, so this back press removes it and hides the
        // container before the picks are handled.
        onBackPressed();
        if (images.size() > 0) {
            // For a video only the first pick is used, and it goes to the trim screen. Photos are
            // each added in the order picked. An empty list only closes the gallery.
            if (this.mediaType.equals(AppConstants.BASIC_VIDEO)) {
                showVideoTrim(images.get(0).getImageUrl());
                return;
            }
            for (SimpleImage image : images) {
                addMediaThumbnail(image.getImageUrl(), "", this.mediaType, true);
            }
        }
    }

    /**
     * Removes the post media that matches a thumbnail tapped in the grid, by comparing the tapped
     * item's URL with the same strings that were passed to the adapter. Local items match on their
     * local path. Loaded items match on IMAGE_HOST plus the thumbnail URL when the tapped item is
     * a video, or plus the media URL otherwise.
     */
    @Override
    public void onClick(Media media) {
        // The size is taken once before the loop. The loop stops right after a removal, so it
        // never reads past the shortened list.
        int size = getTalkWrite().getMedias().size();
        for (int i = 0; i < size; i++) {
            if (getTalkWrite().getMedias().get(i) != null) {
                String localMediaPath = getTalkWrite().getMedias().get(i).getLocalMediaPath();
                if (!TextUtils.isEmpty(localMediaPath)) {
                    if (media.getMediaUrl().equals(localMediaPath)) {
                        // Only the first match is removed.
                        getTalkWrite().getMedias().remove(i);
                        break;
                    }
                } else {
                    String imageHost = AppConstants.BASIC_VIDEO.equals(media.getMediaType()) ? NetworkConst.IMAGE_HOST + getTalkWrite().getMedias().get(i).getThumbnailImageUrl() : NetworkConst.IMAGE_HOST + getTalkWrite().getMedias().get(i).getMediaUrl();
                    if (media.getMediaUrl().equals(imageHost)) {
                        getTalkWrite().getMedias().remove(i);
                        break;
                    }
                }
            }
        }

        // When the last item is removed, the empty-state hint comes back in place of the grid.
        if (getTalkWrite().getMedias().size() <= 0) {
            this.mediaAddInfoText.setVisibility(View.VISIBLE);
            this.thumbnailRecyclerView.setVisibility(View.GONE);
        } else {
            this.mediaAddInfoText.setVisibility(View.GONE);
            this.thumbnailRecyclerView.setVisibility(View.VISIBLE);
        }
        // Removing the last media turns the register button off again.
        updateRegisterState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing starts here and ends as the last step of onCreate.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews looks up its views.
        setContentView(R.layout.activity_talk_tip_write);
        // Kept for the dialogs and hashtag chips, and for listeners through contextOf.
        mContext = this;
        articleNo = getIntent().getStringExtra("intent_talk_write_article_no");
        useTempData = getIntent().getBooleanExtra("intent_talk_write_use_temp_data", false);
        modifyMode = getIntent().getBooleanExtra("intent_talk_write_modify", false);
        bindViews();
        // Loading needs both a non-empty article id and a true result from checkPermission.
        // onRequestPermissionsResult also starts the load when request code 1 is granted.
        if (!TextUtils.isEmpty(articleNo) && checkPermission()) {
            loadTempOrModifyData();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * For request code 1, an empty or denied result closes the screen. A grant loads saved data
     * when temp or modify mode is set; the article id is not checked on this path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else if (useTempData || modifyMode) {
                loadTempOrModifyData();
            }
        }
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_115), getString(R.string.page_115));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * Fills the screen from a post loaded into talkWrite: header text, tag chips, media thumbnails
     * and relation products, then the register state.
     */
    public void setResponseTalkData() {
        TalkWriteV4 loadedTalk = getTalkWrite();
        if (!TextUtils.isEmpty(loadedTalk.getHeader())) {
            this.tipEditText.setText(loadedTalk.getHeader());
        }
        if (loadedTalk.getTags() != null && loadedTalk.getTags().size() > 0) {
            for (String tag : loadedTalk.getTags()) {
                // Tags are added to whatever hashTags already holds.
                this.hashTags.add(tag);
            }
            refreshHashTagViews();
            // Clears any half-typed tag and hides the hint, because at least one chip now exists.
            this.hashTagEditText.setText("");
            this.hashTagHintGroup.setVisibility(View.GONE);
        }

        if (loadedTalk.getMedias() != null && loadedTalk.getMedias().size() > 0) {
            for (Media media : loadedTalk.getMedias()) {
                if (AppConstants.BASIC_VIDEO.equalsIgnoreCase(media.getMediaType())) {
                    String thumbnailUrl = NetworkConst.IMAGE_HOST + media.getThumbnailImageUrl();
                    // For a loaded video, the hosted thumbnail URL is used as both the media path
                    // and the thumbnail path. Photos get IMAGE_HOST plus their media URL.
                    addMediaThumbnail(thumbnailUrl, thumbnailUrl, media.getMediaType(), false);
                } else {
                    addMediaThumbnail(NetworkConst.IMAGE_HOST + media.getMediaUrl(), "", media.getMediaType(), false);
                }
            }
        }
        if (loadedTalk.getRelationProducts() != null) {
            this.relationProductAdapter.setRelationProductsList(loadedTalk.getRelationProducts());
            this.relationProductAdapter.notifyDataSetChanged();
        }

        updateRegisterState();
    }

    /**
     * Handles the result of the trim fragment.
     */
    @Override
    public void videoTrimDone(List<SimpleImage> images, boolean trimApplied, boolean saveRequested) {
        this.videoTrimmed = saveRequested;
        try {
            // The first image is the trimmed video and the second is its thumbnail. With fewer
            // than two, the index error is caught and nothing is added, but the trim fragment is
            // still closed.
            SimpleImage video = images.get(0);
            SimpleImage thumbnail = images.get(1);
            addMediaThumbnail(video.getImageUrl(), thumbnail.getImageUrl(), AppConstants.BASIC_VIDEO, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters here. The fragment is destroyed first, then onBackPressed removes it while
        // videoTrimFragment still points at it, and only then is the field cleared.
        this.videoTrimFragment.destroy();
        onBackPressed();
        this.videoTrimFragment = null;
    }

    /**
     * Builds a three-row dialog from the shared dialog_default layout: save as temp, discard, and
     * cancel. The window background is made transparent so the layout's own background shows. The
     * font is changed after show, and the click listeners each receive the dialog. An exception is
     * only logged, so in that case no dialog appears.
     */
    public final void showSaveTempDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
            View dialogView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_default, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            TextView firstItemText = dialogView.findViewById(R.id.tvItem1st);
            TextView secondItemText = dialogView.findViewById(R.id.tvItem2nd);
            TextView cancelButton = dialogView.findViewById(R.id.tvItemCancel);
            firstItemText.setText(getString(R.string.talk_write_save_temp_data));
            secondItemText.setText(getString(R.string.talk_write_cancel));
            cancelButton.setText(getString(R.string.button_cancel_text));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            GlobalApplication.getInstance().changeDialogFont(dialog);
            firstItemText.setOnClickListener(new TipWriteDiscardClickListener(this, dialog));
            secondItemText.setOnClickListener(new BeautyTalkTipWriteDialogClickListener(this, dialog));
            cancelButton.setOnClickListener(new BeautyTalkTipWriteDismissListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void cancelUpload() {

        // Either part may be missing. The media uploader is stopped if one was started, and the
        // progress view is closed only when a talk request exists to cancel.
        MediaUploader uploader = this.mediaUploader;
        if (uploader != null) {
            uploader.uploadCancel();
        }
        Call<Integer> call = this.uploadTalkCall;
        if (call != null) {
            call.cancel();
            progressOFF();
        }
    }

    /**
     * Submission stops with an alert if the header contains a blocked URL. Otherwise the progress
     * view opens with a listener, new media are uploaded when there are any, and with none the
     * post is registered at once.
     */
    public final void submitTalk() {

        if (!TextUtils.isEmpty(findBlockedUrl())) {
            GlobalApplication.getInstance().showAlert(this.mContext, getString(R.string.common_contains_forbidden_word), getString(R.string.common_register_again_except_forbidden_word));
            return;
        }
        progressBar(true, new TipWriteClickListener(this));
        List<Media> collectNewMedias = collectNewMedias();
        if (collectNewMedias.size() > 0) {
            uploadMedias(collectNewMedias);
        } else {
            registerTalk();
        }
    }

    /**
     * Chooses the endpoint by mode and sends the post as JSON. TempYn is set only for a new post,
     * while the article sub type is "T" in both modes. The body is the gson serialization of the
     * whole TalkWriteV4 with content type application/json.
     */
    public final void registerTalk() {

        String methodName;
        if (this.modifyMode) {
            methodName = "callBeautyTalkModifyV4";
        } else {
            if (this.tempSave) {
                getTalkWrite().setTempYn("Y");
            } else {
                getTalkWrite().setTempYn("N");
            }
            methodName = "callBeautyTalkRegV4";
        }
        getTalkWrite().setArticleSubType("T");
        RequestBody requestBody = RequestBody.create(gson.toJson(getTalkWrite()), MediaType.parse("application/json"));
        // Kept so cancelUpload can cancel the talk request in flight.
        this.uploadTalkCall = NetworkHelper.getInstance().connect(methodName, new TalkWriteCallback(this), requestBody);
    }

    /**
     * Rebuilds every chip from hashTags, after first handing the list to the post and clearing the
     * typed text. Each chip is a 14dp TextView with a close icon on its right and its own touch
     * listener from createHashTagTouchListener.
     */
    public final void refreshHashTagViews() {
        getTalkWrite().setTags(this.hashTags);
        this.hashTagText = "";
        this.hashTagFlexbox.removeAllViews();
        for (int i = 0; i < this.hashTags.size(); i++) {
            TextView textView = new TextView(this.mContext);
            textView.setText(this.hashTags.get(i));
            // Chips use 14dp text. Sizes below are WRAP_CONTENT with 8dp
            // right and bottom margins.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textView.setBackgroundResource(R.drawable.talk_write_hashtag_bg);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tag_close, 0);
            textView.setCompoundDrawablePadding(ConvertUtils.DpToPixel(this.mContext, 8));
            textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
            textView.setOnTouchListener(createHashTagTouchListener());
            ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ConvertUtils.DpToPixel(this.mContext, 8);
            layoutParams.bottomMargin = ConvertUtils.DpToPixel(this.mContext, 8);
            textView.setLayoutParams(layoutParams);
            this.hashTagFlexbox.addView(textView);
        }
    }

    /**
     * Returns the first stored "urls" entry found anywhere in the header, or "" when none is
     * found. An empty header also gives "".
     */
    public final String findBlockedUrl() {

        for (String next : preference.getStringArrayPref("urls")) {
            if (!TextUtils.isEmpty(getTalkWrite().getHeader())) {
                if (getTalkWrite().getHeader().contains(next)) {
                    return next;
                }
            }
        }
        return "";
    }

    public final boolean hasUnsavedContent() {

        // Any one of a header, a tag, a media item or a relation product is enough for true.
        return !TextUtils.isEmpty(getTalkWrite().getHeader()) || (getTalkWrite().getTags() != null && getTalkWrite().getTags().size() > 0) || ((getTalkWrite().getMedias() != null && getTalkWrite().getMedias().size() > 0) || (getTalkWrite().getRelationProducts() != null && getTalkWrite().getRelationProducts().size() > 0));
    }

    /**
     * Only media decide whether the post can be registered; text alone does not. While the button
     * is disabled, registerCheckView is shown, and it has its own click listener.
     */
    public final void updateRegisterState() {

        boolean hasMedia = getTalkWrite().getMedias() != null && getTalkWrite().getMedias().size() > 0;
        this.registerButton.setEnabled(hasMedia);
        this.registerCheckView.setVisibility(hasMedia ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the tag box, clears its selected state and drops the typed text, both in the field and
     * in hashTagText.
     */
    public final void hideHashTagInput() {
        this.hashTagInputArea.setVisibility(View.GONE);
        this.hashTagArea.setSelected(false);
        this.hashTagEditText.setText("");
        this.hashTagText = "";
    }

    public final void clearTipFocus() {
        this.tipEditText.clearFocus();
    }

    public final View.OnTouchListener createHashTagTouchListener() {
        // A new listener instance for each call, one per chip.
        return new TipWriteTouchListener(this);
    }

    /**
     * Creates the post model on first use, so callers never see null.
     */
    public final TalkWriteV4 getTalkWrite() {
        if (this.talkWrite == null) {
            this.talkWrite = new TalkWriteV4();
        }
        return this.talkWrite;
    }

    /**
     * Must run after setContentView. The thumbnails sit in a 3-column grid with nested scrolling
     * turned off inside the ScrollView, hidden until the first media is added. The product strip
     * scrolls horizontally. bindListeners runs last because it needs every view bound.
     */
    public final void bindViews() {
        this.talkWriteArea = findViewById(R.id.clTalkWriteArea);
        this.supportContainer = findViewById(R.id.clSupportContainer);
        this.closeButton = findViewById(R.id.ivClose);
        this.talkWriteScrollView = findViewById(R.id.svTalkWrite);
        this.tipIcon = findViewById(R.id.ivTip);
        this.tipEditText = findViewById(R.id.etTip);
        this.tipLengthText = findViewById(R.id.tvTipLength);
        this.hashTagIcon = findViewById(R.id.ivHashtag);
        this.hashTagArea = findViewById(R.id.clHashTagArea);
        this.hashTagFlexbox = findViewById(R.id.fbHashTag);
        this.hashTagHintGroup = findViewById(R.id.groupHashTagHint);
        this.hashTagInputArea = findViewById(R.id.clHahsTagInput);
        this.hashTagEditText = findViewById(R.id.etHashTag);
        this.hashTagConfirmButton = findViewById(R.id.tvHashTagConfirmBtn);
        this.addVideoText = findViewById(R.id.tvAddVideo);
        this.addPhotoText = findViewById(R.id.tvAddPhoto);
        this.mediaAddInfoText = findViewById(R.id.tvMediaAddInfo);
        this.thumbnailRecyclerView = findViewById(R.id.rvUploadThumbnail);
        this.thumbnailAdapter = new MediaAddThumbnailAdapter(new ArrayList(), this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.thumbnailRecyclerView.setNestedScrollingEnabled(false);
        this.thumbnailRecyclerView.setAdapter(this.thumbnailAdapter);
        this.thumbnailRecyclerView.setLayoutManager(gridLayoutManager);
        this.thumbnailRecyclerView.setVisibility(View.GONE);
        this.addProductText = findViewById(R.id.tvAddProduct);
        this.relationProductRecyclerView = findViewById(R.id.rvRelationProduct);
        this.relationProductRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.registerButton = findViewById(R.id.tvRegist);
        this.registerCheckView = findViewById(R.id.vRegCheck);
        bindListeners();
    }

    /**
     * Returns upload entries for post media that have no file group id yet, meaning they are not
     * uploaded. Each entry's local sort is the item's index in the post list. A video gets a
     * VIDEO_THUMBNAIL entry first, with the same index, path and bitmap. For example, a post list
     * of [uploaded photo, new video, new photo] gives [thumbnail 1, video 1, photo 2].
     */
    public final List<Media> collectNewMedias() {
        ArrayList newMedias = new ArrayList();
        int size = getTalkWrite().getMedias().size();
        if (size > 0) {
            List<Media> medias = getTalkWrite().getMedias();
            for (int i = 0; i < size; i++) {
                if (TextUtils.isEmpty(medias.get(i).getFileGroupId())) {
                    Media media = new Media();
                    media.setMediaType(medias.get(i).getMediaType());
                    media.setLocalBitmap(medias.get(i).getLocalBitmap());
                    media.setLocalMediaPath(medias.get(i).getLocalMediaPath());
                    media.setLocalSort(String.valueOf(i));
                    if (AppConstants.BASIC_VIDEO.equals(medias.get(i).getMediaType())) {
                        Media thumbnail = new Media();
                        thumbnail.setMediaType(AppConstants.VIDEO_THUMBNAIL);
                        thumbnail.setLocalBitmap(medias.get(i).getLocalBitmap());
                        thumbnail.setLocalMediaPath(medias.get(i).getLocalMediaPath());
                        thumbnail.setLocalSort(String.valueOf(i));
                        newMedias.add(thumbnail);
                    }
                    newMedias.add(media);
                }
            }
        }
        return newMedias;
    }

    public final void loadTempOrModifyData() {

        // With neither temp nor modify mode set, no request is sent. Each flag is sent as "Y" or
        // "N" along with the article id.
        if (this.useTempData || this.modifyMode) {
            NetworkHelper.getInstance().connect("callBeautyTalkTempAndMod", new TempDataLoadCallback(this), this.articleNo, this.useTempData ? "Y" : "N", this.modifyMode ? "Y" : "N");
        }
    }

    public final void bindListeners() {

        // The close button, the register button and the register check view all share
        // tipWriteClickListener.
        this.talkWriteArea.setOnTouchListener(this.writeAreaTouchListener);
        this.closeButton.setOnClickListener(this.tipWriteClickListener);
        this.registerButton.setOnClickListener(this.tipWriteClickListener);
        // Register and tag-confirm start disabled. updateRegisterState enables register once media
        // exist.
        this.registerButton.setEnabled(false);
        this.registerCheckView.setOnClickListener(this.tipWriteClickListener);
        this.tipEditText.setOnFocusChangeListener(this.tipFocusChangeListener);
        this.tipEditText.addTextChangedListener(this.tipTextWatcher);
        this.hashTagConfirmButton.setEnabled(false);
        this.hashTagArea.setOnClickListener(this.hashTagClickListener);
        this.hashTagEditText.setFilters(this.hashTagFilters);
        this.hashTagEditText.addTextChangedListener(this.hashTagTextWatcher);
        this.hashTagEditText.setOnKeyListener(this.hashTagKeyListener);
        this.hashTagEditText.setOnBackPressListener(this.tagBoxBackPressListener);
        this.hashTagConfirmButton.setOnClickListener(this.tipAddClickListener);
        this.addPhotoText.setOnClickListener(this.photoAddClickListener);
        this.addVideoText.setOnClickListener(this.addVideoClickListener);
        this.addProductText.setOnClickListener(this.relationClickListener);
        // The relation product adapter is created here, so relationProductAdapter stays null until
        // bindViews has run.
        setupRelationProductList();
    }

    public final void setupRelationProductList() {
        this.relationProductAdapter = new RelationProductListAdapter(this);
        // Item clicks in the product strip go to RelationProductRemoveListener.
        this.relationProductAdapter.setOnItemClickListener(new RelationProductRemoveListener(this));
        this.relationProductRecyclerView.setAdapter(this.relationProductAdapter);
    }

    /**
     * Same dialog layout as the save-temp dialog, with rows to pick an image from the gallery or
     * take a photo.
     */
    public final void showImageSourceDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
            View dialogView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_default, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            TextView firstItemText = dialogView.findViewById(R.id.tvItem1st);
            TextView secondItemText = dialogView.findViewById(R.id.tvItem2nd);
            TextView cancelButton = dialogView.findViewById(R.id.tvItemCancel);
            firstItemText.setText(getString(R.string.talk_write_get_image));
            secondItemText.setText(getString(R.string.talk_write_take_photo));
            cancelButton.setText(getString(R.string.button_cancel_text));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            GlobalApplication.getInstance().changeDialogFont(dialog);
            firstItemText.setOnClickListener(new TipWritePermissionClickListener(this, dialog));
            secondItemText.setOnClickListener(new TipWriteCameraClickListener(this, dialog));
            cancelButton.setOnClickListener(new BeautyTalkTipWriteDismissListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Video version of the source dialog: pick from the gallery or record a video.
     */
    public final void showVideoSourceDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
            View dialogView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_default, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            TextView firstItemText = dialogView.findViewById(R.id.tvItem1st);
            TextView secondItemText = dialogView.findViewById(R.id.tvItem2nd);
            TextView cancelButton = dialogView.findViewById(R.id.tvItemCancel);
            firstItemText.setText(getString(R.string.talk_write_get_video));
            secondItemText.setText(getString(R.string.talk_write_take_video));
            cancelButton.setText(getString(R.string.button_cancel_text));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            GlobalApplication.getInstance().changeDialogFont(dialog);
            firstItemText.setOnClickListener(new VideoGalleryClickListener(this, dialog));
            secondItemText.setOnClickListener(new VideoCameraClickListener(this, dialog));
            cancelButton.setOnClickListener(new BeautyTalkTipWriteDismissListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used in modify mode. The second row is hidden, leaving a confirm row and a cancel row, each
     * with its own listener.
     */
    public final void showExitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
            View dialogView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_default, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            TextView firstItemText = dialogView.findViewById(R.id.tvItem1st);
            TextView secondItemText = dialogView.findViewById(R.id.tvItem2nd);
            TextView cancelButton = dialogView.findViewById(R.id.tvItemCancel);
            firstItemText.setText(getString(R.string.talk_write_cancel));
            secondItemText.setVisibility(View.GONE);
            cancelButton.setText(getString(R.string.button_cancel_text));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            GlobalApplication.getInstance().changeDialogFont(dialog);
            firstItemText.setOnClickListener(new ExitConfirmClickListener(this, dialog));
            cancelButton.setOnClickListener(new TipWriteDialogClickListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first tag equal to hashTag, then redraws. The loop breaks right after the
     * removal, so the iterator is never advanced over the changed list. A tag that is not present
     * leaves the list unchanged.
     */
    public final void removeHashTag(String hashTag) {

        for (String next : this.hashTags) {
            if (next.equals(hashTag)) {
                this.hashTags.remove(this.hashTags.indexOf(next));
                break;
            }
        }
        // The hint shows only when no tags remain, and it is set before the chips are redrawn.
        if (this.hashTags.size() == 0) {
            this.hashTagHintGroup.setVisibility(View.VISIBLE);
        } else {
            this.hashTagHintGroup.setVisibility(View.GONE);
        }
        refreshHashTagViews();
    }

    /**
     * Shows the support container and adds a new trim fragment for videoPath on top of it, keeping
     * a reference that onBackPressed and videoTrimDone use.
     */
    public final void showVideoTrim(String videoPath) {

        this.supportContainer.setVisibility(View.VISIBLE);
        this.videoTrimFragment = new ShortClipEditFragment();
        this.videoTrimFragment.setVideoPath(videoPath);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.clSupportContainer, this.videoTrimFragment);
        transaction.commitAllowingStateLoss();
        this.videoTrimmed = false;
    }

    /**
     * tagText must be non-null. The caret is placed at its length after the filters, which cap a tag
     * at 16 characters, have been applied to it.
     */
    public final void openHashTagInput(String tagText) {
        this.hashTagText = tagText;
        this.hashTagInputArea.setVisibility(View.VISIBLE);
        this.hashTagArea.setSelected(true);
        this.hashTagEditText.requestFocus();
        this.hashTagEditText.setText(this.hashTagText);
        this.hashTagEditText.setSelection(tagText.length());
        this.inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        this.inputMethodManager.showSoftInput(this.hashTagEditText, InputMethodManager.SHOW_IMPLICIT);
        // Scrolls so the hashtag icon comes into view, with no extra offset.
        scrollToView(this.hashTagIcon, this.talkWriteScrollView, 0);
    }

    /**
     * Each call replaces the previous uploader reference. UploadDoneCallback is called when the
     * upload finishes.
     */
    public final void uploadMedias(List<Media> medias) {

        this.mediaUploader = new MediaUploader();
        this.mediaUploader.uploadFiles(this, medias, new UploadDoneCallback(this));
    }

    /**
     * Records the type so choosImage knows how to handle the picks, then adds a gallery fragment
     * over the write area in the support container.
     */
    public final void showImageChooser(int maxCount, String mediaType) {
        this.supportContainer.setVisibility(View.VISIBLE);
        this.mediaType = mediaType;
        GalleryFragment galleryFragment = GalleryFragment.newInstance(maxCount, mediaType, getString(R.string.talk_category_free));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.clSupportContainer, galleryFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sends a media scanner broadcast for the file's URI so other apps can see the new file in
     * media listings.
     */
    public final void scanMediaFile(File file) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
    }

    /**
     * Looks up the input method service again on each call and hides the keyboard attached to the
     * window of the given view.
     */
    public final void hideKeyboardFor(View view) {
        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Both branches pass maxCount as "added_image"; only the camera type differs between video and
     * picture. Request code 2 links the result back to onActivityResult.
     */
    public final void openCamera(int maxCount, String mediaType) {

        this.mediaType = mediaType;
        Intent intent = new Intent(this, CameraActivity.class);
        if (mediaType.equals(AppConstants.BASIC_VIDEO)) {
            intent.putExtra("added_image", maxCount);
            intent.putExtra("cameraType", CameraType.VIDEO);
        } else {
            intent.putExtra("added_image", maxCount);
            intent.putExtra("cameraType", CameraType.PICTURE);
        }
        startActivityForResult(intent, 2);
    }

    public final void limitSpaces(Editable editable, EditText editText) {

        // replaceAll works left to right without overlap, so each pass removes one space per run
        // of three. "a" followed by five spaces and then "b" becomes four spaces; a later call
        // shortens the run further.
        String collapsed = editable.toString().replaceAll("   ", "  ");
        if (!editable.toString().equals(collapsed)) {
            editText.setText(collapsed);
            // setText moves the caret to the start, so it is put back at the end of the text.
            editText.setSelection(editText.getText().length());
            postDelayedToast(getString(R.string.desc_talk_35));
        }
    }

    /**
     * Walks up the parent chain, adding each getTop, until it reaches scrollView. For example, a
     * view at top 40 in a parent at top 300 gives 340 + offset. The scroll then runs 200 ms later.
     */
    public final void scrollToView(View view, ScrollView scrollView, int offset) {

        if (view != null && view != scrollView) {
            scrollToView((View) view.getParent(), scrollView, view.getTop() + offset);
        } else if (scrollView != null) {
            new Handler().postDelayed(new ScrollToRunnable(this, scrollView, offset), 200);
        }
    }

    /**
     * When the text exceeds maxLength characters, the last character is dropped, the caret goes to the new
     * end and the toast is posted. For example, with maxLength 15 a 16-character tag becomes 15. Returns
     * false and changes nothing otherwise.
     */
    public final boolean limitHashTagLength(int maxLength, CharSequence text, EditText editText, String message) {

        if (text.length() <= maxLength) {
            return false;
        }
        postDelayedToast(message);
        String current = text.toString();
        int length = current.length() - 1;
        editText.setText(current.substring(0, length));
        editText.setSelection(length);
        return true;
    }

    public final void limitLineBreaks(Editable editable, EditText editText) {

        // Same approach as limitSpaces for newlines: four newlines in a row become three after one
        // pass, and the message is the same.
        String collapsed = editable.toString().replaceAll("\n\n\n", "\n\n");
        if (!editable.toString().equals(collapsed)) {
            editText.setText(collapsed);
            editText.setSelection(editText.getText().length());
            postDelayedToast(getString(R.string.desc_talk_35));
        }
    }

    public final void postDelayedToast(String message) {
        // new Handler() binds to the calling thread's looper, so the runnable runs after the
        // current event, for example after a text change, finishes. There is no real delay.
        new Handler().post(new PostErrorRunnable(this, message));
    }

    @Override
    public void sendEventShortClipEdit(boolean trimApplied, int filterIdx) {
    }

    @Override
    public void sendEventShortClipEdit(boolean trimApplied, int filterIdx, float progress) {

        if ((!trimApplied || filterIdx > 0 || !(progress <= 0.0f)) && (trimApplied || filterIdx <= 0 || !(progress <= 0.0f)) && (trimApplied || filterIdx > 0 || !(progress > 0.0f))
                && (!trimApplied || filterIdx <= 0 || !(progress <= 0.0f)) && (trimApplied || filterIdx <= 0 || !(progress > 0.0f)) && (!trimApplied || filterIdx > 0 || !(progress > 0.0f)) && trimApplied
                && filterIdx > 0) {
            int signum = progress > 0.0f ? 1 : progress == 0.0f ? 0 : -1;
        }
    }

    @Override
    public void onStart() {
        // Render timing wraps the start call, the same way as in onCreate and onResume.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
