/*
 * Reacts to each edit of the product search field by trimming the text. When nothing remains it
 * shows the brand and product list; otherwise it shows the autocomplete list and runs a keyword
 * search.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

public class SearchProductTextWatcher implements TextWatcher {
    public final EvaluationSearchProductActivity activity;

    public SearchProductTextWatcher(EvaluationSearchProductActivity evaluationSearchProductActivity) {
        this.activity = evaluationSearchProductActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Strips leading and trailing whitespace, so "  lip " becomes "lip" and an entry of only
        // spaces becomes empty.
        String query = charSequence.toString().replaceAll("^\\s+", "").replaceAll("\\s+$", "");
        if (query.length() == 0) {
            this.activity.autoCompleteList.setVisibility(View.GONE);
            this.activity.searchedList.setVisibility(View.GONE);
            this.activity.brandAndProductList.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.autoCompleteList.setVisibility(View.VISIBLE);
        this.activity.searchedList.setVisibility(View.GONE);
        this.activity.brandAndProductList.setVisibility(View.GONE);
        // Runs on every text change, so each keystroke that leaves non-blank text issues a search.
        this.activity.callKeywordSearchV4(query);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
