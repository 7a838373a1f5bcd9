/*
 * Hosts the short-clip video editor. It reads a video path from its arguments, creates a
 * ShortClipController, places the controller's preview and trimmer views into two layouts, and
 * attaches one shared click listener to the buttons and tabs. Lifecycle callbacks drive the
 * controller: stop on pause, resume on resume, destroy on destroy. They also take and release
 * audio focus, and a ringer and volume receiver is registered once the view exists. The cancelled,
 * busy and resultSaved flags gate back handling, encoding and result collection. A finished encode
 * adds the video and a cover image to imageList and posts ExportDoneTask to the UI thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.utils.ImageUtils;
import com.alvobex.colortailor.vo.SimpleImage;
import com.alvobex.shorclip.Adapter.SingleCallback;
import com.alvobex.shorclip.View.ShortClipTrimView;

import io.ralvotro.mpm.IMQAMpmAgent;

import lombok.SneakyThrows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 쇼트 클립 편집 Fragment
 * 영상 추출 및 편집, 필터 적용에 대한 이벤트 처리
 *
 */
public class ShortClipEditFragment extends Fragment {

    /**
     * The hosting context must implement this; onCreateView casts the inflater's context to it and
     * throws otherwise.
     */
    public interface ShortClipEditListener {
        void videoTrimDone(List<SimpleImage> list, boolean isTrimSave, boolean isFilterSave);
        void sendEventShortClipEdit(boolean fIsCrop, int degree);
        void sendEventShortClipEdit(boolean fIsCrop, int degree, float info_value);
    }

    /**
     * Filled by onEncodingFinished as [encoded video, cover image]. onCreateView replaces it with
     * a new empty list on each view creation.
     */
    public List<SimpleImage> imageList;
    public Context context;

    /**
     * Cleared in onDetach, so onEncodingFinished skips the export callback once the fragment is
     * detached.
     */
    public ShortClipEditListener editListener; // 편집 완료 Listener(콜백)
    /**
     * Created lazily in bindViews and kept across view recreation. onPause, onResume, isEncoding
     * and destroy call it without a null check, so they assume setupView has run.
     */
    public ShortClipController controller = null; // 영상처리 및 인코딩 컨트롤
    public SingleCallback encodeCallback = null; // 인코딩 콜백
    public ShortClipTrimView trimView; // 영상 트리머 View
    public ShortClipFilterLayout filterView = null; // 필터 선택 Layout
    public View contentView;
    public ConstraintLayout previewLayout; // 미리보기 레이아웃
    public ConstraintLayout trimmerLayout; // 트리머, 필터 선택창을 포함한 레이아웃
    public View.OnClickListener clickListener; // 클릭 이벤트 리스너(버튼 전부)
    public boolean playing = false; // 재생 여부
    public ShortClipFilterLayout.OnFilterItemClickListener filterSelectListener = null;

    /**
     * Built from the videoPath argument in onCreate. It stays null when there are no arguments and
     * is then handed to the controller as is.
     */
    public Uri videoUri = null; // 편집할 영상 uri
    /**
     * Holds the path of the last result taken by onEncodingFinished.
     */
    public String savedPath = null;

    // 각 기능 버튼(Button)
    public ImageView soundOffButton = null;
    public ImageView rotateButton = null;
    public ImageView downloadButton = null;
    public ImageView playButton = null;

    public View backButton    = null; // 취소
    public TextView nextButton    = null; // 다음
    public View trimTab = null;// 트리머 탭
    public View filterTab = null; // 필터 탭
    public View coverTab = null; // 커버 탭


    // 요청 플래그
    public boolean resultSaved = false;
    /**
     * While true, onBackPressed returns false without showing the exit dialog; onCreate resets it.
     */
    public boolean busy = false;  // busy flag
    public boolean encoding = false; // encoding flag
    /**
     * Once cancelEncoding sets it, encodeVideoClip and onEncodingFinished return immediately for
     * as long as it stays true.
     */
    public boolean cancelled = false; // cancelling encoding flag

    public AppCompatDialog ratingDialog;

    public int selectedTab = 0; // 선택된 탭
    public AudioManager audioManager;
    /**
     * Stored so that abandonAudioFocus on API 26+ can release the same request object it
     * registered.
     */
    public AudioFocusRequest audioFocusRequest;

    /**
     * Starts with the ringer-mode action; onViewCreated adds the volume action before registering
     * volumeReceiver with this filter.
     */
    public IntentFilter volumeFilter = new IntentFilter("android.media.RINGER_MODE_CHANGED");

    /**
     * 인코딩을 취소한다.
     */
    public void cancelEncoding() {
        // Repeat calls do nothing: only the first one shows the toast and asks the controller to
        // cancel.
        if (cancelled) return;
        cancelled = true;
        Toast.makeText(getActivity(), "작업을 취소 중입니다. 잠시 기다려 주세요.", Toast.LENGTH_SHORT).show();
        controller.cancelEncoding();
    }

    /**
     * 컨트롤러를 해제한다.
     */
    public void destroy() {
        controller.destroy();
    }

    /**
     * 인코딩 중인지 여부를 리턴
     *
     * @return 인코딩 중이면 true
     */
    public boolean isEncoding() {
        return controller.isEncoding();
    }

    /**
     * 프래그먼트 BackKey click event
     *
     * @return 처리했으면 true, busy 상태이면 false
     */
    public boolean onBackPressed() {
        // busy 상태이면 return false
        if (busy) return false;

        // An exception while building or showing the dialog is only printed; the method still
        // returns true, so the back press counts as handled.
        try {
            // Both dialog buttons route to the same dialogClickListener.
            AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(R.string.desc_video_edit_question_title)
                    .setMessage(R.string.desc_video_edit_question_desc).setCancelable(true)
                    .setPositiveButton(R.string.text_stop_task, dialogClickListener)
                    .setNegativeButton(R.string.button_cancel_text, dialogClickListener).show();
            GlobalApplication.getInstance().changeDialogFont(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The render key is the class name with dots replaced by slashes, e.g.
        // unnamed.ShortClipEditFragment becomes unnamed/ShortClipEditFragment.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ShortClipEditFragment.class.getName().replaceAll("\\.", "/") ,"onCreate");
        super.onCreate(savedInstanceState);
        NetworkLog.d("Shortclip : onCreate() : ");

        Bundle args = getArguments();
        if (args != null) {
            // Reads the value stored by setVideoPath, so setVideoPath has to be called before the
            // fragment is created.
            videoUri = MediaUtils.getUriFromPath(args.getString("videoPath"));
        }
        encoding = false;
        busy = false;
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ShortClipEditFragment.class.getName().replaceAll("\\.", "/") ,"onCreate");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ShortClipEditFragment.class.getName().replaceAll("\\.", "/") ,"onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_shortclip_edit, container, false);
        // This context is used later for MediaUtils, audio focus, the listener cast, controller
        // creation and receiver registration.
        context = inflater.getContext();
        MediaUtils.init(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The matching release happens in onDestroy through abandonAudioFocus.
        requestAudioFocus();

        imageList = new ArrayList<>();
        // A host that does not implement the listener ends creation with a RuntimeException whose
        // message is the context's string form.
        if (context instanceof ShortClipEditListener) {
            editListener = (ShortClipEditListener) context;
        } else {
            RuntimeException e = new RuntimeException(context.toString());
            // The render measurement is ended before throwing, so it is not left open on the
            // failure path.
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ShortClipEditFragment.class.getName().replaceAll("\\.", "/") ,"onCreateView");
            throw e;
        }

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ShortClipEditFragment.class.getName().replaceAll("\\.", "/") ,"onCreateView");
        return view;
    }

    @Override
    public void onDestroy() {
        NetworkLog.d("onDestroy : start");
        super.onDestroy();
        // context is set only in onCreateView, so it is null if the view was never created.
        if (context != null && volumeReceiver != null) {
            context.unregisterReceiver(volumeReceiver);
        }
        // The controller is created only in bindViews, so it may not exist if the view was never
        // set up.
        if (controller != null) {
            controller.destroy();
        }

        abandonAudioFocus();
        NetworkLog.d("onDestroy : end");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        editListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped whenever the fragment leaves the foreground.
        controller.setStop();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ShortClipEditFragment.class.getName().replaceAll("\\.", "/") ,"onResume");
        super.onResume();
        controller.onResume();
        NetworkLog.d("Startup : onResume ");

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ShortClipEditFragment.class.getName().replaceAll("\\.", "/") ,"onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Control hiding is posted through the activity, so the fragment must still have an
        // activity here.
        hideControls();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showPlaybackUi();
        view.setClickable(true);
        setupView(view);
        // With this action added, volumeReceiver gets both ringer-mode and volume changes.
        volumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        context.registerReceiver(volumeReceiver, volumeFilter);
    }

    /**
     * 인코딩 완료 처리. 영상과 썸네일 이미지를 목록에 추가하고 완료 작업을 실행한다.
     */
    public final void onEncodingFinished(String paramPath, boolean paramVideoClipSaved, boolean paramSaved){
        // A cancelled run produces no result entries and no export callback.
        if (this.cancelled)
        {
            return;
        }
        NetworkLog.d("Encoding Done : ");
        // Entries are added only while resultSaved is false; this method does not set that flag.
        if (!this.resultSaved)
        {
            SimpleImage mShortClipImage_1 = new SimpleImage();
            this.savedPath = paramPath;
            mShortClipImage_1.setImageUrl(this.savedPath);
            this.imageList.add(mShortClipImage_1);

            Bitmap thumbNailBitmap = this.controller.getCurrentThumbNailBitmap();
            // The controller's current thumbnail is written to a cache file named by the current
            // millisecond timestamp, in the review image category.
            File mOutputFile = ImageUtils.bitmapToFileCache(this.context, thumbNailBitmap, String.valueOf(System.currentTimeMillis()), ImageUtils.IMAGE_CATEGORY.REVIEW);


            // The bitmap is recycled right after writing; the cover entry points to the file, not
            // the bitmap.
            thumbNailBitmap.recycle();

            SimpleImage mCoverImage = new SimpleImage();
            mCoverImage.setImageUrl(mOutputFile.getAbsolutePath());
            // Second entry, so the list ends as [video, cover].
            this.imageList.add(mCoverImage);
        }
        if (this.editListener != null)
        {
            // ExportDoneTask gets the two save flags and the path. When called from
            // encodeVideoClip, the first flag says whether the clip has an audio track.
            getActivity().runOnUiThread(new ExportDoneTask(this, paramVideoClipSaved, paramSaved, paramPath));
        }
    }

    /**
     * Fragment argument에 비디오 파일 경로 설정
     *
     * @param path 비디오 파일 path
     */
    public void setVideoPath(String path) {
        // Replaces any existing arguments with a bundle holding only videoPath, which onCreate
        // later reads.
        Bundle args = new Bundle();
        args.putString("videoPath", path);
        setArguments(args);
    }

    /**
     * Controller에 영상 uri 설정
     *
     * @param videoUrl video경로
     */
    public void setVideoUrl(Uri videoUrl) {
        // If the controller rejects the uri, an error toast is shown and the host activity handles
        // a back press.
        if (!controller.setVideoUri(videoUrl)) {
            Toast.makeText(getActivity(), "비디오 파일 오류입니다.", Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();
        }
    }

    /**
     * 비디오 컨트롤 숨김.
     */
    public void hideControls() {
        // Goes through getActivity().runOnUiThread, so callers on any thread work only while the
        // fragment has an activity.
        getActivity().runOnUiThread(new HideControlsTask(this));
    }

    /**
     * 비디오 컨트롤러를 표시 및 재생버튼 세팅
     */
    public void showPlaybackUi() {
        getActivity().runOnUiThread(new ShowPlaybackUiTask(this));
    }

    /**
     * Handles both buttons of the exit dialog that onBackPressed shows.
     */
    public final DialogInterface.OnClickListener dialogClickListener = new ShortClipExitDialogListener(this);

    /**
     * Registered in onViewCreated and unregistered in onDestroy when a context exists.
     */
    public BroadcastReceiver volumeReceiver = new VolumeChangeReceiver(this);

    /**
     * 요청에 따라 재생 상태를 적용한다.
     *
     * @param playingStatus
     *            the playingStatus to set
     * @return playingStatus of video clip
     */
    public final boolean applyPlaybackState(boolean playingStatus) {
        // The request is compared with the controller's real state. Playing with true pauses,
        // playing with false stops, and stopped with true plays. Stopped with false stays stopped.
        // playing takes each controller call's return value; for example, setupView passes false,
        // so a playing clip is stopped.
        playing = controller.isPlaying();
        if (playing && playingStatus) {
            playing = controller.setPause();
        } else if (playing && !playingStatus) {
            playing = controller.setStop();
        } else if (!playing && playingStatus) {
            playing = controller.setPlay();
        }
        // The icon update is posted with the final state, not the requested one.
        updatePlayButtonIcon(playing);
        return playing;
    }

    /**
     * 프로그래스 업데이트
     *
     * @param progress
     *            the value of progressvalue
     */
    public void updateProgress(final int progress) {
        getActivity().runOnUiThread(new ProgressUpdateTask(this, progress));
    }

    /**
     * 인코딩 프로세스 Progressbar hide 및 dismiss.
     */
    public final void dismissProgressDialog() {
        getActivity().runOnUiThread(new DismissProgressTask(this));
    }

    /**
     * 인코딩 되어진 파일 삭제
     */
    public final void deleteOutputFile() {
        // The output path comes from the controller; if no file exists there, the delete is
        // skipped.
        File out = new File(controller.getVideoPath());
        if (out.exists()) {
            out.delete();
        }
        // Encoding is marked as over before the cancelled-state UI task is posted.
        encoding = false;
        getActivity().runOnUiThread(new EncodeCancelledTask(this));
    }

    /**
     * VIDEO CLIP PROCESS .... 동영상 처리
     */
    @SneakyThrows
    public final void encodeVideoClip() {
        // A cancelled state blocks a new encode from starting at all.
        if (cancelled) return;
        encoding = true;
        // Playback is stopped before the controller starts encoding.
        controller.setStop();
        // A true return only restores the playback UI; a result is collected only when the call
        // returns false.
        if (controller.encodeVideoClipAndThumbnail()) {
            showPlaybackUi();
        } else {
            // Without a last saved path, the original videoPath argument becomes the result, so
            // the unedited source is returned.
            String videoOutput = controller.getLastSavedPath();
            if (videoOutput == null) {
                videoOutput = getArguments().getString("videoPath");
            }

            // The retriever only checks for an audio track: a null METADATA_KEY_HAS_AUDIO gives
            // false. release in finally runs even if setDataSource throws, and @SneakyThrows lets
            // checked exceptions leave undeclared.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            try {
                retriever.setDataSource(videoOutput);
                onEncodingFinished(videoOutput,
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == null ? false : true, controller.isLastParamSaved());
            } finally {
                retriever.release();
            }
        }
    }

    /**
     * Frees a view for re-adding to a new layout; views with no ViewGroup parent are left as they
     * are.
     */
    private static void detachFromParent(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    /**
     * Parallel to filterTitles: index i of both arrays makes the i-th filter button, with index 0
     * as "none". Both hold 7 entries to match setupFilterView's loop.
     */
    public int[] filterIcons = {
            R.drawable.img_v_filter_none,
            R.drawable.img_v_filter_01,
            R.drawable.img_v_filter_05,
            R.drawable.img_v_filter_06,
            R.drawable.img_v_filter_04,
            R.drawable.img_v_filter_02,
            R.drawable.img_v_filter_03
    };

    /**
     * 필터 선택 Filter layout 설정
     */
    public int[] filterTitles = {
            R.string.shortclip_filter_none,
            R.string.shortclip_filter_01,
            R.string.shortclip_filter_05,
            R.string.shortclip_filter_06,
            R.string.shortclip_filter_04,
            R.string.shortclip_filter_02,
            R.string.shortclip_filter_03
    };

    /**
     * The filter layout is built once and reused when the view is recreated.
     */
    public final void setupFilterView() {
        if (filterView == null) {
            filterView = new ShortClipFilterLayout(context);
            filterView.init();
            // The bound of 7 must stay equal to both array lengths, or indexing throws.
            for (int i = 0; i < 7; i++) {
                filterView.addFilterButton(filterIcons[i], filterTitles[i]);
            }
        }
        // An existing filterView is detached first, because addView throws if it already has
        // a parent.
        detachFromParent(filterView);
        trimmerLayout.addView(filterView);
        // The filter layout starts hidden, and selectTabAt decides when it shows; each setup
        // reselects the first entry, index 0.
        filterView.setVisibility(View.INVISIBLE);
        filterView.setItemSelectedAt(0, null);
        filterView.setOnItemClickListener(filterSelectListener);
    }

    /**
     * 리스너 초기화
     */
    public final void initListeners() {
        // Has to run before bindViews and setupFilterView, which attach these three objects.
        clickListener = new ShortClipEditClickListener(this);
        encodeCallback = new ShortClipEncodeCallback(this);
        filterSelectListener = new FilterItemClickListener(this);
    }

    /**
     * 컴포넌트 View setting
     *
     * @param view parent view
     */
    public final void setupView(View view) {
        // Listeners come first. bindViews then creates the controller and finds the views that
        // sizeBottomTabs, setupFilterView, setVideoUrl and selectTabAt use. Finally, playback is
        // forced to a non-playing state.
        initListeners();
        bindViews(view);
        sizeBottomTabs();
        setupFilterView();
        setVideoUrl(videoUri);
        selectTabAt(filterTab.getId());
        applyPlaybackState(false);
    }

    /**
     * 뷰와 리스너 설정
     *
     * @param parent parent view
     */
    public final void bindViews(View parent) {
        previewLayout = (ConstraintLayout) parent.findViewById(R.id.clip_preview_layout);
        trimmerLayout = (ConstraintLayout) parent.findViewById(R.id.clip_trimmer_layout);

        // The controller survives view recreation; only its preview and trim views are moved into
        // the new layouts.
        if (controller == null) {
            controller = new ShortClipController(context);
        }
        trimView = controller.getShortClipTrimView();
        // preview surface view add
        detachFromParent(controller.getShortClipPreviewView());
        detachFromParent(trimView);
        previewLayout.addView(controller.getShortClipPreviewView());
        trimmerLayout.addView(trimView);
        // onclicklistener
        previewLayout.setOnClickListener(clickListener);
        previewLayout.invalidate();
        trimmerLayout.invalidate();
        // Encoding events from the controller go to the encodeCallback created in initListeners.
        controller.setCallBack(encodeCallback);

        backButton = parent.findViewById(R.id.back_button);
        nextButton = (TextView) parent.findViewById(R.id.next_button);

        soundOffButton = (ImageView) parent.findViewById(R.id.btn_v_sound_off);
        rotateButton = (ImageView) parent.findViewById(R.id.btn_v_rotate);
        downloadButton = (ImageView) parent.findViewById(R.id.btn_v_download);
        playButton = (ImageView) parent.findViewById(R.id.btn_v_play);

        trimTab = parent.findViewById(R.id.bottom_tap_trim);
        filterTab = parent.findViewById(R.id.bottom_tap_filter);
        coverTab = parent.findViewById(R.id.bottom_tap_cover);


        // Every button and tab shares clickListener, which must tell them apart by the view it
        // receives.
        backButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);

        soundOffButton.setOnClickListener(clickListener);
        rotateButton.setOnClickListener(clickListener);
        downloadButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        trimTab.setOnClickListener(clickListener);
        filterTab.setOnClickListener(clickListener);
        coverTab.setOnClickListener(clickListener);

    }

    /**
     * 재생 상태에 따라서 버튼 아이콘을 변경해준다.
     *
     * @param playing
     *            재생 중인지 여부
     */
    public final void updatePlayButtonIcon(final boolean playing) {
        // The parameter shadows the field; the posted task uses the value passed in.
        getActivity().runOnUiThread(new PlayButtonUpdateTask(this, playing));
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ShortClipEditFragment.class.getName().replaceAll("\\.", "/") ,"onStart");
        super.onStart();

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ShortClipEditFragment.class.getName().replaceAll("\\.", "/") ,"onStart");
    }

    /**
     * @param view
     *            the view to set Selected
     * @return 변경된 선택 상태
     */
    public final boolean toggleViewSelected(View view) {
        // Flips the view's selected state and returns the new value, e.g. unselected gives true.
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        return selected;
    }

    /**
     * 필터, 커버, 트리머 탭 선택 별 visible 제어
     *
     * @param tabId
     */
    public final void selectTabAt(int tabId) {
        // Unknown ids change nothing. The filter and trim tabs show the edit buttons and put the
        // trimmer in video mode; the cover tab hides those buttons and uses image-mode timing.
        switch (tabId) {
            case R.id.bottom_tap_filter:
                coverTab.setSelected(false);
                trimTab.setSelected(false);
                filterTab.setSelected(true);
                filterView.setVisibility(View.VISIBLE);
                trimView.setVisibility(View.INVISIBLE);
                trimView.setVideoMode();
                soundOffButton.setVisibility(View.VISIBLE);
                rotateButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                break;
            case R.id.bottom_tap_trim:
                coverTab.setSelected(false);
                trimTab.setSelected(true);
                filterTab.setSelected(false);
                filterView.setVisibility(View.INVISIBLE);
                trimView.setVisibility(View.VISIBLE);
                trimView.setVideoMode();
                soundOffButton.setVisibility(View.VISIBLE);
                rotateButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                break;
            case R.id.bottom_tap_cover:
                coverTab.setSelected(true);
                trimTab.setSelected(false);
                filterTab.setSelected(false);
                // trimView is set invisible and then visible in the same case, so it ends visible.
                trimView.setVisibility(View.INVISIBLE);
                filterView.setVisibility(View.INVISIBLE);
                trimView.setVisibility(View.VISIBLE);
                trimView.setImageModeTime();
                soundOffButton.setVisibility(View.INVISIBLE);
                rotateButton.setVisibility(View.INVISIBLE);
                downloadButton.setVisibility(View.INVISIBLE);
                playButton.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 하단 탭 너비를 화면 너비의 1/3로 맞춘다.
     */
    public final void sizeBottomTabs() {
        ViewGroup.LayoutParams layoutParams = trimTab.getLayoutParams();
        // Each tab gets a third of the display width by integer division: 1080 gives 360 px, and
        // 1081 also gives 360.
        layoutParams.width = MediaUtils.getDiplayWidth() / 3;
        trimTab.setLayoutParams(layoutParams);

        layoutParams = filterTab.getLayoutParams();
        layoutParams.width = MediaUtils.getDiplayWidth() / 3;
        filterTab.setLayoutParams(layoutParams);

        layoutParams = coverTab.getLayoutParams();
        layoutParams.width = MediaUtils.getDiplayWidth() / 3;
        coverTab.setLayoutParams(layoutParams);
    }

    /**
     * 오디오 포커스를 요청한다.
     */
    public final void requestAudioFocus() {
        if (audioManager != null) {
            // API 26+ builds a media-playback AudioFocusRequest without delayed gain. Older
            // versions use the stream-based call with no focus-change listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes attr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

                audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(attr)
                        .setAcceptsDelayedFocusGain(false).build();
                audioManager.requestAudioFocus(audioFocusRequest);
            } else {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    /**
     * 오디오 포커스를 해제한다.
     */
    public final void abandonAudioFocus() {
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // audioFocusRequest is still null if requestAudioFocus ran without an
                // audioManager.
                if (audioFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
            } else {
                audioManager.abandonAudioFocus(null);
            }
        }
    }
}
