/*
 * Deferred call that opens the product for the stored productCode on the WebBridge's activity,
 * which is read when run() executes.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class EventDetailProductRunnable implements Runnable {
    public final EventDetailActivity.WebBridge bridge;
    public final String productCode;

    public EventDetailProductRunnable(EventDetailActivity.WebBridge bridge, String productCode) {
        this.bridge = bridge;
        this.productCode = productCode;
    }

    @Override
    public void run() {
        bridge.activity.openProduct(productCode);
    }
}
