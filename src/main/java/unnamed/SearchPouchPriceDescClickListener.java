/*
 * Handles a click on the price-descending filter button of a pouch result row. It reports the
 * filter to the adapter's listener, then updates that row's buttons.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchPouchPriceDescClickListener implements View.OnClickListener {
    public final SearchPouchAdapter adapter;
    /**
     * The position and holder are captured when the listener is built, so the click reports that
     * row.
     */
    public final int position;
    public final SearchPouchAdapter.SearchPouchViewHolder holder;

    public SearchPouchPriceDescClickListener(SearchPouchAdapter adapter, int position, SearchPouchAdapter.SearchPouchViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$7", "onClick");
        // Without a listener, nothing changes, not even the row's buttons.
        if (adapter.clickListener != null) {
            // The listener receives the exact key "price_des". clearButton then updates the
            // holder's buttons using the clicked view's id.
            adapter.clickListener.onSearchFilterClick(position, "price_des", view);
            adapter.clearButton(view.getId(), holder);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$7", "onClick");
    }
}
