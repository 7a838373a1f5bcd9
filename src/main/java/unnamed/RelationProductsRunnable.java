/*
 * Runnable that holds an OtherProfileActivity.WebBridge and a request number. Running it calls
 * showRelationProducts on the bridge's activity with that number.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * Shows the products related to the review the page picked.
 */
public class RelationProductsRunnable implements Runnable {
    public final OtherProfileActivity.WebBridge bridge;
    public final String requestNo;

    public RelationProductsRunnable(OtherProfileActivity.WebBridge bridge, String requestNo) {
        this.bridge = bridge;
        this.requestNo = requestNo;
    }

    @Override
    public void run() {
        bridge.activity.showRelationProducts(requestNo);
    }
}
