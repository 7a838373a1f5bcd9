/*
 * Click handler for the tip detail screen's back, home and option buttons. Clicks that ClickGuard
 * rejects for this view with the argument 1000 are dropped. Every path, including that early
 * return, closes the IMQAMpmAgent event opened at the start.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TipDetailClickListener implements View.OnClickListener {
    public final BeautyTalkTipDetailActivity activity;

    public TipDetailClickListener(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$1",
                "onClick");
        if(!ClickGuard.getInstance().isAvailableClick(view, 1000L)) {
            // The end marker is also sent here, so the start marker above is never left without an
            // end.
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$1",
                    "onClick");
            return;
        }

        int id = view.getId();
        switch(id) {
            case R.id.ivBack:
                activity.onBackPressed();
                break;

            case R.id.ivHome:
                activity.onHomeBtnClicked();
                break;

            case R.id.ivOption:
                // A logged-in user whose stored "user_no" preference matches the talk's user
                // number gets the more menu. Any other logged-in user gets the report dialog, as
                // does a user viewing a tip with no talk data or no author.
                if (UserSession.getInstance().isLogin()) {
                    String userNo = activity.preference.getData("user_no");
                    if (BeautyTalkTipDetailActivity.getTalkData(activity) != null && BeautyTalkTipDetailActivity.getTalkData(activity).getUserNo() != null) {
                        if (userNo.equals(BeautyTalkTipDetailActivity.getTalkData(activity).getUserNo())) {
                            activity.showMoreMenuDialog();
                        } else {
                            activity.showReportTalkDialog();
                        }
                    } else {
                        activity.showReportTalkDialog();
                    }
                } else {
                    // A logged-out user gets the login popup with code 0 instead of any menu.
                    activity.showLoginPopup(activity.mContext, 0);
                    activity.isProfileOnclickLogin = true; // 로그인 후 화면 refresh 플래그 설정
                }
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$1",
                "onClick");
    }
}
