/*
 * Forwards a click on a brand row of the keyword list to the adapter's listener, wrapped in an
 * IMQA start and end event.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.search.adapter.SearchingKeywordAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 자동완성 목록의 브랜드 항목 클릭을 어댑터의 리스너로 전달한다 (isBrandItem = true).
 */
public class SearchKeywordBrandClickListener implements View.OnClickListener {
    public final SearchingKeywordAdapter adapter;
    public final int position;
    /**
     * The position and item are fixed at construction, so the click reports the row this listener
     * was made for.
     */
    public final KeywordItem item;

    public SearchKeywordBrandClickListener(SearchingKeywordAdapter adapter, int position, KeywordItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // endEvent below uses the same class and method strings, so the two calls pair up.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/search/adapter/SearchingKeywordAdapter$1", "onClick");
        // With no listener set, the click is dropped, but the event is still ended.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(this.position, this.item, v, true);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/adapter/SearchingKeywordAdapter$1", "onClick");
    }
}
