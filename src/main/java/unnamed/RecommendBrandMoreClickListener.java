/*
 * Starts BrandListWebActivity, with no extras, when the more button is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.web.BrandListWebActivity;

/**
 * 홈 컬러리스트 추천 브랜드 더보기 -> 브랜드 목록
 */
public class RecommendBrandMoreClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RecommendBrandMoreClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the application context but started from the activity, so it
        // opens in the activity's task without needing FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(activity.getApplicationContext(), BrandListWebActivity.class);
        activity.startActivity(intent);
    }
}
