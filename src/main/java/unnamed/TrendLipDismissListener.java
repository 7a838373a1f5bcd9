/*
 * Closes the vote confirmation dialog on click and does nothing else.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;

/**
 * 투표 확인 팝업의 "아니오": 팝업만 닫음
 */
public class TrendLipDismissListener implements View.OnClickListener {
    public final TrendLipActivity activity;
    public final AlertDialog dialog;

    public TrendLipDismissListener(TrendLipActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is dismissed, and no vote is sent.
        dialog.dismiss();
    }
}
