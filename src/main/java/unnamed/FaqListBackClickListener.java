/*
 * Click handler that finishes the FAQ list activity, so that screen closes when the view is
 * clicked.
 */
package unnamed;

import android.view.View;
import com.alvobex.colortailor.ui.activity.web.FAQListActivity;

public class FaqListBackClickListener implements View.OnClickListener {
    public final FAQListActivity activity;

    public FaqListBackClickListener(FAQListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
