/*
 * Holds exactly one of two bridges, chosen by the constructor, and the other stays null. On run it
 * checks the common bridge first and otherwise uses the notice bridge's activity to open the
 * product code.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

/**
 * 제품 상세로 연결 (공용 웹뷰, 공지 상세의 브릿지)
 */
public class ProductRunnable implements Runnable {
    public final CommonWebActivity.CommonBridge commonBridge;
    public final NoticeDetailActivity.NoticeDetailWebBridge noticeBridge;
    public final String productCode;

    public ProductRunnable(CommonWebActivity.CommonBridge bridge, String productCode) {
        this.commonBridge = bridge;
        this.noticeBridge = null;
        this.productCode = productCode;
    }

    public ProductRunnable(NoticeDetailActivity.NoticeDetailWebBridge bridge, String productCode) {
        this.commonBridge = null;
        this.noticeBridge = bridge;
        this.productCode = productCode;
    }

    @Override
    public void run() {
        // Each constructor nulls the other bridge field, so this one null check alone decides
        // which activity handles the request.
        if (commonBridge != null) {
            CommonWebActivity.startProductDetail(commonBridge.activity, productCode);
        } else {
            noticeBridge.activity.openProductDetail(productCode);
        }
    }
}
