package unnamed;

import android.view.View;
import com.alvobex.colortailor.ui.activity.web.EventListWebActivity;

public class BackClickListener2 implements View.OnClickListener {
    public final EventListWebActivity activity;

    public BackClickListener2(EventListWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
