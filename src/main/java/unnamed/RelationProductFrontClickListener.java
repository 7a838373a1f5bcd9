/*
 * Click handler for the first relation-product screen. Its adapter reports two kinds of item
 * through overloaded onItemClick methods: a brand starts a search by its name, and a product is
 * passed to selectOrUnselectItem.
 */
package unnamed;

import com.alvobex.colortailor.vo.BrandItem;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductFrontAdapter;

/**
 * 관련 상품 첫 화면 : 브랜드는 검색, 상품은 선택 / 해제
 */
public class RelationProductFrontClickListener implements RelationProductFrontAdapter.FrontItemClickListener {
    public final RelationProductActivity activity;

    public RelationProductFrontClickListener(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BrandItem brandItem) {
        // Brand taps go through the same searchProduct path as the keyboard search action, with
        // the brand name as the keyword.
        activity.searchProduct(brandItem.getBrandName());
    }

    @Override
    public void onItemClick(Product product) {
        activity.selectOrUnselectItem(product);
    }
}
