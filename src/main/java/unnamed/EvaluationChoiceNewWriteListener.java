package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 임시 저장 평가 팝업의 "새로 쓰기": 팝업을 닫고 평가 가능 여부 확인 후 새 평가 작성
 */
public class EvaluationChoiceNewWriteListener implements View.OnClickListener {
    public final ProductDetailActivity activity;
    public final AlertDialog dialog;

    public EvaluationChoiceNewWriteListener(ProductDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.requestWritePossible();
    }
}
