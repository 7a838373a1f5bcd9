/*
 * Sends the app version back to the brand detail web page when the page asks for it.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;

/**
 * 브랜드 상세 웹페이지의 onAppVersion: 앱 버전을 웹페이지로 돌려준다.
 */
public class AppVersionTask implements Runnable {
    public final BrandDetailActivity.BrandJsInterface bridge;

    public AppVersionTask(BrandDetailActivity.BrandJsInterface bridge) {
        this.bridge = bridge;
    }

    /**
     * The bridge's context must be a BrandDetailActivity, or the cast throws a ClassCastException.
     */
    @Override
    public void run() {
        ((BrandDetailActivity) bridge.context).sendAppVersion();
    }
}
