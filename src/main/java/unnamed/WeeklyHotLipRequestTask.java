package unnamed;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipKindFragment;

/**
 * Requests one page of weekly lips for the fragment's category and sort.
 */
public class WeeklyHotLipRequestTask implements Runnable {

    public final WeeklyHotLipKindFragment fragment;
    public final boolean refresh;

    public WeeklyHotLipRequestTask(WeeklyHotLipKindFragment weeklyHotLipKindFragment, boolean refresh) {
        this.fragment = weeklyHotLipKindFragment;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        // Arguments go in the order page number, page size, parent category (product type), tag
        // code. refresh is not sent; it stays on this task, which is handed to the callback.
        NetworkHelper.getInstance().connect(
                "callWeeklyLipsV4",
                new WeeklyLipsResponseCallback(this),
                new Object[]{
                        fragment.reqPageNo,
                        fragment.getPageSize(),
                        WeeklyHotLipKindFragment.getProductType(),
                        fragment.getTagCode()});
    }
}
