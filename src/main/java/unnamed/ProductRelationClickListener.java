/*
 * Opens the related products dialog for the current beauty tip, passing kind "review" and the
 * tip's article number as fragment arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 뷰티팁 관련 제품 영역 클릭 -> 관련 제품 팝업
 */
public class ProductRelationClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductRelationClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RelationProductDialogFragment dialog = new RelationProductDialogFragment();
        Bundle args = new Bundle();
        args.putString("intent_talk_request_kind", "review");
        args.putString("intent_talk_relation_product_request_no", ProductDetailActivity.getBeautyTipArticleNo(activity));
        // The values go into the arguments Bundle so the fragment can read them again if it is
        // recreated.
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }
}
