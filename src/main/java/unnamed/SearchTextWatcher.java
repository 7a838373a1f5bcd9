/*
 * On each text change in the search box, it switches the keyword suggestion views and asks for
 * suggestions for the trimmed text; the before and after hooks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SearchingActivity activity;

    public SearchTextWatcher(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Trim leading and trailing whitespace
        String keyword = text.toString().replaceAll("^\\s+", "").replaceAll("\\s+$", "");
        if (keyword.length() > 0) {
            // The screen view is logged only when the result layout is visible (0 is View.VISIBLE)
            // and suggestions were not already shown, so it fires once each time results give way
            // to suggestions.
            if (this.activity.searchResultLayout.getVisibility() == 0 && !this.activity.keywordListShown) {
                GlobalApplication.getmGaUtils().screenName(this.activity.getString(R.string.screen_133), this.activity.getString(R.string.screen_133));
            }

            // The flag is set after the check, so later keystrokes don't log again until the text
            // becomes blank.
            this.activity.keywordListShown = true;
            this.activity.clearButton.setVisibility(View.VISIBLE);
            this.activity.keywordList.setVisibility(View.VISIBLE);
            this.activity.noResultLayout.setVisibility(View.GONE);
            this.activity.requestKeywordSuggestions(keyword);
        } else {
            // Blank or whitespace-only text, such as "  ", hides the list and the clear button and
            // resets the flag; no request is sent.
            this.activity.keywordListShown = false;
            this.activity.clearButton.setVisibility(View.INVISIBLE);
            this.activity.keywordList.setVisibility(View.GONE);
            this.activity.noResultLayout.setVisibility(View.GONE);
        }

    }
}
