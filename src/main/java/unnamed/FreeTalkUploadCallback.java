/*
 * Receives the outcome of a MediaUploader run for the free-talk write screen and moves it into the
 * activity's TalkWrite media list. onFinish copies server file group ids, plus the size and audio
 * flag for videos, onto the matching local entries and then calls sendTalkRequest, so the post is
 * sent only after uploads report back. onCancel and onError both turn the progress UI off, and
 * onError also shows a message and closes the screen.
 */
package unnamed;

import android.text.TextUtils;

import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import java.io.File;
import java.util.List;

/**
 * 자유톡 작성: 미디어 업로드 콜백
 */
public class FreeTalkUploadCallback implements MediaUploader.UploadCallback {
    public final FreeTalkWriteActivity activity;

    public FreeTalkUploadCallback(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Clearing mediaUploader marks that no upload is running. The cancel follow-up is posted
        // to the UI thread only while the activity is not finishing.
        activity.mediaUploader = null;
        activity.progressOFF();
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new UploadCancelRunnable(this));
        }
    }

    @Override
    public void onError() {
        activity.progressOFF();
        activity.showMessage("일시적인 장애가 발생했어요.");
        activity.finish();
    }

    @Override
    public void onFinish(List<Media> uploadedMedias) {
        activity.mediaUploader = null;
        List<Media> postMedias = activity.getTalkWrite().getMedias();

        for (Media media : uploadedMedias) {
            for (int j = 0; j < postMedias.size(); j++) {
                // A result matches entry j only when its local path and its localSort, read as the
                // string of j, both agree. For example, an upload with localSort "2" updates only
                // index 2, even if the same file also sits at index 0.
                if (media.getLocalMediaPath().equals(postMedias.get(j).getLocalMediaPath())
                        && media.getLocalSort().equals(String.valueOf(j))) {
                    if (AppConstants.VIDEO_THUMBNAIL.equals(media.getMediaType())) {
                        // 썸네일 업로드 성공
                        activity.getTalkWrite().getMedias().get(j)
                                .setThumbnailImageFileGroupId(media.getThumbnailImageFileGroupId());
                    } else if (AppConstants.BASIC_VIDEO.equals(media.getMediaType())) {
                        // 일반 비디오 업로드 성공
                        String localPath = activity.getTalkWrite().getMedias().get(j).getLocalMediaPath();
                        String savedVideoFile = MediaFileUtil.saveVideoFile(localPath);
                        // Only the first saved video is kept. Once videoFile is set, later videos
                        // leave it unchanged, and an empty saved path never sets it.
                        if (!(activity.videoFile != null) && !TextUtils.isEmpty(savedVideoFile)) {
                            activity.videoFile = new File(savedVideoFile);
                        }
                        activity.getTalkWrite().getMedias().get(j)
                                .setFileGroupId(media.getFileGroupId());
                        activity.getTalkWrite().getMedias().get(j)
                                .setWidth(media.getWidth());
                        activity.getTalkWrite().getMedias().get(j)
                                .setHeight(media.getHeight());
                        activity.getTalkWrite().getMedias().get(j)
                                .setHasAudio(media.getHasAudio());
                    } else {
                        // 그 외 미디어 업로드 성공
                        activity.getTalkWrite().getMedias().get(j)
                                .setFileGroupId(media.getFileGroupId());
                    }
                    // Every matched entry, of any media type, has its local bitmap cleared.
                    activity.getTalkWrite().getMedias().get(j).setLocalBitmap(null);
                }
            }
        }

        activity.sendTalkRequest();
    }

    @Override
    public void onProgressUpdate(int totalProgress, int uploadedCount, int totalCount) {
        // Only uploadedCount drives the bar, and totalProgress and totalCount are ignored here.
        activity.setProgressBar(uploadedCount);
    }
}
