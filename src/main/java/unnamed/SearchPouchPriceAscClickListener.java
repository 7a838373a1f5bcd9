/*
 * Handles the ascending price sort button in a pouch search row. It reports a "price_asc" filter
 * click with the row position to the adapter's listener, then calls the adapter's clearButton with
 * the tapped view's id and this row's holder.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchPouchPriceAscClickListener implements View.OnClickListener {
    public final SearchPouchAdapter adapter;
    public final int position;
    public final SearchPouchAdapter.SearchPouchViewHolder holder;

    public SearchPouchPriceAscClickListener(SearchPouchAdapter adapter, int position, SearchPouchAdapter.SearchPouchViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$6", "onClick");
        // Both the report and the clearButton call are skipped when no listener is set, so the
        // row's buttons keep their state.
        if (adapter.clickListener != null) {
            adapter.clickListener.onSearchFilterClick(position, "price_asc", view);
            // Runs after the listener call, so the listener sees the buttons before this step
            // changes them.
            adapter.clearButton(view.getId(),holder);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$6", "onClick");
    }
}
