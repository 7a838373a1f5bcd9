/*
 * Runs on the main thread to open the product detail for productCd through SearchMainActivity's
 * colorChipFragment.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.search.SearchMainActivity;
import com.alvobex.colortailor.ui.activity.search.fragments.ColorChipFragment;

/**
 * 컬러칩 웹페이지의 onProduct 를 메인 스레드에서 처리: 제품 상세로 이동.
 */
public class ColorChipPostRunnable implements Runnable {
    public final ColorChipFragment.ColorChipJsBridge bridge;
    public final String productCd;

    public ColorChipPostRunnable(ColorChipFragment.ColorChipJsBridge bridge, String productCd) {
        this.bridge = bridge;
        this.productCd = productCd;
    }

    /**
     * bridge.context must be a SearchMainActivity, or the cast throws.
     */
    @Override
    public void run() {
        ((SearchMainActivity) bridge.context).colorChipFragment.openProductDetail(productCd);
    }
}
