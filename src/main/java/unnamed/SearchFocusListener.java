/*
 * Focus listener for the search box on the searching screen. When the box gains focus while the
 * search result layout is visible, it sends the event name from the category_257 string through
 * GlobalApplication.getmGaUtils().
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/** SearchingActivity — 검색창 focus 변경. */
public class SearchFocusListener implements View.OnFocusChangeListener {

    public final SearchingActivity activity;

    public SearchFocusListener(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$6", "onFocusChange");

        // Losing focus, or gaining it while the results are hidden, sends nothing; only the
        // startEvent and endEvent pair runs.
        if (hasFocus) {
            // 검색 결과 화면
            if (activity.searchResultLayout.getVisibility() == View.VISIBLE) {
                // 검색 결과 리스트에서 검색창 변경
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_257));
            }
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$6", "onFocusChange");
    }
}
