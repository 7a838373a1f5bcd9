/*
 * Turns a click on a product tag chip into a hashtag search on ProductDetailActivity. Only the tag
 * text is passed; the position and clicked view are ignored.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.product.adapter.ProductTagAdapter;

/**
 * 제품 태그 칩 클릭 -> 해시태그 검색
 */
public class ProductTagClickListener implements ProductTagAdapter.OnItemClickListener {
    public final ProductDetailActivity activity;

    public ProductTagClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String tag, View v) {
        ProductDetailActivity.accessSearchHashTag(activity, tag);
    }
}
