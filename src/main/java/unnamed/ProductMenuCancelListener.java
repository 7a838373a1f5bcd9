package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 메뉴 팝업 취소 / "정보 수정 요청"(요청을 받을 화면이 앱에 없음): 팝업만 닫음
 */
public class ProductMenuCancelListener implements View.OnClickListener {
    public final ProductDetailActivity activity;
    public final AlertDialog dialog;

    public ProductMenuCancelListener(ProductDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
