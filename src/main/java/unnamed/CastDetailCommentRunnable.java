/*
 * Runnable built by the cast detail JavaScript bridge to pass one video's comment data into
 * CastDetailActivity. The values are fixed when the runnable is created and are handed over
 * unchanged when it runs.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

public class CastDetailCommentRunnable implements Runnable {

    public final CastDetailActivity.CastDetailJsBridge aJs;
    public final String finalVideoNo;
    public final String finalVideoCaption;
    public final String finalThumbnailUrl;
    public final String finalVideoUrl;
    public final String finalVideoFlag;

    public CastDetailCommentRunnable(CastDetailActivity.CastDetailJsBridge aJs, String finalVideoNo, String finalVideoCaption, String finalThumbnailUrl, String finalVideoUrl, String finalVideoFlag) {
        this.aJs = aJs;
        this.finalVideoNo = finalVideoNo;
        this.finalVideoCaption = finalVideoCaption;
        this.finalThumbnailUrl = finalThumbnailUrl;
        this.finalVideoUrl = finalVideoUrl;
        this.finalVideoFlag = finalVideoFlag;
    }

    /**
     * bridgeContext must be a CastDetailActivity, or both casts throw ClassCastException.
     * setComment receives the four video values before showCommentMenu receives the flag.
     */
    @Override
    public void run() {
        ((CastDetailActivity) aJs.bridgeContext).setComment(finalVideoNo, finalVideoCaption, finalThumbnailUrl, finalVideoUrl);
        ((CastDetailActivity) aJs.bridgeContext).showCommentMenu(finalVideoFlag);
    }
}
