/*
 * Turns a tapped keyword suggestion into a product search on the evaluation search screen.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.TalkSearchKeywordAdapter;

public class TalkSearchKeywordClickListener implements TalkSearchKeywordAdapter.KeywordClickListener {
    public final EvaluationSearchProductActivity activity;

    public TalkSearchKeywordClickListener(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, KeywordItem item, View view) {
        String keyword;

        // A brand item searches by its brand name instead of its keyword text. Any other item
        // passes getKeyword on unchanged, even if it is null.
        if (item.getBrand() != null) {
            keyword = item.getBrand().getBrandName();
        } else {
            keyword = item.getKeyword();
        }
        activity.callProductSearch(keyword);
    }
}
