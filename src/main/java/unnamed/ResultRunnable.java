package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;

/**
 * 립컬러 결과 화면으로 바뀔 때 상단바: 홈 버튼 표시, 다음 버튼 숨김.
 */
public class ResultRunnable implements Runnable {
    public final ImageSearchCameraActivity activity;

    public ResultRunnable(ImageSearchCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.homeButton.setVisibility(View.VISIBLE);
        activity.homeButton.setEnabled(true);
        activity.nextButton.setVisibility(View.GONE);
        activity.nextButton.setEnabled(false);
    }
}
