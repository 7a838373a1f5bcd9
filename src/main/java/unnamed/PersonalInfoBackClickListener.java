/*
 * Back button on the personal-info web screen. Instead of closing the activity, the click hands
 * the back action to the loaded page, between IMQA start and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.PersonalInfoModifyActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PersonalInfoBackClickListener implements View.OnClickListener {
    public final PersonalInfoModifyActivity activity;

    public PersonalInfoBackClickListener(PersonalInfoModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/PersonalInfoModifyActivity$1", "onClick");
        // Calls the page's bridge.callback.onBackPopupPage. Any navigation or close is left to the
        // page and its bridge; this click does not call finish.
        PersonalInfoModifyActivity.getWebView(activity).loadUrl("javascript:bridge.callback.onBackPopupPage()");
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/PersonalInfoModifyActivity$1", "onClick");
    }
}
