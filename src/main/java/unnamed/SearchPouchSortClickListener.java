/*
 * Handles a click on the score sort button of a pouch result row. It reports the "score" filter to
 * the adapter's listener, then updates that row's buttons.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchPouchSortClickListener implements View.OnClickListener {
    public final SearchPouchAdapter adapter;
    public final int position;
    /**
     * The position and holder are fixed at construction, so the click reports the row this
     * listener was bound to.
     */
    public final SearchPouchAdapter.SearchPouchViewHolder holder;

    public SearchPouchSortClickListener(SearchPouchAdapter adapter, int position, SearchPouchAdapter.SearchPouchViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The same class and method strings go to endEvent, so both calls pair up.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$4", "onClick");
        // Without a listener, the click leaves the buttons unchanged.
        if (adapter.clickListener != null) {
            adapter.clickListener.onSearchFilterClick(position, "score", view);
            adapter.clearButton(view.getId(), holder);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$4", "onClick");
    }
}
