/*
 * Shows message as a short toast on the text diagnosis screen. It first cancels any toast the
 * activity still holds, so messages replace each other instead of queuing.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.personalcolor.TextDiagnosisActivity;

/**
 * 문진 진단 화면에 짧은 안내 토스트를 띄운다 (이전 토스트는 닫는다).
 */
public class TextDiagnosisToastRunnable implements Runnable {
    public final TextDiagnosisActivity activity;
    public final String message;

    public TextDiagnosisToastRunnable(TextDiagnosisActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        // The new toast is stored in activity.toast so the next run can cancel it.
        activity.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        activity.toast.show();
    }
}
