/*
 * Handles the keyboard action key on the relation-product search field. A search action runs
 * RelationProductActivity.searchProduct with the field's text exactly as typed and consumes the
 * event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

/**
 * 키보드의 검색 버튼으로 상품을 검색한다.
 */
public class RelationProductEditorActionListener implements TextView.OnEditorActionListener {
    public final RelationProductActivity activity;

    public RelationProductEditorActionListener(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchProduct(v.getText().toString());
            return true;
        }
        // Any other action returns false, so the framework's default handling for that action
        // still runs.
        return false;
    }
}
