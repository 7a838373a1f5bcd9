package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;

/**
 * 사진 보정 화면으로 바뀔 때 상단바: 제목 "사진 편집", 홈 버튼 숨김, 다음 버튼 표시.
 */
public class RetouchingRunnable implements Runnable {
    public final ImageSearchCameraActivity activity;

    public RetouchingRunnable(ImageSearchCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.titleText.setText(activity.getString(R.string.photopicking_edit));
        activity.homeButton.setVisibility(View.GONE);
        activity.homeButton.setEnabled(false);
        activity.nextButton.setVisibility(View.VISIBLE);
        activity.nextButton.setEnabled(true);
    }
}
