package unnamed;

import android.os.CountDownTimer;

import com.alvobex.colortailor.ui.activity.personalcolor.PhotoDiagnosisActivity;

/**
 * 사진 진단 촬영 간격. 시간이 다 되도록 분석이 끝나지 않았으면 한 장 더 찍고(최대 3장),
 * 3장을 보내고도 끝나지 않았으면 오류 팝업을 띄운다.
 */
public class CaptureCountDownTimer extends CountDownTimer {
    public final PhotoDiagnosisActivity activity;

    public CaptureCountDownTimer(PhotoDiagnosisActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (activity.analysisDone || activity.requestFailed || activity.stopped) {
            return;
        }
        if (activity.captureCount < 3) {
            start();
            activity.preview.getPreviewFrame();
        } else {
            activity.requestFailed = true;
            activity.stopLoadingAnimation();
            activity.showErrorDialog();
        }
    }
}
