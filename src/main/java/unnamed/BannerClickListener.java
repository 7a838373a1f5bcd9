/*
 * Click handler for an event banner. It opens the banner's link through a shared landing helper,
 * tagged with the category given at construction, and wraps that work in start and end events of a
 * monitoring agent keyed by matching class and method strings.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_EventBanner;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BannerClickListener implements View.OnClickListener {

    public final BaseCompatActivity activity;
    public final MainDataV4_EventBanner banner;
    public final String category;

    public BannerClickListener(BaseCompatActivity activity, MainDataV4_EventBanner banner, String category) {
        this.activity = activity;
        this.banner = banner;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/BaseCompatActivity$17", "onClick");
        // Uses the activity class's static context, not the stored activity instance.
        AppUtils.eventBannerLanding(BaseCompatActivity.mContext, banner.getLink(), category);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/BaseCompatActivity$17", "onClick");
    }
}
