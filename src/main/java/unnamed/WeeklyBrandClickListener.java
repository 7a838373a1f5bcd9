/*
 * Steps the home screen's weekly-brand banner forward on each click, wrapping to the first brand
 * after the last one. It then sends an event name through GlobalApplication's helper and shows the
 * brand at the new index. The whole handler is bracketed by IMQAMpmAgent start and end event
 * calls.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeeklyBrandClickListener implements View.OnClickListener {
  public final HomeActivity owner;

  public WeeklyBrandClickListener(HomeActivity activity) {
    this.owner = activity;
  }

  @Override
  public void onClick(View view) {
    IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$2", "onClick");

    // With three brands, index 0 becomes 1, 1 becomes 2, and 2 becomes 0.
    int index = HomeActivity.getBannerIndex(owner);
    int count = owner.weeklyBrands.getData().size();
    // wrap around to the first brand after the last one
    if (index + 1 == count){
      HomeActivity.setBannerIndex(owner, 0);
    }else{
      HomeActivity.incrementBannerIndex(owner);
    }
    GlobalApplication.getmGaUtils().sendEventName(owner.getString(R.string.category_home_26));
    // The index is read again after the update so the brand shown matches the stored index.
    owner.showWeeklyBrand(HomeActivity.getBannerIndex(owner));
    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$2", "onClick");
  }
}
