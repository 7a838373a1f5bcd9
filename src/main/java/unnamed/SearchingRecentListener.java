/*
 * Handles clicks on the recent search list. Deleting a query or selecting one first sends an
 * analytics event with the query text. It then either removes the query from recent searches or
 * runs a search for it.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.search.adapter.SearchingRecentAdapter;

public class SearchingRecentListener implements SearchingRecentAdapter.RecentClickListener {

    public final SearchingActivity searchActivity;

    public SearchingRecentListener(SearchingActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void doDelete(String query) {
        GlobalApplication.getmGaUtils().sendEventName(searchActivity.getString(R.string.category_67), query);
        this.searchActivity.removeRecentSearch(query);
    }

    @Override
    public void selectedItem(String query) {
        GlobalApplication.getmGaUtils().sendEventName(searchActivity.getString(R.string.category_262), query);
        searchActivity.search(query);
    }

}
