/*
 * Handles a tap on a featured event card on the home screen. It logs an analytics event, then
 * opens EventDetailActivity for this card's event number. Each card gets its own listener holding
 * the activity, the whole event list and its own event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Event;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class HomeFeaturedEventClickListener implements View.OnClickListener {
	public final List events;
	public final HomeActivity activity;
	public final MainDataV4_Event event;

    public HomeFeaturedEventClickListener(HomeActivity self, List eventList, MainDataV4_Event data) {
    	this.activity = self;
    	this.events = eventList;
    	this.event = data;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance(). startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$29", "onClick");
        // The analytics value is the event number of the list's first entry, not of this card. The
        // list must not be empty, or get(0) throws.
        GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_home_33),
    		((MainDataV4_Event)this.events.get(0)).getEventNo());
        
        // The intent is built on the static BaseCompatActivity.mContext and started from this
        // activity. The intent_event_code extra carries this card's event number.
        Intent intent = new Intent(BaseCompatActivity.mContext, EventDetailActivity.class);
        intent.putExtra("intent_event_code", this.event.getEventNo());
        
        this.activity.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$29", "onClick");
    }

}
