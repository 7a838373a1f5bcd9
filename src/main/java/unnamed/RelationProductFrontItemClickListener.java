/*
 * Forwards a tap on an item in the related product front list to the adapter's click listener,
 * together with the product bound when the view was set up. The call is wrapped in an IMQA start
 * event and end event with the same name.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductFrontAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RelationProductFrontItemClickListener implements View.OnClickListener {
    public final RelationProductFrontAdapter adapter;
    /**
     * Fixed at construction, so each tap reports the product this listener was created with.
     */
    public final Product product;

    public RelationProductFrontItemClickListener(RelationProductFrontAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/RelationProductFrontAdapter$2",
                "onClick");
        // The adapter's clickListener must be set before any item can be clicked.
        adapter.clickListener.onItemClick(product);
        // If the listener call throws, this end event is not reached.
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/RelationProductFrontAdapter$2",
                "onClick");
    }
}
