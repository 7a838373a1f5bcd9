/*
 * Click listener that finishes the brand-list web activity. The finish call sits between
 * startEvent and endEvent on the IMQAMpmAgent singleton.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.BrandListWebActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BrandListWebCloseListener implements View.OnClickListener {
    public final BrandListWebActivity activity;

    public BrandListWebCloseListener(BrandListWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // endEvent below gets the same class string and "onClick" name, so the two calls pair up.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/BrandListWebActivity$1", "onClick");
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/BrandListWebActivity$1", "onClick");
    }
}
