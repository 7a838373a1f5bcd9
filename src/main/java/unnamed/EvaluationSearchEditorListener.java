/*
 * Starts a product search when the keyboard's search action is pressed on a field with non-empty
 * text.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

public class EvaluationSearchEditorListener implements TextView.OnEditorActionListener {
    public final EvaluationSearchProductActivity activity;

    public EvaluationSearchEditorListener(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CharSequence searchText = v.getText();
            if (searchText != null && searchText.length() > 0) {
                activity.callProductSearch(searchText.toString());
                // Returning true consumes the action. Any other action, or empty or null text,
                // returns false so the default editor handling still runs.
                return true;
            }
        }
        return false;
    }
}
