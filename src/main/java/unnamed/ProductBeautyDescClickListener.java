/*
 * On click, opens the beauty tip detail screen for the tip article number held by the product
 * detail activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

/**
 * 뷰티팁 본문/더보기 클릭 -> 뷰티팁 상세
 */
public class ProductBeautyDescClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductBeautyDescClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(BaseCompatActivity.mContext, BeautyTalkTipDetailActivity.class);
        // The article number is read at click time, so the intent carries whichever tip the
        // activity currently holds.
        intent.putExtra("intent_talk_detail_article_no", ProductDetailActivity.getBeautyTipArticleNo(activity));
        activity.startActivity(intent);
    }
}
