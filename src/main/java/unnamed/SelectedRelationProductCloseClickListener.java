/*
 * Click handler for a selected product's close control: it reports its product to the adapter's
 * item listener, wrapped in start and end events on the monitoring agent.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.SelectedRelationProductListAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SelectedRelationProductCloseClickListener implements View.OnClickListener {

    public final SelectedRelationProductListAdapter adapter;
    public final Product product;

    public SelectedRelationProductCloseClickListener(SelectedRelationProductListAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/SelectedRelationProductListAdapter$2",
                "onClick");
        // The listener is read from the adapter at click time, so it must be set before the first
        // tap.
        adapter.onItemClickListener.onItemClosed(product);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/SelectedRelationProductListAdapter$2",
                "onClick");
    }
}
