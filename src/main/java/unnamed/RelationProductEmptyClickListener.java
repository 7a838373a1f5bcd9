/*
 * When a product search on EvaluationSearchProductActivity finds nothing, a list of brands is
 * shown. Tapping one of those brands sends the brand's name to callProductSearch as the new query.
 */
package unnamed;

import com.alvobex.colortailor.vo.BrandItem;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductEmptyAdapter;

/**
 * 검색 결과가 없을 때 보여주는 브랜드를 누르면 그 브랜드로 검색한다.
 */
public class RelationProductEmptyClickListener implements RelationProductEmptyAdapter.EmptyItemClickListener {
    public final EvaluationSearchProductActivity activity;

    public RelationProductEmptyClickListener(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BrandItem brandItem) {
        // Only the brand name is taken from the item; the rest of BrandItem is ignored.
        activity.callProductSearch(brandItem.getBrandName());
    }
}
