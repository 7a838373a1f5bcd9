/*
 * Runnable that shows a short error toast, using the activity that
 * BasePouchFragment.getHostActivity returns for callback.owner as the toast context.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.R;

/**
 * 파우치 요청 실패 알림
 */
public class FailureUiRunnable implements Runnable {
    public final ViewPostCallback callback;

    public FailureUiRunnable(ViewPostCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(BasePouchFragment.getHostActivity(callback.owner), R.string.desc_error_6, Toast.LENGTH_SHORT).show();
    }
}
