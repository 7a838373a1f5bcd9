/*
 * Passes a click on a home project banner to AppUtils.eventBannerLanding, together with the
 * banner's link and the category_home_5 string from resources.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_ProjectBanner;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;

/**
 * 홈 이미지(프로젝트) 배너 클릭 -> 배너 링크로 이동
 */
public class ProjectBannerClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final MainDataV4_ProjectBanner banner;

    public ProjectBannerClickListener(HomeActivity activity, MainDataV4_ProjectBanner banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // The banner is the one given at construction, so each banner view needs its own listener
        // instance.
        AppUtils.eventBannerLanding(activity, banner.getLink(), activity.getString(R.string.category_home_5));
    }
}
