/*
 * Click listener for one search result row. It reports an "accuracy" filter click at its fixed
 * position to the adapter's listener. It then asks the adapter to clear a button, passing the
 * clicked view's id and the row's holder, all between start and end performance events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchFilterClickListener implements View.OnClickListener {

    public final SearchPouchAdapter adapter;

    public final int position;
    public final SearchPouchAdapter.SearchPouchViewHolder holder;

    public SearchFilterClickListener(SearchPouchAdapter adapter, int position, SearchPouchAdapter.SearchPouchViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$3", "onClick");
        // With no listener set, the click is ignored and clearButton is skipped as well. The
        // filter is reported before the button is cleared.
        if(adapter.clickListener != null) {
            adapter.clickListener.onSearchFilterClick(position, "accuracy", v);
            adapter.clearButton(v.getId(), holder);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$3", "onClick");
    }
}
