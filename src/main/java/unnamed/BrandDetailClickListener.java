/*
 * Handles clicks on the brand detail header buttons. The home button returns to the home screen
 * and finishes this one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;

/**
 * 브랜드 상세 상단 버튼: 뒤로가기, 홈.
 */
public class BrandDetailClickListener implements View.OnClickListener {
    public final BrandDetailActivity activity;

    public BrandDetailClickListener(BrandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHomeBtn) {
            Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
            // CLEAR_TOP brings back an existing home screen in the task and closes the screens
            // above it; this activity is also finished explicitly.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Every other view id, not only the back button, is treated as back.
            activity.onBackPressed();
        }
    }
}
