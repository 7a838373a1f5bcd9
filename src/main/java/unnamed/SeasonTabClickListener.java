/*
 * Click handler for a season tab. It reads the season tag from the tab's view group and takes the
 * matching label out of a copy of the session's main label list. It then refreshes the remaining
 * labels and the chosen label's detail on the home activity. It also sends an analytics event with
 * that label's nickname, and start and end monitoring events wrap the work.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_MainLabel;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class SeasonTabClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public final ViewGroup group;

    public SeasonTabClickListener(HomeActivity activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
    }

    // 시즌 탭 클릭했을 경우
    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$9", "onClick");
        // A null tag skips the refresh but still ends the monitoring event.
        String tag = (String) group.getTag();
        // 레이블 정렬 순서
        if (tag != null) {

            int positionFirst = 0;
            // Maps the season to a label index, so AUTUMN gives 2, and any other tag keeps index
            // 0. WINTER needs at least four labels in the session list.
            switch (tag) {
                case "SPRING":
                    positionFirst = 0;
                    break;
                case "SUMMER":
                    positionFirst = 1;
                    break;
                case "AUTUMN":
                    positionFirst = 2;
                    break;
                case "WINTER":
                    positionFirst = 3;
                    break;
            }

            // Copies the session list so that removing the chosen label leaves the session's own
            // list unchanged.
            List<MainDataV4_MainLabel> labels = new ArrayList<>();
            labels.addAll(UserSession.getInstance().getMainLabel());
            MainDataV4_MainLabel first = labels.get(positionFirst);
            labels.remove(positionFirst);
            HomeActivity.refreshToneLipLabels(activity, labels);
            HomeActivity.refreshToneLipDetail(activity, first);
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.action_home_6), first.getUserNickname());
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$9", "onClick");
    }
}
