/*
 * Shows a short toast saying the upload was cancelled, using the activity held by the given
 * free-talk upload callback.
 */
package unnamed;

import android.widget.Toast;

/**
 * 업로드 취소 안내 (UI 스레드)
 */
public class UploadCancelRunnable implements Runnable {
    public final FreeTalkUploadCallback callback;

    public UploadCancelRunnable(FreeTalkUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, "업로드가 취소되었어요.", Toast.LENGTH_SHORT).show();
    }
}
