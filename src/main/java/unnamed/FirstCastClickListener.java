/*
 * Click handler for the first cast card on the home screen. It sends an analytics event carrying
 * the first cast's series name and magazine number, then opens CastDetailActivity with that
 * magazine number as the "intent_cast_no" extra. The monitoring start and end calls bracket the
 * work using the same key string.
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

/**
 * Opens the detail screen for the cast at index 0 (the first cast card).
 */
public class FirstCastClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    /**
     * This is a raw list whose elements are cast to MainDataV4_Cast. Only index 0 is read, so an
     * empty list makes get(0) throw IndexOutOfBoundsException on click.
     */
    public final List casts;

    public FirstCastClickListener(HomeActivity activity, List casts) {
        this.activity = activity;
        this.casts = casts;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$24", "onClick");
        GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_home_25), ((MainDataV4_Cast) this.casts.get(0)).getSeriesName(), ((MainDataV4_Cast) this.casts.get(0)).getMagazineNo());
        // The intent is built with the shared BaseCompatActivity.mContext but started from this
        // activity.
        Intent intent = new Intent(BaseCompatActivity.mContext, CastDetailActivity.class);
        intent.putExtra("intent_cast_no", ((MainDataV4_Cast) this.casts.get(0)).getMagazineNo());
        this.activity.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$24", "onClick");
    }
}
