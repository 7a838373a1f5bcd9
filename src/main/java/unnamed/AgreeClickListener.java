/*
 * Handles the consent popup's agree button by closing the popup and saving the YES value through
 * the search screen.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.search.SearchMainActivity;

/**
 * 민감정보 동의 팝업의 "동의" 버튼: 팝업을 닫고 동의(Y)를 서버에 저장한다.
 */
public class AgreeClickListener implements View.OnClickListener {
    public final SearchMainActivity activity;
    public final AlertDialog dialog;

    public AgreeClickListener(SearchMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Calls the activity's static saveSearchTerms with AppConstants.YES.
        SearchMainActivity.saveSearchTerms(activity, AppConstants.YES);
    }
}
