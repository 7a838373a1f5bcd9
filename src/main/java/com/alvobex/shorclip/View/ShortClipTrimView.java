/*
 * Shows a horizontal strip of video thumbnails with a range selector and a playhead, and converts
 * between pixel positions and milliseconds. initRangeViews sizes the thumbnails and the default
 * trim window from the video duration and builds the range view, and setVideoUri then loads
 * thumbnails in the background. Seeks clamp the play position to the trim or seek window, move the
 * playhead on the UI thread and report to managerCallback with an integer code. Video and image
 * modes each remember their own position. Call setVideoDuration and setCallback, then
 * initRangeViews, before setVideoUri, because setVideoUri uses rangeView.
 */
package com.alvobex.shorclip.View;

import unnamed.NetworkLog;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.shorclip.Adapter.SingleCallback;

import unnamed.InitCallback;
import unnamed.MediaUtils;
import com.alvobex.colortailor.R;
import unnamed.ThumbnailAdapter;
import unnamed.VideoThumbnailHelper;
import unnamed.TimeFormatUtils;
import unnamed.TrimConstants;
import unnamed.ShortClipTrimRangeListener;
import unnamed.ShortClipTrimScrollListener;
import unnamed.TouchListener;
import unnamed.TrimBoxLayoutRunnable;

public class ShortClipTrimView extends ConstraintLayout {
    public enum ClipMode {VIDEO, IMAGE}

    public Context context;

    /**
     * Half of this is added before the first thumbnail and half after the last, by
     * SpacingDecoration.
     */
    public static final int RecyclerViewSpace = TrimConstants.RecyclerLeftRightSpace;
    private final int initialOffset = 0;
    private LinearLayout seekBarLayout = null;
    public ShortClipTrimRangeView rangeView = null;
    public RecyclerView framesRecyclerView = null;
    public ImageView curPosImage = null;
    public ThumbnailAdapter thumbAdapter = null;
    private Uri videoUri = null;
    /**
     * Seek window, set equal to the trim window in initRangeViews; seekToPxInSeek clamps to it.
     */
    public float seekStartMs = 0;
    public float seekEndMs = 0;
    public float trimStartPosMs = 0; // trim start Position;
    public float trimEndPosMs = 0;
    public float curPlayPosMs = 0;
    /**
     * Half the playhead image width, added when turning ms into px so the playhead's centre sits
     * on the time.
     */
    public int progressOffsetPx = 0;
    public float timeOffsetMs = 0;
    public boolean thumbsReady = false;
    private long videoDurationMs = 0;
    private int displayWidth = 0;
    private int usableWidth = 0;
    public int frameScrollOffsetPx = 0;
    private int scrollOffsetPx = 0;
    public int touchSlop;

    public boolean dragging = false;
    /**
     * Read by ScrollHandler on each message to decide whether to keep scrolling.
     */
    public volatile boolean scrolling;

    private float thumbIntervalSec;
    /**
     * Reciprocal scale factors across usableWidth, set in initRangeViews.
     */
    private float pxPerMs;
    public float msPerPx;

    public ShortClipTrimRangeView.OnRangeSeekbarChangeListener rangeChangeListener = null;
    private RecyclerView.OnScrollListener scrollListener = null;
    private OnTouchListener touchListener = null;

    private TextView coverGuideText = null;
    public boolean inited = false;

    private SingleCallback singleCallback;
    public SingleCallback managerCallback;
    /**
     * Subtracted from both sides of the display width to get usableWidth.
     */
    int horizontalPaddingPx = TimeFormatUtils.dpToPx(25);


    public ClipMode clipMode = ClipMode.VIDEO;
    /**
     * In video mode every seek stores its position here, so leaving video mode needs no extra
     * save.
     */
    public float savedVideoPosMs = 0;
    private float savedImagePosMs = 0;


    public ShortClipTrimView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Listeners must exist before initRecyclerView attaches them, otherwise null listeners would
     * be set on the strip and the playhead.
     */
    public void init() {
        inited = false;

        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.shortclip_trim_view, this, true);
        LayoutParams lp = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.leftToLeft = 0;
        lp.rightToRight = 0;
        lp.topToTop = 0;
        lp.bottomToBottom = 0;
        this.setLayoutParams(lp);

        findViews();
        initListeners();
        initRecyclerView();
    }

    /**
     * Each message scrolls the strip by msg.what px, touchSlop times, then posts itself again
     * while scrolling is true. The sign of msg.what sets the direction, so auto-scroll goes on
     * until scrolling is cleared.
     */
    private class ScrollHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            for (int i = 0; i < touchSlop; i++)
                if (scrolling)
                    framesRecyclerView.scrollBy(msg.what, 0);
            if (scrolling)
                sendEmptyMessage(msg.what);
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this view.
     */
    private ScrollHandler scrollHandler = new ScrollHandler();

    /**
     * ms = px * msPerPx + timeOffsetMs, clamped to the trim window. With msPerPx 200, offset 0 and
     * px 150 this gives 30000, which a 0..20000 window clamps to 20000. The playhead still moves
     * to px as given, and code 1 reports the clamped time.
     */
    public void seekToPxInTrim(int px) {
        long ms = Math.round(px * msPerPx + timeOffsetMs);
        curPlayPosMs = Math.max(trimStartPosMs, Math.min(trimEndPosMs, ms));
        if (clipMode == ClipMode.VIDEO) savedVideoPosMs = curPlayPosMs;
        setProgressPosPx(px);
        managerCallback.onSingleCallback(1, curPlayPosMs);
    }

    /**
     * A time outside the trim window resets to the trim start rather than being clamped.
     */
    private void seekToMsInTrim(float ms) {
        if (ms < trimStartPosMs || ms > trimEndPosMs) {
            ms = trimStartPosMs;
        }

        seekToPxInTrim(Math.round((ms - timeOffsetMs) * pxPerMs) + progressOffsetPx);
    }

    private void seekToPxInRange(int px) {
        final long ms = Math.round(px * msPerPx + timeOffsetMs);
        curPlayPosMs = Math.max(seekStartMs, Math.min(seekEndMs, ms));
        if (clipMode == ClipMode.VIDEO) savedVideoPosMs = curPlayPosMs;
        setProgressPosPx(px);
        managerCallback.onSingleCallback(1, curPlayPosMs);
    }

    public void seekToPxInSeek(int px) {
        final long ms = Math.round(px * msPerPx + timeOffsetMs);
        curPlayPosMs = Math.max(seekStartMs, Math.min(seekEndMs, ms));
        if (clipMode == ClipMode.VIDEO) savedVideoPosMs = curPlayPosMs;
        setProgressPosPx(px);
        managerCallback.onSingleCallback(1, curPlayPosMs);
    }

    /**
     * Same reset rule as seekToMsInTrim, but against the seek window.
     */
    private void seekToMsInSeek(float ms) {
        if (ms < seekStartMs || ms > seekEndMs) {
            ms = seekStartMs;
        }

        seekToPxInSeek(Math.round((ms - timeOffsetMs) * pxPerMs) + progressOffsetPx);
    }

    /**
     * Moves only the playhead; curPlayPosMs is unchanged and no callback is sent. With offset 0
     * and pxPerMs 0.005, 10000 ms gives 50 px plus progressOffsetPx.
     */
    public void setProgressPosMs(float ms) {
        setProgressPosPx(Math.round((ms - timeOffsetMs) * pxPerMs) + progressOffsetPx);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    private void setProgressPosPx(int px) {
        ((Activity) context).runOnUiThread(new TrimBoxLayoutRunnable(this, px));
    }

    /**
     * Treats every item as the same width as the first visible one: offset = index * width - left.
     * For example, item 3 of width 80 at left -20 gives 260. It needs a laid-out visible item to
     * work.
     */
    public int computeScrollOffsetPx() {
        LinearLayoutManager layoutManager = (LinearLayoutManager)  framesRecyclerView.getLayoutManager();

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View firstItemView = layoutManager.findViewByPosition(firstVisibleItem);
        int firstItemPosLeftPx = firstItemView.getLeft();

        int offset = firstVisibleItem * firstItemView.getWidth() - firstItemPosLeftPx;
        return offset;
    }

    /**
     * The margin is 100 when the trim end lies within 200 of the video end, otherwise 0. With
     * duration 60000 and trim end 60000, px 59950 gives 60050 >= 60000, so code 104 sends the
     * cursor back to the trim start. Otherwise the position becomes max(px, trim start) and code 2
     * is sent.
     */
    public void scrollToPosPx(int px) {
        int pxMargin = (trimEndPosMs + 200 < videoDurationMs) ? 0 : 100;
        if ((px + pxMargin) >= trimEndPosMs) {
            //if video out of trim range, go to cursor to start position
            managerCallback.onSingleCallback(104, trimStartPosMs);
        } else {
            curPlayPosMs = Math.max(px, trimStartPosMs);
            if (clipMode == ClipMode.VIDEO) savedVideoPosMs = curPlayPosMs;
            setProgressPosMs(curPlayPosMs);
            managerCallback.onSingleCallback(2, 0);
        }
    }



    /**
     * Returning early keeps a repeated call from overwriting the saved image position. Playback is
     * stopped first with code 3, then the cover position is restored. An out-of-window value
     * resets to the seek start, and the result is reported with code 1.
     */
    public void setImageModeTime() {
        if (clipMode == ClipMode.IMAGE) return;
        clipMode = ClipMode.IMAGE;
        setStop();
        seekBarLayout.setVisibility(View.INVISIBLE);
        coverGuideText.setVisibility(View.VISIBLE);
        curPlayPosMs = savedImagePosMs;
        setProgressPosMs(curPlayPosMs);
        seekToMsInSeek(curPlayPosMs);
    }

    /**
     * The live image position is saved before the video one is restored; seekToMsInTrim resets it
     * to the trim start if it falls outside the trim.
     */
    public void setVideoMode() {
        if (clipMode == ClipMode.VIDEO) return;
        clipMode = ClipMode.VIDEO;
        seekBarLayout.setVisibility(View.VISIBLE);
        coverGuideText.setVisibility(View.INVISIBLE);
        savedImagePosMs = curPlayPosMs;
        curPlayPosMs = savedVideoPosMs;
        setProgressPosMs(curPlayPosMs);
        seekToMsInTrim(curPlayPosMs);
    }

    /**
     * Unlike the seek paths, this checks managerCallback for null, so it is harmless before
     * setCallback.
     */
    public void setStop() {
        if (managerCallback != null) {
            managerCallback.onSingleCallback(3, curPlayPosMs);
        }
    }

    public float getCurPlayPosMs() { return curPlayPosMs; }
    public long getVideoDuration() {
        return videoDurationMs;
    }
    public void setVideoDuration(long durationMs) {
        this.videoDurationMs = durationMs;
    }
    public boolean isVideoMode() {
        return clipMode == ClipMode.VIDEO;
    }

    /**
     * In video mode this is the stored cover position, in image mode the live one, truncated to
     * whole ms.
     */
    public int getImageProgressWithOriginalPosMs() {
        return (int)( isVideoMode() ? savedImagePosMs : curPlayPosMs);
    }

    /**
     * Adds half the playhead width back to its left margin; the cast expects a FrameLayout parent.
     */
    public int getProgressPos() {
        FrameLayout.LayoutParams curPosLayout = (FrameLayout.LayoutParams) curPosImage.getLayoutParams();
        return progressOffsetPx + curPosLayout.leftMargin;
    }

    /**
     * Truncates to whole seconds, so 59999 ms gives 59.
     */
    public int getStartPos() {
        return (int) (trimStartPosMs / 1000);
    }

    public int getEndPos() {
        return (int) (trimEndPosMs / 1000);
    }

    /**
     * Both bounds are inclusive.
     */
    public boolean isContainThumbnailInTrimedVideo() {
        return getImageProgressWithOriginalPosMs() >= trimStartPosMs
                && getImageProgressWithOriginalPosMs() <= trimEndPosMs;
    }

    /**
     * Negative when the cover lies before the trim start.
     */
    public int getImageProgressWithTrimmedVideoPosMs() {
        return getImageProgressWithOriginalPosMs() - (int) trimStartPosMs;
    }

    public long getTrimVideoDuration() {
        return (long) (trimEndPosMs - trimStartPosMs);
    }

    public void setCallback(SingleCallback callback) {
        NetworkLog.d("callback : setmanagerCallback()");
        // A null argument keeps the callback already set.
        if (callback == null) {
            return;
        }

        managerCallback = callback;
    }


    public void setVideoUri(Uri videoUri) {
        NetworkLog.d("Arlen : setVideoUri");
        this.videoUri = videoUri;

        // rangeView exists only after initRangeViews, so that call must come first.
        rangeView.updatePosMsToPx();
        loadThumbnails();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        curPosImage.setEnabled(enabled);
        framesRecyclerView.setEnabled(enabled);
    }

    /**
     * Drops view references, so the view must not be used after this call.
     */
    public void destroy(){
        context = null;
        seekBarLayout = null;
        rangeView= null;
        framesRecyclerView= null;
        curPosImage = null;
        thumbAdapter= null;
    }

    private void findViews() {
        View v = this;

        this.framesRecyclerView = v.findViewById(R.id.clip_frames_recyclerView);
        this.seekBarLayout = v.findViewById(R.id.seek_bar_layout);
        this.curPosImage = v.findViewById(R.id.clip_cur_pos);
        // touchSlop, read next, serves as the repeat count in ScrollHandler.
        this.progressOffsetPx = curPosImage.getLayoutParams().width / 2;
        this.coverGuideText = v.findViewById(R.id.text_cover_guide);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    private void initRecyclerView() {
        // An existing adapter is reused, not replaced.
        if (this.thumbAdapter == null) {
            this.thumbAdapter = new ThumbnailAdapter(this.context);
        }

        this.framesRecyclerView.setAdapter(this.thumbAdapter);
        this.framesRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.framesRecyclerView.setOnScrollListener(scrollListener);
        this.curPosImage.setOnTouchListener(touchListener);


        SpacingDecoration spacingDecoration = new SpacingDecoration(RecyclerViewSpace);
        this.framesRecyclerView.addItemDecoration(spacingDecoration);
    }

    /**
     * Only the first item gets left space and only the last gets right space; a single item gets
     * left space only, since isStart is checked first.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        private SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final boolean isStart = parent.getChildAdapterPosition(view) == 0;
            final boolean isEnd = (parent.getChildAdapterPosition(view) == state.getItemCount() - 1);

            if (isStart == true) {
                outRect.left = this.spacing / 2;
            } else if (isEnd) {
                outRect.right = this.spacing / 2;
            }
        }
    }

    /**
     * Each listener is created once and holds this view.
     */
    private void initListeners() {
        if (this.rangeChangeListener == null) {
            this.rangeChangeListener = new ShortClipTrimRangeListener(this);
        }

        if (this.scrollListener == null) {
            this.scrollListener = new ShortClipTrimScrollListener(this);
        }

        if (this.touchListener == null) {
            this.touchListener = new TouchListener(this);
        }
    }

    /**
     * Thumbnails cover 0 to the full duration, one every thumbIntervalSec, and results go to
     * managerCallback, so it must be set beforehand.
     */
    private void loadThumbnails() {
        NetworkLog.d("Arlen : setThumbnails");
        VideoThumbnailHelper.getInstance().shootVideoThumbInBackground(context, this.videoUri, this.thumbIntervalSec, 0L, this.videoDurationMs, managerCallback);
    }

    /**
     * Runs only once, guarded by rangeView. usableWidth = displayWidth - RecyclerLeftRightSpace -
     * 2 * horizontalPaddingPx.
     */
    public void initRangeViews() {
        NetworkLog.d("Arlen : setThumbnails");
        if (this.rangeView != null) {
            return;
        }

        this.displayWidth = MediaUtils.getDiplayWidth();
        this.usableWidth = this.displayWidth - TrimConstants.RecyclerLeftRightSpace - horizontalPaddingPx * 2 ;
        this.trimStartPosMs = 0;

        // Up to 60 s, a thumbnail every 5 s, and the trim covers the whole video. Five thumbnails
        // span usableWidth, with the width rounded here.
        if (this.videoDurationMs <= 60000) {
            this.thumbIntervalSec = 5.0f;
            this.trimEndPosMs = videoDurationMs;
            VideoThumbnailHelper.THUMB_WIDTH = (int) ((this.usableWidth / 5.0f) + 0.5f);
        } else {
            // Longer videos scale the interval so there are about 12 thumbnails: 120000 ms gives
            // 10 s each, and the trim is capped at 60000 ms. The width is truncated here, and the
            // static THUMB_WIDTH is shared.
            this.thumbIntervalSec = (float) this.videoDurationMs / 60000 * 5.0f;
            this.trimEndPosMs = Math.min(60000, this.videoDurationMs);
            VideoThumbnailHelper.THUMB_WIDTH = (int) (this.usableWidth / 5.0f);
        }

        if (this.rangeView == null) {
            this.seekStartMs = trimStartPosMs;
            this.seekEndMs = trimEndPosMs;

            NetworkLog.d("initRangeSeekbarViews() : trimStartPosMs / trimEndPosMs / videoDuration ; " + this.trimStartPosMs + " / " + this.trimEndPosMs + " / " + this.videoDurationMs);
            this.rangeView = new ShortClipTrimRangeView(this.context, this.videoDurationMs);
            seekBarLayout.addView(this.rangeView);

        }

        // Float division, since trimEndPosMs is a float: 60000 ms across 900 px gives msPerPx ≈
        // 66.7 and pxPerMs ≈ 0.015. With zero duration, pxPerMs becomes Infinity.
        this.msPerPx = ((this.trimEndPosMs - this.trimStartPosMs) / this.usableWidth);
        this.pxPerMs = (float) this.usableWidth / (this.trimEndPosMs - this.trimStartPosMs);
        this.rangeView.initValues(
                this.trimStartPosMs,
                this.trimEndPosMs,
                this.pxPerMs,
                this.msPerPx,
                5000L,
                Math.min(60000, videoDurationMs),
                this.displayWidth,
                this.usableWidth);
        this.rangeView.setOnRangeSeekbarChangeListener(this.rangeChangeListener);
        // Passes the current managerCallback, so setCallback must come before this method.
        this.rangeView.setManagerCallback(this.managerCallback);

        this.rangeView.setEnabled(true);

    }

     private void initCallback() {
        this.singleCallback = new InitCallback(this);
    }

    /**
     * Created lazily on first request and then reused.
     */
    public SingleCallback getCallback() {
        if(this.singleCallback == null) { initCallback(); }
        return this.singleCallback;
    }
    /**
     * Redraws the whole strip; calls before the adapter exists are ignored.
     */
    public void thumbUpdated() {
        if(this.thumbAdapter == null) { return; }
		
        NetworkLog.d("Thumbnail : notifyDataSetChanged : " + this.thumbAdapter.getItemCount());
        this.thumbAdapter.notifyDataSetChanged();
    }
}
