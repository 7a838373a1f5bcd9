/*
 * Runnable posted from the brand detail page's script bridge that opens the brand list on the
 * bridge's activity.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;

/**
 * 브랜드 상세 웹페이지의 onBrandList: 브랜드 목록 화면을 연다.
 */
public class BrandDetailBrandListTask implements Runnable {
    /**
     * run casts this bridge's context to BrandDetailActivity, so it must hold that activity.
     */
    public final BrandDetailActivity.BrandJsInterface bridge;

    public BrandDetailBrandListTask(BrandDetailActivity.BrandJsInterface bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ((BrandDetailActivity) bridge.context).openBrandList();
    }
}
