package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

/**
 * 검색창에 포커스가 오면 자동완성(키워드) 목록 화면을 띄운다.
 */
public class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final SearchPouchActivity activity;

    public SearchFocusChangeListener(SearchPouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checking the container's current fragment keeps repeated focus events from adding a
        // second keyword fragment. Losing focus does nothing.
        if (hasFocus && !(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReviewKeywordFragment)) {
            // The result of setMyPouchFragment for the new fragment is what addFragmentFromBridge
            // adds.
            SearchPouchActivity.addFragmentFromBridge(activity,
                    SearchPouchActivity.setMyPouchFragment(activity, ReviewKeywordFragment.newInstance()));
        }
    }
}
