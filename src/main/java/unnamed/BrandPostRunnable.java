/*
 * Runnable that handles the brand page's script call on the main thread by opening that brand's
 * detail.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.search.SearchMainActivity;
import com.alvobex.colortailor.ui.activity.search.fragments.BrandFragment;

/**
 * 브랜드 웹페이지의 onBrand 를 메인 스레드에서 처리: 브랜드 상세로 이동.
 */
public class BrandPostRunnable implements Runnable {
    /**
     * The bridge's context must be the SearchMainActivity, whose brandFragment performs the open.
     */
    public final BrandFragment.BrandJsBridge bridge;
    public final String brandCd;
    public final String brandName;

    /**
     * The code and name are kept for run and are passed in that order.
     */
    public BrandPostRunnable(BrandFragment.BrandJsBridge bridge, String brandCd, String brandName) {
        this.bridge = bridge;
        this.brandCd = brandCd;
        this.brandName = brandName;
    }

    @Override
    public void run() {
        ((SearchMainActivity) bridge.context).brandFragment.openBrandDetail(brandCd, brandName);
    }
}
