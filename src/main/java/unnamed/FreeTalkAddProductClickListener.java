/*
 * Click handler that hides the soft keyboard and opens RelationProductActivity for a result. It
 * passes the draft's current related products under KEY_RELATION_PRODUCT, and the result comes
 * back under the request code KEY_ACTIVITY_RESULT.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;
import java.util.ArrayList;

/**
 * 관련 상품 추가 화면을 연다.
 */
public class FreeTalkAddProductClickListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;

    public FreeTalkAddProductClickListener(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideAllSoftKeyboard();
        Intent intent = new Intent(activity, RelationProductActivity.class);
        // The ArrayList cast selects the Serializable putExtra overload, and it throws
        // ClassCastException if getRelationProducts returns another List type.
        intent.putExtra(RelationProductActivity.KEY_RELATION_PRODUCT, (ArrayList<Product>) activity.getTalkWrite().getRelationProducts());
        activity.startActivityForResult(intent, RelationProductActivity.KEY_ACTIVITY_RESULT);
    }
}
