/*
 * Click handler on the tip write screen that opens RelationProductActivity with the current
 * related products and waits for its result. A ClickGuard check filters repeated taps. The whole
 * handler sits between IMQA startEvent and endEvent calls with identical arguments.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class BeautyTalkTipRelationClickListener implements View.OnClickListener {

    public final BeautyTalkTipWriteActivity activity;

    public BeautyTalkTipRelationClickListener(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$15",
                "onClick");
        // When ClickGuard rejects a tap on this view with the 1000L argument, nothing happens
        // except the closing endEvent.
        if(ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_229));
            // Focus is cleared and every soft keyboard is hidden before the next activity starts.
            activity.clearTipFocus();
            activity.hideAllSoftKeyboard();
            Intent intent = new Intent(activity, RelationProductActivity.class);
            // getRelationProducts must return an ArrayList, or this cast throws
            // ClassCastException. The cast makes the list go in through the Serializable putExtra
            // overload.
            intent.putExtra("key_relation_product", ((ArrayList<Product>) activity.getTalkWrite().getRelationProducts()));
            // The picker's answer comes back through the activity's onActivityResult under
            // RelationProductActivity.KEY_ACTIVITY_RESULT.
            activity.startActivityForResult(intent, RelationProductActivity.KEY_ACTIVITY_RESULT);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$15",
                "onClick");
    }
}
