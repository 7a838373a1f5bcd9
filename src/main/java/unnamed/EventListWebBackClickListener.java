/*
 * Finishes EventListWebActivity on any click. Unlike the detail screens' header listeners, it has
 * no ClickGuard check and no timing event.
 */
package unnamed;

import android.view.View;
import com.alvobex.colortailor.ui.activity.web.EventListWebActivity;

public class EventListWebBackClickListener implements View.OnClickListener {
    public final EventListWebActivity activity;

    public EventListWebBackClickListener(EventListWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
