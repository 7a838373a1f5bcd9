/*
 * Header clicks for EventDetailSubActivity. Clicks that ClickGuard rejects for the 1000 ms window
 * are dropped. Of the rest, only the back button acts, finishing the activity. No timing event is
 * recorded here.
 */
package unnamed;

import android.view.View;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class EventDetailSubHeaderClickListener implements View.OnClickListener {
    public final EventDetailSubActivity activity;

    public EventDetailSubHeaderClickListener(EventDetailSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            return;
        }
        // 공유 버튼은 숨겨져 있으므로 뒤로가기만 처리한다.
        if (v.getId() == R.id.ivBackBtn) {
            activity.finish();
        }
    }
}
