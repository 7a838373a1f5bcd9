/*
 * Forwards a tap on a filter button in a search pouch row to the adapter's listener, then asks the
 * adapter to clear the row's buttons based on which one was tapped.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchPouchFilterClickListener implements View.OnClickListener {
    public final SearchPouchAdapter adapter;
    public final int position;
    /**
     * The tapped row's view holder, passed to clearButton.
     */
    public final SearchPouchAdapter.SearchPouchViewHolder filterButton;

    public SearchPouchFilterClickListener(SearchPouchAdapter adapter, int position, SearchPouchAdapter.SearchPouchViewHolder filterButton) {
        this.adapter = adapter;
        this.position = position;
        this.filterButton = filterButton;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$5", "onClick");
        // With no clickListener set, the tap is ignored and the buttons are left unchanged.
        if (adapter.clickListener != null) {
            // Reports the row position, the fixed "review" filter type and the tapped view.
            adapter.clickListener.onSearchFilterClick(position, "review", view);
            // Runs after the listener, with the tapped view's id and the row's holder.
            adapter.clearButton(view.getId(), filterButton);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$5", "onClick");
    }
}
