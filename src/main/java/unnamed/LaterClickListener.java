/*
 * Closes only the given dialog when its later button is tapped; no answer is recorded and the
 * activity is not touched.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.search.SearchMainActivity;

/**
 * 민감정보 동의 팝업의 "나중에" 버튼: 팝업만 닫는다.
 */
public class LaterClickListener implements View.OnClickListener {
    public final SearchMainActivity activity;
    public final AlertDialog dialog;

    public LaterClickListener(SearchMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
