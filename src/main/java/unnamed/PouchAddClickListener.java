/*
 * Forwards a pouch button click at a fixed position to the adapter's click listener, if one is
 * set, wrapped in paired start and end monitoring events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 파우치 담기/빼기 버튼
 */
public class PouchAddClickListener implements View.OnClickListener {
    public final SearchPouchAdapter adapter;
    public final int position;

    public PouchAddClickListener(SearchPouchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The start and end calls use the same tag and method name so the monitoring agent can
        // pair them.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$8", "onClick");
        if (adapter.clickListener != null) {
            adapter.clickListener.onPouchClick(position, v);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$8", "onClick");
    }
}
