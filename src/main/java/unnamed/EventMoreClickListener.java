/*
 * Opens EventListWebActivity when clicked from HomeActivity. The intent's component is built from
 * the application context, but the intent is started through the activity, so it joins the
 * activity's task without extra flags.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.web.EventListWebActivity;

/**
 * 홈 이벤트 더보기 -> 이벤트 목록
 */
public class EventMoreClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public EventMoreClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), EventListWebActivity.class);
        activity.startActivity(intent);
    }
}
