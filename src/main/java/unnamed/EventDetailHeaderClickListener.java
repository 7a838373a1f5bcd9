/*
 * Handles the event detail header. The back button finishes the activity. The share button logs an
 * analytics event and opens a system chooser holding a share link built from the current event
 * code.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.module.network.constants.NetworkConst;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventDetailHeaderClickListener implements View.OnClickListener {
	
	public final EventDetailActivity eventDetailActivity;
	
	public EventDetailHeaderClickListener(EventDetailActivity eventDetailActivity) {
		this.eventDetailActivity = eventDetailActivity;
	}
	
	@Override
	public void onClick(View view) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$1", "onClick");
		// Clicks rejected by ClickGuard end the measurement event before returning, so each start
		// has a matching end.
		if (!ClickGuard.getInstance().isAvailableClick(view, 1000L)) {
			IMQAMpmAgent.getInstance()
					.endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$1", "onClick");
			return;
		}
		
		// Ids other than back and share fall through, leaving only the measurement events.
		switch (view.getId()) {
			case R.id.ivBackBtn:
				eventDetailActivity.finish();
				break;
			case R.id.ivShare:
				GlobalApplication.getmGaUtils().sendEventName(eventDetailActivity.getString(R.string.category_220),
						eventDetailActivity.getString(R.string.action_135),
						eventDetailActivity.eventCode);
				// Share uses the "share/event.do" path with the event code.
				Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
						.putExtra(Intent.EXTRA_TEXT, NetworkConst.HOST + "/share/event.do?no=" + eventDetailActivity.eventCode);
				// createChooser is given a null title, so the system's default chooser heading is
				// used.
				eventDetailActivity.startActivity(Intent.createChooser(share, null));
				break;
		}
		IMQAMpmAgent.getInstance()
				.endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$1", "onClick");
	}
	
}
