/*
 * Click handler shared by the top buttons of OtherEvaluationListActivity, choosing the action by
 * the clicked view's id.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.product.OtherEvaluationListActivity;

/**
 * 다른 평가 목록 상단 버튼: 뒤로 -> 닫기, 홈 -> 홈 화면
 */
public class NavClickListener implements View.OnClickListener {
    public final OtherEvaluationListActivity activity;

    public NavClickListener(OtherEvaluationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A view with any other id falls through and nothing happens.
        switch (v.getId()) {
            case R.id.ivBack:
                activity.finish();
                break;
            case R.id.ivHome:
                activity.goHome();
                break;
        }
    }
}
