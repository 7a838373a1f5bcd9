/*
 * Handles the back and home buttons of the beauty-tip list by view id. Back finishes the activity
 * and home calls its navigateHome; any other id does nothing.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.product.BeautyTipListActivity;

/**
 * 뷰티팁 목록 상단 버튼: 뒤로 -> 닫기, 홈 -> 홈 화면
 */
public class BeautyTipClickListener implements View.OnClickListener {
    public final BeautyTipListActivity activity;

    public BeautyTipClickListener(BeautyTipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                activity.finish();
                break;
            case R.id.ivHome:
                activity.navigateHome();
                break;
        }
    }
}
