/*
 * Sends a click on the back button to the activity's onBackPressed, so the button and the system
 * back key share one handler.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

/**
 * 뒤로가기 버튼: 화면의 뒤로가기와 같게 처리한다.
 */
public class SearchBackClickListener implements View.OnClickListener {
    public final SearchPouchActivity activity;

    public SearchBackClickListener(SearchPouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
