/*
 * Countdown that, when it runs out, hides the application's personal color progress indicator and
 * closes the photo diagnosis screen; ticks do nothing.
 */
package unnamed;

import android.os.CountDownTimer;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.ui.activity.personalcolor.PhotoDiagnosisActivity;

public class PhotoDiagnosisTimer extends CountDownTimer {
    public final PhotoDiagnosisActivity activity;

    public PhotoDiagnosisTimer(PhotoDiagnosisActivity activity, long millisInFuture, long countDownInterval) {
        // The caller supplies the duration and tick interval; only the end matters here.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        GlobalApplication.getInstance().personalColorProgressOff();
        this.activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
