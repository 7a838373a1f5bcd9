/*
 * Click handler for a home-screen cast entry. Inside a timed start/end event, it sends an
 * analytics event with the second cast's series name and magazine number, then opens the cast
 * detail screen for that magazine number.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Cast;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class HomeCastClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final List casts;

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$25", "onClick");
        // Index 1 is used throughout, so casts must hold at least two MainDataV4_Cast entries;
        // with fewer, get throws IndexOutOfBoundsException before navigation and endEvent is then
        // skipped.
        GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_home_25), ((MainDataV4_Cast) this.casts.get(1)).getSeriesName(), ((MainDataV4_Cast) this.casts.get(1)).getMagazineNo());
        Intent intent = new Intent(BaseCompatActivity.mContext, CastDetailActivity.class);
        // The detail screen receives the magazine number under the key intent_cast_no.
        intent.putExtra("intent_cast_no", ((MainDataV4_Cast) this.casts.get(1)).getMagazineNo());
        this.activity.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$25", "onClick");
    }

    public HomeCastClickListener(HomeActivity activity, List casts) {
        this.activity = activity;
        this.casts = casts;
    }
}
