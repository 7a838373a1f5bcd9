/*
 * Opens the full weekly popular-lip screen from the home activity when the attached view is
 * tapped; each tap starts a new WeeklyHotLipActivity with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.list.WeeklyHotLipActivity;

/**
 * 홈 이번주 인기 립스틱 더보기 -> 주간 인기 립 전체 화면
 */
public class HotLipMoreClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HotLipMoreClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the application context, but startActivity is called on the
        // activity itself.
        Intent intent = new Intent(activity.getApplicationContext(), WeeklyHotLipActivity.class);
        activity.startActivity(intent);
    }
}
