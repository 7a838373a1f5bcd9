/*
 * When run, opens the product detail on the bridge's activity for the product code that was
 * captured when the task was built.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class ProductTask implements Runnable {
    public final EventDetailSubActivity.JsBridge bridge;
    public final String productCode;

    public ProductTask(EventDetailSubActivity.JsBridge bridge, String productCode) {
        this.bridge = bridge;
        this.productCode = productCode;
    }

    @Override
    public void run() {
        bridge.activity.openProductDetail(productCode);
    }
}
