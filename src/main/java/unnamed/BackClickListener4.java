package unnamed;

import android.view.View;
import com.alvobex.colortailor.ui.activity.web.FAQListActivity;

public class BackClickListener4 implements View.OnClickListener {
    public final FAQListActivity activity;

    public BackClickListener4(FAQListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
