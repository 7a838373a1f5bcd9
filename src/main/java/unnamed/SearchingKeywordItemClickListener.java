/*
 * Forwards a tap on a keyword in the searching screen's keyword list to the adapter's click
 * listener, with the row position, the keyword item and the view. It always passes false as the
 * last argument. The call sits inside an IMQA start and end event pair.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.search.adapter.SearchingKeywordAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchingKeywordItemClickListener implements View.OnClickListener {
    public final SearchingKeywordAdapter adapter;
    /**
     * Captured at construction and passed unchanged, so it reflects the position at the time this
     * listener was created.
     */
    public final int position;
    public final KeywordItem item;

    public SearchingKeywordItemClickListener(SearchingKeywordAdapter adapter, int position, KeywordItem keywordItem) {
		this.adapter = adapter;
		this.position = position;
		this.item = keywordItem;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent instanceSP = IMQAMpmAgent.getInstance();
        instanceSP.startEvent("com/alvobex/colortailor/ui/activity/search/adapter/SearchingKeywordAdapter$2", "onClick");
        // When the adapter's clickListener is unset, the click is dropped, though the IMQA event is
        // still closed.
        if (this.adapter.clickListener != null) {
            // The fixed false flag marks this path for the listener; other callers of onItemClick
            // may pass true.
            this.adapter.clickListener.onItemClick(this.position, this.item, v, false);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/adapter/SearchingKeywordAdapter$2", "onClick");
    }
}
