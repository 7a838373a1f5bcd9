package unnamed;

import android.media.MediaMetadataRetriever;

public class EncodingCallback2 implements VideoEncoder.EncodingListener {
    public final ShortClipManager owner;
    public EncodingCallback2(final ShortClipManager owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(double progress) {
        DebugLog.d("Rowan : Encoding : " + "onProgress : " + (progress * 100));
        // Every progress tick marks the work as encoding and not yet successful.
        ShortClipManager.setEncoding(this.owner, true);
        ShortClipManager.setSuccess(this.owner,false);
        // Scales progress to this clip's share of the total duration. For example, 0.5 with a 2000
        // ms clip and 6000 ms trim gives 0.5*2000/8000 = 0.125, which is reported as 12.5.
        progress = (progress * ShortClipManager.getClipDurationMs(this.owner))/(ShortClipManager.getTrimView(this.owner).getTrimVideoDuration() + ShortClipManager.getClipDurationMs(this.owner));
        ShortClipManager.getCallback(this.owner).onSingleCallback(204,progress * 100);
    }

    @Override
    public void onComplete() {
        try {
            // 썸네일 OuputVideo의 첫 프레임으로 설정
            DebugLog.d("Rowan : Encoding : " + "onComplete : ");
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // The thumbnail is read from the first sync frame at time 0 of the last output.
            retriever.setDataSource(ShortClipManager.getThumbEncParams(this.owner).getLastOutputPath());
            ShortClipManager.setCurrentThumbnail(this.owner, retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
            // The thumbnail parameters are cleared before the short clip encode starts.
            ShortClipManager.setThumbEncParams(this.owner, null);
            retriever.release();
            this.owner.encodeShortClip();
        } catch (Throwable throwable) {
            // Any error is rethrown unchanged, as an unchecked exception.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onFailed() {
        DebugLog.d("Rowan : Encoding : " + "onFailed : ");
        ShortClipManager.setEncoding(this.owner, false);
        ShortClipManager.setSuccess(this.owner,false);
        // The encoding flag was just set to false, so this always reports false.
        ShortClipManager.getCallback(this.owner).onSingleCallback(207,ShortClipManager.getEncoding(this.owner));
    }

    @Override
    public void onCanceled() {
        DebugLog.d("Rowan : Encoding : " + "onCanceled : ");
        ShortClipManager.setEncoding(this.owner, false);
        ShortClipManager.setSuccess(this.owner,false);
        // Cancel reports its own code, again always with false.
        ShortClipManager.getCallback(this.owner).onSingleCallback(206,ShortClipManager.getEncoding(this.owner));
    }

    // 체크 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The return type only lets callers write "throw".
        throw (T) thrown;
    }
}
