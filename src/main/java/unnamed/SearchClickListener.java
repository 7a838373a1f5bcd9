package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

/**
 * Shared click handler for the search screen that branches on the clicked view's id.
 */
public class SearchClickListener implements View.OnClickListener {
    public final SearchingActivity activity;

    public SearchClickListener(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The start and end monitoring events use the same key and wrap every click, including ids
        // that are ignored.
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$3", "onClick");
                switch (v.getId()) {
                    // Clearing sets the search field to an empty string; it does not close the
                    // screen.
                    case R.id.ivSearchClear:
                        activity.searchText.setText("");
                        break;
                    // Back defers to the activity's own onBackPressed, so any custom back handling
                    // there still runs.
                    case R.id.ivBackBtn:
                        activity.onBackPressed();
                        break;
                    default:
                        break;
                }
            
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$3", "onClick");
    }
}
