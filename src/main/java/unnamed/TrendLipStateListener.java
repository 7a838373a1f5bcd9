/*
 * Handles taps on the trend lip step progress bar, ignoring steps past the activity's current
 * stepPosition. For other steps it logs the tap, collapses the app bar, scrolls the list to that
 * step's position, and posts a TrendLipScrollRunnable to run 200 ms later.
 */
package unnamed;

import android.os.Handler;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.ui.comp.stateprogress.StateProgressBar;
import com.alvobex.colortailor.ui.comp.stateprogress.components.StateItem;

public class TrendLipStateListener implements StateItemClickListener {
  public final TrendLipActivity activity;

  public TrendLipStateListener(TrendLipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStateItemClick(StateProgressBar stateProgressBar, StateItem stateItem,
      int stateNumber, boolean isCurrentState) {
    if (stateNumber > activity.stepPosition) {
      return;
    }
    GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_185), String.valueOf(stateNumber));
    // stepIndexMap is keyed by the step number as a string and must hold every reachable step; a
    // missing entry fails when it is unboxed to int.
    int position = activity.stepIndexMap.get(String.valueOf(stateNumber));
    activity.appBarLayout.setExpanded(false, true);
    activity.layoutManager.scrollToPositionWithOffset(position, 0);
    Handler handler= new Handler();
    handler.postDelayed(new TrendLipScrollRunnable(this, position), 200);
  }
}
