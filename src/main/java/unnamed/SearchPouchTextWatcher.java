/*
 * Reacts to edits in the search field by trimming the text into the activity's query. A blank
 * query resets the keyword list and the empty views; any other query shows keyword suggestions and
 * requests a keyword search. Only afterTextChanged acts, and the activity's ignore flag suppresses
 * even that.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;
import com.alvobex.colortailor.ui.activity.web.adapter.ReviewKeywordAdapter;

import java.util.ArrayList;

public class SearchPouchTextWatcher implements TextWatcher {
    public final SearchPouchActivity activity;

    public SearchPouchTextWatcher(SearchPouchActivity originalActivity) {
        this.activity = originalActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // While the activity's ignore flag is set, edits leave both the query and the views
        // unchanged.
        if (!SearchPouchActivity.isIgnoreTextChange(this.activity)) {
            SearchPouchActivity.setQuery(this.activity, s.toString());
            // Leading and then trailing whitespace is stripped, and each step is stored back as
            // the query. "  lip tint " becomes "lip tint", and text made only of spaces becomes
            // empty.
            SearchPouchActivity.setQuery(this.activity, SearchPouchActivity.getQuery(this.activity).replaceAll("^\\s+", ""));
            SearchPouchActivity.setQuery(this.activity, SearchPouchActivity.getQuery(this.activity).replaceAll("\\s+$", ""));
            if (SearchPouchActivity.getQuery(this.activity).length() == 0) {
                // A blank query gives the pouch fragment a fresh adapter over an empty list and
                // hides its keyword list. The search fragment shows its empty view only if it
                // exists and is visible.
                ReviewKeywordAdapter tempAdapter = new ReviewKeywordAdapter(this.activity, new ArrayList<KeywordItem>(), SearchPouchActivity.getQuery(this.activity));
                if (SearchPouchActivity.getMyPouchFragment(this.activity) != null) {
                    SearchPouchActivity.getMyPouchFragment(this.activity).setKeywordAdapter(tempAdapter);
                    SearchPouchActivity.getMyPouchFragment(this.activity).setKeywordListView(false);
                }
                if (!(SearchPouchActivity.getSearchFragment(this.activity) == null || !SearchPouchActivity.getSearchFragment(this.activity).isVisible())) {
                    SearchPouchActivity.getSearchFragment(this.activity).showEmptySearchWordView();
                }
                this.activity.findViewById(R.id.clear_button).setVisibility(View.INVISIBLE);
                return;
            }
            if (SearchPouchActivity.getMyPouchFragment(this.activity) != null) {
                SearchPouchActivity.getMyPouchFragment(this.activity).setKeywordListView(true);
            }
            this.activity.findViewById(R.id.clear_button).setVisibility(View.VISIBLE);
            // The search uses the trimmed query, not the raw text.
            SearchPouchActivity.searchKeywordFromBridge(this.activity, SearchPouchActivity.getQuery(this.activity));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
