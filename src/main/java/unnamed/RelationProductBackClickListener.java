/*
 * Makes a back button on the related-product screen act like the system back key by calling the
 * activity's onBackPressed, wrapped in an IMQA start/end event pair.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RelationProductBackClickListener implements View.OnClickListener {
    public final RelationProductActivity activity;

    public RelationProductBackClickListener(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/RelationProductActivity$5", "onClick");
        // Any back handling that the activity overrides applies here too.
        activity.onBackPressed();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/RelationProductActivity$5", "onClick");
    }
}
