/*
 * Forwards a tap on one search-pouch row to the adapter's item click listener, passing the row
 * position that was fixed when this listener was created.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PouchItemClickListener implements View.OnClickListener {
    public final SearchPouchAdapter adapter;
    public final int position;
    
    public PouchItemClickListener(SearchPouchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$9", "onClick");
        // The adapter's listener may be unset, and then the tap does nothing beyond the timing
        // event.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position, v);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$9", "onClick");
    }
}
