package unnamed;

import android.os.CountDownTimer;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.ui.activity.personalcolor.TextDiagnosisActivity;

/**
 * 문진 진단 제출 후 분석 중 화면을 잠시 보여준 뒤 닫고 화면을 끝낸다 (퍼스널컬러 화면이 결과를 새로 불러온다).
 */
public class ProgressCountDownTimer extends CountDownTimer {
    public final TextDiagnosisActivity activity;

    public ProgressCountDownTimer(TextDiagnosisActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        GlobalApplication.getInstance().personalColorProgressOff();
        activity.finish();
    }
}
