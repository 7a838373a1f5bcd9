/*
 * Opens the evaluation write screen from a dialog on the product detail screen. It passes the
 * stored article number and a use-temporary-data flag of true, then dismisses the dialog. Start
 * and end events with the same keys bracket the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EvaluationWriteClickListener implements View.OnClickListener {

    public final ProductDetailActivity productActivity;
    public final String articleNo;
    public final AlertDialog dialog;


    public EvaluationWriteClickListener(ProductDetailActivity productActivity, String articleNo, AlertDialog dialog) {

        this.productActivity = productActivity;
        this.articleNo = articleNo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$37", "onClick");
        Intent intent = new Intent(this.productActivity, BeautyTalkEvaluationWriteActivity.class);
        // These extra keys must match the ones the write screen reads from its intent.
        intent.putExtra("intent_talk_write_article_no", this.articleNo);
        intent.putExtra("intent_talk_write_use_temp_data", true);
        this.productActivity.startActivity(intent);
        // The dialog is dismissed only after startActivity has been called.
        this.dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$37", "onClick");
    }
}
