/*
 * Relays the encoder's events to ShortClipController by writing its shared fields encoding,
 * success, currentThumbnail and thumbEncParams. Progress goes to owner.callback as code 204,
 * failure as 207 and cancel as 206. On completion it takes a frame near the start of the encoded
 * output as the thumbnail and only then starts encodeShortClip.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

public class ShortClipThumbnailEncodingCallback implements VideoEncoder.EncodingListener {
    public final ShortClipController owner;
    public ShortClipThumbnailEncodingCallback(final ShortClipController owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(double progress) {
        NetworkLog.d("Rowan : Encoding : " + "onProgress : " + (progress * 100));
        this.owner.encoding = true;
        this.owner.success = false;
        // Scales this pass's progress by the clip's share of the combined duration. For example,
        // 0.5 with clipDurationMs 4000 and a trim duration of 6000 gives 0.5*4000/10000 = 0.2,
        // which is reported as 20.
        progress = (progress * this.owner.clipDurationMs)/(this.owner.trimView.getTrimVideoDuration() + this.owner.clipDurationMs);
        this.owner.callback.onSingleCallback(204,progress * 100);
    }

    @Override
    public void onComplete() {
        try {
            // 썸네일 OuputVideo의 첫 프레임으로 설정
            NetworkLog.d("Rowan : Encoding : " + "onComplete : ");
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // thumbEncParams must still be set here, because it is cleared only after its
                // output path has been read.
                retriever.setDataSource(this.owner.thumbEncParams.getLastOutputPath());
                this.owner.currentThumbnail = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                this.owner.thumbEncParams = null;
            } finally {
                // The retriever is released even when extraction throws. In that case
                // thumbEncParams stays set and encodeShortClip is not reached.
                retriever.release();
            }
            this.owner.encodeShortClip();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onFailed() {
        NetworkLog.d("Rowan : Encoding : " + "onFailed : ");
        this.owner.encoding = false;
        this.owner.success = false;
        this.owner.callback.onSingleCallback(207,this.owner.encoding);
    }

    @Override
    public void onCanceled() {
        NetworkLog.d("Rowan : Encoding : " + "onCanceled : ");
        this.owner.encoding = false;
        this.owner.success = false;
        this.owner.callback.onSingleCallback(206,this.owner.encoding);
    }

    // 체크 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves unchanged. The RuntimeException return type
        // exists only so callers can write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
