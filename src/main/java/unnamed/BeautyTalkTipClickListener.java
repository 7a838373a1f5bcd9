/*
 * Handles taps on the scrap and like icons of a beauty-tip detail screen by sending a like or
 * scrap request to the activity, or by asking a logged-out user to log in. Every exit path closes
 * the same performance event it opened, so the start and end calls stay paired.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkTipClickListener implements View.OnClickListener {
    public final BeautyTalkTipDetailActivity activity;
    
    public BeautyTalkTipClickListener(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Opens a timing event under a fixed key; each of the three return paths below calls
        // endEvent with that same key.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$5",
                "onClick");
        
        // A logged-out user gets an analytics event for the tapped icon and then the login popup,
        // and no request is sent; isProfileOnclickLogin records that the popup came from this tap.
        if (!UserSession.getInstance().isLogin()) {
            switch (v.getId()) {
                case R.id.ivScrap:
                    GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_185), activity.mTalkNo);
                    break;
                case R.id.ivLike:
                    GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_187), activity.mTalkNo);
                    break;
            }
            activity.showLoginPopup(activity.mContext, 0);
            activity.isProfileOnclickLogin = true;
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$5",
                    "onClick");
            return;
        }
        
        // Repeated taps on the same view within 500 ms are dropped, so one quick double tap sends
        // only one request.
        if (!ClickGuard.getInstance().isAvailableClick(v, 500L)) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$5",
                    "onClick");
            return;
        }
        
        // The tapped view picks the request type: the scrap icon sends "FAV" and the like icon
        // sends "LIKE"; any other view id sends nothing.
        switch (v.getId()) {
            case R.id.ivScrap:
                activity.callBeautyTipLikeScrap("FAV");
                break;
            case R.id.ivLike:
                activity.callBeautyTipLikeScrap("LIKE");
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$5",
                "onClick");
    }
}
