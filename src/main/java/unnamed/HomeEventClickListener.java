/*
 * Handles taps on items in the home screen's event list. It sends an analytics event with the
 * tapped entry's event number, then opens the event detail screen with that number in the
 * "intent_event_code" extra. The position and view arguments are not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Event;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.home.adapter.MainEventAdapter;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class HomeEventClickListener implements MainEventAdapter.EventItemClickListener {

    public final HomeActivity homeActivity;

    public HomeEventClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onItemClick(int position, MainDataV4_Event entry, View view) {
        GlobalApplication.getmGaUtils().sendEventName(this.homeActivity.getString(R.string.category_home_33), entry.getEventNo());

        // The intent is built on the static BaseCompatActivity.mContext but started from
        // homeActivity.
        Intent eventDetailIntent = new Intent(BaseCompatActivity.mContext, EventDetailActivity.class);
        eventDetailIntent.putExtra("intent_event_code", entry.getEventNo());
        this.homeActivity.startActivity(eventDetailIntent);
    }
}
