/*
 * On a tap in the review-keyword list, passes the item's keyword text to the hosting
 * SearchPouchActivity's getSearchData.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;
import com.alvobex.colortailor.ui.activity.web.adapter.ReviewKeywordAdapter;

public class ReviewKeywordItemClickListener implements ReviewKeywordAdapter.OnItemClickListener {

    public final ReviewKeywordFragment owner;

    public ReviewKeywordItemClickListener(ReviewKeywordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position, KeywordItem data, View view) {
        // Any exception is swallowed and the tap does nothing, for example a ClassCastException
        // when the host activity is not a SearchPouchActivity.
        try {
            // A null item or null keyword is ignored.
            if (data != null && data.getKeyword() != null) {
                ((SearchPouchActivity)owner.getActivity()).getSearchData(data.getKeyword().toString());
            }
        }
        catch (Exception e) {

        }
    }
}
