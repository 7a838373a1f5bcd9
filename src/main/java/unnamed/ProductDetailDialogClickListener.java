/*
 * Handles a button in a product-detail dialog. It records the interaction, an analytics event
 * labelled brand+code and a custom metric, then builds a subject from the product's names. It
 * hands the subject to the activity's article request action and closes the dialog, all between an
 * IMQA start and end event.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductDetailDialogClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;
    public final AlertDialog dialog;
    public ProductDetailDialogClickListener(ProductDetailActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$44", "onClick");
        activity.turnInteractionEvent(ProductDetailActivity.getProductDetail(activity), activity.getString(R.string.turn_18));
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_product_detail_32), activity.getString(R.string.action_product_detail_13), ProductDetailActivity.getProductDetail(activity).getBrandName() + "+" + ProductDetailActivity.getProductDetail(activity).getProductCode());
        BaseCompatActivity.sendCustomMetric(5, 1.0F);
        // The subject is the brand, a newline, the line and product name separated by a space,
        // then a blank line. Brand A, line B and name C give "A\nB C\n\n".
        String subject = ProductDetailActivity.getProductDetail(activity).getBrandName() + "\n" + ProductDetailActivity.getProductDetail(activity).getLineName() + " " + ProductDetailActivity.getProductDetail(activity).getProductName() + "\n\n";

        ProductDetailActivity.accessRequestArticleAction(activity, subject, "product", ProductDetailActivity.getProductCode(activity));
        // The dialog is dismissed only after the request action has been called.
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$44", "onClick");
    }
}
