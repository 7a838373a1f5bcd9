/*
 * On click, clears the search text of RelationProductActivity between IMQA start and end events
 * that use the same handler name.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RelationProductClearListener implements View.OnClickListener {
    public final RelationProductActivity activity;

    public RelationProductClearListener(RelationProductActivity relationProductActivity) {
        this.activity = relationProductActivity;
    }

    @Override
    public void onClick(View view) {
        String eventName;
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/RelationProductActivity$6", "onClick");
        // Reaches the field through the activity's static accessor. setText("") notifies any
        // TextWatchers on the field, just as typing would.
        RelationProductActivity.getSearchEditText(this.activity).setText("");
        eventName = "com/alvobex/colortailor/ui/activity/talk/write/RelationProductActivity$6";
        IMQAMpmAgent.getInstance().endEvent(eventName, "onClick");
    }
}
