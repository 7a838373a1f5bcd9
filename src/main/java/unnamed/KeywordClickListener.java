/*
 * Handles a tap on a talk search keyword suggestion by starting a product search in
 * RelationProductActivity.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.TalkSearchKeywordAdapter;

public class KeywordClickListener implements TalkSearchKeywordAdapter.KeywordClickListener {
    public final RelationProductActivity activity;

    public KeywordClickListener(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, KeywordItem data, View view) {
        // A suggestion that carries a brand searches by the brand's name, and any other suggestion
        // searches by its keyword text. The position and view arguments are not used.
        final String keyword = (data.getBrand() != null) ? data.getBrand().getBrandName() : data.getKeyword();
        RelationProductActivity.startProductSearch(activity, keyword);
    }
}
