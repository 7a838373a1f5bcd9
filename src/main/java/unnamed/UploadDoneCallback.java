/*
 * Receives media upload events for the tip write screen. Progress forwards only totalStatus to the
 * progress bar. On finish, each uploaded entry is matched to the draft media at its localSort
 * index and its server ids are copied in before registerTalk. Error and cancel drop the uploader,
 * hide progress and re-enable the register button.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;
import java.util.List;

/**
 * 팁 작성의 미디어 업로드 결과
 */
public class UploadDoneCallback implements MediaUploader.UploadCallback {
    public final BeautyTalkTipWriteActivity activity;

    public UploadDoneCallback(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(int currentStatus, int totalStatus, int loop) {
        activity.setProgressBar(totalStatus);
    }

    /**
     * 업로드된 파일 id 를 같은 위치(localSort)의 미디어에 넣고 글을 등록한다.
     */
    @Override
    public void onFinish(List<Media> uploadedMedias) {
        // The uploader reference is cleared first in each of the three terminal callbacks.
        activity.mediaUploader = null;
        List<Media> medias = activity.getTalkWrite().getMedias();
        for (Media media : uploadedMedias) {
            // localSort is parsed as a list index, and a non-numeric value throws
            // NumberFormatException. An out-of-range index is skipped; for example, "2" with two
            // draft medias is ignored.
            int j = Integer.parseInt(media.getLocalSort());
            if (j < 0 || j >= medias.size()) {
                continue;
            }
            // A video thumbnail entry fills only the thumbnail id of the media at its index, so a
            // video and its thumbnail share one index. Other types set the file id, and basic
            // video also copies width, height and audio flag.
            if (AppConstants.VIDEO_THUMBNAIL.equals(media.getMediaType())) {
                medias.get(j).setThumbnailImageFileGroupId(media.getThumbnailImageFileGroupId());
            } else {
                medias.get(j).setFileGroupId(media.getFileGroupId());
                if (AppConstants.BASIC_VIDEO.equals(media.getMediaType())) {
                    medias.get(j).setWidth(media.getWidth());
                    medias.get(j).setHeight(media.getHeight());
                    medias.get(j).setHasAudio(media.getHasAudio());
                }
            }
            // The local bitmap is dropped for every matched entry.
            medias.get(j).setLocalBitmap(null);
        }
        // Registration runs even if some entries were skipped.
        activity.registerTalk();
    }

    @Override
    public void onError() {
        activity.mediaUploader = null;
        activity.progressOFF();
        activity.registerButton.setEnabled(true);
        activity.postDelayedToast("일시적인 장애가 발생했어요.");
    }

    @Override
    public void onCancel() {
        activity.mediaUploader = null;
        activity.progressOFF();
        activity.registerButton.setEnabled(true);
    }
}
