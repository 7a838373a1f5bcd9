/*
 * Click handler on the search screen. A logged-out user is asked to log in, and a logged-in user
 * is sent to the personal colour screen, with an analytics event sent in each branch. Each run is
 * wrapped in a performance event whose start and end use the same key, and each exit path closes
 * it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * SearchingActivity 클릭 리스너.
 * 로그인 상태면 PersonalColorActivity로 이동하고, 아니면 로그인 팝업을 띄운다.
 */
public class DesignationSelectListener implements View.OnClickListener {
    public final SearchingActivity activity;

    public DesignationSelectListener(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$9", "onClick");
        // A click that ClickGuard does not allow for this view (given 1000 ms) still ends the
        // started event before returning, so no event stays open.
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$9", "onClick");
            return;
        }

        // The login popup is opened through mContext cast to BaseCompatActivity, with the request
        // code 54456 passed as is.
        if (!UserSession.getInstance().isLogin()) {
            GlobalApplication.getmGaUtils().sendEventName(
                    activity.getString(R.string.category_145),
                    activity.getString(R.string.action_209));

            ((BaseCompatActivity) activity.mContext)
                    .showLoginPopup(activity.mContext, 54456);
        } else {
            GlobalApplication.getmGaUtils().sendEventName(
                    activity.getString(R.string.category_264));

            // CLEAR_TOP reuses a PersonalColorActivity already in the task and drops the
            // activities above it. finish then closes this search screen too.
            Intent intent = new Intent(activity.mContext, PersonalColorActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.mContext.startActivity(intent);
            activity.finish();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$9", "onClick");
    }
}
