/*
 * Clears the pouch search. It resets the activity's query to an empty string, empties the search
 * text view, and calls setKeywordListView(false) on the pouch fragment.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 파우치 검색창 지우기 클릭 이벤트 리스너
 */
public class SearchPouchClearClickListener implements View.OnClickListener {
    public final SearchPouchActivity activity;

    public SearchPouchClearClickListener(SearchPouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/SearchPouchActivity$4", "onClick");

        // The query is reset first, so it ends up empty even when the search text view or the
        // fragment is null; each of those later steps is skipped on null.
        SearchPouchActivity.setQuery(activity, "");
        if (SearchPouchActivity.getSearchText(activity) != null) {
            SearchPouchActivity.getSearchText(activity).setText("");
        }

        if (SearchPouchActivity.getMyPouchFragment(activity) != null) {
            SearchPouchActivity.getMyPouchFragment(activity).setKeywordListView(false);
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/SearchPouchActivity$4", "onClick");
    }
}
