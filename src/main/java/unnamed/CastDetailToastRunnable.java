/*
 * Shows a short toast on the cast detail screen, cancelling any earlier one still on screen. The
 * activity's toast field holds the latest toast so the next run can cancel it.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

public class CastDetailToastRunnable implements Runnable {
    public final CastDetailActivity activity;
    public final String message;

    public CastDetailToastRunnable(final CastDetailActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // 기존 토스트 삭제
        if (this.activity.toast != null) this.activity.toast.cancel();
        // 새로 토스트를 생성하고 표시
        this.activity.toast = Toast.makeText(this.activity.mContext, this.message, Toast.LENGTH_SHORT);
        // Storing the new toast before showing it lets a later run cancel this one.
        this.activity.toast.show();
    }
}
