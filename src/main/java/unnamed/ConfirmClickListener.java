/*
 * Handles the confirm button of one of two dialogs, and which one depends on the constructor used.
 * Built with a TrendLipActivity, a click closes the dialog and submits the vote for the given
 * StepTimeLine. Built with a PersonalColorActivity, it sends a YES consent for data through
 * callRequestUserAgree and then closes the dialog, all inside a monitoring start/end event pair.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.vo.StepTimeLine;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Confirm button of a dialog: it sends the consent (YES) for the request type in data, then closes the dialog.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final String data;
    public final AlertDialog dialog;
    public final PersonalColorActivity activity;
    public TrendLipActivity trendLipActivity;
    public StepTimeLine dataItem;

    public ConfirmClickListener(final PersonalColorActivity activity, String data, final AlertDialog alertDialog) {
        this.activity = activity;
        this.data = data;
        this.dialog = alertDialog;
    }

    /**
     * 트렌드립 투표 확인 팝업의 "예": 팝업을 닫고 투표 전송
     */
    public ConfirmClickListener(final TrendLipActivity activity, StepTimeLine dataItem, final AlertDialog alertDialog) {
        // The trend-lip path leaves the personal-color fields null, and onClick tells the two
        // modes apart only by whether trendLipActivity is null.
        this.activity = null;
        this.data = null;
        this.trendLipActivity = activity;
        this.dataItem = dataItem;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        if (trendLipActivity != null) {
            dialog.dismiss();
            trendLipActivity.submitVote(dataItem);
            // Returning here means the consent call and its monitoring events never run for a vote
            // click.
            return;
        }
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/personalcolor/PersonalColorActivity$2",
                "onClick");
        PersonalColorActivity.callRequestUserAgree(activity, AppConstants.YES, data);
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/personalcolor/PersonalColorActivity$2",
                "onClick");
    }
}
