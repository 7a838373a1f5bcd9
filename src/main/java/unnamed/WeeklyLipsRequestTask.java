/*
 * Runnable that requests one page of weekly lip data through NetworkHelper's callWeeklyLipsV4.
 * Page number, page size, tone type category code and tag code are read when the task runs. The
 * reply goes to WeeklyHotLipCallback, which receives this task and so can read its isSwipeRefresh
 * flag.
 */
package unnamed;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipPersonalColorFragment;

public class WeeklyLipsRequestTask implements Runnable {
    public WeeklyLipsRequestTask(WeeklyHotLipPersonalColorFragment fragment, boolean isSwipeRefresh) {
        this.fragment = fragment;
        this.isSwipeRefresh = isSwipeRefresh;
    }

    public final WeeklyHotLipPersonalColorFragment fragment;
    public final boolean isSwipeRefresh;

    @Override
    public void run() {
        NetworkHelper.getInstance().connect("callWeeklyLipsV4", new WeeklyHotLipCallback(this), new Object[]{fragment.reqPageNo,WeeklyHotLipPersonalColorFragment.getPageSize(fragment),WeeklyHotLipPersonalColorFragment.getToneTypeCategoryCode(),WeeklyHotLipPersonalColorFragment.getTagCode(fragment)});
    }
}
