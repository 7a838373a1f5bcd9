/*
 * Coordinates editing and export of a short video clip. A preview player and a trim view share one
 * internal callback that routes playback, position and thumbnail messages between them, while edit
 * settings build up in a ShortClipInfo. Encoding goes through two transcoder singletons, whose
 * listeners report finish and failure codes to the outer callback set by setCallBack. When the
 * cover frame lies outside the trimmed range, a short cover clip is transcoded first and the main
 * clip follows it. Settings saved at export let an unchanged re-export skip transcoding if the
 * earlier output file still exists.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.alvobex.shorclip.Adapter.SingleCallback;
import com.alvobex.shorclip.View.ShortClipTrimView;

import java.io.File;
import java.util.ArrayList;

public class ShortClipController {
    /**
     * Message codes passed as the first argument of callback; CALL_ENC_FAILED messages carry one
     * of the ERR_ codes below as their second argument.
     */
    public static final int CALL_SET_SEEK = 0;
    public static final int CALL_SET_SEEK_POS = 1;
    public static final int CALL_ANI_START = 2;
    public static final int CALL_ANI_STOP = 3;
    public static final int CALL_INIT_DONE = 4;
    public static final int CALL_VIDEO_READY = 5;
    public static final int CALL_VIDEO_PREPARED = 100;
    public static final int CALL_VIDEO_CUR_POS = 101;
    public static final int CALL_VIDEO_THUMBNAIL = 103;
    public static final int CALL_VIDEO_REPEAT = 104;
    public static final int CALL_VIDEO_PLAY = 105;
    public static final int CALL_THUMBNAIL_UPDATE = 200;
    public static final int CALL_TRIM_END_POS = 201;
    public static final int CALL_ENCODING = 204;
    public static final int CALL_ENC_FIN = 205;
    public static final int CALL_ENC_CANCELED = 206;
    public static final int CALL_ENC_FAILED = 207;
    public static final int ERR_ENCODER = 1;
    public static final int ERR_MUXER = 2;
    public static final int ERR_TRIM = 3;
    public static final int ERR_TRIME_ENC = 4;

    private Context 		context		= null;

    public ShortClipTrimView trimView		= null;
    private VideoPlayerView previewView		= null;

    private ShortClipInfo encParams		= null;

    public SingleCallback callback	= null;
    private SingleCallback trimViewCallback = null;
    private SingleCallback previewCallback = null;
    private SingleCallback internalCallback = null;

    private Uri videoUri = null;

    /**
     * Cleared by both transcoder listeners when they finish and checked by setPlay; destroy
     * busy-waits while it is true.
     */
    public boolean encoding = false;

    /**
     * Set true when the main transcode finishes with status 0 or when earlier output is reused;
     * reset by initViews and setVideoUri.
     */
    public boolean success = false;

    private ArrayList<Bitmap> thumbnailBitmaps = null;
    private int thumbnailStart = 0;
    private int thumbnailEnd = 0;

    public Bitmap currentThumbnail = null;

    /**
     * Snapshot of the encode settings at the last saved export; the times default to -1 and the
     * path to null until saveParams runs.
     */
    private class SavedParams {
        int 	rotation = 0;
        boolean mute	= false;
        long	s_t_ms	= -1;
        long	e_t_ms	= -1;
        int 	filteridx=0;
        String	path	= null;
    }

    /**
     * Length of the cover clip: 0 when the cover frame lies inside the trimmed range, otherwise
     * defaultClipMs (500).
     */
    public long clipDurationMs = 0;
    private long defaultClipMs = 500;

    public ShortClipInfo thumbEncParams = null;

    private SavedParams lastSavedParams = new SavedParams();
    private SavedParams appliedParams = new SavedParams();
    /**
     * Both flags start false and are set true together, only in saveParams.
     */
    private boolean paramsSaved = false;
    private boolean lastParamsValid = false;

    private AudioManager audioManager = null;
    /**
     * True for the silent and vibrate ringer modes; it is combined with the clip's mute flag
     * whenever the preview's mute state is set.
     */
    private boolean silentMode = false;

    public ShortClipController(Context context) {
        this.context = context;

        // Silent and vibrate both count as silent; any other ringer value leaves silentMode false.
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        switch(audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                silentMode = true;
                break;

            case AudioManager.RINGER_MODE_VIBRATE:
                silentMode = true;
                break;

            case AudioManager.RINGER_MODE_NORMAL:
                silentMode = false;
                break;
        }
        // The order matters: init installs internalCallback on the views, so initViews and
        // initCallbacks must run before it.
        initViews();
        initListeners();
        initCallbacks();
        init();
    }

    private void initRcListener() {
        // Listener for the cover-clip transcoder; only errors and the final status reach callback,
        // while progress, decoder and init messages are ignored.
        ThumbnailClipTranscoder.getInstance().setEncodingListener(new ThumbnailClipTranscoder.SingleCallback() {
            @Override
            public void onAnswer(int msg, int i0, int i1, Object obj) {
                switch(msg) {
                    case ThumbnailClipTranscoder.CALL_TRIM_PROGRESS:
                        break;

                    case ThumbnailClipTranscoder.CALL_DECODER_ERROR:
                        break;

                    case ThumbnailClipTranscoder.CALL_ENCODER_ERROR:
                        callback.onSingleCallback(CALL_ENC_FAILED, ERR_ENCODER);
                        NetworkLog.e("MP4CLIP ENCODING ERR_ENCODER");
                        break;

                    case ThumbnailClipTranscoder.CALL_MUXER_ERROR:
                        callback.onSingleCallback(CALL_ENC_FAILED, ERR_MUXER);
                        NetworkLog.e("MP4CLIP ENCODING ERR_MUXER");
                        break;

                    // A trim-finished message from this transcoder is reported as a failure with
                    // ERR_TRIM; success comes only through CALL_TRANSCODE_FINISHED.
                    case ThumbnailClipTranscoder.CALL_TRIME_FIN:
                        callback.onSingleCallback(CALL_ENC_FAILED, ERR_TRIM);
                        break;

                    case ThumbnailClipTranscoder.CALL_NULL:
                        break;

                    case ThumbnailClipTranscoder.CALL_INIT_FINISHED:
                        break;

                    case ThumbnailClipTranscoder.CALL_TRANSCODE_FINISHED:
                        encoding = false;
                        if (i0 == 0) {
                            // The cover clip is done: its first frame becomes the cover, then the
                            // clip itself is encoded, which reports CALL_ENC_FIN.
                            new ShortClipThumbnailEncodingCallback(ShortClipController.this).onComplete();
                        } else {
                            callback.onSingleCallback(CALL_ENC_FAILED, ERR_TRIME_ENC);
                            NetworkLog.e("MP4CLIP ENCODING ERR_TRIME_ENC");
                        }
                        break;
                }
            }
        });
    }

    private void initListeners() {
        // Listener for the main clip transcoder. callback is used here without a null check, so
        // setCallBack must be called before any encode starts.
        ShortClipTranscoder.getInstance().setEncodingListener(new ShortClipTranscoder.SingleCallback() {
            @Override
            public void onAnswer(int msg, int i0, int i1, Object obj) {
                switch(msg) {
                    case ShortClipTranscoder.CALL_TRIM_PROGRESS:
                        break;

                    case ShortClipTranscoder.CALL_DECODER_ERROR:
                        break;

                    case ShortClipTranscoder.CALL_ENCODER_ERROR:
                        callback.onSingleCallback(CALL_ENC_FAILED, ERR_ENCODER);
                        NetworkLog.e("MP4CLIP ENCODING ERR_ENCODER");
                        break;

                    case ShortClipTranscoder.CALL_MUXER_ERROR:
                        callback.onSingleCallback(CALL_ENC_FAILED, ERR_MUXER);
                        NetworkLog.e("MP4CLIP ENCODING ERR_MUXER");
                        break;

                    case ShortClipTranscoder.CALL_TRIME_ENC_ERROR:
                        callback.onSingleCallback(CALL_ENC_FAILED, ERR_TRIM);
                        break;

                    // i0 is the finish status: 0 sets success and reports CALL_ENC_FIN, 1 reports
                    // CALL_ENC_FIN without setting success, and any other value is a failure. The
                    // CALL_ENC_FIN value is true when the clip is not muted.
                    case ShortClipTranscoder.CALL_TRIME_FIN:
                        encoding = false;
                        if (i0==0) {
                            success = true;
                            callback.onSingleCallback(CALL_ENC_FIN, !encParams.isMute());
                        } else if(i0 == 1) {
                            callback.onSingleCallback(CALL_ENC_FIN, !encParams.isMute());
                        } else {
                            callback.onSingleCallback(CALL_ENC_FAILED, ERR_TRIME_ENC);
                            NetworkLog.e("MP4CLIP ENCODING ERR_TRIME_ENC");
                        }
                        break;
                }
            }
        });

        initRcListener();
    }

    private void initViews() {
        previewView = new VideoPlayerView(context);
        trimView = new ShortClipTrimView(context);
        success = false;
    }

    private void initCallbacks() {
        // One router for messages from both views; each case decides which view's own handler sees
        // the message.
        internalCallback = new SingleCallback() {
            @Override
            public void onSingleCallback(Object type, Object obj) {
                int msg = (Integer) type;
                switch(msg) {
                    case CALL_VIDEO_PREPARED:
                        // On prepare the preview jumps to the trim start, scaled by 1000, both
                        // views are notified, and then the cover frame is refreshed.
                        previewView.seekToLeftHandle(trimView.getStartPos()*1000);
                        previewCallback.onSingleCallback(msg, obj);
                        trimViewCallback.onSingleCallback(msg, obj);
                        loadThumbnailFromPath(videoUri.getPath());
                        break;

                    // The playback position only goes to the trim view.
                    case CALL_VIDEO_CUR_POS:
                        trimViewCallback.onSingleCallback(msg, obj);
                        break;

                    case CALL_VIDEO_THUMBNAIL:
                        loadThumbnailFromPath(videoUri.getPath());
                        break;

                    default:
                        previewCallback.onSingleCallback(msg, obj);
                        trimViewCallback.onSingleCallback(msg, obj);
                        break;
                }
            }
        };
    }

    private void loadThumbnailFromPath(final String path) {
        // Fetches the frame at the trim view's chosen image position in the loaded video and keeps
        // it in currentThumbnail, which getCurrentThumbNailBitmap returns.
        currentThumbnail = VideoThumbnailHelper.getInstance().getVideoThumbByMs(context, MediaUtils.getUriFromPath(path), trimView.getImageProgressWithTrimmedVideoPosMs());
    }

    public void onResume() {
    }

    /**
     * Blocks the calling thread, polling every 100 ms, until encoding is false, and only then
     * releases the transcoder and thumbnail singletons; an interrupt is printed and the wait goes
     * on.
     */
    public void destroy() {
        NetworkLog.d("ShortClipController : onDestroy");
        setStop();
        trimView.destroy();
        previewView.destroy();
        while(encoding) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        ShortClipTranscoder.getInstance().destroy();
        VideoThumbnailHelper.getInstance().destroy();
    }

    public void init() {
        // Replaces both parameter sets, so calling init again drops earlier mute, rotation and
        // filter choices. Both outputs go to the app's external cache directory.
        encParams = new ShortClipInfo();
        thumbEncParams = new ShortClipInfo();
        String outDir = context.getExternalCacheDir().getAbsoluteFile()+"/";
        encParams.setOutputDir(outDir);
        thumbEncParams.setOutputDir(outDir);

        previewView.setCallback(internalCallback);
        trimView.setCallback(internalCallback);

        // Keeps each view's handler so internalCallback can forward messages to it.
        previewCallback = previewView.getCallback();
        trimViewCallback = trimView.getCallback();
    }

    public void setCallBack(SingleCallback callback) {
        this.callback = callback;
    }

    /**
     * The duration also feeds isTrimApplied through encParams.
     */
    private void applyDuration(final int duration) {
        trimView.setVideoDuration(duration);
        trimView.init();
        encParams.setDurationMSec(duration);
    }

    /**
     * The views and encParams take the new URI even when it is not a video; only the duration step
     * depends on the metadata check, whose result is returned.
     */
    public boolean setVideoUri(final Uri videoUri) {
        success = false;
        this.videoUri = videoUri;
        encParams.setInputUri(context, this.videoUri);
        previewView.setVideoUri(context, this.videoUri);
        previewView.requestFocus();
        trimView.setVideoUri(this.videoUri);
        boolean isVideo = VideoMetadataRetriever.getInstance().setVideoUri(context, videoUri);

        if (isVideo)
            applyDuration(VideoMetadataRetriever.getInstance().getVideoDuration());

        return isVideo;
    }

    public VideoPlayerView getShortClipPreviewView() {
        return previewView;
    }

    public ShortClipTrimView getShortClipTrimView() {
        return trimView;
    }

    public Bitmap getCurrentThumbNailBitmap() { return currentThumbnail; }

    public ArrayList<Bitmap> getThumbnailBitmaps(final int num) {
        return getThumbnailBitmaps(num, trimView.getStartPos(), trimView.getEndPos());
    }

    /**
     * Returns null for a missing context or URI or a non-positive count. The cached list is reused
     * while the count and range match the previous call, so two calls for 5 frames over 0 to 3000
     * decode only once; the list returned is the cached object itself.
     */
    public ArrayList<Bitmap> getThumbnailBitmaps(final int num, final int startPos, final int endPos) {
        if(context == null) {
            NetworkLog.e("Context is null");
            return null;
        }
        if (videoUri == null) {
            NetworkLog.e("Video Uri is null");
            return null;
        }

        if(num<=0)
            return null;

        if(thumbnailBitmaps == null || thumbnailBitmaps.size() != num || startPos != thumbnailStart || endPos != thumbnailEnd) {
            thumbnailBitmaps = VideoThumbnailHelper.getInstance().getVideoThumb(context, videoUri, num, startPos, endPos);
        }
        thumbnailStart = startPos;
        thumbnailEnd = endPos;
        return thumbnailBitmaps;
    }

    public Bitmap getThumnailBitmap(final long position) {
        if(context == null) {
            NetworkLog.e("Context is null");
            return null;
        }
        if (videoUri == null) {
            NetworkLog.e("Video Uri is null");
            return null;
        }
        return VideoThumbnailHelper.getInstance().getVideoThumb(context, videoUri, position);
    }

    public void setSilentMode(boolean isSilent) {
        // The preview mute is touched only on a change. The clip's own mute setting keeps the
        // preview muted.
        if(silentMode!=isSilent) {
            previewView.setMute(isSilent||encParams.isMute());
        }
        silentMode = isSilent;
    }

    /**
     * The preview stays muted while the device is silent, even when the clip keeps its sound.
     */
    public void setEncParamMute(final boolean isMute) {
        previewView.setMute(isMute||silentMode);
        encParams.setMute(isMute);
    }

    /**
     * encParams picks the new rotation, and the preview is set to the value it returns.
     */
    public int setEncParamRotate() {
        int rotate = encParams.setRotate();
        this.previewView.setVideoRotation(rotate);
        return rotate;
    }

    public int getFilterIdx() {
        return encParams.getGlFilterIdx();
    }

    public void setEncParamFilter(int idx) {
        previewView.setFilteridx(idx);
        encParams.setGlFilterIdx(idx);
    }

    /**
     * Refuses to play while encoding; the preview is muted if either the clip or the device is
     * silent.
     */
    public boolean setPlay() {
        if (!encoding) {
            return previewView.setPlay(encParams.isMute()||silentMode);
        }
        return false;
    }

    public boolean isPlaying() {
        return previewView.isPlaying();
    }

    public long getVideoDuration() {
        return trimView.getVideoDuration();
    }

    public boolean setStop() {
        boolean playing = previewView.setStop();
        return playing;
    }

    public boolean setPause(){
        boolean playing = previewView.setPause();
        return playing;
    }

    public boolean isVideoMode() {
        return trimView.isVideoMode();
    }

    public boolean isEncoding() {
        return encoding;
    }

    /**
     * Trimmed when the kept range is more than 200 shorter than the loaded duration: duration
     * 10000 with start 1000 and end 9500 keeps 8500, a gap of 1500, so true; start 0 and end 9900
     * leaves a gap of 100, so false.
     */
    public boolean isTrimApplied() {
        long duration = encParams.getDurationMSec(); //loading duration
        long e_t = encParams.getEndTimeMSec();
        long s_t = encParams.getStartTimeMSec();
        if (duration-(e_t-s_t) > 200) return true;
        return false;
    }

    public boolean isSuccess() { return success; }

    /**
     * Returns false without encoding when the last saved output can be reused, and true once a
     * transcode has been started.
     */
    public boolean encodeVideoClipAndThumbnail() {

        if(canReuseOutput()) {
            encoding = false;
            success = true;
            return false;
        }

        // If the chosen cover frame is inside the trimmed range, no separate cover clip is needed.
        if (trimView.isContainThumbnailInTrimedVideo()) {
            clipDurationMs = 0;
            encodeShortClip();
        } else {
            // Otherwise a muted cover clip of defaultClipMs is cut at the cover frame, with the
            // same rotation and filter as the main clip.
            clipDurationMs = defaultClipMs;
            thumbEncParams.setRotate(encParams.getRotate());
            thumbEncParams.setDurationMSec(encParams.getDurationMSec());
            thumbEncParams.setMute(true);
            thumbEncParams.setGlFilterIdx(encParams.getGlFilterIdx());
            int thumbPos = trimView.getImageProgressWithOriginalPosMs();
            long maxDuration = trimView.getVideoDuration();
            long postDuration = thumbPos;
            // Moves the start back when too little video remains: duration 10000 and position 9800
            // leave 200, so the start becomes 9800 - (500 - 200) = 9500 and the clip ends at
            // 10000; position 3000 stays, giving 3000 to 3500.
            thumbPos = (int) (defaultClipMs > (maxDuration - postDuration)
                    ? postDuration - (defaultClipMs - (trimView.getVideoDuration() - postDuration))
                    : thumbPos);
            thumbEncParams.setStartTimeMs(thumbPos);
            thumbEncParams.setEndTimeMs(thumbPos + clipDurationMs);
            thumbEncParams.setOutputDir(encParams.getOutputDir());
            thumbEncParams.setInputPath(encParams.getInputPath());
            // Its CALL_TRANSCODE_FINISHED status drives the next step, in initRcListener.
            ThumbnailClipTranscoder.getInstance().transcode(context, thumbEncParams);
        }

        return true;
    }

    /**
     * Drops the most recent output path from encParams; does nothing before init.
     */
    public void cancelDone(){
        if(encParams!=null)
            encParams.removeLastOutputPath();
    }

    /**
     * Runs the same reuse check as encodeVideoClipAndThumbnail, so it can also be called on its
     * own.
     */
    public boolean encodeShortClip() {
        if(canReuseOutput()) {
            encoding = false;
            success = true;
            return false;
        }
        ShortClipTranscoder.getInstance().transcode(context, encParams);
        return true;
    }

    /**
     * Reuse needs a saved export whose mute, rotation, start, end and filter all equal the current
     * settings and whose output file still exists; changing only the rotation after a save forces
     * a new encode. Before any saveParams call both flags are false and this returns false.
     */
    private boolean canReuseOutput() {

        if(lastParamsValid == false) {
            if (paramsSaved) {
                return true;
            } else
                return false;
        }
        else {
            if(!paramsSaved) return false;
            if(appliedParams.mute!= encParams.isMute()) return false;
            if(appliedParams.rotation!=encParams.getRotate()) return false;
            if(appliedParams.s_t_ms!=encParams.getStartTimeMSec()) return false;
            if(appliedParams.e_t_ms!=encParams.getEndTimeMSec()) return false;
            if(appliedParams.filteridx!=encParams.getGlFilterIdx()) return false;
            if(appliedParams.path==null) return false;
            if( appliedParams.path !=null ) {
                    File file = new File(appliedParams.path);
                if(file.exists())
                    return true;
                else
                    return false;
            }
        }

        return false;
    }

    /**
     * Cancels both transcoders, since either one may be running.
     */
    public void cancelEncoding() {
        ShortClipTranscoder.getInstance().cancel();
        ThumbnailClipTranscoder.getInstance().cancel();
    }

    /**
     * Writes the same snapshot into lastSavedParams and appliedParams: the first backs
     * isOptionsChanged and getLastSavedPath, the second backs canReuseOutput.
     */
    private void saveParams(final String path) {
        if (encParams == null) {
            return;
        }

        lastSavedParams.mute = encParams.isMute();
        lastSavedParams.rotation = encParams.getRotate();
        lastSavedParams.s_t_ms = encParams.getStartTimeMSec();
        lastSavedParams.e_t_ms = encParams.getEndTimeMSec();
        lastSavedParams.filteridx = encParams.getGlFilterIdx();
        lastSavedParams.path = path;

        appliedParams.mute = encParams.isMute();
        appliedParams.rotation = encParams.getRotate();
        appliedParams.s_t_ms = encParams.getStartTimeMSec();
        appliedParams.e_t_ms = encParams.getEndTimeMSec();
        appliedParams.filteridx = encParams.getGlFilterIdx();
        appliedParams.path = path;

        paramsSaved = true;
        lastParamsValid = true;
    }

    public boolean isLastParamSaved() {
        return paramsSaved;
    }

    /**
     * The path is not compared. Before any save the settings are compared against the defaults:
     * not muted, rotation 0, times -1, filter 0.
     */
    public boolean isOptionsChanged() {
        if(lastSavedParams.mute != encParams.isMute())
            return true;
        if(lastSavedParams.rotation != encParams.getRotate())
            return true;
        if(lastSavedParams.s_t_ms != encParams.getStartTimeMSec())
            return true;
        if(lastSavedParams.e_t_ms != encParams.getEndTimeMSec())
            return true;
        if(lastSavedParams.filteridx != encParams.getGlFilterIdx())
            return true;
        return false;
    }

    public String getLastSavedPath() {
        return (paramsSaved)?lastSavedParams.path:null;
    }

    /**
     * Registers the file in MediaStore by path with the video/mp4 type, then asks the media
     * scanner to scan its file URI; it uses the given context, not the controller's. With
     * saveParams true the current settings are snapshotted, so a later unchanged encode can reuse
     * this file.
     */
    public void exportMp4ToGallery(Context context, String filePath, boolean saveParams) {
        final String VIDEO_MIME_TYPE = "video/mp4";
        final ContentValues values = new ContentValues(2);
        values.put(MediaStore.Video.Media.MIME_TYPE, VIDEO_MIME_TYPE);
        values.put(MediaStore.Video.Media.DATA, filePath);
        ContentResolver resolver = context.getContentResolver();
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + filePath)));
        if(saveParams)
            saveParams(filePath);
    }

    public File getAndroidMoviesFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    /**
     * The fragment's encode callback reads this path when it gets CALL_ENC_FIN.
     */
    public String getVideoPath() {
        return encParams.getLastOutputPath();
    }

    /**
     * Called on the UI thread by ShortClipThumbUpdateRunnable after a thumbnail update; it seeks
     * the preview back to the trim start so it matches the refreshed trim view.
     */
    public void thumbUpdated() {
        trimView.thumbUpdated();
        previewView.seekToLeftHandle(trimView.getStartPos()*1000);
    }
}
