// Stand-in for the video encoder library's listener type (Mp4Composer-style; the encoder itself can't run off a device).
package unnamed;

public class VideoEncoder {
    public interface EncodingListener {
        void onProgress(double progress);

        void onComplete();

        void onFailed();

        void onCanceled();
    }
}
