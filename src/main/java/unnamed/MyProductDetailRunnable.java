package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Opens the product detail for the product code the page sent.
 */
public class MyProductDetailRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;
    public final String productCode;

    public MyProductDetailRunnable(MyActivity.JsBridge bridge, String productCode) {
        this.bridge = bridge;
        this.productCode = productCode;
    }

    @Override
    public void run() {
        bridge.activity.openProductDetail(productCode);
    }
}
