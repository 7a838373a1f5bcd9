/*
 * Handles the add button on the related product picker. While the button is enabled, it logs an
 * analytics event, returns the selected items as a product list under "key_relation_product" with
 * RESULT_OK, and closes the screen. A click while disabled only opens and closes the IMQA event.
 */
package unnamed;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RelationProductAddClickListener implements View.OnClickListener {
    public final RelationProductActivity activity;

    public RelationProductAddClickListener(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/RelationProductActivity$8", "onClick");

        if (RelationProductActivity.getAddProductButton(activity).isEnabled()) {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_232));

            Intent intent = new Intent();
            // The selected items are converted into the product list that the calling screen reads
            // back from the result intent.
            intent.putExtra("key_relation_product", RelationProductActivity.convertToProductList(activity, RelationProductActivity.getSelectedItems(activity)));

            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/RelationProductActivity$8", "onClick");
    }
}
