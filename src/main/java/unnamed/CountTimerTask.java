package unnamed;

import java.util.TimerTask;

import com.alvobex.colortailor.ui.activity.personalcolor.PhotoDiagnosisActivity;

/**
 * 사진 진단 촬영 전 카운트다운 (1초마다 3, 2, 1 을 보여준 뒤 촬영 시작). Timer 스레드에서 불려 UI 스레드로 넘긴다.
 */
public class CountTimerTask extends TimerTask {
    public final PhotoDiagnosisActivity activity;

    public CountTimerTask(PhotoDiagnosisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            activity.countValue--;
            if (activity.countValue > 0) {
                activity.countText.setText(String.valueOf(activity.countValue));
            } else {
                activity.stopCountTimer();
                activity.startCapture();
            }
        });
    }
}
