/*
 * Dialog button listener on ProductDetailActivity that calls productEvaluationWrite and then
 * dismisses the dialog. The work is bracketed by IMQA MPM start and end events.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductDetailNewEvaluationListener implements View.OnClickListener {

    public final ProductDetailActivity activity;
    public final AlertDialog dialog;

    public ProductDetailNewEvaluationListener(ProductDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$36", "onClick");
        // This runs before dismiss, so productEvaluationWrite is called while the dialog is still
        // showing.
        activity.productEvaluationWrite();
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$36", "onClick");
    }
}
