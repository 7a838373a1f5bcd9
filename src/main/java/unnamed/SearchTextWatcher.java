package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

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
            // 0 is VISIBLE. The screen view is logged only when results are showing and the
            // keyword list was not. Setting the flag afterwards stops repeat logging while typing.
            if (SearchingActivity.getSearchResultLayout(this.activity).getVisibility() == 0 && !SearchingActivity.isKeywordListShown(this.activity)) {
                GlobalApplication.getmGaUtils().screenName(this.activity.getString(R.string.screen_133), this.activity.getString(R.string.screen_133));
            }

            SearchingActivity.setKeywordListShown(this.activity, true);
            // 0 is VISIBLE, 8 is GONE.
            SearchingActivity.getClearButton(this.activity).setVisibility(0);
            SearchingActivity.getKeywordList(this.activity).setVisibility(0);
            SearchingActivity.getNoResultLayout(this.activity).setVisibility(8);
            // Every non-empty change sends a new suggestion request.
            SearchingActivity.requestKeywordSuggestions(this.activity, keyword);
        } else {
            SearchingActivity.setKeywordListShown(this.activity, false);
            // 4 is INVISIBLE, so the clear button keeps its space.
            SearchingActivity.getClearButton(this.activity).setVisibility(4);
            SearchingActivity.getKeywordList(this.activity).setVisibility(8);
            SearchingActivity.getNoResultLayout(this.activity).setVisibility(8);
        }

    }
}
