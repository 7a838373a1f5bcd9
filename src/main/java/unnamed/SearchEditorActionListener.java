/*
 * Starts a search when the keyboard's search action fires on a text field. It sends an analytics
 * event carrying the keyword, then passes the untrimmed text to the activity.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

/**
 * 키보드에 'search' 발동 시 호출
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchingActivity activity;

    public SearchEditorActionListener(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            CharSequence charSequence;
            if ((charSequence = textView.getText()) != null && charSequence.length() > 0) {
                String keyword = charSequence.toString();
                // Whitespace-only text such as "   " passes the length check above but is not
                // searched. It still returns true, so the action is consumed.
                if (keyword.trim().length() > 0) {
                    GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_231), keyword);
                    this.activity.search(keyword);
                }
                return true;
            }
        }
        // Other action ids, and null or empty text, return false so the default editor handling
        // proceeds.
        return false;
    }
}
