/*
 * Dismisses the product detail dialog when the view is clicked, and wraps the dismissal in a
 * performance-monitoring event.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 화장품 상세 Dialog Dismiss 클릭 리스너.
 * ProductDetailActivity의 dialog를 dismiss 해 준다.
 */
public class ProductDetailDismissListener implements View.OnClickListener {
    public final ProductDetailActivity activity;
    public final AlertDialog dialog;

    public ProductDetailDismissListener(ProductDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The start and end calls use the same class key and method name, so the agent can pair
        // them into one measured event around dismiss().
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$38", "onClick");
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$38", "onClick");
    }
}
